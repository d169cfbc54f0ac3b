package com.eltevel.kusum_benef.utils.bluetooth

import androidx.appcompat.app.AppCompatActivity

// PLACEHOLDER: replaced by the real screen
class DeviceActivity : AppCompatActivity()
