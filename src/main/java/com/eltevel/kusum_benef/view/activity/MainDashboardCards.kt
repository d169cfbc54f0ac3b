/*
 * Runs the beneficiary home screen: a grid of cards and a navigation drawer that open activities,
 * add fragments or show dialogs. Most cards are gated by two strings in shared preferences:
 * IS_CANCELLED, which forces a blocking full-screen dialog, and a numeric APP_STATUS that must
 * reach a set threshold. On start the activity asks DashboardPresenterImpl for a version check,
 * and the presenter answers through the IDashboardView callbacks. That answer can log the user
 * out, close the app, or ask for an update. When unsent surveys exist, they are uploaded one
 * record per round: each upload result starts another version check until none are left.
 */
package com.eltevel.kusum_benef.view.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.navigation.NavigationView
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.ActivityMainDashboardCardsBinding
import com.eltevel.kusum_benef.interfaces.dashboard.DashboardPresenterImpl
import com.eltevel.kusum_benef.interfaces.dashboard.IDashboardView
import com.eltevel.kusum_benef.model.ModelButtonStopAction
import com.eltevel.kusum_benef.model.ModelClassVendor
import com.eltevel.kusum_benef.model.ModelPayment
import com.eltevel.kusum_benef.model.ModelSaveVendor
import com.eltevel.kusum_benef.model.ModelUpdateContact
import com.eltevel.kusum_benef.model.PaymentHistory
import com.eltevel.kusum_benef.model.checkPaymentModel
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.force_update.ForceUpdateModel
import com.eltevel.kusum_benef.model.login.NewMobLoginModel
import com.eltevel.kusum_benef.model.my_scheme.MyScheme
import com.eltevel.kusum_benef.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_benef.model.submit_work.SubmitWorkModel
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.ACU.MySP.getSPString
import com.eltevel.kusum_benef.utils.ACU.MySP.setSPBoolean
import com.eltevel.kusum_benef.utils.DeveloperOptionsChecker
import com.eltevel.kusum_benef.utils.LTU
import com.eltevel.kusum_benef.utils.NetworkStatus
import com.eltevel.kusum_benef.utils.Utils
import com.eltevel.kusum_benef.utils.bluetooth.DeviceActivity
import com.eltevel.kusum_benef.view.fragments.CategoryFragment
import com.eltevel.kusum_benef.view.fragments.GrievanceFragment
import com.eltevel.kusum_benef.view.fragments.MyProfileFragment
import com.eltevel.kusum_benef.view.fragments.SettingsFragment
import com.eltevel.kusum_benef.view.fragments.SystemDataFragment
import com.eltevel.kusum_benef.view.fragments.dummy.DummyContent
import com.eltevel.kusum_benef.view.fragments.dummy.HelpSupportFragment
import com.orm.SugarRecord
import com.scottyab.rootbeer.RootBeer

import java.util.ArrayList
import java.util.Locale

/**
 * The activity is its own drawer listener and its own presenter view, so the presenter's results
 * come back to the overrides below, and most of them are left empty.
 */
class MainDashboardCards : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    CategoryFragment.OnListFragmentInteractionListener,
    IDashboardView {

    /**
     * Holds the last locale passed to setLocale; nothing else here reads it.
     */
    private var myLocale: Locale? = null
    /**
     * Created in onCreate before the first getForceUpdate call; the code after that dereferences
     * it with !!.
     */
    private var mIDashboardPresenter: DashboardPresenterImpl? = null

    private lateinit var navHeader: View
    /**
     * Row id of the survey record sent by uploadDataToserver, read back by onSubmitWorkSuccess to
     * mark that same row as uploaded; it stays null until the first upload.
     */
    private var upload_id: Long? = null
    private var ammount: String = ""
    var vendorList: ArrayList<ModelClassVendor.Data>? = null

    /**
     * Scratch result of the most recent SugarRecord query, overwritten by every lookup, delete and
     * upload step, so its contents only mean something right after the assignment.
     */
    private var workData: List<SubmittedSurveyData>? = null

    /**
     * Reassigned to this in onCreate; listeners and dialogs use it as their Context.
     */
    internal var mContext: MainDashboardCards = this
    private lateinit var binding : ActivityMainDashboardCardsBinding

    /**
     * Shared by all instances, so handlerRefresh always points at the handler of the most recently
     * created dashboard.
     */
    companion object {
        const val TAG: String = "tHomeFragment"
        /**
         * lateinit and static: reading it before any dashboard's onCreate has run GetHandler
         * throws UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh: Handler
    }

    /**
     * Runs on every return to the screen, so the status banner and the developer-options check are
     * refreshed after the user visits settings or another activity.
     */
    override fun onResume() {
        super.onResume()
        // The scrutiny text shows only while the stored APP_STATUS is exactly "0", which is also
        // the value every logout path here writes, and the default when nothing is stored.
        if ("0" == ACU.MySP.getSPString(mContext, ACU.APP_STATUS, "0")) {
            binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.textViewScrutiny.visibility = View.VISIBLE
        } else {
            binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.textViewScrutiny.visibility = View.GONE
        }

        //Developer Options Checker
        if (DeveloperOptionsChecker.isDeveloperOptionsEnabled(this)) {
            DeveloperOptionsChecker.showDeveloperOptionsDialog(this)
        }
    }
    /**
     * Shows the dialog used when a card's APP_STATUS threshold has not been reached. Both the OK
     * text and the close icon only dismiss it.
     */
    private fun errorDialog() {
        // Uses the platform Theme_Dialog with no title bar; the transparent window background
        // further down lets the inflated layout draw its own frame.
        val dialog = Dialog(mContext, android.R.style.Theme_Dialog)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_error_message, null)
        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(true)

        // The dialog window exists once setContentView has run, so !! does not fail here; gravity
        // CENTER with zero offsets centres it on screen.
        val wmlp: WindowManager.LayoutParams = dialog.window!!.attributes

        wmlp.gravity = Gravity.CENTER
        wmlp.x = 0   //x position
        wmlp.y = 0   //y position

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show()
        // The views are looked up after show(); they are already attached because setContentView
        // ran earlier.
        val OkButton: TextView = dialog.findViewById(R.id.textViewOk)
        val dialog_lang_iv_close: ImageView = dialog.findViewById(R.id.dialog_lang_iv_close)
        OkButton.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        dialog_lang_iv_close.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
    }
    /**
     * Only defers to the default; back presses pop any fragment that the cards or drawer added to
     * the back stack before leaving the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Ordering matters here: the binding must be inflated and set before any view is touched, and
     * the presenter must exist before getForceUpdate. The early returns further down leave the
     * card, toggle and logout listeners unset for this instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainDashboardCardsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        mContext = this


        mIDashboardPresenter = DashboardPresenterImpl(this)
        setSupportActionBar(binding.appBarMainDashboardCards.toolbar)


        // Installs the static handlerRefresh; it is built on the thread running onCreate, the main
        // thread, so messages posted to it are handled there.
        GetHandler()

        // A stored cancelled flag skips the network version check and blocks the screen straight
        // away. Otherwise the check starts now, before the device checks below, so its answer can
        // arrive even when one of them ends setup.
        if ("1" == ACU.MySP.getSPString(mContext, ACU.IS_CANCELLED, "0")) {
            showFullScreenDialog()
        } else {
            mIDashboardPresenter!!.getForceUpdate()
        }

        // Three independent signals: the app's own LTU check, the RootBeer library check, and a
        // build fingerprint containing "generic". Any one of them being true blocks the app.
        val isRooted = LTU.isRooted(mContext)
        val rootBeer = RootBeer(mContext)
        val isEmulator = Build.FINGERPRINT.contains("generic")

        //Developer Options Checker
        if (DeveloperOptionsChecker.isDeveloperOptionsEnabled(this)) {
            // The return skips the rooted/emulator check and every listener setup below; the
            // developer settings flow reports back through onActivityResult.
            DeveloperOptionsChecker.showDeveloperOptionsDialog(this)
            return
        } else {
            // block rooted devices and emulators
            if (isRooted || rootBeer.isRooted || isEmulator) {
                // A non-cancellable dialog whose only button closes the activity, so a blocked
                // device cannot reach the dashboard.
                val builder =
                    AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.app_name))
                builder.setMessage("App can not be used on this device")
                builder.setPositiveButton(
                    "Ok"
                ) { dialog, which ->
                    dialog.cancel()
                    finish()
                }
                val alertDialog = builder.create()
                alertDialog.setCancelable(false)
                alertDialog.show()
                return
            }
        }


        //Sync the language toggle with the saved language
        if (ACU.MySP.getSPString(mContext, ACU.SELECTED_LOCEL, "en") == "mr") {
            binding.appBarMainDashboardCards.tbLanguage.setChecked(false)
        } else {
            binding.appBarMainDashboardCards.tbLanguage.setChecked(true)
        }

        // Saves the choice before recreate(), because the recreated activity reads SELECTED_LOCEL
        // again to set the toggle. setLocale updates the resources so that the rebuilt views load
        // strings in the new language.
        binding.appBarMainDashboardCards.tbLanguage.setOnClickListener(View.OnClickListener {
            if (binding.appBarMainDashboardCards.tbLanguage.isChecked()) {
                ACU.MySP.setSPString(mContext, ACU.SELECTED_LOCEL, "en")
                setLocale("en")
                recreate()
            } else {
                ACU.MySP.setSPString(mContext, ACU.SELECTED_LOCEL, "mr")
                setLocale("mr")
                recreate()
            }
        })

        binding.navView.setNavigationItemSelectedListener(this)
        // For a non-cancelled user this opens MainDashboard. For a cancelled user, the full-screen
        // dialog appears only when checkNetworkStatus returns false; when it returns true, the tap
        // does nothing here.
        binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewApplicationDetails.setOnClickListener{
            if ("0" == ACU.MySP.getSPString(mContext, ACU.IS_CANCELLED, "0")) {
                startActivity(Intent(mContext, MainDashboard::class.java))
            } else {
                if (!NetworkStatus.checkNetworkStatus(mContext)) {
                    showFullScreenDialog()
                }
            }
        }
        binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewAddGrievance.setOnClickListener{
            if ("0" == ACU.MySP.getSPString(mContext, ACU.IS_CANCELLED, "0")) {
                // APP_STATUS is parsed as an integer and must be at least 5. For example, a stored
                // "4" shows errorDialog, and "5" opens the grievance fragment.
                if (getSPString(mContext, ACU.APP_STATUS, "0").toInt() >= 5) {

                    val args = Bundle()
                    val fragment: androidx.fragment.app.Fragment =
                        GrievanceFragment()
                    fragment.arguments = args
                    // add(), not replace(), puts the fragment on top of the dashboard inside
                    // drawer_layout_card; addToBackStack lets Back remove it and show the cards
                    // again.
                    mContext!!.supportFragmentManager.beginTransaction()
                        .add(R.id.drawer_layout_card, fragment)
                        .addToBackStack(null)
                        .commit()

                } else {
                    errorDialog()
                }
            } else {
                if (!NetworkStatus.checkNetworkStatus(mContext)) {
                    showFullScreenDialog()
                }
            }
        }
        binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewPumpControl.setOnClickListener{
            if ("0" == ACU.MySP.getSPString(mContext, ACU.IS_CANCELLED, "0")) {
                // Pump control needs APP_STATUS of 6 or more, as well as the not-cancelled flag
                // checked above.
                if (getSPString(mContext, ACU.APP_STATUS, "0").toInt() >= 6) {
                    startActivity(
                        Intent(
                            mContext,
                            MainAfterInstallDashboard::class.java
                        )
                    )
                } else {
                    errorDialog()
                }
            } else {
                if (!NetworkStatus.checkNetworkStatus(mContext)) {
                    showFullScreenDialog()
                }
            }
        }
        binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewRMSDataSync.setOnClickListener{
            // This card checks only APP_STATUS, which must be 7 or more, and does not look at
            // IS_CANCELLED. The drawer's nav_rms_data item reaches this same gate through
            // performClick.
            if (getSPString(mContext, ACU.APP_STATUS, "0").toInt() >= 7) {
                startActivity(
                    Intent(
                        mContext,
                        DeviceActivity::class.java
                    )
                )
            } else {
                errorDialog()
            }
        }
        // Asks for confirmation before leaving the app; "yes" hands the FAQ page address to
        // whichever app handles ACTION_VIEW, and "no" only dismisses.
        binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewFAQ.setOnClickListener{
            val builder4 = AlertDialog.Builder(
                mContext!!
            )
            builder4.setMessage(resources.getString(R.string.msg_desc))
            builder4.setCancelable(false)

            builder4.setPositiveButton(
                resources.getString(R.string.str_yes)
            ) { dialog, id ->

                val intent =
                    Intent(Intent.ACTION_VIEW).setData(Uri
                        .parse("https://www.power-utility.example/en/faq-2/"))
                startActivity(intent)
            }

            builder4.setNegativeButton(
                resources.getString(R.string.str_no)
            ) { dialog, id -> dialog.dismiss() }

            builder4.show()
        }
        // The help fragment has no status or cancellation gate and is added over the dashboard
        // like the grievance fragment.
        binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewHelpSupport.setOnClickListener{
            val args = Bundle()
            val fragment: androidx.fragment.app.Fragment =
                HelpSupportFragment()
            fragment.arguments = args
            mContext!!.supportFragmentManager.beginTransaction()
                .add(R.id.drawer_layout_card, fragment)
                .addToBackStack(null)
                .commit()
        }
        binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewSystemDetails.setOnClickListener{
            // The card opens SystemDataFragment with an empty argument bundle, whereas the drawer
            // entry for the same fragment fills in ids and names.
            if (getSPString(mContext, ACU.APP_STATUS, "0").toInt() >= 6) {
                val args = Bundle()
                val fragment: androidx.fragment.app.Fragment = SystemDataFragment()
                fragment.arguments = args
                mContext!!.supportFragmentManager.beginTransaction()
                    .add(R.id.drawer_layout_card, fragment)
                    .addToBackStack(null)
                    .commit()
            } else {
                errorDialog()
            }
        }
        // Same confirm-then-browse pattern as the FAQ card, pointing at a different page.
        binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewAboutUs.setOnClickListener{
            val builder4 = AlertDialog.Builder(
                mContext!!
            )
            builder4.setMessage(resources.getString(R.string.msg_desc))
            builder4.setCancelable(false)

            builder4.setPositiveButton(
                resources.getString(R.string.str_yes)
            ) { dialog, id ->

                val intent =
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.power-utility.example/en/company-profile/"))
                startActivity(intent)
            }

            builder4.setNegativeButton(
                resources.getString(R.string.str_no)
            ) { dialog, id -> dialog.dismiss() }

            builder4.show()
        }

        // Logout steps run in this order: clear the login flag and reset APP_STATUS to "0", delete
        // every submitted survey row, wipe the named preferences file, then start LoginActivity
        // and finish this one. The drawer's nav_logout item repeats the same sequence.
        binding.appBarMainDashboardCards.logout.setOnClickListener{
            //logout
            val builder4 = AlertDialog.Builder(
                this
            )
            builder4.setTitle( resources.getString(R.string.drawer_logout))
            builder4.setMessage(resources.getString(R.string.msg_logout))
            builder4.setCancelable(false)

            builder4.setPositiveButton(
                resources.getString(R.string.str_yes)
            ) { dialog, id ->
                setSPBoolean(mContext, ACU.LOGIN_FLAG, false)
                ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "0")

                try {
                    // findWithQuery is given a DELETE statement to empty the survey table; any
                    // exception is only printed, so logout continues even if the rows remain.
                    workData = SugarRecord.findWithQuery(
                        SubmittedSurveyData::class.java,
                        "DELETE FROM submitted_survey_data"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    // Clears only the preference file named here. LOGIN_FLAG and APP_STATUS are
                    // written through ACU.MySP just above; whether they sit in this same file is
                    // decided by ACU.
                    mContext.getSharedPreferences(
                        "secret_shared_prefs_file",
                        MODE_PRIVATE
                    ).edit()
                        .clear().apply()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                startActivity(Intent(this, LoginActivity::class.java))
                this.finish()
            }

            builder4.setNegativeButton(
                resources.getString(R.string.str_no)
            ) { dialog, id -> dialog.dismiss() }

            builder4.show()
        }
    }

    /**
     * Blocks a cancelled beneficiary. The dialog is full-screen and cannot be cancelled, so its
     * close button is the only way out, and that button logs the user out. It shows the stored
     * application number and user name, defaulting to empty text.
     */
    private fun showFullScreenDialog() {
        val mDialog = Dialog(this, R.style.FullScreenDialog)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setContentView(R.layout.dialog_fullscreen)
        mDialog.setCancelable(false)
        val benf_id = mDialog.findViewById<TextView>(R.id.benf_id)
        benf_id.setText(getSPString(mContext, ACU.APPLICATION_NUMBER, ""))
        val name = mDialog.findViewById<TextView>(R.id.textViewName)
        name.setText(getSPString(mContext, ACU.USER_NAME, ""))
        val dialog_title_one = mDialog.findViewById<TextView>(R.id.dialog_title_one)
        // The string resource is parsed as HTML, and LinkMovementMethod makes any links in it
        // tappable. A tap anywhere on the text also opens the fixed page through ACTION_VIEW.
        dialog_title_one.setText(Html.fromHtml(getString(R.string.error_message_form_rejected_one)))
        dialog_title_one.setMovementMethod(LinkMovementMethod.getInstance())
        dialog_title_one.setOnClickListener(View.OnClickListener {
            val intent =
                Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.power-utility.example/solar_MTSKPY/"))
            dialog_title_one.getContext().startActivity(intent)
        })
        val btn = mDialog.findViewById<Button>(R.id.close_button)
        // This exit clears LOGIN_FLAG and the named preference file, but unlike the logout buttons
        // it does not reset APP_STATUS or delete survey rows. The flags make LoginActivity the
        // root of a fresh task.
        btn.setOnClickListener {
            //logout
            setSPBoolean(mContext, ACU.LOGIN_FLAG, false)
            val intent = Intent(mContext, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)

            try {
                mContext!!.getSharedPreferences(
                    "secret_shared_prefs_file",
                    MODE_PRIVATE
                ).edit()
                    .clear().apply()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            finish()
            mDialog.dismiss()
        }
        mDialog.show()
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
            // The settings item is consumed without any action; all other items fall through to
            // the default handling.
            R.id.action_settings -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every branch falls through to closeDrawers, and returning true marks the tapped item as
     * selected, nav_home included, which only closes the drawer.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_home -> {
            }
            R.id.nav_my_profile -> {
                // Drawer screens use replace() with the tag "registration", unlike the cards'
                // add(). The fragment already in drawer_layout_card is removed, and the back stack
                // restores it.
                supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(
                        R.id.drawer_layout_card,
                        MyProfileFragment.newInstance(),
                        "registration"
                    )
                    .addToBackStack(null)
                    .commit()
            }
            R.id.nav_help -> {
                supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(
                        R.id.drawer_layout_card,
                        GrievanceFragment.newInstance(),
                        "registration"
                    )
                    .addToBackStack(null)
                    .commit()
            }
            // Delegates to the card's click listener, so the APP_STATUS 7 gate and the
            // DeviceActivity launch stay defined in one place.
            R.id.nav_rms_data -> binding.appBarMainDashboardCards.contentMainDashboardCardsMenu.cardViewRMSDataSync.performClick()
            R.id.nav_system_details -> {
                // Same threshold of 6 as the system details card, but this path also passes the
                // stored user id and fixed scheme values in the arguments.
                if (getSPString(mContext, ACU.APP_STATUS, "0").toInt() >= 6) {
                    val args = Bundle()
                    val fragment: androidx.fragment.app.Fragment = SystemDataFragment()
                    args.putString("benf_id", getSPString(mContext, ACU.USER_ID, ""))
                    args.putString("scheme_id", "9")
                    args.putString(
                        "scheme_name",
                        "" + getString(R.string.str_kusum_yojana_component)
                    )
                    args.putString("scheme_type", "2")
                    fragment.arguments = args
                    mContext!!.supportFragmentManager.beginTransaction()
                        .add(R.id.drawer_layout_card, fragment)
                        .addToBackStack(null)
                        .commit()
                } else {
                    errorDialog()
                }
            }
            R.id.nav_settings -> {
                supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(
                        R.id.drawer_layout_card,
                        SettingsFragment.newInstance(),
                        "registration"
                    )
                    .addToBackStack(null)
                    .commit()
            }
            // Repeats the toolbar logout sequence step for step; a change to one should be made to
            // both.
            R.id.nav_logout -> {
                val builder4 = AlertDialog.Builder(
                    this
                )
                builder4.setTitle( resources.getString(R.string.drawer_logout))
                builder4.setMessage(resources.getString(R.string.msg_logout))
                builder4.setCancelable(false)

                builder4.setPositiveButton(
                    resources.getString(R.string.str_yes)
                ) { dialog, id ->
                    setSPBoolean(mContext, ACU.LOGIN_FLAG, false)
                    ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "0")

                    try {
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "DELETE FROM submitted_survey_data"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        mContext.getSharedPreferences(
                            "secret_shared_prefs_file",
                            MODE_PRIVATE
                        ).edit()
                            .clear().apply()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    startActivity(Intent(this, LoginActivity::class.java))
                    this.finish()
                }

                builder4.setNegativeButton(
                    resources.getString(R.string.str_no)
                ) { dialog, id -> dialog.dismiss() }

                builder4.show()
            }
        }
        // Runs after every branch, including those that only started a transaction or showed a
        // dialog.
        binding.drawerLayoutCard.closeDrawers()
        return true
    }

    /**
     * Replaces the shared handlerRefresh each time it is called. The handler only logs incoming
     * messages and reads msg.what, so posting to it changes no state.
     */
    fun GetHandler() {
        // Handler() with no Looper argument binds to the calling thread's looper, the main thread
        // when called from onCreate.
        handlerRefresh = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")
                val what = msg.what
            }
        }
    }


    /**
     * Handles the version-check reply. Nothing happens unless the status is "success". The checks
     * then run in a fixed order: cancellation, then login on another device, then the clear-cache
     * version, then the update dialogs. Any null field or non-numeric value throws inside the try
     * and is only printed, so no dialog appears.
     */
    override fun onForceUpdateSuccess(pid: Int, mForceUpdateModel: ForceUpdateModel) {
        if (mForceUpdateModel.result!!.status.equals("success")) {

            try {
                // versionCode is the installed build's integer code; every server comparison below
                // uses it.
                val versionCode: Int = this.packageManager.getPackageInfo(
                    this.packageName,
                    0
                ).versionCode
                val serverVersionCode: Int =
                    mForceUpdateModel.result!!.data!!.android_ver!!.toInt()
                val isForceUpdate: Int = mForceUpdateModel.result!!.data!!.is_force!!.toInt()
                val is_close: Int = mForceUpdateModel.result!!.data!!.is_close!!.toInt()
                val is_clear_cache: Int = mForceUpdateModel.result!!.data!!.is_clear_cache!!.toInt()
                val other_logged_in: Int = mForceUpdateModel.result!!.data!!.other_logged_in!!.toInt()
                val is_cancelledBenefFlag = mForceUpdateModel.result!!.data!!.is_cancelled

                // A cancelled answer is stored as "1" before the blocking dialog, so the next
                // onCreate shows the dialog without waiting for the network.
                if ("1" == is_cancelledBenefFlag) {
                    ACU.MySP.setSPString(mContext, ACU.IS_CANCELLED, "1")
                    // code for cancelled benef and block all access of the app
                    showFullScreenDialog()
                } else {
                    // Storing "0" here lifts a previous cancellation once the server stops
                    // reporting it.
                    ACU.MySP.setSPString(mContext, ACU.IS_CANCELLED, "0")

                    // A session open elsewhere triggers the full logout: flag, status,
                    // preferences, survey rows, then LoginActivity.
                    if (other_logged_in == 1) {
                        //logout
                        setSPBoolean(mContext, ACU.LOGIN_FLAG, false)
                        ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "0")
                        try {
                            mContext!!.getSharedPreferences(
                                "secret_shared_prefs_file",
                                MODE_PRIVATE
                            ).edit()
                                .clear().apply()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        try {
                            workData = SugarRecord.findWithQuery(
                                SubmittedSurveyData::class.java,
                                "DELETE FROM submitted_survey_data"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        startActivity(Intent(this, LoginActivity::class.java))
                        this.finish()
                    } else if (versionCode < is_clear_cache) {
                        //logout when the installed version is below the server's clear-cache version
                        setSPBoolean(mContext, ACU.LOGIN_FLAG, false)
                        ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "0")
                        try {
                            workData = SugarRecord.findWithQuery(
                                SubmittedSurveyData::class.java,
                                "DELETE FROM submitted_survey_data"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            mContext!!.getSharedPreferences(
                                "secret_shared_prefs_file",
                                MODE_PRIVATE
                            ).edit()
                                .clear().apply()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        finish()
                    }

                    else {
                        // Reached only for a non-cancelled, single-session user whose build is not
                        // below the clear-cache code.
                        VersionUpdateConfirmation(serverVersionCode, isForceUpdate, is_close)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onForceUpdateError(pid: Int, mErrorModel: ErrorModel) {
        // Shows the server's message and stops the progress indicator on the UI thread, whichever
        // thread the presenter calls from; no retry is made.
        runOnUiThread(Runnable { LTU.TOAST_L(mContext, mErrorModel.result!!.msg)
            Utils.stopProgress(mContext)
        })
    }

    /**
     * From here on, most of the IDashboardView callbacks have empty bodies because this screen
     * does not make those requests.
     */
    override fun onMySchemeSuccess(pid: Int, myScheme: MyScheme) {

    }

    override fun onMySchemeError(pid: Int, errorModel: ErrorModel) {

    }

    override fun onGETVENDORLISTSuccess(pid: Int, mModelClassVendor: ModelClassVendor) {

    }

    override fun onGETVENDORLISTError(pid: Int, errorModel: ErrorModel) {

    }

    override fun onSAVEVENDORLISTSuccess(pid: Int, mModelSaveVendor: ModelSaveVendor) {

    }

    override fun onSAVEVENDORLISTError(pid: Int, errorModel: ErrorModel) {

    }

    override fun onCheckPaymentHistorySuccess(pid: Int, mCheckPaymentHistory: checkPaymentModel) {

    }

    override fun onCheckPaymentHistoryError(pid: Int, errorModel: ErrorModel) {

    }

    override fun onButtonStopActionSuccess(
        pid: Int,
        mModelButtonStopAction: ModelButtonStopAction
    ) {

    }

    override fun onButtonStopActionError(pid: Int, errorModel: ErrorModel) {

    }
    /**
     * Sets the locale on the shared Resources configuration and then calls onConfigurationChanged
     * itself. The language toggle calls recreate() right after this, so the views are rebuilt with
     * the new strings.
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
    /**
     * Chooses a dialog from the server flags. is_close 1 always shows a close-only maintenance
     * dialog. is_close 3 logs out only when the server code is newer. Otherwise a non-zero
     * is_force with a newer server code asks for an upload or an update. Every other combination
     * shows nothing.
     */
    private fun VersionUpdateConfirmation(serverVersionCode: Int, is_force: Int, is_close: Int) {
        try {
            val versionCode: Int = this.packageManager.getPackageInfo(
                this.packageName,
                0
            ).versionCode
            var confirmId = ""
            var message = ""
            var title_name = ""

            // is_close takes priority over is_force: with is_close 1 the update flags are never
            // looked at.
            if (is_close == 1) {
                message = resources.getString(R.string.version_force_close_confirm)
                title_name = resources.getString(R.string.title_close_maintainance)
                confirmId = "CLOSE"
                val builderthree =
                    AlertDialog.Builder(mContext)
                builderthree.setMessage(message)
                builderthree.setTitle(title_name)
                builderthree.setCancelable(false)

                builderthree.setPositiveButton(confirmId) { dialog: DialogInterface, id: Int ->
                    dialog.dismiss()
                    finish()
                }
                val alertThree = builderthree.create()
                alertThree.show()
            } else if (is_close == 3) {
                // For example, server code 41 against installed 40 shows the logout dialog. With
                // an equal or older server code, is_close 3 shows no dialog at all.
                if (serverVersionCode > versionCode) {
                    message =
                        resources.getString(R.string.version_force_close_confirm_same_build)
                    title_name = resources.getString(R.string.title_close_maintainance)
                    confirmId = "CLOSE"
                    val builderthree =
                        AlertDialog.Builder(mContext)
                    builderthree.setMessage(message)
                    builderthree.setTitle(title_name)
                    builderthree.setCancelable(false)

                    // Pressing CLOSE runs the full logout wipe and finishes without starting
                    // LoginActivity.
                    builderthree.setPositiveButton(confirmId) { dialog: DialogInterface, id: Int ->
                        //logout here.
                        setSPBoolean(mContext, ACU.LOGIN_FLAG, false)
                        ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "0")
                        try {
                            workData = SugarRecord.findWithQuery(
                                SubmittedSurveyData::class.java,
                                "DELETE FROM submitted_survey_data"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            mContext!!.getSharedPreferences(
                                "secret_shared_prefs_file",
                                MODE_PRIVATE
                            ).edit()
                                .clear().apply()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        dialog.dismiss()
                        finish()
                    }
                    val alertThree = builderthree.create()
                    alertThree.show()
                }
            } else if (is_force != 0) {
                // a newer version exists: offer to upload unsent surveys first, else ask to update
                if (serverVersionCode > versionCode) {

                    // Unsent surveys are looked for before any update prompt, so pending data is
                    // offered for upload before the user is sent to the store.
                    workData = SugarRecord.findWithQuery(
                        SubmittedSurveyData::class.java,
                        "SELECT * FROM submitted_survey_data where is_upload='0'"
                    )


                    // With at least one row still marked is_upload '0', the upload dialog replaces
                    // the update dialog. Each completed upload calls getForceUpdate again, which
                    // brings the user back here until no pending rows remain.
                    if (workData!!.size > 0) {

                        message = resources.getString(R.string.version_upload_data_server)
                        title_name = resources.getString(R.string.title_new_update)

                        val builder =
                            AlertDialog.Builder(mContext)
                        builder.setMessage(message)
                        builder.setTitle(title_name)
                        builder.setCancelable(false)

                        // Uploads only when Utils.isInternetAvailable is true; otherwise the tap
                        // just lets the dialog close and nothing is sent.
                        builder.setPositiveButton("Upload Servey") { dialog, which ->

                            //handle upload
                            if (Utils.isInternetAvailable(mContext)) {
                                uploadDataToserver()
                            }

                        }
                        builder.setNegativeButton("CLOSE") { dialog, id ->
                            dialog.dismiss()
                            finish()
                        }

                        val alert = builder.create()
                        alert.show()


                    } else {
                        //is_force == 2 then close ui "CLOSE"
                        if (is_force == 2) {

                            message = resources.getString(R.string.version_force_update_confirm)
                            title_name = resources.getString(R.string.title_new_update)
                            confirmId = "CLOSE"
                            val builder =
                                AlertDialog.Builder(mContext)
                            builder.setMessage(message)
                            builder.setTitle(title_name)
                            builder.setCancelable(false)

                            builder.setPositiveButton("UPDATE") { dialog, which ->
                                //redirect to play store and close app
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.eltevel.kusum_benef")
                                )
                                startActivity(intent)
                                dialog.dismiss()
                                finish()
                            }

                            builder.setNegativeButton(confirmId) { dialog, id ->
                                dialog.dismiss()
                                finish()
                            }

                            val alert = builder.create()
                            alert.show()

                        } else {

                            //otherwise the update can be postponed with "LATER"
                            message = resources.getString(R.string.version_update_confirm)
                            title_name = resources.getString(R.string.title_new_update)
                            confirmId = "LATER"
                            val builder =
                                AlertDialog.Builder(mContext)
                            builder.setMessage(message)
                            builder.setTitle(title_name)
                            builder.setCancelable(false)

                            builder.setPositiveButton("UPDATE") { dialog, which ->
                                //redirect to playstore and close the app
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.eltevel.kusum_benef")
                                )
                                startActivity(intent)
                                dialog.dismiss()
                                finish()
                            }

                            builder.setNegativeButton(confirmId) { dialog, id ->
                                if (is_force == 2) {
                                    dialog.dismiss()
                                    finish()
                                } else {
                                    dialog.dismiss()
                                }
                            }

                            val alert = builder.create()
                            alert.show()
                        }
                    }
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * A RESULT_OK from the developer settings screen repeats the version check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DeveloperOptionsChecker.REQUEST_DEVELOPER_SETTINGS && resultCode == RESULT_OK) {
            mIDashboardPresenter!!.getForceUpdate()
        }
    }

    /**
     * Handles the reply to one upload from uploadDataToserver. Either way getForceUpdate runs
     * again and drives the next round, so a failed record, still marked '0', is offered again.
     */
    override fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel) {
        try {
            if (mSubmitWorkModel.result!!.status.equals("success")) {
                runOnUiThread(Runnable {

                    //mark the uploaded record as sent

                    val sId = upload_id.toString()
                    // Finds the uploaded row again by the id saved in upload_id before the
                    // request, because workData may have been replaced since then.
                    workData = SugarRecord.findWithQuery(
                        SubmittedSurveyData::class.java,
                        "SELECT * FROM submitted_survey_data where id=" + sId
                    )



                    // Marking the row "1" takes it out of the is_upload '0' query, so the next
                    // version check finds one row fewer; save() returns the row id, which is
                    // logged.
                    workData!![0].setUpload("1")
                    LTU.LE(TAG, "@@updated::" + workData!![0].save())

                })

                // Called right after posting the runnable, not inside it, so the next version
                // check can start before the row is marked as uploaded.
                mIDashboardPresenter!!.getForceUpdate()

            } else {
                runOnUiThread(Runnable {
                    LTU.TOAST_L(mContext, mSubmitWorkModel.result!!.msg)
                    Utils.stopProgress(mContext)
                })

                //hit force update

                mIDashboardPresenter!!.getForceUpdate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A transport-level failure leaves the row unsent, shows the message, and still asks for the
     * version check, which offers the upload again.
     */
    override fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel) {
        //hit force update
        runOnUiThread(Runnable { LTU.TOAST_L(mContext, mErrorModel.result!!.msg)
            Utils.stopProgress(mContext)
            mIDashboardPresenter!!.getForceUpdate()
        })

    }

    /**
     * Sends only the oldest pending row matched by the query at index 0, one per call, and records
     * its id in upload_id for onSubmitWorkSuccess. With no pending rows it sends nothing.
     */
    private fun uploadDataToserver() {
        try {
            workData = SugarRecord.findWithQuery(
                SubmittedSurveyData::class.java,
                "SELECT * FROM submitted_survey_data where is_upload='0'"
            )

            LTU.LE(TAG, "@@size::" + workData!!.size)

            if (workData!!.size > 0) {

                LTU.LE(TAG, "@@uploading::" + workData!![0].id)

                upload_id = workData!![0].id


                // Each field goes through toString(), so a null column becomes the text "null";
                // submitWork leaves such values out of the request.
                var scheme_id = workData!![0].schemeId.toString()
                // The beneficiary id comes from the stored USER_ID preference, not from the survey
                // row.
                var benf_id = ACU.MySP.getSPString(mContext, ACU.USER_ID, "").toString()
                var scheme_survey = workData!![0].surveyData.toString()
                var survey_signature = workData!![0].officerSign.toString()
                var survey_officer_name = workData!![0].officerName.toString()
                var benf_sign = workData!![0].benefSign.toString()
                var benf_name = workData!![0].benefName.toString()
                var site_lat_long = workData!![0].siteLatLong.toString()
                var site_lat_long_address = workData!![0].siteAddress.toString()
                var photo1 = workData!![0].photo1.toString()
                var photo2 = workData!![0].photo2.toString()
                var photo3 = workData!![0].photo3.toString()
                var photo4 = workData!![0].photo4.toString()
                var photo5 = workData!![0].photo5.toString()
                var photo6 = workData!![0].photo6.toString()
                var verificationRemark = workData!![0].verificationRemark.toString()
                var se_name = workData!![0].seName.toString()
                var seSign = workData!![0].seSign.toString()
                var photo1Landmark = workData!![0].photo1Landmark.toString()
                var photo2Landmark = workData!![0].photo2Landmark.toString()
                var photo3Landmark = workData!![0].photo3Landmark.toString()
                var verification_data = workData!![0].verificationData.toString()
                // isNetworkAvail() and isApprove() are turned into text like the other fields, so
                // their values reach the request as strings.
                var net_type = workData!![0].isNetworkAvail().toString()
                var net_sims = workData!![0].networkSims.toString()
                var survey_status = workData!![0].surveyStatus.toString()
                var relaton_with_benf = workData!![0].benefRelation.toString()
                var survey_time = workData!![0].surveyTime.toString()
                var discrepancy = workData!![0].discrepancy.toString()
                var reportType = workData!![0].reportType.toString()
                var isApprove = workData!![0].isApprove().toString()
                var approveComment = workData!![0].approveComment.toString()

                var uploadCopy = workData!![0].uploadCopy.toString()


                // The arguments are positional and must stay in this exact order to match
                // submitWork's parameter list; the result comes back through onSubmitWorkSuccess
                // or onSubmitWorkError.
                mIDashboardPresenter!!.submitWork(
                    scheme_id,
                    benf_id,
                    scheme_survey,
                    survey_signature,
                    survey_officer_name,
                    benf_sign,
                    benf_name,
                    site_lat_long,
                    site_lat_long_address,
                    photo1,
                    photo2,
                    photo3,
                    photo4,
                    photo5,
                    photo6,
                    verificationRemark,
                    se_name,
                    seSign,
                    photo1Landmark,
                    photo2Landmark,
                    photo3Landmark,
                    verification_data,
                    net_type,
                    net_sims,
                    survey_status,
                    relaton_with_benf,
                    survey_time,
                    discrepancy,
                    reportType,
                    isApprove,
                    approveComment,
                    uploadCopy
                )

                LTU.LE(TAG, "@@uploading__::" + workData!![0].id)

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUpdateStatusSuccess(
        pid: Int,
        mModelSaveVendor: ModelSaveVendor
    ) {
    }

    override fun onUpdateStatusError(pid: Int, errorModel: ErrorModel) {

    }



    /**
     * Required by CategoryFragment's listener interface; a list item selection has no effect on
     * this screen.
     */
    override fun onListFragmentInteraction(item: DummyContent.DummyItem?) {

    }

    override fun onSendOndemandDataSuccess(pid: Int, mErrorModel: ErrorModel) {
    }

    override fun onSendOndemandDataError(pid: Int, mErrorModel: ErrorModel) {

    }

    override fun onUpdateContactSuccess(pid: Int, mModelUpdateContact: ModelUpdateContact) {

    }

    override fun onUpdateContactError(pid: Int, mErrorModel: ErrorModel) {

    }

    override fun onPaymentHistorySuccess(pid: Int, mPaymentHistory: PaymentHistory) {
    }

    override fun onPaymentHistoryError(pid: Int, errorModel: ErrorModel) {
    }

    override fun onPaymentSuccess(pid: Int, mModelPayment: ModelPayment) {
    }

    override fun onPaymentError(pid: Int, errorModel: ErrorModel) {
    }

    override fun onVerifyUpdateMobOtpSuccess(pid: Int, newMobLoginModel: NewMobLoginModel) {}

    override fun onVerifyUpdateMobOtpError(pid: Int, errorData: ErrorModel) {}
}
