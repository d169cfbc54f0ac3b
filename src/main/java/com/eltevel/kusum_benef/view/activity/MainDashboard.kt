package com.eltevel.kusum_benef.view.activity

import android.animation.AnimatorSet
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.navigation.NavigationView
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.ActivityMainDashboardBinding
import com.eltevel.kusum_benef.interfaces.dashboard.DashboardPresenterImpl
import com.eltevel.kusum_benef.interfaces.dashboard.IDashboardView
import com.eltevel.kusum_benef.model.ModelClassVendor
import com.eltevel.kusum_benef.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.ACU.MySP
import com.eltevel.kusum_benef.utils.DeveloperOptionsChecker
import com.eltevel.kusum_benef.utils.LTU
import com.eltevel.kusum_benef.utils.bluetooth.DeviceActivity
import com.eltevel.kusum_benef.view.fragments.CategoryFragment
import com.eltevel.kusum_benef.view.fragments.GrievanceFragment
import com.eltevel.kusum_benef.view.fragments.MyProfileFragment
import com.eltevel.kusum_benef.view.fragments.SettingsFragment
import com.eltevel.kusum_benef.view.fragments.SystemDataFragment
import com.scottyab.rootbeer.RootBeer
import java.util.Locale

class MainDashboard : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    CategoryFragment.OnListFragmentInteractionListener, IDashboardView {

    lateinit var binding: ActivityMainDashboardBinding
    lateinit var front_animation: AnimatorSet

    private var navHeader: View? = null
    var ammount: String? = ""
    var trans_no: String = ""
    private var upload_id: Long? = null
    var isActionVendorSelection = false
    var isActionMakePayment = false
    private var countDownTimer: CountDownTimer? = null
    internal var mContext: MainDashboard = this
    lateinit var mIDashboardPresenter: DashboardPresenterImpl
    var vendorList: ArrayList<ModelClassVendor.Data>? = null
    private var workData: List<SubmittedSurveyData>? = null
    private var myLocale: Locale? = null
    private var randomNum : String = "0"
    var isActionSelfSurvey = false

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so developer options enabled while the app was in the
        // background are caught on return.
        if (DeveloperOptionsChecker.isDeveloperOptionsEnabled(this)) {
            DeveloperOptionsChecker.showDeveloperOptionsDialog(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this@MainDashboard
        mIDashboardPresenter = DashboardPresenterImpl(this@MainDashboard)

        val isRooted = LTU.isRooted(mContext)
        val rootBeer = RootBeer(mContext)
        val checkBuild: Boolean = Build.FINGERPRINT.contains("generic")


        // Any one of three checks blocks the app: LTU's root check, RootBeer, or a build
        // fingerprint containing "generic". When blocked, none of the setup in the else branch
        // runs, so the toolbar and handlerRefresh are never set up.
        if (isRooted || rootBeer.isRooted || checkBuild == true) {
            val alertDialog = AlertDialog.Builder(this@MainDashboard)
            alertDialog.setTitle(mContext.getString(R.string.app_name))
            val message = "App can not be used on this device"
            alertDialog.setMessage(message)
            alertDialog.setPositiveButton(
                "Ok"
            ) { dialog, which ->
                dialog.cancel()
                finish()
            }
            val alert = alertDialog.create()
            // With cancel disabled, back and outside touches cannot dismiss the dialog. The Ok
            // button, which finishes the activity, is the only way out.
            alert.setCancelable(false)
            alert.show()
        } else {
            // Code If user is not rooted
            val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            // This shows the integer versionCode, not versionName.
            val version = pInfo.versionCode.toString()

            setSupportActionBar(binding.appBarMainDashboard.toolbar)

            GetHandler()
            binding.appBarMainDashboard.contentMainDashboard.textViewName.text =
                MySP.getSPString(mContext, ACU.USER_NAME,"")
            binding.appBarMainDashboard.contentMainDashboard.appVersion.text =
                version.toString()
            binding.appBarMainDashboard.contentMainDashboard.textViewAppNo.text =
                MySP.getSPString(
                    mContext, ACU.APPLICATION_NUMBER,""
                )
            binding.appBarMainDashboard.contentMainDashboard.textViewMobileNo.text =
                MySP.getSPString(
                    mContext, ACU.MOBILE_NO,""
                )
            binding.appBarMainDashboard.contentMainDashboard.textViewAdharNo.text =
                MySP.getSPString(
                    mContext, ACU.AADHAR_NO,""
                )
            binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text =
                MySP.getSPString(
                    mContext, ACU.USER_PUMP_REQUIRED,""
                )

            binding.appBarMainDashboard.contentMainDashboard.textViewCasteCategory.text =
                MySP.getSPString(
                    mContext, ACU.USER_CAST,""
                )

            // A missing or empty address shows "-" instead of a blank field.
            if ("" == MySP.getSPString(mContext, ACU.ADDRESS,"")) {
                binding.appBarMainDashboard.contentMainDashboard.textViewAddress.text = "-"
            } else {
                // The order of the replacements matters. Removing "null," first takes each null
                // together with its comma, then any bare "null" goes. For example, "null, Pune,
                // null" becomes " Pune, ". Reversing the order would leave ", Pune, ".
                binding.appBarMainDashboard.contentMainDashboard.textViewAddress.text =
                    MySP.getSPString(mContext, ACU.ADDRESS,"").toString().replace("null,", "")
                        .replace("null", "")
            }
            // Show PAID-PENDING only at implemented stage 1
            if (MySP.getSPString(mContext, ACU.IMPLEMENTED_STAGE,"0").toInt() == 1) {
                binding.appBarMainDashboard.contentMainDashboard.llPaidPending.visibility = View.VISIBLE
            } else {
                binding.appBarMainDashboard.contentMainDashboard.llPaidPending.visibility = View.GONE
            }
            binding.appBarMainDashboard.fragmentAppDetailsImgToolbarBack.setOnClickListener { onBackPressed() }

            // The parsed Int is used only for display, e.g. "1500" shows as "Rs.1500". ammount
            // keeps the raw string. A decimal value such as "1500.50" makes toInt throw.
            val amountPay = MySP.getSPString(mContext, ACU.USER_PRICE,"0").toInt()
            ammount = MySP.getSPString(mContext, ACU.USER_PRICE, "0")
            binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text =
                "Rs." + amountPay
            // Called on the main thread, runOnUiThread runs the Runnable immediately instead of
            // posting it.
            runOnUiThread(Runnable { setSchemeAdapter() })

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_dashboard, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return when (item.itemId) {
            R.id.action_settings -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_home -> {
            }

            R.id.nav_my_profile -> {

                val manager: FragmentManager = supportFragmentManager
                // Each drawer entry replaces the content of drawer_layout under the shared tag
                // "registration". Back-stacking it lets back return to the dashboard.
                manager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(
                        R.id.drawer_layout,
                        MyProfileFragment.newInstance(), "registration"
                    ).addToBackStack(null)
                    .commit()
            }

            R.id.nav_help -> {
                val manager: FragmentManager = supportFragmentManager
                manager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(
                        R.id.drawer_layout,
                        GrievanceFragment.newInstance(), "registration"
                    )
                    .addToBackStack(null)
                    .commit()
            }

            R.id.nav_rms_data -> {
                val appStatus = MySP.getSPString(mContext, ACU.APP_STATUS,"0").toInt()
                // Status 6 or higher is required. A missing status defaults to "0" and gets the
                // not-allowed toast.
                if (appStatus >= 6) {
                    startActivity(Intent(mContext, DeviceActivity::class.java))
                } else {
                    var message = getString(R.string.str_not_allowed)
                    LTU.TOAST_L(mContext, message)
                }
            }

            R.id.nav_system_details -> {
                val appStatus = MySP.getSPString(mContext, ACU.APP_STATUS,"0").toInt()
                // This uses the same status gate as nav_rms_data.
                if (appStatus >= 6) {
                    val args = Bundle()
                    val surveyListInputFragment = SystemDataFragment()
                    // These are fixed values, passed to the fragment as strings.
                    var schemeId = "9"
                    val benfId = MySP.getSPString(mContext, ACU.USER_ID,"")
                    val schemeType ="2"
                    val schemeName = getString(R.string.str_kusum_yojana_component)
                    args.putString("benf_id", benfId)
                    args.putString("scheme_id", schemeId)
                    args.putString("scheme_name", "" + schemeName)
                    args.putString("scheme_type", schemeType)
                    surveyListInputFragment.setArguments(args)
                    // This uses add rather than replace, so the current view stays underneath. It
                    // has no tag and no transition, unlike the other drawer entries.
                    mContext.supportFragmentManager.beginTransaction()
                        .add(R.id.drawer_layout, surveyListInputFragment).addToBackStack(null)
                        .commit()
                } else {
                    var message = getString(R.string.str_not_allowed)
                    LTU.TOAST_L(mContext, message)
                }
            }

            R.id.nav_settings -> {
                val manager: FragmentManager = supportFragmentManager
                manager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(
                        R.id.drawer_layout,
                        SettingsFragment.newInstance(), "registration"
                    ).addToBackStack(null).commit()
            }

            R.id.nav_logout -> {
                val builder = AlertDialog.Builder(this@MainDashboard)
                builder.setTitle(resources.getString(R.string.drawer_logout))
                builder.setMessage(resources.getString(R.string.msg_logout))
                builder.setCancelable(false)
                    .setPositiveButton(resources.getString(R.string.str_yes)) { dialog, id ->
                        MySP.setSPBoolean(mContext,ACU.LOGIN_FLAG, false)
                        startActivity(Intent(this@MainDashboard, LoginActivity::class.java))
                        finish()
                    }
                    .setNegativeButton(resources.getString(R.string.str_no)) { dialog, id ->
                        dialog.dismiss()
                    }
                val alert = builder.show()

            }
        }
        // true is returned for every id, including nav_home, which does nothing, so the tapped
        // item is always shown as selected.
        return true
    }

    var dialog: Dialog? = null

    companion object {
        lateinit var handlerRefresh: Handler
        const val TAG = "tHomeFragment"
    }

    fun GetHandler() {
        // handlerRefresh is assigned only here, in the non-rooted path. Reading it before this
        // runs throws UninitializedPropertyAccessException. The no-argument Handler binds to the
        // calling thread's Looper, which is the main thread when called from onCreate.
        handlerRefresh = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")
                // Only what == 5 refreshes the scheme adapter. Every other message is logged and
                // ignored.
                if (msg.what == 5) {
                    runOnUiThread(Runnable { setSchemeAdapter() })

                }
            }
        }
    }

}
