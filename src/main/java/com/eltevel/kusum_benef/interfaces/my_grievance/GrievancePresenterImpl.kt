/*
 * Loads the current beneficiary's grievance list and passes the parsed result or error to an
 * IGrievanceView. getMyGrievance checks the network, shows progress and posts one field through
 * AsyncInteractor tagged TAG_ID_MY_GRIEVANCE. The interactor then calls back with that pid, and
 * the handler stops progress, parses the JSON with Gson and calls the view.
 */
package com.eltevel.kusum_benef.interfaces.my_grievance

import android.content.Context

import com.google.gson.Gson
import com.eltevel.kusum_benef.async.AsyncInteractor
import com.eltevel.kusum_benef.async.OnRequestListener
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.my_grievance.MyGrievanceModel
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.ACU.MySP
import com.eltevel.kusum_benef.utils.AppConstants
import com.eltevel.kusum_benef.utils.NetworkStatus
import com.eltevel.kusum_benef.utils.Utils
import com.eltevel.kusum_benef.view.fragments.AddGrievanceFragment
import com.eltevel.kusum_benef.view.fragments.GrievanceFragment

import java.util.HashMap

class GrievancePresenterImpl(private val mIGrievanceView: IGrievanceView,type: Int) : IGrievancePresenter, OnRequestListener {
    private val mAsyncInteractor: AsyncInteractor
    private var mErrorModel: ErrorModel? = null
    internal var TAG = "GrievancePresenterImpl"
    private var mContext: Context? = null

    init {
        // Same rule as the add-grievance presenter: a type of 1 casts the view to
        // AddGrievanceFragment, and any other value casts it to GrievanceFragment.
        if (type==1)
            mContext=(mIGrievanceView as AddGrievanceFragment).context
        else
            mContext=(mIGrievanceView as GrievanceFragment).context
        mAsyncInteractor = AsyncInteractor()
    }

    /**
     * Replies tagged with any pid other than TAG_ID_MY_GRIEVANCE are ignored.
     */
    override fun onRequestCompletion(pid: Int, responseJson: String) {
        if (pid == AppConstants.TAG_ID_MY_GRIEVANCE) {
            Utils.stopProgress(mContext)
            val mMyGrievanceModel = Gson().fromJson(responseJson, MyGrievanceModel::class.java)
            mIGrievanceView.onMyGrievanceSuccess(pid, mMyGrievanceModel)
        }
    }

    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_MY_GRIEVANCE) {
            Utils.stopProgress(mContext)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIGrievanceView.onMyGrievanceError(pid, mErrorModel!!)
            Utils.stopProgress(mContext)

        }
    }


    /**
     * Without a connection, only a toast is shown and the view gets no callback.
     */
    override fun getMyGrievance(benf_id: String) {
        val mNetworkStatus = NetworkStatus.checkNetworkStatus(mContext!!)
        if (mNetworkStatus) {
            Utils.showProgress(mContext)
            val mHashMap =HashMap<String, String>()

            // The single field sent is benf_id, read from shared preferences under ACU.USER_ID.
            mHashMap.put("benf_id", MySP.getSPString(mContext,ACU.USER_ID,""))

            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.methodPost, AppConstants.TAG_ID_MY_GRIEVANCE, AppConstants.URL.MY_GRIEVANCE.url, mHashMap)
        } else
            Utils.showToast(mContext!!, "Please connect to internet")
    }
}
