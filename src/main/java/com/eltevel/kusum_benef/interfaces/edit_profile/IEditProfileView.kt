/*
 * Receives the result of each profile request as an error or success callback with the pid, so
 * EditProfilePresenterImpl can report both requests through one view.
 */
package com.eltevel.kusum_benef.interfaces.edit_profile

import com.eltevel.kusum_benef.model.edit_profile.EditProfileModel
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.update_profile_pic.ProfilePicModel

interface IEditProfileView {
     fun onEditProfileError(pid: Int, mErrorModel: ErrorModel)
     fun onEditProfileSuccess(pid: Int, mEditProfileModel: EditProfileModel)
     fun onUpdateProfilePicError(pid: Int, mErrorModel: ErrorModel)
     fun onUpdateProfilePicSuccess(pid: Int, mProfilePicModel: ProfilePicModel)
}
