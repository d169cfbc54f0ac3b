package com.eltevel.kusum_benef.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkStatus {

    /**
     * True while the device has a connected network.
     */
    fun checkNetworkStatus(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
