/*
 * Stand-in for Firebase Cloud Messaging, which can't be had here: a real push token needs
 * Google's servers. It keeps the one call the app makes, FirebaseMessaging.getInstance().token,
 * and hands out a token made on the device, the same for the whole run of the app.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = Tasks.forResult(deviceToken)

    companion object {
        private val deviceToken: String by lazy { "device-" + UUID.randomUUID().toString() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseMessaging()
    }
}
