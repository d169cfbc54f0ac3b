package com.eltevel.kusum_benef.async

import android.os.Handler
import android.os.Looper
import com.eltevel.kusum_benef.AppController
import com.eltevel.kusum_benef.utils.ACU
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Sends the presenters' requests on OkHttp's threads and hands each reply to the listener on the
 * main thread. A 2xx body goes to onRequestCompletion; any other status, or a transport failure,
 * goes to onRequestCompletionError as a {"result":{"status":"failed","msg":...}} body. Null
 * values are left out of the request. The stored session token travels in the "token" header.
 */
class AsyncInteractor {

    fun validateCredentialsAsync(
        listener: OnRequestListener, method: String, pid: Int, url: String,
        params: Map<String, String?>
    ) {
        val form = FormBody.Builder()
        params.forEach { (key, value) -> if (value != null) form.add(key, value) }
        send(listener, method, pid, url, form.build())
    }

    /**
     * files maps each part name to a local file path; a path that is no file is left out.
     */
    fun validateCredentialsMultipartAsync(
        listener: OnRequestListener, method: String, pid: Int, url: String,
        params: Map<String, String?>, files: Map<String, String?>
    ) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        params.forEach { (key, value) -> if (value != null) body.addFormDataPart(key, value) }
        files.forEach { (key, path) ->
            val file = File(path ?: "")
            if (file.isFile) {
                body.addFormDataPart(key, file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            }
        }
        send(listener, method, pid, url, body.build())
    }

    private fun send(listener: OnRequestListener, method: String, pid: Int, url: String, body: RequestBody) {
        val token = AppController.instance?.let { ACU.MySP.getSPString(it, ACU.USER_TOKEN, "") } ?: ""
        val request = Request.Builder().url(url).header("token", token).method(method, body).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                post { listener.onRequestCompletionError(pid, errorJson(e.message ?: "Network error")) }
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string() ?: "" }
                if (response.isSuccessful) {
                    post { listener.onRequestCompletion(pid, text) }
                } else {
                    post { listener.onRequestCompletionError(pid, if (text.isBlank()) errorJson("Server error " + response.code) else text) }
                }
            }
        })
    }

    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    companion object {
        private val client = OkHttpClient()

        fun errorJson(msg: String): String =
            JSONObject().put("result", JSONObject().put("status", "failed").put("msg", msg)).toString()
    }
}
