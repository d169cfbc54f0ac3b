package com.eltevel.kusum_benef.utils.image_crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.utils.ACU
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Crops the picture named by the intent's data Uri (content or file) to its centre square and
 * previews it. OK stamps the date on it when extra "is_add_text_onimage" is "yes", writes it as a
 * JPEG into the app's files, stores that path under ACU.CROP_IMAGE_PATH and returns RESULT_OK.
 * A picture that cannot be read closes the screen with RESULT_CANCELED.
 */
class ImageCropActivity : AppCompatActivity() {

    private var cropped: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_crop)
        val picture = try {
            contentResolver.openInputStream(intent.data!!)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (picture == null) {
            finish()
            return
        }
        val side = Math.min(picture.width, picture.height)
        cropped = Bitmap.createBitmap(picture, (picture.width - side) / 2, (picture.height - side) / 2, side, side)
        findViewById<ImageView>(R.id.activity_image_crop_iv_preview).setImageBitmap(cropped)
        findViewById<View>(R.id.activity_image_crop_btn_done).setOnClickListener { saveAndFinish() }
    }

    private fun saveAndFinish() {
        val image = cropped!!.copy(Bitmap.Config.ARGB_8888, true)
        if ("yes" == intent.getStringExtra("is_add_text_onimage")) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.YELLOW
            paint.textSize = image.width / 16f
            val date = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(Date())
            Canvas(image).drawText(date, paint.textSize / 2, image.height - paint.textSize / 2, paint)
        }
        val file = File(filesDir, "crop_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { image.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ACU.MySP.setSPString(this, ACU.CROP_IMAGE_PATH, file.absolutePath)
        setResult(RESULT_OK)
        finish()
    }
}
