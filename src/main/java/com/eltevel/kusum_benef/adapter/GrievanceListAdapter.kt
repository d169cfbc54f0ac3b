package com.eltevel.kusum_benef.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltevel.kusum_benef.model.my_grievance.Datum
import com.eltevel.kusum_benef.view.fragments.GrievanceFragment

// PLACEHOLDER: replaced by the real adapter
class GrievanceListAdapter(val fragment: GrievanceFragment, val data: List<Datum>?) : RecyclerView.Adapter<GrievanceListAdapter.Holder>() {
    class Holder(v: View) : RecyclerView.ViewHolder(v)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(View(parent.context))
    override fun onBindViewHolder(holder: Holder, position: Int) {}
    override fun getItemCount() = data?.size ?: 0
}
