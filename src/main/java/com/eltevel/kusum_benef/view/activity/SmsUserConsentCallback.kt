/*
 * Declares a top-level callback that takes a nullable Void and does nothing.
 */
package com.eltevel.kusum_benef.view.activity

val SmsUserConsentCallback: (Void?)-> Unit = {
}
