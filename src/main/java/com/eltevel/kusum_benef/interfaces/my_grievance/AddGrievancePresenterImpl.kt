/*
 * Sends a new grievance, with or without a photo, and fetches the grievance titles for a scheme,
 * then hands the parsed replies to an IAddGrievanceView. Each request method checks the network,
 * shows progress, builds a string map of form fields and passes it to AsyncInteractor with this
 * object as listener and a pid tag. The interactor's callbacks come back with that pid, which
 * picks the handler. The handler stops progress, parses the JSON with Gson and calls the matching
 * view method.
 */
package com.eltevel.kusum_benef.interfaces.my_grievance

import android.content.Context

import com.google.gson.Gson
import com.eltevel.kusum_benef.async.AsyncInteractor
import com.eltevel.kusum_benef.async.OnRequestListener
import com.eltevel.kusum_benef.model.add_grievance.AddGrievanceModel
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.grievance_title_list.GrievanceTitleListModel
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.ACU.MySP
import com.eltevel.kusum_benef.utils.AppConstants
import com.eltevel.kusum_benef.utils.NetworkStatus
import com.eltevel.kusum_benef.utils.Utils
import com.eltevel.kusum_benef.view.fragments.AddGrievanceFragment
import com.eltevel.kusum_benef.view.fragments.GrievanceFragment

import java.util.HashMap

class AddGrievancePresenterImpl(private val mIGrievanceView: IAddGrievanceView, type: Int) : IAddGrievancePresenter, OnRequestListener {
    private val mAsyncInteractor: AsyncInteractor
    private var mErrorModel: ErrorModel? = null
    internal var TAG = "GrievancePresenterImpl"
    private var mContext: Context? = null

    init {
        // A type of 1 means the view must be an AddGrievanceFragment; any other value means a
        // GrievanceFragment. A view of a different class fails this cast at construction. The
        // fragment's context, which can be null, feeds the network check, the progress calls and
        // the shared-preference read.
        if (type == 1)
            mContext = (mIGrievanceView as AddGrievanceFragment).context
        else
            mContext = (mIGrievanceView as GrievanceFragment).context
        mAsyncInteractor = AsyncInteractor()

    }

    /**
     * Only the add-grievance and title-list pids are handled here. A reply with any other pid is
     * dropped and never reaches the view.
     */
    override fun onRequestCompletion(pid: Int, responseJson: String) {
        if (pid == AppConstants.TAG_ID_ADD_GRIEVANCE) {
            Utils.stopProgress(mContext)
            val mAddGrievanceModel = Gson().fromJson(responseJson, AddGrievanceModel::class.java)
            mIGrievanceView.onAddGrievanceSuccess(pid, mAddGrievanceModel)

        }
         else if (pid == AppConstants.TAG_ID_GRIEVANCE_TITLE_LISt) {
            Utils.stopProgress(mContext)
            val mGrievanceTitleListModel = Gson().fromJson(responseJson, GrievanceTitleListModel::class.java)
                mIGrievanceView.onGrievanceTitleListSuccess(pid, mGrievanceTitleListModel)

            }

    }

    /**
     * The error string is parsed as an ErrorModel the same way a success body is parsed. The last
     * parsed error is kept in mErrorModel until the next failure replaces it.
     */
    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_ADD_GRIEVANCE) {
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIGrievanceView.onAddGrievanceError(pid, mErrorModel!!)
            Utils.stopProgress(mContext)

        }
        else if (pid == AppConstants.TAG_ID_GRIEVANCE_TITLE_LISt) {
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIGrievanceView.onGrievanceTitleListError(pid, mErrorModel!!)
            Utils.stopProgress(mContext)
        }
    }


    /**
     * Nothing is sent without a connection: the user sees a toast and no view callback follows.
     * With a connection, progress is shown before the request, and the handlers above stop it once
     * the reply arrives.
     */
    override fun addGrievance(scheme_id: String, type: String, description: String, photo: String, grive_title: String) {
        val mNetworkStatus = NetworkStatus.checkNetworkStatus(mContext!!)
        if (mNetworkStatus) {
            Utils.showProgress(mContext)
            // An empty photo picks the plain request. For example, with an empty photo and an
            // empty title, the request carries four fields: scheme_id, grive_id, comment and
            // benf_id. A non-empty photo switches to the multipart call below.
            if (photo.equals("")) {
                val mHashMap = HashMap<String, String>()
                val mHash = HashMap<String, String>()
                mHash.put("scheme_id", scheme_id)
                // The type argument is sent under the key grive_id.
                mHash.put("grive_id", type)
                mHash.put("comment", description)
                // An empty title is left out of the map rather than sent as an empty value.
                if (!grive_title.equals(""))
                    mHash.put("grive_title", grive_title)

                // benf_id is not a parameter; it is read from shared preferences under
                // ACU.USER_ID.
                mHash.put("benf_id", MySP.getSPString(mContext,ACU.USER_ID,""))

                mAsyncInteractor.validateCredentialsAsync(
                        this,
                        AppConstants.methodPost,
                        AppConstants.TAG_ID_ADD_GRIEVANCE,
                        AppConstants.URL.ADD_GRIEVANCE.url,
                        mHash)

            } else {
                // text fields go in one map, the photo alone in the other
                val mHashMap = HashMap<String, String>()
                val mHash = HashMap<String, String>()
                mHash.put("scheme_id", scheme_id)
                mHash.put("grive_id", type)
                mHash.put("comment", description)
                if (!grive_title.equals(""))
                    mHash.put("grive_title", grive_title)
                mHash.put("benf_id", MySP.getSPString(mContext,ACU.USER_ID,""))
                mHashMap.put("photo", photo)

                mAsyncInteractor.validateCredentialsMultipartAsync(
                        this,
                        AppConstants.methodPost,
                        AppConstants.TAG_ID_ADD_GRIEVANCE,
                        AppConstants.URL.ADD_GRIEVANCE.url,
                        mHash, mHashMap)


            }
        } else
            Utils.showToast(mContext!!, "Please connect to internet")
    }

    /**
     * Uses the same network check and progress pattern as addGrievance. The reply comes back
     * through the TAG_ID_GRIEVANCE_TITLE_LISt branch of the handlers.
     */
    override fun getGrievanceTitleList(scheme_id: String) {
        val mNetworkStatus = NetworkStatus.checkNetworkStatus(mContext!!)
        if (mNetworkStatus) {
            Utils.showProgress(mContext)
            val mHashMap = HashMap<String, String>()

            mHashMap.put("scheme_id", scheme_id)


            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.methodPost, AppConstants.TAG_ID_GRIEVANCE_TITLE_LISt, AppConstants.URL.GRIEVANCE_TITLE_LISt.url, mHashMap)
        } else
            Utils.showToast(mContext!!, "Please connect to internet")
    }
}
