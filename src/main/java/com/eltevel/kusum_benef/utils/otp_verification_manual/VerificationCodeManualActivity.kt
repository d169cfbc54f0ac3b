package com.eltevel.kusum_benef.utils.otp_verification_manual

import androidx.appcompat.app.AppCompatActivity

// PLACEHOLDER: replaced by the real screen
class VerificationCodeManualActivity : AppCompatActivity()
