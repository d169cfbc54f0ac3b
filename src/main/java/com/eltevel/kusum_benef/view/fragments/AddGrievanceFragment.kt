/*
 * Collects a grievance from the user and hands it to the presenter for submission. The user first
 * picks a scheme, which makes the presenter fetch grievance titles into the category spinner. A
 * category whose label is "other" shows a free-text title field. The user also writes a
 * description and supplies a cropped photo. Camera and gallery images both go through
 * ImageCropActivity under request code 4, and that result fills croppedFilePath. Submit runs
 * validateInputs and then calls addGrievance, and the presenter callbacks show its message and pop
 * the back stack on success.
 */
package com.eltevel.kusum_benef.view.fragments

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.FragmentAddGrievanceBinding
import com.eltevel.kusum_benef.interfaces.my_grievance.AddGrievancePresenterImpl
import com.eltevel.kusum_benef.interfaces.my_grievance.IAddGrievancePresenter
import com.eltevel.kusum_benef.interfaces.my_grievance.IAddGrievanceView
import com.eltevel.kusum_benef.model.add_grievance.AddGrievanceModel
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.grievance_title_list.Datum
import com.eltevel.kusum_benef.model.grievance_title_list.GrievanceTitleListModel
import com.eltevel.kusum_benef.model.my_scheme.Record
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.LTU
import com.eltevel.kusum_benef.utils.Utils
import com.eltevel.kusum_benef.utils.VU
import com.eltevel.kusum_benef.utils.camera.ChoosePhoto
import com.eltevel.kusum_benef.utils.image_crop.ImageCropActivity
import java.io.File
import java.util.Objects

class AddGrievanceFragment : Fragment(), View.OnClickListener, IAddGrievanceView {

    /**
     * Assigned in onCreateView before initializeUI runs, so every view access in this class
     * depends on onCreateView having happened first.
     */
    private lateinit var binding: FragmentAddGrievanceBinding
    /**
     * Built in initializeUI with this fragment as the view and 1 as the second argument; its
     * callbacks arrive in the onAddGrievance and onGrievanceTitleList methods below.
     */
    private var mIAddGrievancePresenter: IAddGrievancePresenter? = null
    /**
     * Taken from schemeListM only when a non-placeholder scheme is picked; validateInputs rejects
     * position 0, so on submit it holds the id of the selected scheme.
     */
    private var scheme_id: String? = ""
    private var schemeList = mutableListOf<Record>()
    /**
     * Backs the category spinner with a placeholder at index 0, so the spinner's
     * selectedItemPosition indexes this list directly when submitting.
     */
    private var categoryList = mutableListOf<Datum>()
    private var adapter: ArrayAdapter<CharSequence>? = null
    private var photo_path = ""
    private var myBitmap: Bitmap? = null

    internal var TAG = "AddGrievanceFragment"
    internal var mContext: Context? = null

    /**
     * Backs the scheme spinner: index 0 is the "select" placeholder with id "0", and index 1 is
     * the single scheme with id "9".
     */
    private var schemeListM = mutableListOf<Record>()
    /**
     * Gains each non-empty cropped path, and in the request 233 branch it is replaced by the
     * picker's selection; addGrievance is not given this list.
     */
    private val arrPhotoPaths = ArrayList<String>()
    internal var profilePicPath: String? = ""

    //CAMERA
    private var isFirstTime = false
    private lateinit var choosePhoto: ChoosePhoto
    /**
     * Empty until a crop result with RESULT_OK stores a path; validateInputs refuses to submit
     * while it is still "".
     */
    private var croppedFilePath: String? = ""
    var outputFileUri: Uri? = null
    var TAKE_PHOTO_CODE = 100
    /**
     * Incremented on each callImagePicker call so that every capture gets a different file name
     * built from dir.
     */
    var count = 0
    var dir: String? = ""

    companion object {
        const val CAMERA_REQUEST_CODE = 101
        const val GALLERY_REQUEST_CODE = 102
        private val REQUEST_PERMISSIONS_REQUEST_CODE: Int = 0x24
        fun getREQUEST_PERMISSIONS_REQUEST_CODE(): Int {
            return REQUEST_PERMISSIONS_REQUEST_CODE
        }

        fun newInstance(): AddGrievanceFragment {
            return AddGrievanceFragment()
        }
    }

    // ActivityResultContracts.TakePicture
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                // The photo goes to ImageCropActivity; its result (request 4) sets croppedFilePath
                imageUri?.let {
                    cropImage(it)
                }
            } else {
                // A cancelled or failed capture leaves no empty image row behind.
                imageUri?.let { mContext!!.contentResolver.delete(it, null, null) }
            }
        }

    // ActivityResultContracts.GetContent
    private val pickImage =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                cropImage(uri)
            }
        }

    /**
     * Sends both camera and gallery images to the crop screen with "is_add_text_onimage" set to
     * "yes". The screen's result comes back to onActivityResult under request code 4, which reads
     * the saved path.
     */
    private fun cropImage(uri: Uri) {
        val intent = Intent(mContext, ImageCropActivity::class.java)
        intent.data = uri
        intent.putExtra("is_add_text_onimage", "yes")
        startActivityForResult(intent, 4)
    }

    /**
     * Set by openCamera just before the launch and read back in the takePicture callback, which
     * needs it to crop or delete the same MediaStore row.
     */
    private var imageUri: Uri? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddGrievanceBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.root
    }

    private fun initializeUI() {
        // The context is stored once here, and most later helpers dereference it with !!.
        mContext = context
        mIAddGrievancePresenter = AddGrievancePresenterImpl(this, 1)
        binding.fragmentAddGrievanceImgToolbarBack?.setOnClickListener(this)
        binding.fragmentAddGrievanceBtnSubmitGrievance?.setOnClickListener(this)
        binding.fragmentAddGrievanceLlEdit?.setOnClickListener(this)
        binding.fragmentAddGrievanceIvGrievancePhoto?.setOnClickListener(this)

        // The category spinner starts with only its placeholder, because titles arrive after a
        // scheme is chosen and the presenter answers.
        setSchemeSelection()
        setGrievanceTypeAdaper(emptyList())

        binding.fragmentAddGrievanceSpScheme.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Position 0 is the placeholder, and the spinner's initial selection event also
                // lands there, so neither one triggers a fetch. For example, choosing index 1 sets
                // scheme_id to "9" and requests titles for "9".
                if (position != 0) {
                    try {
                        scheme_id = schemeListM[position].id
                        mIAddGrievancePresenter?.getGrievanceTitleList(scheme_id!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.fragmentAddGrievanceSpCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                if (position != 0) {
                    try {
                        // The title is cleared on every category change, so text typed for "other"
                        // is not sent with a different category, because submit always passes the
                        // title text.
                        binding.fragmentAddGrievanceEdtTitle.setText("")
                        // Compares the selected item's display text case-insensitively. "Other"
                        // and "OTHER" both reveal the title card, and any other label hides it.
                        if (binding.fragmentAddGrievanceSpCategory.selectedItem.toString().lowercase()=="other") {
                            binding.fragmentAddGrievanceCvTitle?.visibility = View.VISIBLE
                        } else {
                            binding.fragmentAddGrievanceCvTitle?.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Builds a path under the private "Images" directory from the current time, then creates
        // it with mkdirs. callImagePicker builds its capture file names by appending the counter
        // and ".jpg" to this string.
        dir = getCacheDirectory(mContext).toString() + "/Camera_" + System.currentTimeMillis() + ".JPEG"
        File(dir).mkdirs()
    }


    /**
     * getDir creates the app-private directory if needed and returns it. The File is rebuilt from
     * its path string and logged before it is returned.
     */
    fun getCacheDirectory(applicationContext: Context?): File {
        val contextWrapper = ContextWrapper(applicationContext)
        val appCacheDir = contextWrapper.getDir("Images", Context.MODE_PRIVATE)
        val file = File(appCacheDir.toString())
        LTU.LE("DirectoryImagePath==", appCacheDir.toString() + "===" + "appCacheDir=" + file.toString())
        return file
    }

    /**
     * Exceptions while reading string resources are caught, so the adapter is still built from
     * whatever entries were added before the failure.
     */
    private fun setSchemeSelection() {
        try {
            schemeListM.clear()
            val schemeObj = Record()
            schemeObj.id = "0"
            schemeObj.schemeName = mContext!!.resources.getString(R.string.str_select_scheme)
            schemeListM.add(schemeObj)

            val schemeObjRec = Record()
            schemeObjRec.id = "9"
            schemeObjRec.schemeName = mContext!!.resources.getString(R.string.str_scheme)
            schemeListM.add(schemeObjRec)


        } catch (e: Exception) {
            e.printStackTrace()
        }


        // ArrayAdapter shows each Record through its toString, and the layout is reused for the
        // drop-down rows.
        val schemeAdapter =
            ArrayAdapter(
                mContext!!,
                R.layout.subcategory_spinner_item,
                schemeListM
            )
        schemeAdapter.setDropDownViewResource(R.layout.subcategory_spinner_item)

        binding.fragmentAddGrievanceSpScheme.adapter = schemeAdapter


    }

    /**
     * Rebuilds the list from scratch with the placeholder first and then the server titles in
     * order. Setting a new adapter returns the selection to position 0, so the user must choose a
     * category again. A null data throws at data!!, and the caller in onGrievanceTitleListSuccess
     * catches it.
     */
    private fun setGrievanceTypeAdaper(data: List<Datum>?) {
        categoryList.clear()
        val category = Datum()
        category.id = "0"
        category.gravience = mContext!!.resources.getString(R.string.str_select_grievance_title)
        categoryList.add(category)
        if (data!!.isNotEmpty()) {
            for (i in data.indices) {
                categoryList.add(data[i])
            }
        }
        val grievanceTypeAdp = ArrayAdapter(mContext!!, R.layout.subcategory_spinner_item, categoryList)
        grievanceTypeAdp.setDropDownViewResource(R.layout.subcategory_spinner_item)
        binding.fragmentAddGrievanceSpCategory.adapter = grievanceTypeAdp
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fragment_add_grievance_img_toolbar_back-> {
                Utils.hideKeyboard(requireActivity())
                activity?.supportFragmentManager?.popBackStack()
            }
            // Validation has already ensured a real scheme, a real category and a non-empty
            // croppedFilePath. The category id is looked up by spinner position, for example
            // position 2 gives categoryList[2].id.
            R.id.fragment_add_grievance_btn_submit_grievance -> {
                if (validateInputs()) {
                    val ind = binding.fragmentAddGrievanceSpCategory.selectedItemPosition
                    val grv = categoryList[ind].id
                    val description = binding.fragmentAddGrievanceEdtDescription.text.toString()
                    mIAddGrievancePresenter!!.addGrievance(
                        scheme_id!!,
                        grv!!,
                        description,
                        croppedFilePath!!,
                        binding.fragmentAddGrievanceEdtTitle.text.toString()
                    )
                }
            }
            // Tapping the photo or the edit area opens the same source chooser.
            R.id.fragment_add_grievance_iv_grievance_photo, R.id.fragment_add_grievance_ll_edit -> {
                showImageSourceDialog()
            }
        }
    }

    /**
     * Item 0 is Camera and item 1 is Gallery. If the permission is missing, it is requested
     * instead, and onRequestPermissionsResult opens the source once it is granted.
     */
    private fun showImageSourceDialog() {
        val options = arrayOf<CharSequence>("Camera", "Gallery")

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Select Image Source")
        builder.setItems(options) { dialog, which ->
            when (which) {
                0 -> {
                    if (checkCameraPermission()) {
                        openCamera()
                    } else {
                        requestCameraPermission()
                    }
                }
                1 -> {
                    if (checkGalleryPermission()) {
                        openGallery()
                    } else {
                        requestGalleryPermission()
                    }
                }
            }
        }
        builder.show()
    }

    /**
     * If the MediaStore insert returns null, nothing is launched and the tap has no effect.
     */
    private fun openCamera() {
        imageUri = createImageUri()
        imageUri?.let {
            takePicture.launch(it)
        }
    }

    private fun openGallery() {
        pickImage.launch("image/*")
    }

    private fun checkCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            mContext!!,
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestCameraPermission() {
        requestPermissions(
            arrayOf(android.Manifest.permission.CAMERA),
            CAMERA_REQUEST_CODE
        )
    }

    /**
     * From API 33 gallery access is checked with READ_MEDIA_IMAGES, and below that with
     * READ_EXTERNAL_STORAGE. requestGalleryPermission asks for the same permission this check
     * tests.
     */
    private fun checkGalleryPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun requestGalleryPermission() {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
        requestPermissions(arrayOf(permission), GALLERY_REQUEST_CODE)
    }

    /**
     * Inserts an image row into shared external media and returns its content Uri. TakePicture
     * uses that Uri as the output target for the camera.
     */
    private fun createImageUri(): Uri? {
        // Create a MediaStore entry for the captured photo
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "New Image")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        return mContext!!.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
    }

    /**
     * Checks run in a fixed order: scheme, category, title (only while its card is visible),
     * description, then photo. The first failure shows its message, shakes that field and returns
     * false, so each tap reports at most one problem.
     */
    private fun validateInputs(): Boolean {
        val aniShake = AnimationUtils.loadAnimation(mContext, R.anim.shake)
        if (binding.fragmentAddGrievanceSpScheme.selectedItemPosition == 0) {
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_select_scheme))
            binding.fragmentAddGrievanceSpScheme.startAnimation(aniShake)
            return false
        } else {
            if (binding.fragmentAddGrievanceSpCategory.selectedItemPosition == 0) {
                LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_select_grievance_type))
                binding.fragmentAddGrievanceSpCategory.startAnimation(aniShake)
                return false
            } else {
                if (binding.fragmentAddGrievanceCvTitle.visibility == View.VISIBLE && VU.isEmpty(
                        binding.fragmentAddGrievanceEdtTitle
                    )
                ) {
                    LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_empty_grievance_type))
                    binding.fragmentAddGrievanceEdtTitle.startAnimation(aniShake)
                    binding.fragmentAddGrievanceEdtTitle.setHintTextColor(resources.getColor(R.color.error_color))
                    return false
                } else {

                    if (VU.isEmpty(binding.fragmentAddGrievanceEdtDescription)) {
                        LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_empty_description))
                        binding.fragmentAddGrievanceEdtDescription.startAnimation(aniShake)
                        binding.fragmentAddGrievanceEdtDescription.setHintTextColor(resources.getColor(R.color.error_color))
                        return false
                    } else {
                        // croppedFilePath is assigned only when request code 4 (ImageCropActivity,
                        // fed by the camera and gallery launchers) returns RESULT_OK.
                        if ("" == croppedFilePath) {
                            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_upload_document))
                            binding.fragmentAddGrievanceIvGrievancePhoto.startAnimation(aniShake)
                            return false
                        }

                        return true
                    }
                }
            }
        }
    }


    /**
     * Opens the camera or gallery only when the first result is granted; a denial returns
     * silently.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            CAMERA_REQUEST_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                }
            }
            GALLERY_REQUEST_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery()
                }
            }
        }
    }

    /**
     * The server status decides the outcome. "success" shows the message and leaves the screen,
     * while any other status only shows the message. Both branches post to the UI thread before
     * touching toasts or the back stack.
     */
    override fun onAddGrievanceSuccess(pid: Int, mAddGrievanceModel: AddGrievanceModel) {
        if (mAddGrievanceModel.result!!.status == "success") {
            activity!!.runOnUiThread {
                LTU.TOAST_L(mContext, mAddGrievanceModel.result!!.msg)
                activity?.supportFragmentManager?.popBackStack()
            }
        } else {
            activity!!.runOnUiThread {
                LTU.TOAST_L(mContext, mAddGrievanceModel.result!!.msg)
            }
        }
    }

    /**
     * A missing result or message throws inside the try and is only printed, so the user sees no
     * toast.
     */
    override fun onAddGrievanceError(pid: Int, mErrorModel: ErrorModel) {
        try {
            LTU.TOAST_L(mContext, mErrorModel.result!!.msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A status other than "success" leaves the current category list as it was.
     */
    override fun onGrievanceTitleListSuccess(pid: Int, mGrievanceTitleListModel: GrievanceTitleListModel) {
        if (mGrievanceTitleListModel.result!!.status == "success") {
            try {
                setGrievanceTypeAdaper(mGrievanceTitleListModel.result!!.data)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onGrievanceTitleListError(pid: Int, mErrorModel: ErrorModel) {
    }

    /**
     * Creates the numbered file, exposes it through the FileProvider authority and starts the
     * system camera with that Uri as EXTRA_OUTPUT under TAKE_PHOTO_CODE.
     */
    private fun callImagePicker() {
        count++
        try {
            val cameraDir = "${dir!!}${count}.jpg"
            val newfile = File(cameraDir)
            try {
                newfile.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            outputFileUri = FileProvider.getUriForFile(
                Objects.requireNonNull(mContext!!),
                "com.eltevel.kusum_benef.provider",
                newfile
            )

            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
            startActivityForResult(takePictureIntent, TAKE_PHOTO_CODE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Request 233 carries a list of selected photo paths, and request 4 is the crop screen's
     * result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LTU.LE(TAG, "code:$requestCode,$resultCode")

        var strSavedPath = ""
        when (requestCode) {
            233 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // The loop overwrites strSavedPath on each pass, so only the last entry is
                        // kept. For example, ["a.jpg", "b.png"] leaves "b.png".
                        for (i in (data!!.getStringArrayListExtra("SELECTED_PHOTOS")!!.indices)) {
                            strSavedPath =
                                data.getStringArrayListExtra("SELECTED_PHOTOS")!![i].toString()
                        }
                        LTU.LE(TAG, "sarrPhotoPaths: $arrPhotoPaths")
                        LTU.LE(TAG, "@strSavedPath:$strSavedPath")
                        // The extension test is a substring match on the last path. Without a
                        // listed image extension the whole selection is stored in arrPhotoPaths;
                        // with one, only that last file goes to the crop screen.
                        if (!strSavedPath.contains(".png") && !strSavedPath.contains(".jpg") && !strSavedPath.contains(
                                ".jpeg"
                            ) && !strSavedPath.contains(".JPG") && !strSavedPath.contains(".JPEG")
                        ) {
                            LTU.LE(TAG, "@strSavedPath:else")
                            arrPhotoPaths.clear()
                            arrPhotoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS")!!)
                        } else {
                            LTU.LE(TAG, "@strSavedPath:in")
                            val intent = Intent(mContext, ImageCropActivity::class.java)
                            intent.data = Uri.fromFile(File(strSavedPath))
                            intent.putExtra("is_add_text_onimage", "yes")
                            startActivityForResult(intent, 4)
                        }
                    }
                    RESULT_CANCELED -> {
                        LTU.LE(TAG, "cancel cature");
                    }
                }
            }
            // The crop screen leaves its output path in shared preferences under
            // ACU.CROP_IMAGE_PATH. Reading it with a "" default means a missing path keeps
            // submission blocked in validateInputs.
            4 -> if (resultCode == RESULT_OK) {
                croppedFilePath = ACU.MySP.getSPString(mContext!!, ACU.CROP_IMAGE_PATH, "")
                val myBitmap = BitmapFactory.decodeFile(croppedFilePath)
                if (croppedFilePath != "") {
                    arrPhotoPaths.add(croppedFilePath!!)
                }
                Log.d("croppedFilePath@@@", croppedFilePath!!)
                Utils.loadImage(
                    mContext,
                    myBitmap,
                    binding.fragmentAddGrievanceIvGrievancePhoto
                )
            }

        }
    }

}
