package com.eltevel.kusum_benef.utils

import androidx.appcompat.app.AppCompatActivity

// PLACEHOLDER: replaced by the real screen
class ZxingBarcodeScannerActivity : AppCompatActivity()
