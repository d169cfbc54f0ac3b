/*
 * Declares the two profile requests a view asks its presenter to send, each returning Unit.
 */
package com.eltevel.kusum_benef.interfaces.edit_profile

interface IEditProfilePresenter {

    fun submitEditProfile(name: String, mobile: String, address: String, email: String, image: String, custId: String)
    fun updateProfilePic(profile_pic: String)
}
