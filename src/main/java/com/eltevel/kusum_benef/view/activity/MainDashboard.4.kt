package com.eltevel.kusum_benef.view.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.navigation.NavigationView
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.ActivityMainDashboardBinding
import com.eltevel.kusum_benef.interfaces.dashboard.IDashboardView
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.view.fragments.CategoryFragment

class MainDashboard : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    CategoryFragment.OnListFragmentInteractionListener, IDashboardView {

    internal lateinit var binding: ActivityMainDashboardBinding


    /**
     * Null until startCounter first runs, which is why it is checked before cancelling.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the activity itself and is used wherever a Context is needed, such as preference reads
     * and colour lookups.
     */
    internal var mContext: MainDashboard = this

    // Shows the payment option only when the pump capacity matches the stored cart price
    fun checkNotOpenCasteCondition() {
        // The cart price is read as a string and must equal the expected text exactly, so
        // "11486.0" or " 11486" fails. With no stored price the default "0" matches no branch and
        // the mismatch message shows.
        if(binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewPumpCapacity!!.getText()
                .equals("3HP-DC") && "11486".equals(ACU.MySP.getSPString(mContext, ACU.CART_PRICE, "0"))){
            // The three matching branches apply the same view state and differ only in the
            // capacity and price pair, so a change to one should be copied to the others.
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewSelfSurvey!!.visibility = View.GONE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewMakePayment!!.visibility = View.VISIBLE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewSelectVendor!!.visibility = View.GONE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewPaymentPending!!.visibility = View.GONE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.imgViewRefresh!!.visibility = View.VISIBLE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewErrorMsg!!.visibility = View.GONE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewScrutiny!!.visibility = View.GONE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewMakePayment!!.setEnabled(true)
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewMakePayment!!.background = resources.getDrawable(
                R.drawable.bg_back_profile_home_blue)
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewMakePayment!!.setTextColor(Color.WHITE)
        } else if(binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewPumpCapacity!!.getText()
                .equals("5HP-DC") && "16038".equals(ACU.MySP.getSPString(mContext, ACU.CART_PRICE, "0"))){
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewSelfSurvey!!.visibility = View.GONE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewMakePayment!!.visibility = View.VISIBLE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewSelectVendor!!.visibility = View.GONE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewPaymentPending!!.visibility = View.GONE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.imgViewRefresh!!.visibility = View.VISIBLE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewErrorMsg!!.visibility = View.GONE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewScrutiny!!.visibility = View.GONE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewMakePayment!!.setEnabled(true)
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewMakePayment!!.background = resources.getDrawable(
                R.drawable.bg_back_profile_home_blue)
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewMakePayment!!.setTextColor(Color.WHITE)
        } else if(binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewPumpCapacity!!.getText()
                .equals("7.5HP-DC") && "22465".equals(ACU.MySP.getSPString(mContext, ACU.CART_PRICE, "0"))){
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewSelfSurvey!!.visibility = View.GONE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewMakePayment!!.visibility = View.VISIBLE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewSelectVendor!!.visibility = View.GONE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewPaymentPending!!.visibility = View.GONE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.imgViewRefresh!!.visibility = View.VISIBLE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewErrorMsg!!.visibility = View.GONE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewScrutiny!!.visibility = View.GONE
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewMakePayment!!.setEnabled(true)
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewMakePayment!!.background = resources.getDrawable(
                R.drawable.bg_back_profile_home_blue)
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewMakePayment!!.setTextColor(Color.WHITE)
        } else {
            // Only the mismatch message is changed here, so the payment and other views keep
            // whatever state they had before.
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewNotMatchErrorMsg!!.visibility = View.VISIBLE
        }
    }



    private fun startCounter() {
        // Cancel any running timer first so two countdowns never update the same views at once.
        if (null != countDownTimer) countDownTimer!!.cancel()
        // Thirty seconds in one-second ticks.
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millis: Long) {
                // Integer division truncates, so 29400 ms left shows "29".
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.tvCountDownTimerMaindash!!.text = "" + millis / 1000
                // The disabled state is reapplied on every tick, so a view enabled elsewhere
                // mid-countdown is disabled again within a second.
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.editTextMobileNo!!.isEnabled = false
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.imageViewContactSubmit!!.isEnabled = false
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.dontReceive!!.visibility = View.GONE
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.btnVerifyResendCode!!.visibility = View.GONE
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.imageViewContactSubmit!!.background = resources.getDrawable(R.drawable.bg_back_profile_home_gray)
            }


            override fun onFinish() {
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.tvCountDownTimerMaindash!!.text = ""

                binding!!.appBarMainDashboard!!.contentMainDashboard!!.editTextMobileNo!!.isEnabled = true
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.dontReceive!!.visibility = View.VISIBLE
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.btnVerifyResendCode!!.visibility = View.VISIBLE

                // The submit button stays disabled after the countdown. Only the mobile number
                // field and the resend button become usable again.
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.imageViewContactSubmit!!.isEnabled = false
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.btnVerifyResendCode!!.isEnabled = true
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.btnVerifyResendCode!!.setTextColor(ContextCompat.getColor(mContext,R.color.colorRed))
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.imageViewContactSubmit!!.background = resources.getDrawable(R.drawable.bg_back_profile_home_gray)
            }

        }
        // The timer is created unstarted, so the countdown only begins with this call.
        countDownTimer!!.start()
    }

}
