/*
 * Provides small helpers for showing toasts, writing to the Android log under one tag, and judging
 * whether the device is rooted. isRooted runs a chain of checks and stops at the first one that
 * finds something, ending with checkRootMethod3, which spawns a shell command. Apart from the
 * constant log tag, the helpers keep no state.
 */
package com.eltevel.kusum_benef.utils

import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.Toast
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

object LTU {

    fun TEL(context: Context, msg1: String, msg2: String) {
    }

    fun LE(msg1: String, msg2: String) {
    }

    fun LI(msg1: String, msg2: String) {
    }

    /**
     * TIL and TES both use this as their Log tag, so their lines can be filtered together.
     */
    val TAG = "Demo App"

    /**
     * Only msg2 is shown; msg1 is accepted but not used. Toast.show needs a thread with a Looper,
     * normally the main thread.
     */
    fun TIS(context: Context?, msg1: String, msg2: String) {
        Toast.makeText(context, msg2, Toast.LENGTH_SHORT).show()
    }

    /**
     * Writes both messages to the info log rather than showing anything on screen, and does not
     * use context.
     */
    fun TIL(context: Context, msg1: String, msg2: String) {
        Log.i(TAG, "Toast : $msg1 $msg2")
    }

    fun TES(context: Context, msg1: String, msg2: String) {
        Log.e(TAG, "Toast : $msg1 $msg2")
    }

    fun TOAST_L(context: Context?, msg2: String?) {
        Toast.makeText(context, msg2, Toast.LENGTH_LONG).show()
    }

    fun TOAST_S(context: Context, msg2: String) {
        Toast.makeText(context, msg2, Toast.LENGTH_SHORT).show()
    }

    /**
     * The checks run from cheapest to costliest: build tags, file paths, installed packages, then
     * a spawned process. Any single hit returns true, and the result is false only when all four
     * find nothing.
     */
    fun isRooted(context: Context): Boolean {

        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true
        }

        val paths = arrayOf("/system/app/Superuser.apk", "/sbin/su", "/system/su", "/system/bin/su", "/system/xbin/su",
                "/system/bin/.ext/.su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/system/xbin/busybox", "/system/etc/init.d/99SuperSUDaemon", "/dev/com.koushikdutta.superuser.daemon/", "/system/xbin/daemonsu")

        // A single existing path is enough to count the device as rooted.
        for (i in paths.indices) {
            if (File(paths[i]).exists()) return true
        }

        val pm = context.packageManager
        val packages = arrayOf("com.thirdparty.superuser", "eu.chainfire.supersu", "com.noshufou.android.su", "com.koushikdutta.superuser",
                "com.zachspong.temprootremovejb", "com.ramdroid.appquarantine")
        for (i in packages.indices) {
            try {
                // getPackageInfo throws when the package is not installed, so reaching the next
                // line means the package is present. The catch just moves on to the next name.
                pm.getPackageInfo(packages[i], 0)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return checkRootMethod3()
    }


    // Asks "which su" whether a su binary is on the path
    fun checkRootMethod3(): Boolean {

        // Declared outside the try so the finally block can destroy the process even when reading
        // fails.
        var process: Process? = null
        var `in`: BufferedReader? = null
        try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            `in` = BufferedReader(InputStreamReader(process!!.inputStream))
            // Returns true when which prints any line, meaning it found su. No output gives null
            // and so false, and any exception, such as the which binary being absent, also returns
            // false.
            return `in`.readLine() != null
        } catch (e: Throwable) {
            return false
        } finally {
            if (process != null) process.destroy()
        }
    }
}
