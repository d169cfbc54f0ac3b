package com.eltevel.kusum_benef.utils.camera

import android.Manifest
import android.app.AlertDialog
import android.graphics.Bitmap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.eltevel.kusum_benef.R
import java.io.File
import java.io.OutputStream

/**
 * Lets the user take a photo with the camera or pick one from the gallery. The photo is copied
 * into a new file in the app's files, whose path goes to onPhoto. Create it with the fragment
 * (it registers the fragment's activity-result launchers).
 */
class ChoosePhoto(private val fragment: Fragment, private val onPhoto: (String) -> Unit) {

    private val takePicture =
        fragment.registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            bitmap?.let { save { out -> it.compress(Bitmap.CompressFormat.JPEG, 90, out) } }
        }

    private val requestCamera =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) takePicture.launch(null)
        }

    private val pickImage =
        fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                save { out -> fragment.requireContext().contentResolver.openInputStream(it)!!.use { input -> input.copyTo(out) } }
            }
        }

    /** Asks for the source: camera or gallery. */
    fun choose() {
        val context = fragment.requireContext()
        AlertDialog.Builder(context)
            .setTitle(R.string.str_select_image_source)
            .setItems(arrayOf(context.getString(R.string.str_camera), context.getString(R.string.str_gallery))) { _, which ->
                if (which == 0) requestCamera.launch(Manifest.permission.CAMERA) else pickImage.launch("image/*")
            }
            .show()
    }

    private fun save(write: (OutputStream) -> Unit) {
        val file = File(fragment.requireContext().filesDir, "photo_" + System.currentTimeMillis() + ".jpg")
        file.outputStream().use(write)
        onPhoto(file.path)
    }
}
