package com.eltevel.kusum_benef.view.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.utils.AppConstants

/**
 * Shows the payment gateway's page for the order in extra KEY. When the gateway sends the page
 * to gateway/return, the result goes back with extras status (from the return address) and msg;
 * Back gives status "failed".
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val webView: WebView = findViewById(R.id.webView)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!url.startsWith(AppConstants.WEBSERVICE_HOST + "gateway/return")) return false
                val status = Uri.parse(url).getQueryParameter("status") ?: "failed"
                returnResult(status, getString(R.string.msg_payment_returned, status))
                return true
            }
        }
        webView.loadUrl(AppConstants.WEBSERVICE_HOST + "gateway/pay?order_id=" + Uri.encode(intent.getStringExtra("KEY")))
    }

    override fun onBackPressed() {
        returnResult("failed", getString(R.string.msg_payment_cancelled))
    }

    private fun returnResult(status: String, msg: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra("status", status).putExtra("msg", msg))
        finish()
    }
}
