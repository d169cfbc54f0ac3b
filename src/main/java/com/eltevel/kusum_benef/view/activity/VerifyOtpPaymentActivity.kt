package com.eltevel.kusum_benef.view.activity

import androidx.appcompat.app.AppCompatActivity

// PLACEHOLDER: replaced by the real screen
class VerifyOtpPaymentActivity : AppCompatActivity()
