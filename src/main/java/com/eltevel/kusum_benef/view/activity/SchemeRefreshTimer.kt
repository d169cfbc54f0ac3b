/*
 * Runs a three-minute countdown (180000 ms, ticking each second) on the dashboard's scheme refresh
 * control. Each tick stores the remaining milliseconds in shared AppConstants state and shows the
 * refresh-time label, the seconds left and the seconds-left label. On finish, it hides that text
 * and re-enables the refresh image with its refresh drawable.
 */
package com.eltevel.kusum_benef.view.activity

import android.os.CountDownTimer
import android.view.View

import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.utils.AppConstants

class SchemeRefreshTimer(private var dashboard: MainDashboard) : CountDownTimer(180000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // The remaining time is kept in shared state, outside this timer.
        AppConstants.valueCounter=millisUntilFinished
        dashboard.binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.setVisibility(
            View.VISIBLE)
        // Integer division drops the fraction, so 41500 ms left displays as 41.
        dashboard.binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.setText(
            dashboard.resources.getString(R.string.str_refresh_time) + " " + millisUntilFinished / 1000 + " "+dashboard.resources.getString(R.string.str_seconds_left))
    }

    override fun onFinish() {
        // No countdown is running any more, so setSchemeAdapter does not resume one.
        AppConstants.countDownTimerRefresh = null
        dashboard.binding.appBarMainDashboard.contentMainDashboard.tvCountDownTimerRefresh.setVisibility(View.GONE)
        dashboard.binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setImageDrawable(
           dashboard.resources.getDrawable(R.drawable.refresh)
        )
        dashboard.binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setEnabled(true)
        dashboard.binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setClickable(true)
    }
}
