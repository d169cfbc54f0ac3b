package com.eltevel.kusum_benef.utils.image_crop

import androidx.appcompat.app.AppCompatActivity

// PLACEHOLDER: replaced by the real screen
class ImageCropActivity : AppCompatActivity()
