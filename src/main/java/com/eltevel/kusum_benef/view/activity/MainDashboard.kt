/*
 * Runs the beneficiary dashboard: onCreate stops on a device that LTU or RootBeer report as
 * rooted, or whose build fingerprint contains "generic", and otherwise fills the profile fields
 * from values stored through MySP and then calls setSchemeAdapter. setSchemeAdapter decides which
 * action buttons and messages are visible by reading the stored app status, DGM approval status,
 * prices, caste label and duplicate-contact flag, so callbacks that store a new status call it
 * again to redraw. Clicks go to DashboardPresenterImpl, and its results come back through the
 * IDashboardView callbacks in this class. Guarded actions first set one of three flags and call
 * updateButtonStopActions. onButtonStopActionSuccess reads and clears those flags, then opens the
 * OTP screen, whose result returns through onActivityResult (request code 100 or 99), and payment
 * continues through request code 101.
 */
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
import com.eltevel.kusum_benef.interfaces.dashboard.ISurveyReportView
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
import android.graphics.Color
import android.view.animation.AnimationUtils
import com.eltevel.kusum_benef.utils.ACU.APPLICATION_NUMBER
import com.eltevel.kusum_benef.utils.ACU.APP_STATUS
import com.eltevel.kusum_benef.utils.ACU.CART_PRICE
import com.eltevel.kusum_benef.utils.ACU.DGM_APPROVAL_STATUS
import com.eltevel.kusum_benef.utils.ACU.IS_CANCELLED
import com.eltevel.kusum_benef.utils.ACU.MOBILE_NO
import com.eltevel.kusum_benef.utils.ACU.USER_ID
import com.eltevel.kusum_benef.utils.ACU.USER_PRICE
import com.eltevel.kusum_benef.utils.ACU.VENDOR_NAME
import com.eltevel.kusum_benef.utils.AppConstants
import com.eltevel.kusum_benef.utils.Utils
import com.orm.SugarRecord
import androidx.core.content.ContextCompat
import android.content.BroadcastReceiver
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltevel.kusum_benef.model.ModelPayment
import com.eltevel.kusum_benef.model.ModelSaveVendor
import com.eltevel.kusum_benef.model.PaymentHistory
import com.eltevel.kusum_benef.model.checkPaymentModel
import com.eltevel.kusum_benef.model.error.ErrorModel
import org.eazegraph.lib.charts.PieChart
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import com.eltevel.kusum_benef.model.ModelButtonStopAction
import com.eltevel.kusum_benef.model.ModelUpdateContact
import com.eltevel.kusum_benef.model.login.NewMobLoginModel
import com.eltevel.kusum_benef.utils.ACU.LOGIN_FLAG
import com.eltevel.kusum_benef.utils.ACU.USER_DEVICE_ID
import com.eltevel.kusum_benef.utils.LTU.TOAST_L
import com.eltevel.kusum_benef.utils.Utils.Companion.isInternetAvailable
import com.eltevel.kusum_benef.utils.Utils.Companion.stopProgress
import com.eltevel.kusum_benef.view.fragments.SurveyReportFragment
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.widget.ArrayAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltevel.kusum_benef.databinding.DialogSelectVendorBinding
import android.annotation.SuppressLint
import android.app.Activity
import android.widget.ImageView
import com.eltevel.kusum_benef.model.force_update.ForceUpdateModel
import com.eltevel.kusum_benef.model.my_scheme.MyScheme
import com.eltevel.kusum_benef.model.submit_work.SubmitWorkModel
import com.eltevel.kusum_benef.utils.DTU
import com.eltevel.kusum_benef.utils.payment.ServiceUtility
import com.eltevel.kusum_benef.view.fragments.dummy.DummyContent
import java.util.concurrent.TimeUnit

/**
 * The activity is its own drawer listener, fragment listener and IDashboardView. The presenter is
 * built with this instance, so each presenter result lands in one of the override methods below.
 */
class MainDashboard : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    CategoryFragment.OnListFragmentInteractionListener, IDashboardView {

    /**
     * Inflated in onCreate and used for every view access, including from presenter callbacks.
     * Being lateinit, any access before onCreate assigns it throws.
     */
    lateinit var binding: ActivityMainDashboardBinding
    lateinit var front_animation: AnimatorSet

    private var navHeader: View? = null
    /**
     * Holds the raw USER_PRICE text copied in onCreate. It is sent as the amount in the payment
     * request built for request code 100 and as the AMT extra in callPaymentGateway.
     */
    var ammount: String? = ""
    /**
     * Built in onActivityResult for request code 100 from a random number plus USER_ID, with minus
     * signs removed. It stays "" until that runs, and callPaymentGateway sends whatever it holds
     * as TRANS_NO.
     */
    var trans_no: String = ""
    /**
     * Id of the survey row last sent by uploadDataToserver. onSubmitWorkSuccess uses it to find
     * that same row and mark it uploaded.
     */
    private var upload_id: Long? = null
    /**
     * One of three pending-action flags. A click sets one to true just before
     * updateButtonStopActions, and both stop-action callbacks reset all three, so the server
     * answer is matched to the click that asked for it.
     */
    var isActionVendorSelection = false
    var isActionMakePayment = false
    /**
     * Points at this activity. onCreate assigns the same instance again, and it is passed as the
     * Context to MySP, toasts and dialogs throughout.
     */
    internal var mContext: MainDashboard = this
    lateinit var mIDashboardPresenter: DashboardPresenterImpl
    private var myLocale: Locale? = null
    /**
     * Text of the last ServiceUtility.randInt() value. It is the prefix of trans_no.
     */
    private var randomNum : String = "0"
    var isActionSelfSurvey = false
    /**
     * Shared by startCounter (the 30-second OTP resend countdown) and showGetVendorUpload
     * (VendorUploadTimer). Either one cancels whatever timer this field holds before replacing it,
     * so the two never tick through this field at once.
     */
    var countDownTimer: CountDownTimer?=null
    /**
     * Rows from the submitted_survey_data table, loaded through SugarRecord. It is lateinit and is
     * first assigned in the status "1" branch of setSchemeAdapter, which is also where the
     * self-survey click that later reads it in onButtonStopActionSuccess is registered.
     */
    private lateinit var workData: List<SubmittedSurveyData>
    /**
     * The vendors shown in the picker. The spinner has an extra placeholder row at position 0, so
     * a spinner position p maps to vendorList[p - 1].
     */
    private lateinit var vendorList : ArrayList<ModelClassVendor.Data>

    /**
     * The check runs on every resume, not only at creation, so developer options enabled while the
     * app was in the background bring up the dialog when the user returns.
     */
    override fun onResume() {
        super.onResume()

        if (DeveloperOptionsChecker.isDeveloperOptionsEnabled(this)) {
            DeveloperOptionsChecker.showDeveloperOptionsDialog(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as the content view before anything below reads
        // views through it.
        binding = ActivityMainDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this@MainDashboard
        // The presenter is created after mContext is set, because its callbacks use this activity
        // as the view.
        mIDashboardPresenter = DashboardPresenterImpl(this@MainDashboard)

        // Three independent checks: LTU's root check, RootBeer's root check, and a build
        // fingerprint containing "generic". Any one of them being true blocks the dashboard.
        val isRooted = LTU.isRooted(mContext)
        val rootBeer = RootBeer(mContext)
        val checkBuild: Boolean = Build.FINGERPRINT.contains("generic")


        // In the blocked branch none of the UI setup below runs. The only way out is Ok, which
        // finishes the activity, and GetHandler and setSchemeAdapter are never called by this
        // instance.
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
            // Making the dialog non-cancelable means back or an outside tap cannot close it
            // without going through the Ok handler that finishes the activity.
            alert.setCancelable(false)
            alert.show()
        } else {
            // Code If user is not rooted
            val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            // The numeric versionCode is turned into text and later shown in the appVersion label.
            val version = pInfo.versionCode.toString()

            setSupportActionBar(binding.appBarMainDashboard.toolbar)
            binding.navView.setNavigationItemSelectedListener(this)

            // The handler is created before setSchemeAdapter runs, so a refresh message posted to
            // handlerRefresh has a live target from here on.
            GetHandler()
            // Each profile label reads its stored value with "" as the default, so a missing key
            // shows an empty label rather than failing.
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

            // An empty stored address shows "-". Otherwise every "null," and then every "null" is
            // removed, so "A, null, B" becomes "A,  B" after the first replace and is unchanged by
            // the second.
            if ("" == MySP.getSPString(mContext, ACU.ADDRESS,"")) {
                binding.appBarMainDashboard.contentMainDashboard.textViewAddress.text = "-"
            } else {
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
            // The toolbar back icon goes through onBackPressed, so it pops a fragment added to the
            // back stack before it leaves the activity.
            binding.appBarMainDashboard.fragmentAppDetailsImgToolbarBack.setOnClickListener { onBackPressed() }

            // USER_PRICE is parsed only to build the label, for example "1500" shows "Rs.1500".
            // The unparsed string is what ammount keeps for the payment request. Non-numeric
            // stored text throws here.
            val amountPay = MySP.getSPString(mContext, ACU.USER_PRICE,"0").toInt()
            ammount = MySP.getSPString(mContext, ACU.USER_PRICE, "0")
            binding.appBarMainDashboard.contentMainDashboard.textViewTotalAmt.text =
                "Rs." + amountPay
            // onCreate already runs on the main thread, so runOnUiThread executes setSchemeAdapter
            // immediately rather than queueing it.
            runOnUiThread(Runnable { setSchemeAdapter() })

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Returning true makes the inflated main_dashboard menu appear in the action bar.
     */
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
            // The settings item is consumed with no further action, and every other item goes to
            // the default handling.
            R.id.action_settings -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Handles every drawer item, then closes the drawer and returns true so the tapped item is
     * shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home only closes the drawer, since the dashboard is already the activity's content.
            R.id.nav_home -> {
            }

            R.id.nav_my_profile -> {

                // Profile, help and settings each replace the content of drawer_layout, all with
                // the tag "registration", and are added to the back stack so back returns to the
                // dashboard.
                val manager: FragmentManager = supportFragmentManager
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

            // The RMS data screen opens only when the stored APP_STATUS parses to 6 or more. A
            // missing status defaults to "0" and gets the not-allowed toast.
            R.id.nav_rms_data -> {
                val appStatus = MySP.getSPString(mContext, ACU.APP_STATUS,"0").toInt()
                if (appStatus >= 6) {
                    startActivity(Intent(mContext, DeviceActivity::class.java))
                } else {
                    var message = getString(R.string.str_not_allowed)
                    LTU.TOAST_L(mContext, message)
                }
            }

            R.id.nav_system_details -> {
                val appStatus = MySP.getSPString(mContext, ACU.APP_STATUS,"0").toInt()
                if (appStatus >= 6) {
                    // SystemDataFragment receives its input through arguments: the beneficiary id
                    // from USER_ID, the literal scheme id "9", the literal scheme type "2" and a
                    // scheme name string resource.
                    val args = Bundle()
                    val surveyListInputFragment = SystemDataFragment()
                    var schemeId = "9"
                    val benfId = MySP.getSPString(mContext, ACU.USER_ID,"")
                    val schemeType ="2"
                    val schemeName = getString(R.string.str_kusum_yojana_component)
                    args.putString("benf_id", benfId)
                    args.putString("scheme_id", schemeId)
                    args.putString("scheme_name", "" + schemeName)
                    args.putString("scheme_type", schemeType)
                    surveyListInputFragment.setArguments(args)
                    // Unlike the profile, help and settings screens, this fragment is added over
                    // the dashboard rather than replacing it, and it is also placed on the back
                    // stack.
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

            // Logout asks for confirmation first. Yes only sets LOGIN_FLAG to false, starts
            // LoginActivity and finishes this activity, leaving the other stored values as they
            // are. No just dismisses the dialog.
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
        // Reached for every drawer item, including the ones that only show a toast or a dialog.
        binding.drawerLayout.closeDrawers()
        return true
    }

    /**
     * Holds the payment history dialog created by showPaymentHistoryDialog.
     * onCheckPaymentHistorySuccess dismisses it with !!, so that callback assumes the history
     * dialog has been shown first.
     */
    var dialog: Dialog? = null

    companion object {
        /**
         * A static handler that is replaced each time GetHandler runs, so it points at the handler
         * of the most recently created dashboard. Reading it before any GetHandler call throws,
         * because it is lateinit.
         */
        lateinit var handlerRefresh: Handler
        /**
         * Inside the class body the private instance TAG ("MainDashboard") declared further down
         * shadows this companion constant when code refers to TAG.
         */
        const val TAG = "tHomeFragment"
    }

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, which is the main
     * thread when called from onCreate. Only message what == 5 triggers a redraw, and every other
     * message is just logged.
     */
    fun GetHandler() {
        handlerRefresh = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")
                if (msg.what == 5) {
                    runOnUiThread(Runnable { setSchemeAdapter() })

                }
            }
        }
    }






    /**
     * Recomputes the dashboard from stored values each time it is called, so calling it again
     * after a stored value changes is how the screen is refreshed. It also registers the click
     * listeners again, and each setOnClickListener replaces the previous listener rather than
     * adding a second one.
     */
    fun setSchemeAdapter() {
        // Only the exact stored value "Y" turns on duplicate-contact mode. The default "0", any
        // other text, or a null result from MySP all give false.
        val isDuplicateContact = ACU.MySP.getSPString(mContext, ACU.IS_DUPLICATE_CONTACT, "0")
                ?.equals("Y") ?: false

        // Duplicate-contact mode hides the status buttons entirely and shows the contact update
        // and OTP card, whatever the stored APP_STATUS is.
        if (isDuplicateContact) {
            binding.appBarMainDashboard.contentMainDashboard.linearLayoutAppStatusButtons.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.linearLayoutIsDuplicateContact.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.cardViewVerifyOTP.visibility =
                View.VISIBLE
            // A new number needs at least 10 characters, because any length up to 9 is rejected.
            // For example "98765" shows the mobile number warning. Otherwise it sends the
            // application number, the typed number and the current stored number to the presenter.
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

                    mIDashboardPresenter!!.updateContactNumber(
                        MySP.getSPString(mContext, APPLICATION_NUMBER, ""),
                        binding.appBarMainDashboard.contentMainDashboard.editTextMobileNo.getText().toString(),
                        MySP.getSPString(mContext, MOBILE_NO, "")
                    )
                }
            }

            // The OTP needs at least 6 characters before it is sent. For example "1234" shows the
            // incomplete OTP message and no request is made.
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

            // Resend repeats the contact update request and restarts the 30-second countdown.
            // startCounter cancels any running countdown first, so a second call from
            // onUpdateContactSuccess does not leave two timers running.
            binding.appBarMainDashboard.contentMainDashboard.btnVerifyResendCode.setOnClickListener { view ->
                mIDashboardPresenter!!.updateContactNumber(
                    MySP.getSPString(mContext, APPLICATION_NUMBER, ""),
                    binding.appBarMainDashboard.contentMainDashboard.editTextMobileNo.getText().toString(),
                    MySP.getSPString(mContext, MOBILE_NO, "")
                )
                startCounter()
            }
        } else {
            // Outside duplicate-contact mode, the OTP card and the DGM and not-match messages
            // start hidden. Statuses 1 to 4 show the DGM message again when DGM approval is not
            // "1"; status 2 shows the not-match message again on a price mismatch.
            binding.appBarMainDashboard.contentMainDashboard.linearLayoutAppStatusButtons.visibility =
                View.VISIBLE
            binding.appBarMainDashboard.contentMainDashboard.linearLayoutIsDuplicateContact.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewDGMErrorMsg.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.textViewNotMatchErrorMsg.visibility =
                View.GONE
            binding.appBarMainDashboard.contentMainDashboard.cardViewVerifyOTP.visibility =
                View.GONE
            // Each branch compares the stored APP_STATUS text exactly. A value outside "0" to "6"
            // matches no branch, so only the resets just above apply and the individual buttons
            // keep their state from the previous call. For "0", the error text is shown but
            // emptied, and the scrutiny label and refresh icon are shown.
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
                binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.text = ""

            } else if ("1" == MySP.getSPString(mContext, APP_STATUS, "0")) {
                // Status "1" with DGM approval "1" offers the self survey. Any other approval
                // value shows the scrutiny-pending message and leaves only the refresh icon.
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
                    // Rows with is_upload='0' are surveys saved locally but not yet sent. If there
                    // is at least one, the button switches to its upload label and an upload error
                    // message is shown, and with none it keeps the normal self-survey label.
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

                    // The click does not open the survey directly. It records the pending action
                    // and asks the server whether actions are stopped, and
                    // onButtonStopActionSuccess then either uploads pending rows or opens
                    // SurveyReportFragment.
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
                // For status "2" with approval "1" there are two checks in sequence. The
                // USER_PRICE check sets the buttons first, and the CART_PRICE check below then
                // runs whatever the first one decided, and its outcome overrides the buttons it
                // sets.
                if ("1" == MySP.getSPString(mContext, DGM_APPROVAL_STATUS, "0")) {
                    // A USER_PRICE of 0 shows the not-match message and hides every action except
                    // refresh. Any other whole number enables a blue, white-text payment button.
                    // Non-numeric stored text throws NumberFormatException.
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
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled =
                            true
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.background =
                            resources.getDrawable(R.drawable.bg_back_profile_home_blue)
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.setTextColor(
                            Color.WHITE
                        )

                    }
                    // A CART_PRICE of 0 hides the payment button again. Otherwise the caste label
                    // picks which price table is checked. The not-match message shown by the
                    // USER_PRICE check is not hidden by checkMatchCondition's matching branches.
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
                        // The caste label is lowercased before comparing, so "Open" and "OPEN"
                        // both use checkMatchCondition. Anything else, including an empty label,
                        // uses checkNotOpenCasteCondition.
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
                // Status "3" with approval "1" shows payment pending and payment history. The
                // payment button is also disabled and greyed, so it stays inert if another path
                // makes it visible.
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
                // Status "4" with approval "1" offers vendor selection and payment history.
                // Without approval, history stays visible next to the scrutiny-pending message.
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
                // Status "5" shows the stored VENDOR_NAME, payment history and the
                // wait-for-installation message, and keeps the refresh icon.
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
                binding.appBarMainDashboard.contentMainDashboard.textViewVendorName.text =
                    MySP.getSPString(mContext!!, VENDOR_NAME, "")
                binding.appBarMainDashboard.contentMainDashboard.textViewErrorMsg.text =
                    getString(R.string.str_msg_wait_for_installation)
            } else if ("6" == MySP.getSPString(mContext, APP_STATUS, "0")) {
                // Status "6" shows the same as "5" but hides the refresh icon, so no further
                // status refresh can be started from the dashboard.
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

        // These listeners are registered after the status branches, and in duplicate-contact mode
        // too, so each button works whenever some branch has made it visible.
        binding.appBarMainDashboard.contentMainDashboard.textViewPaymentHistory.setOnClickListener { v ->
            mIDashboardPresenter!!.updatePaymentHistory("" + MySP.getSPString(mContext!!, USER_ID, ""))
        }
        // Without internet the tap does nothing. Otherwise it asks for a fresh status, disables
        // the icon, cancels any earlier refresh timer and starts a SchemeRefreshTimer. The timer
        // is kept in AppConstants rather than on the activity, so the resume block at the end of
        // this method finds it on later calls.
        binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setOnClickListener { v ->
            if (Utils.isInternetAvailable(mContext!!)) {
                mIDashboardPresenter!!.updateStatus(
                    "9",
                    "" + MySP.getSPString(mContext!!, USER_ID, "")
                )
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setEnabled(false)
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setClickable(false)
                binding.appBarMainDashboard.contentMainDashboard.imgViewRefresh.setImageDrawable(
                    resources.getDrawable(R.drawable.refresh_disable)
                )
                if (AppConstants.countDownTimerRefresh != null) {
                    AppConstants.countDownTimerRefresh!!.cancel()
                }
                AppConstants.countDownTimerRefresh = SchemeRefreshTimer(this)
                AppConstants.countDownTimerRefresh!!.start()
            }
        }

        // If the stored IS_CANCELLED is "1", the rejection dialog is shown instead of a payment
        // attempt. Otherwise the stop-action check decides whether the OTP screen opens.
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
        // Same guard as payment: a cancelled application gets the rejection dialog, and otherwise
        // the vendor flag is set before the stop-action check.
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
            // The replacement timer counts down AppConstants.valueCounter, the time left that
            // SchemeRefreshTimer (started by the refresh button) last recorded. Its tick and
            // finish handlers are the same as SchemeRefreshTimer's.
            AppConstants.countDownTimerRefresh = object :
                CountDownTimer(AppConstants.valueCounter, 1000) {
                // The label shows whole seconds left, rounded down. For example 45,500 ms left
                // shows 45.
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
                    // Clearing the shared timer first means a later setSchemeAdapter call skips
                    // the resume block and leaves the refresh icon enabled.
                    AppConstants.countDownTimerRefresh = null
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
            // Started straight away, so the countdown label appears on the first tick after the
            // dashboard is redrawn.
            AppConstants.countDownTimerRefresh!!.start()
        }
    }





    // Offers the payment option only when the pump capacity matches its expected cart price.
    fun checkMatchCondition() {
        // Compares the pump label (set from USER_PUMP_REQUIRED in onCreate) and the stored
        // CART_PRICE text exactly, case and format included. For example "3HP-DC" with "22971"
        // matches, while "22971.0" or "3hp-dc" would not. Each of the three matching pairs enables
        // the payment button in the same way.
        if(binding.appBarMainDashboard.contentMainDashboard.textViewPumpCapacity.text.equals("3HP-DC") &&
            "22971".equals(ACU.MySP.getSPString(mContext, ACU.CART_PRICE, "0"))) {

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
                    // No pair matched: the not-match message is shown and every action except
                    // refresh is hidden.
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



    // Shows the payment option only when the pump capacity matches the stored cart price
    fun checkNotOpenCasteCondition() {
        // Uses the same exact text comparison as checkMatchCondition, with a separate price for
        // each pump label. For example "5HP-DC" needs a CART_PRICE of exactly "16038" for the
        // payment button to be enabled.
        if(binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewPumpCapacity!!.getText()
                .equals("3HP-DC") && "11486".equals(ACU.MySP.getSPString(mContext, ACU.CART_PRICE, "0"))){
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
            // On a mismatch the payment button is hidden, as for the open caste.
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewNotMatchErrorMsg!!.visibility = View.VISIBLE
            // Only these two views change on a mismatch. The self-survey, vendor, pending,
            // scrutiny and error views keep what setSchemeAdapter set before this call.
            binding!!.appBarMainDashboard!!.contentMainDashboard!!.textViewMakePayment!!.visibility = View.GONE
        }
    }



    /**
     * Runs a 30-second countdown with one-second ticks for the contact-update OTP. Cancelling the
     * previous timer first keeps a single countdown updating these views.
     */
    private fun startCounter() {
        if (null != countDownTimer) countDownTimer!!.cancel()
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millis: Long) {
                // Shows whole seconds left. For example 29,400 ms shows "29". On each tick the
                // number field and submit icon are disabled and the resend controls are hidden.
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.tvCountDownTimerMaindash!!.text = "" + millis / 1000
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.editTextMobileNo!!.isEnabled = false
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.imageViewContactSubmit!!.isEnabled = false
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.dontReceive!!.visibility = View.GONE
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.btnVerifyResendCode!!.visibility = View.GONE
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.imageViewContactSubmit!!.background = resources.getDrawable(R.drawable.bg_back_profile_home_gray)
            }


            // When the countdown ends, the number becomes editable and resend is shown in red, but
            // the submit icon stays disabled, so after the first send a new request can only come
            // from resend.
            override fun onFinish() {
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.tvCountDownTimerMaindash!!.text = ""

                binding!!.appBarMainDashboard!!.contentMainDashboard!!.editTextMobileNo!!.isEnabled = true
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.dontReceive!!.visibility = View.VISIBLE
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.btnVerifyResendCode!!.visibility = View.VISIBLE

                binding!!.appBarMainDashboard!!.contentMainDashboard!!.imageViewContactSubmit!!.isEnabled = false
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.btnVerifyResendCode!!.isEnabled = true
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.btnVerifyResendCode!!.setTextColor(ContextCompat.getColor(mContext,R.color.colorRed))
                binding!!.appBarMainDashboard!!.contentMainDashboard!!.imageViewContactSubmit!!.background = resources.getDrawable(R.drawable.bg_back_profile_home_gray)
            }

        }
        countDownTimer!!.start()
    }



    private var mBroadCastReceiver: BroadcastReceiver? = null
    private var permissionHashMap = LinkedHashMap<String, Boolean>()
    private var shouldShowRequestPermissionRationaleHashMap = LinkedHashMap<String, Boolean>()


    /**
     * Shadows the companion TAG, so TAG inside this class means "MainDashboard".
     */
    private val TAG = "MainDashboard"
    var permission_handler_pos = 0

    /**
     * Stored in the dialog field so onCheckPaymentHistorySuccess can close it later. The
     * dim-behind flag is cleared, so the dashboard behind is not darkened.
     */
    fun showPaymentHistoryDialog(mPaymentHistory: PaymentHistory) {
        dialog = Dialog(mContext, R.style.MyDialog)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog!!.setContentView(R.layout.dialog_payment_history)

        val textViewClosed: TextView = dialog!!.findViewById(R.id.textViewClosed)

        textViewClosed.setOnClickListener {
            dialog!!.dismiss()
        }
        val recyclerViewPaymentHistory: RecyclerView = dialog!!.findViewById(R.id.recyclerViewPaymentHistory)
        // The adapter gets this activity for starting intents and reading resources, and the
        // presenter so a row's refresh icon can ask for that transaction's status.
        val mPaymentHistoryListAdapter = PaymentHistoryListAdapter(this, mPaymentHistory.result.data, mIDashboardPresenter!!)
        recyclerViewPaymentHistory.layoutManager = LinearLayoutManager(mContext)
        recyclerViewPaymentHistory.adapter = mPaymentHistoryListAdapter
        mPaymentHistoryListAdapter.notifyDataSetChanged()
        dialog!!.show()

    }

    /**
     * Opens a full-window dialog with a close control. No data is put into the chart or the vendor
     * spinner in this method, and the spinner's selection callbacks do nothing.
     */
    fun showPieChartDialog(){
        val dialog = Dialog(mContext, R.style.MyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val attributes = dialog.window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT


        dialog.setContentView(R.layout.dialog_pie_chart)

        val textViewClosed: TextView = dialog.findViewById(R.id.textViewClosed)
        val spinnerSelectVendor: Spinner = dialog.findViewById(R.id.spinnerSelectVendor)
        val pieChart: PieChart = dialog.findViewById(R.id.piechart)

        textViewClosed.setOnClickListener {
            dialog.dismiss()
        }

        spinnerSelectVendor.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        dialog.show()
    }
    /**
     * Shows the server message. Any exception while doing so is printed and ignored.
     */
    override fun onMySchemeError(pid: Int,  errorModel: ErrorModel) {
        try {
            LTU.TOAST_L(mContext, errorModel.result?.msg)
        } catch (je: Exception) {
            je.printStackTrace()
        }
    }
    /**
     * A non-empty vendor list opens the picker bottom sheet, and an empty list only shows the
     * no-vendor toast.
     */
    override fun onGETVENDORLISTSuccess(pid: Int, mModelClassVendor: ModelClassVendor) {
        try {
            if(mModelClassVendor.result.data.size > 0){
                showGetVendorUpload(mContext, mModelClassVendor.result.data)
            }else{
                LTU.TOAST_L(mContext, getString(R.string.error_vendor_not_avail))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Error callbacks wrap their work in runOnUiThread, so the toast and the progress dismissal
     * run on the main thread whichever thread the presenter calls from.
     */
    override fun onGETVENDORLISTError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    /**
     * Stores the app_status returned for the saved vendor and redraws. For example a returned 5 is
     * stored as "5", and the status "5" branch then shows the vendor name.
     */
    override fun onSAVEVENDORLISTSuccess(pid: Int, mModelSaveVendor: ModelSaveVendor) {
        runOnUiThread {
            ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "" + mModelSaveVendor.result!!.data.app_status)
            setSchemeAdapter()
            Utils.stopProgress(mContext)
        }
    }

    override fun onSAVEVENDORLISTError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    override fun onPaymentError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    /**
     * Builds a Dialog directly without runOnUiThread, so the presenter has to deliver this
     * callback on the main thread.
     */
    override fun onPaymentHistorySuccess(pid: Int, mPaymentHistory: PaymentHistory) {
        showPaymentHistoryDialog(mPaymentHistory)
    }

    override fun onPaymentHistoryError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    /**
     * After a single transaction check succeeds, the open history dialog is closed and the whole
     * history is requested again, so the reopened list shows the updated statuses.
     */
    override fun onCheckPaymentHistorySuccess(pid: Int, mcheckPaymentModel: checkPaymentModel) {
        dialog!!.dismiss()
        mIDashboardPresenter!!.updatePaymentHistory("" + ACU.MySP.getSPString(mContext, ACU.USER_ID, ""))
    }

    override fun onCheckPaymentHistoryError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    /**
     * An empty data field or the exact text "is_cancelled" marks the application cancelled and
     * shows the rejection dialog. Any other value is taken as the order id for the payment screen.
     */
    override fun onPaymentSuccess(pid: Int, mModelPayment: ModelPayment) {
        try{
            if(mModelPayment.result!!.data.isNullOrEmpty()){
                ACU.MySP.setSPString(mContext, ACU.IS_CANCELLED, "1")
                showFullScreenDialog()
            }else {
                if ("is_cancelled" == mModelPayment.result!!.data) {
                    ACU.MySP.setSPString(mContext, ACU.IS_CANCELLED, "1")
                    showFullScreenDialog()
                } else {
                    // Clearing IS_CANCELLED here means later payment and vendor clicks go through
                    // the stop-action check again instead of the rejection dialog.
                    ACU.MySP.setSPString(mContext, ACU.IS_CANCELLED, "0")
                    callPaymentGateway(mContext, mModelPayment.result!!.data)
                    runOnUiThread {
                        // After the payment screen is launched, status "3" is stored locally and
                        // the dashboard redrawn, so the payment-pending layout shows when the user
                        // returns.
                        ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "3")
                        setSchemeAdapter()
                        Utils.stopProgress(mContext)
                    }
                }
            }

        }catch (e : Exception){
            e.printStackTrace()
        }
    }
    /**
     * Shows the server's stop message full-screen. Close finishes the whole activity as well as
     * dismissing the dialog.
     */
    private fun showButtonActionForPaymentDialog(msgValue : String) {
        val dialog = Dialog(this, R.style.FullScreenDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_button_action_payment)

        val title: TextView = dialog.findViewById(R.id.dialog_title)
        title.text = "" + msgValue


        val buttonClose: Button = dialog.findViewById(R.id.close_button)
        buttonClose.setOnClickListener {
            finish()
            dialog.dismiss()
        }

        dialog.show()
    }
    /**
     * A fixed full-screen vendor message whose close button finishes the activity. The value
     * argument is not read.
     */
    private fun showButtonActionForVendorDialog(value: Int) {
        val dialog = Dialog(this, R.style.FullScreenDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_button_action_vendor)

        val buttonClose: Button = dialog.findViewById(R.id.close_button)
        buttonClose.setOnClickListener {
            finish()

            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Shows the rejection notice with the stored application number and name. Tapping the HTML
     * title opens the portal page in a browser, and close logs the user out.
     */
    private fun showFullScreenDialog() {
        val dialog = Dialog(this, R.style.FullScreenDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_fullscreen)

        val benfId: TextView = dialog.findViewById(R.id.benf_id)
        benfId.text = ACU.MySP.getSPString(mContext, ACU.APPLICATION_NUMBER, "")

        val textViewName: TextView = dialog.findViewById(R.id.textViewName)
        textViewName.text = ACU.MySP.getSPString(mContext, ACU.USER_NAME, "")

        val title: TextView = dialog.findViewById(R.id.dialog_title_one)
        title.setText(Html.fromHtml(getString(R.string.error_message_form_rejected_one)))

        title.movementMethod = LinkMovementMethod.getInstance()
        title.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.solar-portal.example/solar_pump/")
            title.context.startActivity(intent)
        }

        val buttonClose: Button = dialog.findViewById(R.id.close_button)
        buttonClose.setOnClickListener {
            ACU.MySP.setSPBoolean(mContext, ACU.LOGIN_FLAG, false)
            //Load Login Activity
            val intent = Intent(mContext, LoginActivity::class.java)
            // These flags clear the existing task, so back from the login screen cannot return to
            // this dashboard.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            try {
                // Clears every entry in the preferences file "secret_shared_prefs_file". A failure
                // is printed and logout still continues.
                val preferences: SharedPreferences = mContext.getSharedPreferences("secret_shared_prefs_file", 0)
                preferences.edit().clear().apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            finish()
            dialog.dismiss()
        }

        dialog.show()
    }


    override fun onUpdateStatusError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }


	/**
	 * Reads the server's stop flags, where "0" means the action may go ahead. Payment opens the
	 * OTP screen with request code 100 and vendor selection with 99, and a non-"0" flag shows the
	 * server's stop message instead.
	 */
	override fun onButtonStopActionSuccess(pid: Int, mModelButtonStopAction: ModelButtonStopAction) {
		try {
			if (isActionMakePayment) {
				// A null flag or data object throws on !!, is caught below, and the action
				// silently does nothing apart from the flags being reset.
				if ("0" == mModelButtonStopAction.result!!.data!!.is_make_payment_stop!!) {
					val intent = Intent(this@MainDashboard, VerifyOtpPaymentActivity::class.java)
					intent.putExtra("phone_number", MySP.getSPString(mContext, MOBILE_NO, ""))
					intent.putExtra("phone_code", "91")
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
					// The vendor stop text msg_vendor_stop is shown through the same full-screen
					// dialog used for payment messages.
					showButtonActionForPaymentDialog(mModelButtonStopAction.result!!.data!!.msg_vendor_stop)
				}
			}
			// Self survey is gated on is_make_payment_stop, the same flag as payment. With pending
			// local rows it uploads the first one when online, and otherwise it adds
			// SurveyReportFragment over the dashboard on the back stack.
			if (isActionSelfSurvey) {
				if ("0" == mModelButtonStopAction.result!!.data!!.is_make_payment_stop!!) {
					// workData is the list loaded by the last status "1" pass of setSchemeAdapter
					// and is not re-read here. uploadDataToserver queries the table again before
					// sending.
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
		// The reset comes after the try/catch, so a failed or partial response still clears every
		// pending action, and a later answer cannot trigger an old click.
		isActionVendorSelection = false
		isActionMakePayment = false
		isActionSelfSurvey = false
	}
	override fun onButtonStopActionError(pid: Int, errorModel: ErrorModel) {
		runOnUiThread {
			isActionVendorSelection = false
			isActionMakePayment = false
			isActionSelfSurvey = false
			TOAST_L(mContext, errorModel.result!!.msg)
			stopProgress(mContext)
		}
	}
	/**
	 * Stores status, controller id, DGM approval and cart price from the response, then redraws
	 * and shows the server message. A null cart_price is stored as the text "null".
	 */
	override fun onUpdateStatusSuccess(pid: Int, mModelSaveVendor: ModelSaveVendor) {
		runOnUiThread {
			MySP.setSPString(mContext, APP_STATUS, "" + mModelSaveVendor.result!!.data.app_status)
			MySP.setSPString(mContext, USER_DEVICE_ID, "" + mModelSaveVendor.result!!.data.controller_id)
			MySP.setSPString(mContext, DGM_APPROVAL_STATUS, "" + mModelSaveVendor.result!!.data.dgm_approval_status)
			MySP.setSPString(mContext, CART_PRICE, "" + mModelSaveVendor.result?.data?.cart_price)
			setSchemeAdapter()
			TOAST_L(mContext, mModelSaveVendor.result!!.msg)
			stopProgress(mContext)
		}
	}
	/**
	 * Success and error of the on-demand data call both only show the returned message.
	 */
	override fun onSendOndemandDataSuccess(pid: Int, mErrorModel: ErrorModel) {
		try {
			TOAST_L(mContext, mErrorModel.result?.msg)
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
	/**
	 * Writes the server message into the contact error label. With a null message the label reads
	 * "null", and the callback is not wrapped in runOnUiThread.
	 */
	override fun onUpdateContactError(pid: Int, mErrorModel: ErrorModel) {
		binding.appBarMainDashboard.contentMainDashboard.textViewErrorSecondMsgUpdateContact.text =
			"" + mErrorModel.result?.msg
	}
	override fun onUpdateContactSuccess(pid: Int, mModelUpdateContact: ModelUpdateContact) {
		try {
			// Only the exact status "success" reveals the OTP entry and starts the resend
			// countdown. Any other status shows the server message and stops progress.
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
			// A verified new mobile number logs the user out, so the next login uses the updated
			// contact.
			if (newMobLoginModel.result!!.status == "success") {
				runOnUiThread {
					// Log out: reset the session, drop saved survey data and go back to login
					MySP.setSPBoolean(mContext, LOGIN_FLAG, false)
					MySP.setSPString(mContext, ACU.APP_STATUS, "0")
					try {
						// Removes all rows of submitted_survey_data, including ones not yet
						// uploaded. A failure is printed and logout continues.
						workData = SugarRecord.findWithQuery(SubmittedSurveyData::class.java, "DELETE FROM submitted_survey_data")
					} catch (e: Exception) {
						e.printStackTrace()
					}
					try {
						// Clears the same preferences file as the rejection dialog, after
						// LOGIN_FLAG and APP_STATUS have been written.
						mContext.getSharedPreferences("secret_shared_prefs_file", Context.MODE_PRIVATE).edit().clear().apply()
					} catch (e: Exception) {
						e.printStackTrace()
					}
					val intent = Intent(this@MainDashboard, LoginActivity::class.java)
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
	/**
	 * A centred, transparent-background message dialog that ignores outside taps. Its OK runs the
	 * same logout steps as a successful contact verification, then dismisses the dialog.
	 */
	private fun updateMobileDialog() {
		val dialog = Dialog(mContext, android.R.style.Theme_Dialog)
		// The feature must be requested before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		val inflater = layoutInflater
		val view = inflater.inflate(R.layout.dialog_update_mobile_message, null)
		dialog.setContentView(view)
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
			dialog.dismiss()
		}
	}
	/**
	 * Only the toast is shown. Unlike the other error callbacks, this one does not stop the
	 * progress indicator or switch to the UI thread.
	 */
	override fun onVerifyUpdateMobOtpError(pid: Int, errorData: ErrorModel) {
		TOAST_L(mContext, errorData.result!!.msg)
	}




    /**
     * Sets the locale on this activity's Resources and calls onConfigurationChanged directly. For
     * example "hi" becomes Locale("hi"). Text already placed in views is not reloaded by this
     * method.
     */
    fun setLocale(lang: String) {
        myLocale = Locale(lang)
        val res: Resources = resources
        val dm: DisplayMetrics = res.getDisplayMetrics()
        val conf: Configuration = res.getConfiguration()
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
        onConfigurationChanged(conf)
    }

    fun showGetVendorUpload(mContext: Context?, mModelClassVendor: ArrayList<ModelClassVendor.Data>) {
        // This local binding and the mContext parameter shadow the activity's fields, so inside
        // this method binding means the vendor dialog's views.
        var binding = DialogSelectVendorBinding.inflate(layoutInflater)
        var dialog = BottomSheetDialog(mContext!!)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        // The picker list is built from these vendors with "Select Vendor" in front. For example
        // vendors [A, B] give [Select Vendor, A, B], and choosing B (position 2) uses
        // vendorList[1].
        vendorList = mModelClassVendor
        // select vendor name form list
        val list = ArrayList<String>()
        list.add("Select Vendor")
        for (i in mModelClassVendor) {
            list.add(i.name.toString())
        }

        val adapter = ArrayAdapter<String>(mContext, R.layout.spinner_text, list)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown)
        binding.spinnerVendorList.adapter = adapter
        binding.spinnerVendorList.visibility = View.VISIBLE

        if (countDownTimer != null)
        countDownTimer!!.cancel()

        // Counts down in the dialog; at the end the vendor list is asked for again
        countDownTimer = VendorUploadTimer(binding, this, mContext, dialog)
        // The dialog's countdown replaces whatever timer countDownTimer held, including a running
        // OTP countdown.
        countDownTimer!!.start()

        // Position 0 is the placeholder and only shows a selection error. A real choice stops the
        // countdown, closes the sheet, sends the vendor id, and stores VENDOR_ID and VENDOR_NAME
        // locally before the server answers.
        binding.dialogValidateYes.setOnClickListener {
            if (binding.spinnerVendorList.selectedItemPosition == 0) {
                LTU.TOAST_L(mContext, getString(R.string.error_vendor_select))
            } else {

                if ((vendorList.isNotEmpty()) && (vendorList.size > 0)) {

                    countDownTimer!!.cancel()
                    dialog.dismiss()

                    // Spinner position 0 is the placeholder entry, so vendors start at position 1
                    mIDashboardPresenter.saveVendor(
                        "9",
                        "" + ACU.MySP.getSPString(mContext, ACU.USER_ID, ""),
                        "" + vendorList[binding.spinnerVendorList.selectedItemPosition - 1].vendor_id
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.VENDOR_ID,
                        vendorList[binding.spinnerVendorList.selectedItemPosition - 1].vendor_id
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.VENDOR_NAME,
                        vendorList[binding.spinnerVendorList.selectedItemPosition - 1].name
                    )
                }
            }
        }

        // Cancel stops the countdown and closes the sheet without saving anything.
        binding.dialogValidateNo.setOnClickListener {
            countDownTimer!!.cancel()
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Queries the rows not yet uploaded and sends only the first one. Its id is kept in upload_id
     * so onSubmitWorkSuccess can mark that row. With no pending rows nothing is sent, and any
     * exception is printed.
     */
    fun uploadDataToserver() {
        try {
            workData =
                SugarRecord.findWithQuery(
                    SubmittedSurveyData::class.java,
                    "SELECT * FROM submitted_survey_data where is_upload='0'"
                )
            LTU.LE("tHomeFragment", "@@size::" + workData.size)
            if (workData.size > 0) {
                LTU.LE("tHomeFragment", "@@uploading::" + workData[0].id)
                upload_id = workData[0].id
                // Each nullable field goes through ?.toString() + "", so a null field is sent as
                // the text "null". The arguments are positional and must stay in the order
                // submitWork declares.
                mIDashboardPresenter.submitWork(
                    workData[0].schemeId.toString() + "",
                    ACU.MySP.getSPString(mContext, ACU.USER_ID, "") + "",
                    workData[0].surveyData?.toString() + "",
                    workData[0].officerSign?.toString() + "",
                    workData[0].officerName?.toString() + "",
                    workData[0].benefSign?.toString() + "",
                    workData[0].benefName?.toString() + "",
                    workData[0].siteLatLong?.toString() + "",
                    workData[0].siteAddress?.toString() + "",
                    workData[0].photo1?.toString() + "",
                    workData[0].photo2?.toString() + "",
                    workData[0].photo3?.toString() + "",
                    workData[0].photo4?.toString() + "",
                    workData[0].photo5?.toString() + "",
                    workData[0].photo6?.toString() + "",
                    workData[0].verificationRemark?.toString() + "",
                    workData[0].seName?.toString() + "",
                    workData[0].seSign?.toString() + "",
                    workData[0].photo1Landmark?.toString() + "",
                    workData[0].photo2Landmark?.toString() + "",
                    workData[0].photo3Landmark?.toString() + "",
                    workData[0].verificationData?.toString() + "",
                    workData[0].isNetworkAvail?.toString() + "",
                    workData[0].networkSims?.toString() + "",
                    workData[0].surveyStatus?.toString() + "",
                    workData[0].benefRelation?.toString() + "",
                    workData[0].surveyTime?.toString() + "",
                    workData[0].discrepancy?.toString() + "",
                    workData[0].reportType?.toString() + "",
                    workData[0].isApprove?.toString() + "",
                    workData[0].approveComment?.toString() + "",
                    workData[0].uploadCopy?.toString() + ""
                )
                LTU.LE("tHomeFragment", "@@uploading__::" + workData[0].id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the progress indicator, then opens WebViewActivity for request code 101. The extras
     * are the order id, trans_no without minus signs, the stored price, GST and paid amount (both
     * defaulting to "0"), ammount, name and mobile.
     */
    private fun callPaymentGateway(mContext: Context, orderId: String){
        try {
            runOnUiThread {
                Utils.stopProgress(mContext)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        val intent = Intent(this@MainDashboard, WebViewActivity::class.java)
        intent.putExtra("KEY", ""+orderId)
        intent.putExtra("TRANS_NO",""+(trans_no).replace("-",""))
        intent.putExtra("PRICE",""+ACU.MySP.getSPString(mContext, ACU.USER_PRICE,""))
        intent.putExtra("GST",""+ACU.MySP.getSPString(mContext, ACU.USER_GST,"0"))
        intent.putExtra("PAID_AMOUNT",""+ACU.MySP.getSPString(mContext, ACU.USER_PAID_AMT,"0"))
        intent.putExtra("AMT",""+ammount)
        intent.putExtra("USER_NAME",""+ACU.MySP.getSPString(mContext, ACU.USER_NAME,""))
        intent.putExtra("MOBILE_NO",""+ACU.MySP.getSPString(mContext, ACU.MOBILE_NO,""))
        startActivityForResult(intent, 101)
    }




    /**
     * Handles the three screens opened for a result: 100 is the payment OTP, 101 the payment web
     * view and 99 the vendor OTP. A RESULT_OK without an Intent throws on data!!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {

            // Only an OTP result with status "200" continues to payment. The payment button is
            // disabled at once, so it cannot be tapped again while the request is in flight.
            100 -> {
                if (resultCode == Activity.RESULT_OK) {

                    val result = data!!.extras
                    val status = result?.getString("status")
                    if ("200" == status) {
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled=false
                        randomNum = "" + ServiceUtility.randInt()
                        // The transaction number is the random number's text with "-" removed,
                        // followed by USER_ID. For example a random value of -4821 and user "77"
                        // give "482177".
                        trans_no = randomNum!!.replace("-", "") + ACU.MySP.getSPString(mContext!!, ACU.USER_ID, "0")

                        val open_tx_id=""+trans_no.replace("-", "")
                        val  open_amount= ""+ammount!!
                        val  open_email_id=""+ACU.MySP.getSPString(
                            mContext!!,
                            ACU.USER_EMAIL,
                            "example@gmail.com"
                        )
                        val  open_phone=""+ACU.MySP.getSPString(mContext!!, ACU.MOBILE_NO, "")
                        val  open_name=""+ ACU.MySP.getSPString(mContext!!, ACU.USER_NAME, "")
                        // open_addr1 carries USER_MASTER_BENF_ID and open_addr2 carries USER_ID.
                        // The email falls back to the default given in the call when none is
                        // stored.
                        val  open_addr1=""+ACU.MySP.getSPString(mContext, ACU.USER_MASTER_BENF_ID, "")
                        val  open_addr2=""+ACU.MySP.getSPString(mContext!!, ACU.USER_ID, "")

                        // The presenter answers through onPaymentSuccess, which opens the payment
                        // web view, or onPaymentError.
                        mIDashboardPresenter.updatePayment(
                            open_tx_id,
                            open_amount,
                            open_email_id,
                            open_phone,
                            open_name,
                            open_addr1,
                            open_addr2
                        )


                    }
                }
            }
            // On a finished payment screen, only the progress indicator is stopped. The returned
            // status and msg are read but nothing here acts on them, and the dashboard was already
            // moved to status "3" in onPaymentSuccess.
            101 -> {
                if (resultCode == Activity.RESULT_OK) {


                    runOnUiThread { Utils.stopProgress(mContext!!) }
                    val result = data!!.extras
                    var status: String?=null
                    var msg: String?=null
                    status = result?.getString("status")
                    msg = result?.getString("msg")
                }
            }
            // A vendor OTP with status "200" requests the vendor list, which arrives in
            // onGETVENDORLISTSuccess and opens the picker.
            99 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val result = data!!.extras
                    val status = result?.getString("status")
                    if ("200" == status) {

                        mIDashboardPresenter!!.selectVendor(
                            "9", "" + ACU.MySP.getSPString(mContext!!, ACU.USER_ID, "")
                        )
                    }
                }
            }
        }

    }

    /**
     * First forwards the result to the fragment in drawer_layout if it implements
     * ISurveyReportView. On "success" it stores status "2", redraws, and marks the row recorded in
     * upload_id as uploaded by setting upload to "1" and saving it.
     */
    override fun onSubmitWorkSuccess(
        pid: Int,
        mSubmitWorkModel: SubmitWorkModel
    ) {
        (supportFragmentManager.findFragmentById(R.id.drawer_layout) as? ISurveyReportView)?.onSubmitWorkSuccess(pid, mSubmitWorkModel)
        try {
            val result = mSubmitWorkModel.result
            if (result!!.status=="success") {
                runOnUiThread {
                    ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "2")
                    setSchemeAdapter()
                    workData = SugarRecord.findWithQuery(
                        SubmittedSurveyData::class.java,
                        "SELECT * FROM submitted_survey_data where id=" + upload_id.toString()
                    )
                    workData!![0].upload = "1"
                    LTU.LE(
                        "tHomeFragment",
                        "@@updated::" + workData!![0].save()
                    )
                }
            } else {
                runOnUiThread {
                    LTU.TOAST_L(mContext!!, mSubmitWorkModel.result!!.msg)
                    Utils.stopProgress(mContext!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The error is forwarded to a survey report fragment, if one is shown, before the toast and
     * progress stop.
     */
    override fun onSubmitWorkError(
        pid: Int,
        mErrorModel: ErrorModel
    ) {
        (supportFragmentManager.findFragmentById(R.id.drawer_layout) as? ISurveyReportView)?.onSubmitWorkError(pid, mErrorModel)
        runOnUiThread {
            val result = mErrorModel.result
            LTU.TOAST_L(mContext, result!!.msg)
            Utils.stopProgress(mContext!!)
        }
    }

    /**
     * The force-update and my-scheme callbacks are required by IDashboardView and do nothing on
     * this screen.
     */
    override fun onForceUpdateSuccess(
        pid: Int,
        mForceUpdateModel: ForceUpdateModel
    ) {
    }

    override fun onForceUpdateError(pid: Int, mErrorModel: ErrorModel) {
    }



    override fun onListFragmentInteraction(item: DummyContent.DummyItem?) {

    }

    override fun onMySchemeSuccess(pid: Int, myScheme: MyScheme) {
    }

    /**
     * Nested rather than inner, so it reaches the activity only through the contextt reference it
     * is given. The presenter is passed in for the per-row status checks.
     */
    class PaymentHistoryListAdapter(
        var contextt:MainDashboard,
        private val data: List<PaymentHistory.Data>,
        var mIDashboardPresenter : DashboardPresenterImpl
    ) : RecyclerView.Adapter<PaymentHistoryListAdapter.PaymentHistoryViewHolder>() {

        // Inflates the payment history row layout from xml
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHistoryViewHolder {
            // Inflated without attaching to the parent, because RecyclerView adds the row itself.
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_payment_history, parent, false)
            return PaymentHistoryViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        // Binds each payment history entry in the list to a row
        @SuppressLint("ResourceAsColor")
        override fun onBindViewHolder(holder: PaymentHistoryViewHolder, position: Int) {
            // The refresh icon is hidden first and only a pending row can show it again. Tapping
            // the order id opens that transaction's receipt in a browser, with the order id placed
            // at the end of the path.
            holder.txtOrderId.setText(data[position].transaction_order_id)
            holder.imageViewRefresh.visibility=View.GONE

            holder.txtOrderId.setOnClickListener {
                var i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://receipts.example/beneficiary/paymentresponse/download_receipt/${data[position].transaction_order_id}"))
                contextt.startActivity(i)
            }
            when{
                // For a pending row, millis is 1,800,000 ms (30 minutes) minus DTU.isCompare30Min
                // of the update time. For example a return of 600,000 gives a 20-minute countdown,
                // and any negative return makes millis exceed 1,800,000 and shows the refresh icon
                // instead.
                data[position].payment_status.equals("P")->{
                    holder.txtstatus.setText(contextt.resources?.getString(R.string.str_pending))
                    holder.txtstatus.setTextColor(contextt.resources!!.getColor(R.color.colorOrange, null))
                    var millis = 1800000 - DTU.isCompare30Min(data[position].updated_date)
                    if (millis > (1800000)) {
                        holder.imageViewRefresh.visibility=View.VISIBLE
                        holder.textViewCounterPaymentStatus.visibility=View.GONE
                    } else {
                        holder.imageViewRefresh.visibility=View.GONE
                        holder.textViewCounterPaymentStatus.visibility=View.VISIBLE
                        // A new PaymentStatusRefreshTimer starts for each bind of a pending row
                        // within the window, counting down from millis.
                        PaymentStatusRefreshTimer(holder, this, millis.toLong()).start()
                    }

                }
                // "F" shows the fail text in red and "S" the success text in green. Any other
                // status code leaves the status text and colour as they were.
                data[position].payment_status.equals("F")->{
                    holder.txtstatus.setText(contextt?.resources?.getString(R.string.str_fail))
                    holder.txtstatus.setTextColor(contextt.resources!!.getColor(R.color.colorRed, null))
                }
                data[position].payment_status.equals("S")->{
                    holder.txtstatus.setText(contextt?.resources?.getString(R.string.str_success))
                    holder.txtstatus.setTextColor(contextt.resources!!.getColor(R.color.colorGreen, null))
                }
            }
            var date: String = data[position].payment_date
            // The shown payment date is the stored payment_date passed through DTU.addHour.
            holder.txtPaymentDate.setText(DTU.addHour(date))

            // Asks the server for this one transaction's status. Success closes the dialog and
            // reloads the whole history through onCheckPaymentHistorySuccess.
            holder.imageViewRefresh.setOnClickListener {
                mIDashboardPresenter.checkPaymentHistory(""+data[position].benf_id,""+data[position].transaction_order_id)
            }
        }

        // Holds the views of one payment history row
        class PaymentHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val txtOrderId: TextView =itemView.findViewById(R.id.list_item_transaction_order_id)
            val txtstatus: TextView =itemView.findViewById(R.id.list_item_payment_status)
            val txtPaymentDate: TextView =itemView.findViewById(R.id.list_item_payment_date)
            /**
             * The refresh icon and the countdown text share a slot: pending rows show exactly one
             * of them, depending on the remaining time.
             */
            val imageViewRefresh: ImageView =itemView.findViewById(R.id.imageViewRefresh)
            val textViewCounterPaymentStatus: TextView =itemView.findViewById(R.id.textViewCounterPaymentStatus)


        }
        /**
         * Shows the minutes and seconds left within the current hour. For example 754,000 ms is
         * 754 s, giving "12 Min 34 Sec Left". Whole hours are dropped, so 3,725,000 ms shows "02
         * Min 05 Sec Left".
         */
        fun updateTimerText(textView: TextView, millisUntilFinished: Long) {
            @SuppressLint("DefaultLocale") val time = String.format(
                "%02d Min %02d Sec Left",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(
                                millisUntilFinished
                            )
                        ),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                millisUntilFinished
                            )
                        )
            )
            textView.text = time
        }
    }
}
