package com.eltevel.kusum_benef.view.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.navigation.NavigationView
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.ActivityMainDashboardBinding
import com.eltevel.kusum_benef.interfaces.dashboard.IDashboardView
import com.eltevel.kusum_benef.model.ModelButtonStopAction
import com.eltevel.kusum_benef.model.ModelSaveVendor
import com.eltevel.kusum_benef.model.ModelUpdateContact
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.login.NewMobLoginModel
import com.eltevel.kusum_benef.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.ACU.APP_STATUS
import com.eltevel.kusum_benef.utils.ACU.CART_PRICE
import com.eltevel.kusum_benef.utils.ACU.DGM_APPROVAL_STATUS
import com.eltevel.kusum_benef.utils.ACU.LOGIN_FLAG
import com.eltevel.kusum_benef.utils.ACU.MOBILE_NO
import com.eltevel.kusum_benef.utils.ACU.MySP
import com.eltevel.kusum_benef.utils.ACU.USER_DEVICE_ID
import com.eltevel.kusum_benef.utils.LTU.TOAST_L
import com.eltevel.kusum_benef.utils.Utils.Companion.isInternetAvailable
import com.eltevel.kusum_benef.utils.Utils.Companion.stopProgress
import com.eltevel.kusum_benef.view.fragments.CategoryFragment
import com.eltevel.kusum_benef.view.fragments.SurveyReportFragment
import com.orm.SugarRecord

class MainDashboard : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, CategoryFragment
.OnListFragmentInteractionListener, IDashboardView {
	lateinit var binding: ActivityMainDashboardBinding
	private var isActionMakePayment = false
	private var isActionSelfSurvey = false
	private var isActionVendorSelection = false
	private var workData: List<SubmittedSurveyData>? = null
	private var mContext: MainDashboard = this
	override fun onButtonStopActionSuccess(pid: Int, mModelButtonStopAction: ModelButtonStopAction) {
		try {
			if (isActionMakePayment) {
				if ("0" == mModelButtonStopAction.result!!.data!!.is_make_payment_stop!!) {
					val intent = Intent(this@MainDashboard, VerifyOtpPaymentActivity::class.java)
					intent.putExtra("phone_number", MySP.getSPString(mContext, MOBILE_NO, ""))
					intent.putExtra("phone_code", "91")
					// Request code 100 marks the payment flow and 99 the vendor flow. Both go
					// through the same OTP screen, so the code is the only way to tell the results
					// apart.
					startActivityForResult(intent, 100)
				} else {
					showButtonActionForPaymentDialog(mModelButtonStopAction.result!!.data!!.msg_make_payment_stop)
				}
			}
			if (isActionVendorSelection) {
				if ("0" == mModelButtonStopAction.result!!.data!!.is_vendor_stop!!) {
					val intent = Intent(this@MainDashboard, VerifyOtpPaymentActivity::class.java)
					intent.putExtra("phone_number", MySP.getSPString(mContext, MOBILE_NO, ""))
					intent.putExtra("phone_code", "91")
					startActivityForResult(intent, 99)
				} else {
					showButtonActionForPaymentDialog(mModelButtonStopAction.result!!.data!!.msg_vendor_stop)
				}
			}
			if (isActionSelfSurvey) {
				// Self survey is gated by the same make-payment stop flag and message as payment,
				// not by a flag of its own.
				if ("0" == mModelButtonStopAction.result!!.data!!.is_make_payment_stop!!) {
					// Surveys still saved on the device are uploaded first, and only when online.
					// With none left, the report screen opens instead.
					if (workData!!.isNotEmpty()) {
						if (isInternetAvailable(mContext)) {
							uploadDataToserver()
						}
					} else {
						val bundle = Bundle()
						val fragment = SurveyReportFragment()
						fragment.arguments = bundle
						mContext.supportFragmentManager.beginTransaction().add(R.id.drawer_layout, fragment)
							.addToBackStack(null).commit()
					}
				} else {
					showButtonActionForPaymentDialog(mModelButtonStopAction.result!!.data!!.msg_make_payment_stop)
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		// All three flags are cleared even when the try block threw, so a later stop-action
		// response cannot re-run an action that was requested earlier.
		isActionVendorSelection = false
		isActionMakePayment = false
		isActionSelfSurvey = false
	}
	override fun onButtonStopActionError(pid: Int, errorModel: ErrorModel) {
		runOnUiThread {
			// Clearing the flags here means a failed request leaves no pending action for the next
			// response.
			isActionVendorSelection = false
			isActionMakePayment = false
			isActionSelfSurvey = false
			TOAST_L(mContext, errorModel.result!!.msg)
			stopProgress(mContext)
		}
	}
	override fun onUpdateStatusSuccess(pid: Int, mUpdatePaymentModel: ModelSaveVendor) {
		runOnUiThread {
			// The "" + concatenation stores a string. A null value is saved as the text "null".
			MySP.setSPString(mContext, APP_STATUS, "" + mUpdatePaymentModel.result!!.data.app_status)
			MySP.setSPString(mContext, USER_DEVICE_ID, "" + mUpdatePaymentModel.result!!.data.controller_id)
			MySP.setSPString(mContext, DGM_APPROVAL_STATUS, "" + mUpdatePaymentModel.result!!.data.dgm_approval_status)
			// cart_price is read with safe calls, so a missing result or data saves "null" instead
			// of throwing.
			MySP.setSPString(mContext, CART_PRICE, "" + mUpdatePaymentModel.result?.data?.cart_price)
			setSchemeAdapter()
			TOAST_L(mContext, mUpdatePaymentModel.result!!.msg)
			stopProgress(mContext)
		}
	}
	override fun onSendOndemandDataSuccess(pid: Int, mForceUpdateModel: ErrorModel) {
		try {
			TOAST_L(mContext, mForceUpdateModel.result?.msg)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
	override fun onSendOndemandDataError(pid: Int, mErrorModel: ErrorModel) {
		try {
			TOAST_L(mContext, mErrorModel.result?.msg)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
	override fun onUpdateContactError(pid: Int, mErrorModel: ErrorModel) {
		binding.appBarMainDashboard.contentMainDashboard.textViewErrorSecondMsgUpdateContact.text =
			"" + mErrorModel.result?.msg
	}
	override fun onUpdateContactSuccess(pid: Int, mModelUpdateContact: ModelUpdateContact) {
		try {
			if (mModelUpdateContact.result!!.status.equals("success")) {
				runOnUiThread {
					binding.appBarMainDashboard.contentMainDashboard.activityLoginLlOtp.visibility = View.VISIBLE
				}
				startCounter()
			} else {
				runOnUiThread {
					TOAST_L(mContext, mModelUpdateContact.result!!.msg)
					stopProgress(mContext)
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
	override fun onVerifyUpdateMobOtpSuccess(pid: Int, newMobLoginModel: NewMobLoginModel) {
		try {
			if (newMobLoginModel.result!!.status == "success") {
				runOnUiThread {
					// Log out: reset the session, drop saved survey data and go back to login
					MySP.setSPBoolean(mContext, LOGIN_FLAG, false)
					MySP.setSPString(mContext, ACU.APP_STATUS, "0")
					try {
						// The raw DELETE clears every saved survey row through Sugar's query
						// helper. The result replaces workData.
						workData = SugarRecord.findWithQuery(SubmittedSurveyData::class.java, "DELETE FROM submitted_survey_data")
					} catch (e: Exception) {
						e.printStackTrace()
					}
					try {
						// This file is cleared separately from the values reset through MySP
						// above.
						mContext.getSharedPreferences("secret_shared_prefs_file", Context.MODE_PRIVATE).edit().clear().apply()
					} catch (e: Exception) {
						e.printStackTrace()
					}
					val intent = Intent(this@MainDashboard, LoginActivity::class.java)
					// Clearing the task leaves LoginActivity as the only activity, so Back cannot
					// return to the dashboard.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
					startActivity(intent)
					finish()
				}
			} else {
				runOnUiThread {
					TOAST_L(mContext, newMobLoginModel.result!!.msg)
					stopProgress(mContext)
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
	private fun updateMobileDialog() {
		val dialog = Dialog(mContext, android.R.style.Theme_Dialog)
		// 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
		dialog.requestWindowFeature(1)
		val inflater = layoutInflater
		val view = inflater.inflate(R.layout.dialog_update_mobile_message, null)
		dialog.setContentView(view)
		// Only the OK button closes the dialog, so the user must accept the logout.
		dialog.setCanceledOnTouchOutside(false)
		val window = dialog.window
		val parms = window!!.attributes
		parms.gravity = Gravity.CENTER
		parms.x = 0
		parms.y = 0
		dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		dialog.show()
		val dialogBtnOk = dialog.findViewById<TextView>(R.id.textViewOk)
		dialogBtnOk.setOnClickListener {
			runOnUiThread {
				// Log out: reset the session, drop saved survey data and go back to login
				MySP.setSPBoolean(mContext, LOGIN_FLAG, false)
				MySP.setSPString(mContext, ACU.APP_STATUS, "0")
				try {
					workData = SugarRecord.findWithQuery(SubmittedSurveyData::class.java, "DELETE FROM submitted_survey_data")
				} catch (e: Exception) {
					e.printStackTrace()
				}
				try {
					mContext.getSharedPreferences("secret_shared_prefs_file", Context.MODE_PRIVATE).edit().clear().apply()
				} catch (e: Exception) {
					e.printStackTrace()
				}
				val intent = Intent(this@MainDashboard, LoginActivity::class.java)
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
				startActivity(intent)
				finish()
			}
			// The dialog is dismissed after the logout and the LoginActivity start have been
			// posted.
			dialog.dismiss()
		}
	}
	override fun onVerifyUpdateMobOtpError(pid: Int, errorData: ErrorModel) {
		TOAST_L(mContext, errorData.result!!.msg)
	}
	companion object {
		/**
		 * Reading this before it is assigned throws UninitializedPropertyAccessException.
		 */
		lateinit var handlerRefresh: Handler
	}
}
