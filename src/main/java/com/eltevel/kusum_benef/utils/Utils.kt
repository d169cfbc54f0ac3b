/*
 * Static helpers for Android screens: one shared progress dialog, plain and custom toasts, network
 * and keyboard checks, and setting an image bitmap. showProgress and stopProgress share the
 * progressDialog field. Because every caller shares that field, a stop from any screen closes
 * whatever dialog is open.
 */
package com.eltevel.kusum_benef.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.CustomToastLayoutBinding

class Utils {
    companion object {
        /**
         * The one progress dialog on screen; showProgress replaces it, stopProgress closes it.
         */
        private var progressDialog: ProgressDialog? = null

        fun showProgress(context: Context?) {
            // Closing the old dialog first keeps at most one open. Without it, a second request
            // made before the first ends would leave a dialog that no stopProgress can reach.
            stopProgress(context)
            // A dialog needs an Activity window. With any other context, or a finishing activity,
            // nothing is shown and progressDialog stays null.
            if (context is Activity && !context.isFinishing) {
                progressDialog = ProgressDialog(context).apply {
                    setMessage(context.getString(R.string.str_progress_wait))
                    setCancelable(false)
                    show()
                }
            }
        }

        /**
         * context is unused. dismiss can throw when the dialog's window is already gone; that is
         * caught and printed, and the field is cleared either way.
         */
        fun stopProgress(context: Context?) {
            try {
                progressDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            progressDialog = null
        }

        fun showToast(context: Context, msg: String) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }

        /**
         * A long toast drawn with custom_toast_layout.
         */
        fun showToastWithCustomLayout(context: Context?, msg: String) {
            if (context == null) return
            val binding = CustomToastLayoutBinding.inflate(LayoutInflater.from(context))
            binding.text.text = msg
            val toast = Toast(context)
            toast.duration = Toast.LENGTH_LONG
            toast.view = binding.root
            toast.show()
        }

        fun isInternetAvailable(context: Context): Boolean {
            return NetworkStatus.checkNetworkStatus(context)
        }

        fun hideKeyboard(activity: Activity) {
            // With no focused view there is no window token to pass, so nothing is hidden.
            val view = activity.currentFocus ?: return
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * context is unused, and a null bitmap clears the image.
         */
        fun loadImage(context: Context?, bitmap: Bitmap?, imageView: ImageView) {
            imageView.setImageBitmap(bitmap)
        }
    }
}
