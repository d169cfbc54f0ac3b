package com.eltevel.kusum_benef.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.eltevel.kusum_benef.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.SourceData
import com.journeyapps.barcodescanner.camera.PreviewCallback

/**
 * Scans the QR code of an application with the camera: each preview frame is decoded with zxing
 * until one holds a code, which goes back to the caller as RESULT_OK with the extra "status".
 */
class ZxingBarcodeScannerActivity : AppCompatActivity(), CameraPreview.StateListener, PreviewCallback {

    private lateinit var cameraPreview: CameraPreview
    private val reader = MultiFormatReader()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zxing_scanner)
        cameraPreview = findViewById(R.id.scanner_camera_preview)
        cameraPreview.addStateListener(this)
    }

    override fun onResume() {
        super.onResume()
        cameraPreview.resume()
    }

    override fun onPause() {
        super.onPause()
        cameraPreview.pause()
    }

    /**
     * One camera frame (frames come on the camera's thread): true when it held a code, which then
     * goes back to the caller.
     */
    fun decode(frame: LuminanceSource): Boolean {
        val text = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(frame))).text
        } catch (e: ReaderException) {
            return false
        } finally {
            reader.reset()
        }
        runOnUiThread {
            setResult(Activity.RESULT_OK, Intent().putExtra("status", text))
            finish()
        }
        return true
    }

    override fun onPreview(sourceData: SourceData) {
        if (!decode(sourceData.createSource()) && !isFinishing) {
            cameraPreview.cameraInstance?.requestPreview(this)
        }
    }

    override fun onPreviewError(e: Exception) {
        cameraError(e)
    }

    override fun previewStarted() {
        cameraPreview.cameraInstance.requestPreview(this)
    }

    override fun cameraError(error: Exception) {
        findViewById<TextView>(R.id.scanner_txt_message).setText(R.string.str_camera_not_available)
    }

    override fun previewSized() {}

    override fun previewStopped() {}

    override fun cameraClosed() {}
}
