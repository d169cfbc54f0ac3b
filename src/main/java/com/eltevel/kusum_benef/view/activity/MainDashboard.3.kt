package com.eltevel.kusum_benef.view.activity

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.navigation.NavigationView
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.ActivityMainDashboardBinding
import com.eltevel.kusum_benef.interfaces.dashboard.IDashboardView
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.view.fragments.CategoryFragment

/**
 * The activity serves as the dashboard view, the navigation drawer's item listener and the
 * category list's interaction listener.
 */
class MainDashboard : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    CategoryFragment.OnListFragmentInteractionListener, IDashboardView {

    lateinit var binding: ActivityMainDashboardBinding
    /**
     * This refers to the activity itself and is used as the Context for reading the stored cart
     * price.
     */
    private var mContext: MainDashboard = this

    // Offers the payment option only when the pump capacity matches its expected cart price.
    fun checkMatchCondition() {
        // Each capacity label has exactly one accepted price. The stored price is compared as
        // exact text, so "22971.0" would not match, and a missing price reads as "0", which never
        // matches. For example, "5HP-DC" with a stored "22971" fails all three pairs and ends in
        // the mismatch branch.
        if(binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("3HP-DC") &&
            "22971".equals(ACU.MySP.getSPString(mContext, ACU.CART_PRICE, "0"))) {

            binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility = View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility = View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility = View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility = View.GONE
            binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility = View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility = View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility = View.GONE
            // The button is enabled and restyled on every match, so it ends up clickable, blue and
            // white-texted whatever state an earlier call left it in.
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled = true
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background = resources.getDrawable(R.drawable.bg_back_profile_home_blue)
            binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(Color.WHITE)

        } else {
            // This gives the same visibility result as the 3HP-DC branch; only the label and price
            // pair differ.
            if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("5HP-DC") &&
                "32075".equals(ACU.MySP.getSPString(mContext, ACU.CART_PRICE, "0"))
            ) {

                binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility = View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility = View.VISIBLE
                binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility = View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility = View.GONE
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility = View.VISIBLE
                binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility = View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility = View.GONE
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled = true
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background = resources.getDrawable(R.drawable.bg_back_profile_home_blue)
                binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(Color.WHITE)

            } else {
                // This is the last accepted pair; any other label or price combination falls
                // through to the mismatch branch.
                if (binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("7.5HP-DC") &&
                    "44929".equals(ACU.MySP.getSPString(mContext, ACU.CART_PRICE, "0"))
                ) {

                    binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility = View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility = View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility = View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility = View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility = View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility = View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility = View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled = true
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background = resources.getDrawable(R.drawable.bg_back_profile_home_blue)
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(Color.WHITE)

                } else {
                    // On a mismatch every action, including payment, is hidden. Only the refresh
                    // icon stays visible, as it does in every branch.
                    binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility = View.VISIBLE

                    binding.appBarMainDashboard.contentMainDashboard.textViewSelfSurvey.visibility = View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.visibility = View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewSelectVendor.visibility = View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewPaymentPending.visibility = View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.visibility = View.VISIBLE
                    binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.visibility = View.GONE
                    binding.appBarMainDashboard.contentMainDashboard.textViewScrutiny.visibility = View.GONE
                }
            }
        }

    }
}
