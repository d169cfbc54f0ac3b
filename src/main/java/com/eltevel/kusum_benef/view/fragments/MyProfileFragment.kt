/*
 * onCreateView fills the four fields from the session and routes the four clickable views to
 * onClick. onClick either goes back, opens ChoosePhoto, or sends the field texts to
 * EditProfilePresenterImpl along with the stored USER_PROFILE and USER_ID. The presenter answers
 * through the IEditProfileView callbacks. Only a reply with status "success" writes anything back
 * to the session: the edited field texts for a profile edit, or the server's profile_pic for a
 * picture. Every reply's message is toasted. A chosen photo is shown at once from its file and
 * uploaded by its path.
 */
package com.eltevel.kusum_benef.view.fragments

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.FragmentMyProfileBinding
import com.eltevel.kusum_benef.interfaces.edit_profile.EditProfilePresenterImpl
import com.eltevel.kusum_benef.interfaces.edit_profile.IEditProfilePresenter
import com.eltevel.kusum_benef.interfaces.edit_profile.IEditProfileView
import com.eltevel.kusum_benef.model.edit_profile.EditProfileModel
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.update_profile_pic.ProfilePicModel
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.LTU
import com.eltevel.kusum_benef.utils.Utils
import com.eltevel.kusum_benef.utils.camera.ChoosePhoto

/**
 * My profile: shows the session's name, mobile, e-mail and address, sends edits (edit_profile)
 * and uploads a picture taken with the camera or picked from the gallery (ChoosePhoto,
 * update_user_pro_pic).
 * The server names the user by the session token; accepted values are kept in the session.
 */
class MyProfileFragment : Fragment(), IEditProfileView, View.OnClickListener {

    private lateinit var binding: FragmentMyProfileBinding
    /**
     * Null until onCreateView runs; after that it is the fragment's context.
     */
    var mContext: Context? = null
    /**
     * Created in onCreateView with this fragment as the view, so replies come back through the
     * callbacks below.
     */
    private lateinit var mIEditProfilePresenter: IEditProfilePresenter

    /**
     * Built as a property initializer because ChoosePhoto registers activity-result launchers, and
     * a fragment only allows that before it is created.
     */
    private val choosePhoto = ChoosePhoto(this) { path ->
        Utils.loadImage(mContext, BitmapFactory.decodeFile(path), binding.fragmentMyProfileImgProfilePic)
        // The preview is set before the upload's answer arrives, so the new picture stays on
        // screen even when the server refuses it.
        mIEditProfilePresenter.updateProfilePic(path)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyProfileBinding.inflate(inflater, container, false)
        mContext = context
        mIEditProfilePresenter = EditProfilePresenterImpl(this)
        // Each field falls back to an empty text when the session has no value for it.
        binding.fragmentMyProfileEdtFirstName.setText(ACU.MySP.getSPString(mContext, ACU.USER_NAME, ""))
        binding.fragmentMyProfileEdtMobile.setText(ACU.MySP.getSPString(mContext, ACU.MOBILE_NO, ""))
        binding.fragmentMyProfileEdtEmail.setText(ACU.MySP.getSPString(mContext, ACU.USER_EMAIL, ""))
        binding.fragmentMyProfileEdtLocation.setText(ACU.MySP.getSPString(mContext, ACU.ADDRESS, ""))
        binding.fragmentMyProfileImgToolbarBack.setOnClickListener(this)
        binding.fragmentMyProfileRlProfilePic.setOnClickListener(this)
        binding.fragmentMyProfileLlEdit.setOnClickListener(this)
        binding.fragmentMyProfileTxtUpdateProfile.setOnClickListener(this)
        return binding.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fragment_my_profile_img_toolbar_back -> {
                Utils.hideKeyboard(requireActivity())
                // Leaves through the activity's fragment back stack.
                activity?.supportFragmentManager?.popBackStack()
            }
            // Both the picture and the edit link open the camera-or-gallery chooser.
            R.id.fragment_my_profile_rl_profile_pic, R.id.fragment_my_profile_ll_edit -> choosePhoto.choose()
            R.id.fragment_my_profile_txt_update_profile -> {
                Utils.hideKeyboard(requireActivity())
                // The argument order is name, mobile, location, email, which differs from the
                // order the fields are read in above.
                mIEditProfilePresenter.submitEditProfile(
                    binding.fragmentMyProfileEdtFirstName.text.toString(),
                    binding.fragmentMyProfileEdtMobile.text.toString(),
                    binding.fragmentMyProfileEdtLocation.text.toString(),
                    binding.fragmentMyProfileEdtEmail.text.toString(),
                    ACU.MySP.getSPString(mContext, ACU.USER_PROFILE, ""),
                    ACU.MySP.getSPString(mContext, ACU.USER_ID, "")
                )
            }
        }
    }

    override fun onEditProfileSuccess(pid: Int, mEditProfileModel: EditProfileModel) {
        // A refusal also arrives with HTTP 200, as status "failed"; only an accepted edit is kept.
        if (mEditProfileModel.result?.status == "success") {
            // What gets stored is the fields' text when the reply arrives, not the values that
            // were sent. An edit typed while waiting for the reply is saved as if the server had
            // accepted it.
            ACU.MySP.setSPString(mContext, ACU.USER_NAME, binding.fragmentMyProfileEdtFirstName.text.toString())
            ACU.MySP.setSPString(mContext, ACU.MOBILE_NO, binding.fragmentMyProfileEdtMobile.text.toString())
            ACU.MySP.setSPString(mContext, ACU.USER_EMAIL, binding.fragmentMyProfileEdtEmail.text.toString())
            ACU.MySP.setSPString(mContext, ACU.ADDRESS, binding.fragmentMyProfileEdtLocation.text.toString())
        }
        LTU.TOAST_L(mContext, mEditProfileModel.result?.msg)
    }

    override fun onEditProfileError(pid: Int, mErrorModel: ErrorModel) {
        LTU.TOAST_L(mContext, mErrorModel.result?.msg)
    }

    override fun onUpdateProfilePicSuccess(pid: Int, mProfilePicModel: ProfilePicModel) {
        if (mProfilePicModel.result?.status == "success") {
            // Stores whatever profile_pic the reply holds; that is null when the reply has no
            // data.
            ACU.MySP.setSPString(mContext, ACU.USER_PROFILE, mProfilePicModel.result?.data?.profile_pic)
        }
        LTU.TOAST_L(mContext, mProfilePicModel.result?.msg)
    }

    /**
     * A failed upload keeps the old USER_PROFILE value and only toasts the message.
     */
    override fun onUpdateProfilePicError(pid: Int, mErrorModel: ErrorModel) {
        LTU.TOAST_L(mContext, mErrorModel.result?.msg)
    }

    companion object {
        /**
         * Takes no arguments; every value comes from the session.
         */
        fun newInstance() = MyProfileFragment()
    }
}
