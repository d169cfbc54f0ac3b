/*
 * Shows DummyContent.ITEMS as a vertical RecyclerView list and hands list interactions to the host
 * activity through OnListFragmentInteractionListener. The host must implement that interface:
 * onAttach stores it, onCreateView gives it to the adapter, and onDetach clears it. The factories
 * put a column count into the arguments, and onCreate copies it into columnCount.
 */
package com.eltevel.kusum_benef.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.adapter.CategoryRecyclerViewAdapter
import com.eltevel.kusum_benef.view.fragments.dummy.DummyContent
import com.ixtavia.favoritemovies.model.Movie
import kotlin.jvm.JvmStatic

class CategoryFragment : Fragment() {

    private var columnCount = 1
    private var listener: OnListFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is built without arguments, columnCount keeps its default of 1.
        arguments?.let {
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.list_item_category, container, false)

        // Set the adapter
        if (view is RecyclerView) {
            // onAttach has already run by now, so listener holds the host activity when the
            // adapter is created.
            with(view) {
                layoutManager = LinearLayoutManager(context)
                adapter = CategoryRecyclerViewAdapter(DummyContent.ITEMS, listener)
            }
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface makes attachment fail at once, rather than
        // leaving the list with no listener.
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The reference to the host is dropped so the fragment does not keep it after detaching.
        listener = null
    }

    interface OnListFragmentInteractionListener {
        /**
         * The item parameter is nullable, so implementations must handle a null item.
         */
        fun onListFragmentInteraction(item: DummyContent.DummyItem?)
    }

    companion object {

        const val ARG_COLUMN_COUNT = "column-count"

        @JvmStatic
        fun newInstance(columnCount: Movie) =
                CategoryFragment().apply {
                    arguments = Bundle().apply {
                        // Both factories store 6 under ARG_COLUMN_COUNT, and onCreate reads it
                        // back into columnCount.
                        putInt(ARG_COLUMN_COUNT, 6)
                    }
                }

        @JvmStatic
        fun newInstance() =
                CategoryFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_COLUMN_COUNT, 6)
                    }
                }

    }
}
