/*
 * Checks that the package's launch intent targets the login activity and that, started from that
 * intent, the login button shows and the activity stays open.
 */
package com.eltevel.kusum_benef

import android.content.Intent
import android.view.View
import com.eltevel.kusum_benef.view.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    @Test
    fun launcherOpensTheLoginForm() {
        // Called only to set up the test server; its return value is not needed.
        TestSupport.server()
        val launch = TestSupport.context.packageManager.getLaunchIntentForPackage(TestSupport.context.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        val form = activity.findViewById<View>(R.id.activity_login_btn_login)
        assertEquals(View.VISIBLE, form.visibility)
        assertFalse(activity.isFinishing)
    }
}
