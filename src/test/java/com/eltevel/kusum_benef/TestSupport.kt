package com.eltevel.kusum_benef

import android.content.Context
import android.os.Looper
import com.eltevel.kusum_benef.utils.ACU
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Shared by the tests: one replacement server per run (the app reads its address once, when
 * AppConstants loads), reset to its seed before each test that asks for it.
 */
object TestSupport {
    private val started: StubServer by lazy {
        StubServer.start().also { System.setProperty("kusum.webservice.host", it.baseUrl()) }
    }

    /** The server, back at its seed. */
    fun server(): StubServer = started.also { it.reset() }

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until the condition holds (replies come from OkHttp's threads). */
    fun waitFor(what: String = "condition", timeoutMs: Long = 10000, condition: () -> Boolean) {
        repeat((timeoutMs / 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The session LoginActivity stores for a beneficiary of the seed, as after a login. */
    fun loginAs(benfId: String) {
        val b = server().store().beneficiary(benfId)
        for (field in listOf("app_status" to ACU.APP_STATUS, "dgm_approval_status" to ACU.DGM_APPROVAL_STATUS,
            "benf_name" to ACU.USER_NAME, "benf_master_id" to ACU.USER_MASTER_BENF_ID, "benf_id" to ACU.USER_ID,
            "controller_id" to ACU.USER_DEVICE_ID, "mobile" to ACU.MOBILE_NO, "application_no" to ACU.APPLICATION_NUMBER,
            "price" to ACU.USER_PRICE, "gst" to ACU.USER_GST, "paid_amount" to ACU.USER_PAID_AMT,
            "cast_category" to ACU.USER_CAST, "pump_required" to ACU.USER_PUMP_REQUIRED, "vendor_id" to ACU.VENDOR_ID,
            "vendor_name" to ACU.VENDOR_NAME, "aadhar_card_no" to ACU.AADHAR_NO, "implemented_stage" to ACU.IMPLEMENTED_STAGE,
            "is_duplicate" to ACU.IS_DUPLICATE_CONTACT, "cart_price" to ACU.CART_PRICE, "benf_master_token" to ACU.USER_TOKEN)) {
            ACU.MySP.setSPString(context, field.second, b[field.first])
        }
        ACU.MySP.setSPString(context, ACU.ADDRESS, b["village_name2"] + "," + b["taluka_name2"] + "," + b["dist_name2"])
    }
}
