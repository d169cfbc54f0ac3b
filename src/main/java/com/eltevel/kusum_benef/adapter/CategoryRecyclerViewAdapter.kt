/*
 * Shows the given list of DummyItem entries as fragment_category rows and reports a tapped row's
 * item to the listener. RecyclerView calls onCreateViewHolder to inflate a row binding, then
 * onBindViewHolder to fill it for a position; the list is only read here, never changed.
 */
package com.eltevel.kusum_benef.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltevel.kusum_benef.databinding.FragmentCategoryBinding
import com.eltevel.kusum_benef.view.fragments.CategoryFragment
import com.eltevel.kusum_benef.view.fragments.dummy.DummyContent

/**
 * Rows of CategoryFragment's list: the item's id and content in a fragment_category row. A tap on
 * a row hands its item to the host's onListFragmentInteraction.
 */
class CategoryRecyclerViewAdapter(
    private val items: List<DummyContent.DummyItem>,
    private val listener: CategoryFragment.OnListFragmentInteractionListener?
) : RecyclerView.Adapter<CategoryRecyclerViewAdapter.ViewHolder>() {

    /**
     * Inflates with the parent for layout params but unattached, since RecyclerView adds the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FragmentCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.itemNumber.text = item.id
        holder.binding.content.text = item.content
        // The click handler is set again on each bind, so a recycled row reports the item it now
        // shows; with a null listener a tap does nothing.
        holder.binding.root.setOnClickListener { listener?.onListFragmentInteraction(item) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: FragmentCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
