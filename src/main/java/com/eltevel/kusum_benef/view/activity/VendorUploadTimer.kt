/*
 * Shows a 30-second countdown in the vendor-selection bottom sheet, updating each second. When the
 * countdown ends with a network connection, it asks the dashboard's presenter to select vendor "9"
 * for the stored user id. It then cancels the dashboard's countDownTimer and closes the sheet.
 */
package com.eltevel.kusum_benef.view.activity

import android.content.Context
import android.os.CountDownTimer

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.DialogSelectVendorBinding
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.Utils

class VendorUploadTimer(private val bindingVendorDialog: DialogSelectVendorBinding, private val dashboard: MainDashboard, private val context: Context, private val dialog: BottomSheetDialog) : CountDownTimer(30000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        bindingVendorDialog.tvCountDownTimer.text = dashboard.resources.getString(R.string.str_refresh_time) + " " + millisUntilFinished / 1000 + " " + dashboard.resources.getString(
            R.string.str_seconds_left)
    }

    override fun onFinish() {
        // Without a connection, nothing is sent and the sheet stays open.
        if (Utils.isInternetAvailable(context)){
            // The user id comes from shared preferences with an empty default, so a missing id is
            // sent as an empty string.
            dashboard.mIDashboardPresenter!!.selectVendor("9", "" + ACU.MySP.getSPString(context, ACU.USER_ID,""))
            dashboard.countDownTimer!!.cancel()
            dialog.dismiss()
        }
    }
}
