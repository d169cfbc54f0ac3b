package com.eltevel.kusum_benef.view.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.navigation.NavigationView
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.ActivityMainDashboardBinding
import com.eltevel.kusum_benef.interfaces.dashboard.DashboardPresenterImpl
import com.eltevel.kusum_benef.interfaces.dashboard.IDashboardView
import com.eltevel.kusum_benef.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.ACU.APPLICATION_NUMBER
import com.eltevel.kusum_benef.utils.ACU.APP_STATUS
import com.eltevel.kusum_benef.utils.ACU.CART_PRICE
import com.eltevel.kusum_benef.utils.ACU.DGM_APPROVAL_STATUS
import com.eltevel.kusum_benef.utils.ACU.IS_CANCELLED
import com.eltevel.kusum_benef.utils.ACU.MOBILE_NO
import com.eltevel.kusum_benef.utils.ACU.MySP
import com.eltevel.kusum_benef.utils.ACU.USER_ID
import com.eltevel.kusum_benef.utils.ACU.USER_PRICE
import com.eltevel.kusum_benef.utils.ACU.VENDOR_NAME
import com.eltevel.kusum_benef.utils.AppConstants
import com.eltevel.kusum_benef.utils.Utils
import com.eltevel.kusum_benef.view.fragments.CategoryFragment
import com.orm.SugarRecord

// The scheme adapter setup chooses the dashboard state from the stored
// application status and wires the dashboard buttons and the refresh timer.
// Members used here but declared elsewhere in this class:
//   fun checkMatchCondition()
//   fun checkNotOpenCasteCondition()
//   private fun startCounter()
//   private fun showFullScreenDialog()
class MainDashboard : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    CategoryFragment.OnListFragmentInteractionListener,
    IDashboardView {

    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var handlerRefresh: Handler
    }

    private lateinit var binding: ActivityMainDashboardBinding
    /**
     * This is set to this activity at construction, and the !! uses in the listeners rely on that.
     */
    private var mContext: MainDashboard? = this
    /**
     * This holds the not-yet-uploaded survey rows from the last status-1 query, and it is null
     * until that query runs.
     */
    private var workData: MutableList<SubmittedSurveyData>? = null
    private var isActionSelfSurvey = false
    private var isActionMakePayment = false
    private var isActionVendorSelection = false
    /**
     * Every listener dereferences the presenter with !!, so it must be assigned before any
     * dashboard button can be clicked.
     */
    private var mIDashboardPresenter: DashboardPresenterImpl? = null



    /**
     * This chooses which dashboard buttons and messages are shown. It first checks the
     * duplicate-contact flag, then APP_STATUS and DGM_APPROVAL_STATUS from shared preferences. It
     * then attaches the button listeners and resumes any refresh countdown.
     */
    private fun setSchemeAdapter() {
        // Only an exact "Y" counts as a duplicate contact. The default "0", any other value, and a
        // null result all give false.
        val isDuplicateContact = ACU.MySP.getSPString(mContext, ACU.IS_DUPLICATE_CONTACT, "0")
                ?.equals("Y") ?: false

        // In duplicate-contact mode the status buttons are hidden, and the user must first replace
        // and verify the mobile number by OTP.
        if (isDuplicateContact) {
            binding.appBarMainDashboard.contentMainDashboard.linearLayoutAppStatusButtons.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.linearLayoutIsDuplicateContact.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.cardViewVerifyOTP.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.imageViewContactSubmit.setOnClickListener { view ->
                if (binding.appBarMainDashboard.contentMainDashboard.editTextMobileNo.getText().toString().length <= 9) {
                    val warn_toast_mobile_number = resources.getString(R.string.error_mobile_number)
                    Utils.showToastWithCustomLayout(mContext, warn_toast_mobile_number)
                } else {
                    val animZoomIn =
                        AnimationUtils.loadAnimation(mContext, R.anim.down_animation)
                    binding.appBarMainDashboard.contentMainDashboard.cardViewVerifyOTP.startAnimation(
                        animZoomIn
                    )

                    // Arguments: the stored application number, the newly entered mobile number,
                    // then the mobile number already stored.
                    mIDashboardPresenter!!.updateContactNumber(
                        MySP.getSPString(mContext, APPLICATION_NUMBER, ""),
                        binding.appBarMainDashboard.contentMainDashboard.editTextMobileNo.getText().toString(),
                        MySP.getSPString(mContext, MOBILE_NO, "")
                    )
                }
            }

            binding.appBarMainDashboard.contentMainDashboard.imageViewUpdateContactVerifyOTP.setOnClickListener { view ->
                if (binding.appBarMainDashboard.contentMainDashboard.activityMaindashboardEdtOtp.getText().toString().length <= 5) {
                    val warn_toast_complete_otp = resources.getString(R.string.msg_complete_otp)
                    Utils.showToastWithCustomLayout(mContext, warn_toast_complete_otp)
                } else {
                    mIDashboardPresenter!!.loginVerifyUpdMobOtpCall(
                        MySP.getSPString(mContext, APPLICATION_NUMBER, ""),
                        binding.appBarMainDashboard.contentMainDashboard.activityMaindashboardEdtOtp.getText().toString(),
                        MySP.getSPString(mContext, MOBILE_NO, "")
                    )
                }
            }

            // Resend repeats the same update request with the current entry and restarts the
            // counter.
            binding.appBarMainDashboard.contentMainDashboard.btnVerifyResendCode.setOnClickListener { view ->
                mIDashboardPresenter!!.updateContactNumber(
                    MySP.getSPString(mContext, APPLICATION_NUMBER, ""),
                    binding.appBarMainDashboard.contentMainDashboard.editTextMobileNo.getText().toString(),
                    MySP.getSPString(mContext, MOBILE_NO, "")
                )
                startCounter()
            }
        } else {
            // Outside duplicate-contact mode, the OTP card and the DGM message start hidden.
            // Statuses 1 to 4 show the DGM message again when DGM approval is not "1".
            binding.appBarMainDashboard.contentMainDashboard.linearLayoutAppStatusButtons.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.linearLayoutIsDuplicateContact.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewDGMErrorMsg.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.cardViewVerifyOTP.visibility =
                View.GONE
            // APP_STATUS defaults to "0" when unset, so a missing status lands in this branch.
            // Only the values "0" to "6" are matched. Any other value leaves the status buttons as
            // they were.
            if ("0" == MySP.getSPString(mContext, APP_STATUS, "0")) {
                binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                    View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                    View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                    View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility =
                    View.GONE
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                    View.VISIBLE
                binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                    View.VISIBLE
                binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility =
                    View.VISIBLE
                // The error line is shown here but with empty text, which clears any message a
                // previous state left behind.
                binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.text = ""

            } else if ("1" == MySP.getSPString(mContext, APP_STATUS, "0")) {
                // Status 1 offers self-survey only when DGM_APPROVAL_STATUS is "1". Any other
                // value, including the default "0", shows the scrutiny-pending message.
                if ("1" == MySP.getSPString(mContext, DGM_APPROVAL_STATUS, "0")) {
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                        View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                        View.VISIBLE
                    // These rows are surveys saved on the device with is_upload='0'. If any exist,
                    // the self-survey button is relabelled to upload them and a warning is shown.
                    workData = SugarRecord.findWithQuery(
                        SubmittedSurveyData::class.java,
                        "SELECT * FROM submitted_survey_data where is_upload='0'"
                    )
                    if (workData!!.size > 0) {
                        binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                            View.VISIBLE
                        binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.text =
                            resources.getString(R.string.error_upload_survey)
                        binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.text =
                            resources.getString(R.string.str_self_survey_btn_upload)
                    } else {
                        binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.text =
                            resources.getString(R.string.str_self_survey)
                    }

                    // The self-survey, payment and vendor buttons all make the same
                    // updateButtonStopActions("9", userId) call. Only the flag each one sets
                    // records which button started the request.
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.setOnClickListener { view ->
                        isActionSelfSurvey = true
                        mIDashboardPresenter!!.updateButtonStopActions(
                            "9",
                            MySP.getSPString(mContext, USER_ID, "")
                        )
                    }

                } else {
                    binding.appBarMainDashboard.contentMainDashboard.textViewDGMErrorMsg.visibility =
                        View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewDGMErrorMsg.text =
                        resources.getString(R.string.str_scrutiny_pending)
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                        View.VISIBLE
                }
            } else if ("2" == MySP.getSPString(mContext, APP_STATUS, "0")) {
                if ("1" == MySP.getSPString(mContext, DGM_APPROVAL_STATUS, "0")) {
                    // Both prices are stored as integer strings, and toInt throws on any other
                    // text. A zero user price shows the not-match message and leaves no action
                    // button, only refresh.
                    if (MySP.getSPString(mContext, USER_PRICE, "0").toInt() == 0) {
                        binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
                            View.VISIBLE
                        binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                            View.VISIBLE
                        binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility =
                            View.GONE

                    } else {
                        binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                            View.VISIBLE
                        binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                            View.VISIBLE
                        binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility =
                            View.GONE
                        // This undoes the disabled, gray styling that status 3 applies, so the
                        // payment button is clickable and blue in this state however it was last
                        // left.
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled =
                            true
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background =
                            resources.getDrawable(R.drawable.bg_back_profile_home_blue)
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(
                            Color.WHITE
                        )

                    }
                    // This check runs after the user-price block whatever its result, so a zero
                    // cart price hides the payment button even when the user price has just
                    // enabled it. A non-zero cart price hands the decision to the caste-specific
                    // checks instead.
                    if (MySP.getSPString(mContext, CART_PRICE, "0").toInt() == 0) {
                        binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
                            View.VISIBLE
                        binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                            View.VISIBLE
                        binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility =
                            View.GONE
                    } else {
                        // This reads the caste label currently on screen and compares it
                        // case-insensitively, so "Open" and "OPEN" also match.
                        if ((binding.appBarMainDashboard.contentMainDashboard.textViewCasteCategory.text.toString()).lowercase() == "open") {
                            checkMatchCondition()
                        } else {
                            checkNotOpenCasteCondition()
                        }
                    }
                } else {
                    binding.appBarMainDashboard.contentMainDashboard.textViewDGMErrorMsg.visibility =
                        View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewDGMErrorMsg.text =
                        resources.getString(R.string.str_scrutiny_pending)
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                        View.VISIBLE
                }
            } else if ("3" == MySP.getSPString(mContext, APP_STATUS, "0")) {
                // Status 3 with approval shows the payment-pending state and the payment history
                // button.
                if ("1" == MySP.getSPString(mContext, DGM_APPROVAL_STATUS, "0")) {
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility =
                        View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewPaymentHistory.visibility =
                        View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility =
                        View.GONE
                    // The payment button is hidden here, yet it is also disabled and grayed, so it
                    // stays inert if another step makes it visible.
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled =
                        false
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background =
                        resources.getDrawable(R.drawable.bg_back_profile_home_gray)
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(
                        Color.GRAY
                    )
                    binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                        View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                        View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.text =
                        resources.getString(R.string.error_payment_pending)
                } else {
                    binding.appBarMainDashboard.contentMainDashboard.textViewDGMErrorMsg.visibility =
                        View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewDGMErrorMsg.text =
                        resources.getString(R.string.str_scrutiny_pending)
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewPaymentHistory.visibility =
                        View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                        View.VISIBLE
                }

            } else if ("4" == MySP.getSPString(mContext, APP_STATUS, "0")) {
                // Status 4 with approval offers vendor selection.
                if ("1" == MySP.getSPString(mContext, DGM_APPROVAL_STATUS, "0")) {
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                        View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewPaymentHistory.visibility =
                        View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                        View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                        View.GONE
                } else {
                    binding.appBarMainDashboard.contentMainDashboard.textViewDGMErrorMsg.visibility =
                        View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewDGMErrorMsg.text =
                        resources.getString(R.string.str_scrutiny_pending)
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewPaymentHistory.visibility =
                        View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                        View.VISIBLE
                }
            } else if ("5" == MySP.getSPString(mContext, APP_STATUS, "0")) {
                // Statuses 5 and 6 do not check DGM approval. Both show the stored vendor name and
                // the wait-for-installation message.
                binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                    View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                    View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility =
                    View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                    View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility =
                    View.GONE
                binding.appBarMainDashboard.contentMainDashboard.linearLayoutVendorName.visibility =
                    View.VISIBLE
                binding.appBarMainDashboard.contentMainDashboard.textViewPaymentHistory.visibility =
                    View.VISIBLE
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                    View.VISIBLE
                binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                    View.VISIBLE
                // Status 6 fills the vendor name the same way, from the stored VENDOR_NAME,
                // defaulting to empty.
                binding.appBarMainDashboard.contentMainDashboard.textViewVendorName.text =
                    MySP.getSPString(mContext!!, VENDOR_NAME, "")
                binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.text =
                    getString(R.string.str_msg_wait_for_installation)
            } else if ("6" == MySP.getSPString(mContext, APP_STATUS, "0")) {
                binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility =
                    View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility =
                    View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility =
                    View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewPaymentHistory.visibility =
                    View.VISIBLE
                binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility =
                    View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility =
                    View.GONE
                binding.appBarMainDashboard.contentMainDashboard.linearLayoutVendorName.visibility =
                    View.VISIBLE
                // Status 6 is the only state that hides the refresh button.
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility =
                    View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility =
                    View.VISIBLE
                binding.appBarMainDashboard.contentMainDashboard.textViewVendorName.text =
                    MySP.getSPString(mContext!!, VENDOR_NAME, "")
                binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.text =
                    getString(R.string.str_msg_wait_for_installation)
            }
        }

        // The listeners below are set after the state branches, so they are attached in every
        // state, including duplicate-contact mode. Each click reads the stored values at click
        // time.
        binding.appBarMainDashboard.contentMainDashboard.textViewPaymentHistory.setOnClickListener { v ->
            mIDashboardPresenter!!.updatePaymentHistory("" + MySP.getSPString(mContext!!, USER_ID, ""))
        }
        // Offline clicks do nothing and give no message.
        binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setOnClickListener { v ->
            if (Utils.isInternetAvailable(mContext!!)) {
                // "9" is passed as the first argument, the same value the action buttons use.
                mIDashboardPresenter!!.updateStatus(
                    "9",
                    "" + MySP.getSPString(mContext!!, USER_ID, "")
                )
                // The refresh button stays disabled and shows the disabled icon until onFinish
                // restores it, which limits status requests to one per countdown.
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setEnabled(false)
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setClickable(false)
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setImageDrawable(
                    resources.getDrawable(R.drawable.refresh_disable)
                )
                // The timer lives in AppConstants rather than in this activity, so a previous one
                // may still be running. Cancelling it first stops two timers from writing to the
                // same countdown label.
                if (AppConstants.countDownTimerRefresh != null) {
                    AppConstants.countDownTimerRefresh!!.cancel()
                }
                AppConstants.countDownTimerRefresh = object :
                    CountDownTimer(AppConstants.valueCounter, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.visibility =
                            View.VISIBLE
                        binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.text =
                            (resources
                                .getString(R.string.str_refresh_time) + " "
                                    + millisUntilFinished / 1000
                                    + " " + resources.getString(R.string.str_seconds_left))
                    }

                    override fun onFinish() {
                        // This runs when the timer has already finished, so the cancel does not
                        // stop a running countdown. The timer reference is left in place.
                        AppConstants.countDownTimerRefresh!!.cancel()
                        binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.visibility =
                            View.GONE
                        binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setImageDrawable(
                            resources.getDrawable(R.drawable.refresh)
                        )
                        binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setEnabled(true)
                        binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setClickable(true)
                    }
                }
                AppConstants.countDownTimerRefresh!!.start()
            }
        }

        // While IS_CANCELLED is "1", the payment and vendor buttons show the full-screen dialog
        // instead of making a request. Both do nothing while offline.
        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setOnClickListener { view ->
            if (Utils.isInternetAvailable(mContext!!)) {
                if ("1" == MySP.getSPString(mContext, IS_CANCELLED, "0")) {
                    showFullScreenDialog()
                } else {
                    isActionMakePayment = true
                    mIDashboardPresenter!!.updateButtonStopActions(
                        "9",
                        MySP.getSPString(mContext, USER_ID, "")
                    )
                }
            }
        }
        binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.setOnClickListener { view ->
            if (Utils.isInternetAvailable(mContext!!)) {
                if ("1" == MySP.getSPString(mContext, IS_CANCELLED, "0")) {
                    showFullScreenDialog()
                } else {
                    isActionVendorSelection = true
                    mIDashboardPresenter!!.updateButtonStopActions(
                        "9",
                        MySP.getSPString(mContext, USER_ID, "")
                    )
                }
            }
        }

        // A refresh countdown is already running: keep the refresh button disabled and resume the countdown
        if (AppConstants.countDownTimerRefresh != null) {
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh
                .setEnabled(false)
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh
                .setClickable(false)
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh
                .setImageDrawable(
                    resources.getDrawable(R.drawable.refresh_disable)
                )
            // The replacement timer counts down the full AppConstants.valueCounter again, not the
            // time the earlier timer had left. Its tick and finish handlers are the same as the
            // ones set up by the refresh button.
            AppConstants.countDownTimerRefresh = object :
                CountDownTimer(AppConstants.valueCounter, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.visibility =
                        View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.text =
                        (resources
                            .getString(R.string.str_refresh_time) + " "
                                + millisUntilFinished / 1000
                                + " " + resources.getString(R.string.str_seconds_left))
                }

                override fun onFinish() {
                    AppConstants.countDownTimerRefresh!!.cancel()
                    binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.visibility =
                        View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh
                        .setImageDrawable(
                            resources.getDrawable(R.drawable.refresh)
                        )
                    binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh
                        .setEnabled(
                            true
                        )
                    binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh
                        .setClickable(
                            true
                        )
                }
            }
            AppConstants.countDownTimerRefresh!!.start()
        }
    }


}
