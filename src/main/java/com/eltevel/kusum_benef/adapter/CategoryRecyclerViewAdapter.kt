package com.eltevel.kusum_benef.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltevel.kusum_benef.view.fragments.CategoryFragment
import com.eltevel.kusum_benef.view.fragments.dummy.DummyContent

// PLACEHOLDER: replaced by the real adapter
class CategoryRecyclerViewAdapter(val items: List<DummyContent.DummyItem>, val listener: CategoryFragment.OnListFragmentInteractionListener?) : RecyclerView.Adapter<CategoryRecyclerViewAdapter.Holder>() {
    class Holder(v: View) : RecyclerView.ViewHolder(v)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(View(parent.context))
    override fun onBindViewHolder(holder: Holder, position: Int) {}
    override fun getItemCount() = items.size
}
