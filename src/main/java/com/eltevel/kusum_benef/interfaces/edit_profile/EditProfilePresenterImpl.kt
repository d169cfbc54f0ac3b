/*
 * Sends profile edits and profile-picture uploads from a MyProfileFragment to the server and hands
 * the parsed replies back to the same view. Each submit method checks the network, shows a
 * progress dialog and passes a parameter map to AsyncInteractor with a pid. AsyncInteractor later
 * calls onRequestCompletion or onRequestCompletionError on this object, and the pid selects which
 * model Gson builds and which view callback runs. The progress dialog opened by a submit is closed
 * only in those two callbacks.
 */
package com.eltevel.kusum_benef.interfaces.edit_profile

import android.graphics.BitmapFactory

import com.google.gson.Gson
import com.eltevel.kusum_benef.async.AsyncInteractor
import com.eltevel.kusum_benef.async.OnRequestListener
import com.eltevel.kusum_benef.model.edit_profile.EditProfileModel
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.update_profile_pic.ProfilePicModel
import com.eltevel.kusum_benef.utils.AppConstants
import com.eltevel.kusum_benef.utils.LTU
import com.eltevel.kusum_benef.utils.NetworkStatus
import com.eltevel.kusum_benef.utils.Utils
import com.eltevel.kusum_benef.view.fragments.MyProfileFragment

class EditProfilePresenterImpl(private val mIEditProfileView: IEditProfileView) : IEditProfilePresenter, OnRequestListener {

    internal var TAG = "EditProfilePresenterImpl"
    /**
     * The view is cast to MyProfileFragment at construction, so passing any other IEditProfileView
     * implementation throws ClassCastException here.
     */
    private val mMyProfileFragment: MyProfileFragment = mIEditProfileView as MyProfileFragment
    private val mAsyncInteractor: AsyncInteractor = AsyncInteractor()
    private var mEditProfileModel: EditProfileModel? = null
    /**
     * Shared by both error branches and overwritten by each new error.
     */
    private var mErrorModel: ErrorModel? = null

    override fun onRequestCompletion(pid: Int, responseJson: String) {

        // A pid other than the two handled here is ignored: no progress is stopped and no view
        // callback runs.
        if (pid == AppConstants.TAG_ID_EDIT_PROFILE) {

            Utils.stopProgress(mMyProfileFragment.mContext)
            LTU.LE("Request Completion Response", responseJson)
            val gson = Gson()
            // If the reply parses to null, as Gson does for empty input, the !! below throws
            // instead of calling the view.
            mEditProfileModel = gson.fromJson(responseJson, EditProfileModel::class.java)
            mIEditProfileView.onEditProfileSuccess(pid, mEditProfileModel!!)
            LTU.LE("Request Completion Response1", responseJson)

        } else if (pid == AppConstants.TAG_ID_UPDATE_PROFILE_PIC) {

            Utils.stopProgress(mMyProfileFragment.mContext)
            LTU.LE("Request Completion Response", responseJson)
            val gson = Gson()
            val mProfilePicModel = gson.fromJson(responseJson, ProfilePicModel::class.java)
            mIEditProfileView.onUpdateProfilePicSuccess(pid, mProfilePicModel!!)
            LTU.LE("Request Completion Response1", responseJson)

        }
    }

    override fun onRequestCompletionError(pid: Int, error: String) {

        if (pid == AppConstants.TAG_ID_EDIT_PROFILE) {

            // The error branches close progress through the fragment's context rather than
            // mContext as the success branches do.
            Utils.stopProgress(mMyProfileFragment.context)
            val gson = Gson()
            mErrorModel = gson.fromJson(error, ErrorModel::class.java)
            mIEditProfileView.onEditProfileError(pid, mErrorModel!!)

        } else if (pid == AppConstants.TAG_ID_UPDATE_PROFILE_PIC) {

            Utils.stopProgress(mMyProfileFragment.context)
            val gson = Gson()
            mErrorModel = gson.fromJson(error, ErrorModel::class.java)
            mIEditProfileView.onUpdateProfilePicError(pid, mErrorModel!!)

        }
    }



    override fun submitEditProfile(name: String, mobile: String, address: String, email: String, image: String, custId: String) {


        // When no network is available nothing is sent and no callback reaches the view; mContext
        // must be non-null or the !! throws.
        if (NetworkStatus.checkNetworkStatus(mMyProfileFragment.mContext!!)) {
            LTU.LE("IN EDIT PROFILE PRESNTER IMPL", "SUBMIT EDIT PROFILE")
            //show progress
            Utils.showProgress(mMyProfileFragment.context)
            try {

                val map = HashMap<String, String>()
                map["name"] =name
                map["mobile"] = mobile
                map["address"] =address
                map["email"] =email
                val options = BitmapFactory.Options()
                options.inDither = false // Disable Dithering mode
                options.inPurgeable = true // Tell to gc that whether it needs free memory, the Bitmap can be cleared
                options.inInputShareable = true // Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
                options.inTempStorage = ByteArray(32 * 1024)
                options.inSampleSize = 8
                // Filled but not passed to the request below
                val mMapImages = HashMap<String, String>()
                mMapImages["profile"] = image
                //add params to send
                mAsyncInteractor.validateCredentialsAsync(
                    this,
                    AppConstants.methodPost,
                    AppConstants.TAG_ID_EDIT_PROFILE,
                    AppConstants.URL.EDIT_PROFILE.url,
                    map
                )
            } catch (oome: OutOfMemoryError) {
                oome.printStackTrace();
            } catch (e: Exception) {
                e.printStackTrace();
            }

        }
    }

    override fun updateProfilePic(profile_pic: String) {

        if (NetworkStatus.checkNetworkStatus(mMyProfileFragment.mContext!!)) {
            LTU.LE("IN EDIT PROFILE PRESNTER IMPL", "SUBMIT EDIT PROFILE")
            //show progress
            Utils.showProgress(mMyProfileFragment.context)
            // The header map is sent empty; only the profile_pic value goes in the multipart
            // parameters.
            val mMapParams = HashMap<String, String>()
            val mMapHeader = HashMap<String, String>()
            try {

                mMapParams.put("profile_pic", profile_pic)
                // The multipart variant is used for the picture, and its pid
                // TAG_ID_UPDATE_PROFILE_PIC leads the reply to onUpdateProfilePicSuccess or
                // onUpdateProfilePicError.
                mAsyncInteractor.validateCredentialsMultipartAsync(
                    this,
                    AppConstants.methodPost,
                    AppConstants.TAG_ID_UPDATE_PROFILE_PIC,
                    AppConstants.URL.UPDATE_PROFILE_PIC.url,
                    mMapHeader,
                    mMapParams
                )
            } catch (oome: OutOfMemoryError) {
                oome.printStackTrace();
            } catch (e: Exception) {
                e.printStackTrace();
            }

        }

    }

}
