/*
 * Fills grievance cards from the list GrievanceFragment hands in; cards are inflated with the
 * fragment's context and filled field by field in onBindViewHolder, with the count taken from the
 * list's size.
 */
package com.eltevel.kusum_benef.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltevel.kusum_benef.databinding.ListItemGrievanceBinding
import com.eltevel.kusum_benef.model.my_grievance.Datum
import com.eltevel.kusum_benef.view.fragments.GrievanceFragment

/**
 * The rows of GrievanceFragment, one list_item_grievance card per my_grievance entry: the title
 * (the beneficiary's own title, else the category), the category, the comment and the status.
 */
class GrievanceListAdapter(private val fragment: GrievanceFragment, private val data: List<Datum>?) :
    RecyclerView.Adapter<GrievanceListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemGrievanceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Uses the fragment's context rather than the parent's, so the fragment must be attached
         * when rows are created.
         */
        return ViewHolder(ListItemGrievanceBinding.inflate(LayoutInflater.from(fragment.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list gives a count of 0, so RecyclerView asks for no bind and the non-null
        // assertion is not reached then.
        val item = data!![position]
        // A null or empty grive_title falls back to gravience; for example grive_title "" and
        // gravience "Water" shows "Water" as both title and type.
        holder.binding.listItemGrievanceTxtTitle.text = if (item.grive_title.isNullOrEmpty()) item.gravience else item.grive_title
        holder.binding.listItemGrievanceTxtType.text = item.gravience
        holder.binding.listItemGrievanceTxtDesc.text = item.comment
        holder.binding.listItemGrievanceTxtStatus.text = item.status
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }
}
