package com.eltevel.kusum_benef.view.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import com.eltevel.kusum_benef.interfaces.edit_profile.IEditProfileView
import com.eltevel.kusum_benef.model.edit_profile.EditProfileModel
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.update_profile_pic.ProfilePicModel

// PLACEHOLDER: replaced by the real screen
class MyProfileFragment : Fragment(), IEditProfileView {
    var mContext: Context? = null
    override fun onEditProfileError(pid: Int, mErrorModel: ErrorModel) {}
    override fun onEditProfileSuccess(pid: Int, mEditProfileModel: EditProfileModel) {}
    override fun onUpdateProfilePicError(pid: Int, mErrorModel: ErrorModel) {}
    override fun onUpdateProfilePicSuccess(pid: Int, mProfilePicModel: ProfilePicModel) {}
    companion object {
        fun newInstance() = MyProfileFragment()
    }
}
