package com.eltevel.kusum_benef.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.eltevel.kusum_benef.R

/**
 * The app is not to be used while the device's developer options are on.
 */
object DeveloperOptionsChecker {

    /**
     * Request code of the developer settings screen; the home screen checks again on its return.
     */
    const val REQUEST_DEVELOPER_SETTINGS = 201

    fun isDeveloperOptionsEnabled(context: Context): Boolean {
        return Settings.Global.getInt(
            context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
        ) != 0
    }

    /**
     * A blocking dialog: open the developer settings to turn them off, or close the screen.
     */
    fun showDeveloperOptionsDialog(activity: Activity) {
        // onCreate and onResume both ask; a dialog the screen already shows is not shown twice.
        val decor = activity.window.decorView
        if ((decor.getTag(R.string.str_dev_options_title) as? Dialog)?.isShowing == true) return
        decor.setTag(R.string.str_dev_options_title, AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.str_dev_options_title))
            .setMessage(activity.getString(R.string.str_dev_options_msg))
            .setCancelable(false)
            .setPositiveButton(activity.getString(R.string.str_dev_options_settings)) { _, _ ->
                activity.startActivityForResult(
                    Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS),
                    REQUEST_DEVELOPER_SETTINGS
                )
            }
            .setNegativeButton(activity.getString(R.string.str_dev_options_close)) { _, _ -> activity.finish() }
            .show())
    }
}
