/*
 * Shows the readings of an installed system as a list. onCreateView wires the back button and the
 * RecyclerView, then calls getSystemData, which starts a progress indicator and posts benf_id,
 * scheme_id and scheme_type through AsyncInteractor with this fragment as the listener. The answer
 * returns through onRequestCompletion or onRequestCompletionError; both stop the progress
 * indicator, then either fill the list with a SystemDataAdapter or toast the server's message.
 * recyclerView must be assigned before the request goes out, since the success callback sets its
 * adapter.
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
import com.eltevel.kusum_benef.async.AsyncInteractor
import com.eltevel.kusum_benef.async.OnRequestListener
import com.eltevel.kusum_benef.databinding.ListItemSystemDataBinding
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.system_data.SystemDataModel
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.AppConstants
import com.eltevel.kusum_benef.utils.LTU
import com.eltevel.kusum_benef.utils.Utils
import com.google.gson.Gson

/**
 * System details: the readings of the beneficiary's installed system (get_systems_data), one
 * list_item_system_data row each. The drawer passes benf_id, scheme_id and scheme_type; the
 * dashboard card passes an empty Bundle, and then the session's beneficiary and the drawer's
 * fixed scheme values are sent.
 */
class SystemDataFragment : Fragment(), OnRequestListener {

    /**
     * Taken from context in onCreateView and used for the progress indicator, shared preferences
     * and toasts.
     */
    internal var mContext: Context? = null
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_system_data, container, false)
        mContext = context
        view.findViewById<View>(R.id.fragment_system_data_img_toolbar_back).setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        // Set before getSystemData runs, because onRequestCompletion writes this lateinit field's
        // adapter.
        recyclerView = view.findViewById(R.id.fragment_system_data_rv)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        getSystemData()
        return view
    }

    private fun getSystemData() {
        Utils.showProgress(mContext)
        val map = HashMap<String, String?>()
        // Each fallback applies only when the argument is missing (null), not when it is present
        // but blank. Without a benf_id, the session's USER_ID from shared preferences is sent
        // instead.
        map["benf_id"] = arguments?.getString("benf_id") ?: ACU.MySP.getSPString(mContext, ACU.USER_ID, "")
        map["scheme_id"] = arguments?.getString("scheme_id") ?: "9"
        map["scheme_type"] = arguments?.getString("scheme_type") ?: "2"
        // The callbacks ignore pid, so this fragment expects only this one request in flight.
        AsyncInteractor().validateCredentialsAsync(
            this, AppConstants.methodPost,
            AppConstants.TAG_ID_SYSTEM_DATA,
            AppConstants.URL.SYSTEM_DATA.url, map
        )
    }

    override fun onRequestCompletion(pid: Int, responseJson: String) {
        Utils.stopProgress(mContext)
        // Every step uses safe calls, so an unparsable or null result goes to the else branch with
        // a null message.
        val result = Gson().fromJson(responseJson, SystemDataModel::class.java)?.result
        // A refusal ("No system installed") also comes with HTTP 200, as status "failed".
        if (result?.status == "success") {
            // A missing data list becomes an empty adapter, which still replaces any earlier one.
            recyclerView.adapter = SystemDataAdapter(result.data ?: emptyList())
        } else {
            LTU.TOAST_L(mContext, result?.msg)
        }
    }

    override fun onRequestCompletionError(pid: Int, error: String) {
        Utils.stopProgress(mContext)
        // The error body is parsed as ErrorModel, and only its result.msg is shown.
        LTU.TOAST_L(mContext, Gson().fromJson(error, ErrorModel::class.java)?.result?.msg)
    }

    /**
     * Binds a fixed list with one row per Datum, putting its title, value and unit into the row's
     * three text views.
     */
    class SystemDataAdapter(private val data: List<SystemDataModel.Datum>) :
        RecyclerView.Adapter<SystemDataAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ListItemSystemDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.listItemSystemDataTxtTitle.text = data[position].title
            holder.binding.listItemSystemDataTxtVal.text = data[position].value
            holder.binding.listItemSystemDataTxtUnit.text = data[position].unit
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(val binding: ListItemSystemDataBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
