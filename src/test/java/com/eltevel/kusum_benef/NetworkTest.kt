/*
 * Tests of AsyncInteractor and of the offline login against the test server. The Recorder listener
 * captures either the reply or the error string, and records whether that callback ran on the main
 * thread. call() sends a POST and runs the main looper until one of the two callbacks has fired.
 * Replies, 404 answers and connection failures are each read back as JSON.
 */
package com.eltevel.kusum_benef

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import com.eltevel.kusum_benef.async.AsyncInteractor
import com.eltevel.kusum_benef.async.OnRequestListener
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.force_update.ForceUpdateModel
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.AppConstants
import com.eltevel.kusum_benef.view.activity.LoginActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    /**
     * At most one of reply and error is expected to be set for each request.
     */
    private class Recorder : OnRequestListener {
        var reply: String? = null
        var error: String? = null
        var onMain = false
        override fun onRequestCompletion(pid: Int, responseJson: String) {
            // onMain is recomputed on every callback, so the assertion in call() checks the latest
            // delivery.
            reply = responseJson; onMain = Looper.myLooper() == Looper.getMainLooper()
        }
        override fun onRequestCompletionError(pid: Int, error: String) {
            this.error = error; onMain = Looper.myLooper() == Looper.getMainLooper()
        }
    }

    private fun call(url: String, params: Map<String, String?>): Recorder {
        val recorder = Recorder()
        AsyncInteractor().validateCredentialsAsync(recorder, AppConstants.methodPost, 1, url, params)
        // Replies come from network threads and are posted to the main looper, so waitFor has to
        // run it before either field changes.
        TestSupport.waitFor("reply from $url") { recorder.reply != null || recorder.error != null }
        assertTrue(recorder.onMain)
        return recorder
    }

    @Test
    fun repliesAndFailuresReachTheListenerAsJson() {
        val server = TestSupport.server()
        // The null-valued entry checks that a parameter without a value does not stop the request
        // from succeeding.
        val ok = call(AppConstants.URL.FORCE_UPDATE.url, mapOf("benf_id" to "107", "unused" to null))
        assertEquals("success", Gson().fromJson(ok.reply, ForceUpdateModel::class.java).result!!.status)

        // The path has the API prefix but no handler, so the server answers 404 with "Unknown
        // path", and that body reaches the error callback.
        val refused = call(server.baseUrl() + "beneficiary_api_new/no_such_path", emptyMap())
        assertNull(refused.reply)
        assertEquals("Unknown path", Gson().fromJson(refused.error, ErrorModel::class.java).result!!.msg)

        // Binds a free port and closes the socket at once, so nothing listens there and the
        // connection fails.
        val closedPort = ServerSocket(0).use { it.localPort }
        val down = call("http://127.0.0.1:$closedPort/ws/x", emptyMap())
        // Even with no HTTP reply at all, the error string is ErrorModel JSON with status
        // "failed".
        assertEquals("failed", Gson().fromJson(down.error, ErrorModel::class.java).result!!.status)
    }

    @Test
    fun offlineLoginSendsNothing() {
        val server = TestSupport.server()
        val manager = TestSupport.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline to the app.
        shadowOf(manager).setActiveNetworkInfo(null)
        ACU.MySP.setSPString(TestSupport.context, ACU.FCM_REG_ID, "device-token")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The seed mobile of beneficiary 107, whose login OTP is checked at the end.
        activity.findViewById<EditText>(R.id.activity_login_edt_username).setText("9000000107")
        activity.findViewById<CheckBox>(R.id.activity_login_checkbox_privacy_policy).isChecked = true
        activity.findViewById<android.view.View>(R.id.activity_login_btn_login).performClick()
        // A condition that is already true runs the looper once and returns.
        TestSupport.waitFor { true }
        assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast())
        // The login handler issues an OTP on every accepted login, so no OTP for 107 after the
        // reset shows that no request reached the server.
        assertNull(server.store().loginOtp("107"))
    }
}
