/*
 * Beneficiary record from the login package, covering identity, location names, vendor, payment
 * and approval state. Every field is a nullable String, and the SerializedName strings, not the
 * property names, must match the server keys for decoding to fill them.
 */
package com.eltevel.kusum_benef.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @Expose
    @SerializedName("cast_category")
    var cast_category: String? = null

    /**
     * benf_master_token is stored exactly as received; nothing here checks or trims it.
     */
    @Expose
    @SerializedName("benf_master_token")
    var benf_master_token: String? = null

    @Expose
    @SerializedName("payment_status")
    var payment_status: String? = null

    @Expose
    @SerializedName("benf_name")
    var benf_name: String? = null

    @Expose
    @SerializedName("dist_name2")
    var dist_name2: String? = null

    /**
     * price, paid_amount, cart_price and gst are strings, so any sum or comparison needs parsing
     * first, and a null or blank value has to be handled by the caller.
     */
    @Expose
    @SerializedName("price")
    var price: String? = null

    @Expose
    @SerializedName("paid_amount")
    var paid_amount: String? = null

    @Expose
    @SerializedName("implemented_stage")
    var implemented_stage: String? = null

    @Expose
    @SerializedName("benf_id")
    var benf_id: String? = null

    @Expose
    @SerializedName("mobile")
    var mobile: String? = null

    @Expose
    @SerializedName("benf_master_id")
    var benf_master_id: String? = null

    @Expose
    @SerializedName("is_duplicate")
    var is_duplicate: String? = null

    @Expose
    @SerializedName("reg_date")
    var reg_date: String? = null

    /**
     * aadhar_card_no holds a personal identity number as plain text; it is decoded and kept like
     * any other field.
     */
    @Expose
    @SerializedName("aadhar_card_no")
    var aadhar_card_no: String? = null

    @Expose
    @SerializedName("cart_price")
    var cart_price: String? = null

    /**
     * device_id is decoded like the rest; this class does not compare it with the current device.
     */
    @Expose
    @SerializedName("device_id")
    var device_id: String? = null

    @Expose
    @SerializedName("gst")
    var gst: String? = null

    @Expose
    @SerializedName("dgm_approval_status")
    var dgm_approval_status: String? = null

    @Expose
    @SerializedName("vendor_name")
    var vendor_name: String? = null

    @Expose
    @SerializedName("app_status")
    var app_status: String? = null

    @Expose
    @SerializedName("benf_code")
    var benf_code: String? = null

    @Expose
    @SerializedName("vendor_id")
    var vendor_id: String? = null

    @Expose
    @SerializedName("controller_id")
    var controller_id: String? = null

    @Expose
    @SerializedName("pump_required")
    var pump_required: String? = null

    @Expose
    @SerializedName("village_name2")
    var village_name2: String? = null

    @Expose
    @SerializedName("application_no")
    var application_no: String? = null

    @Expose
    @SerializedName("profile_status")
    var profile_status: String? = null

    @Expose
    @SerializedName("irr_source")
    var irr_source: String? = null

    @Expose
    @SerializedName("profile_pic")
    var profile_pic: String? =
        null

    @Expose
    @SerializedName("taluka_name2")
    var taluka_name2: String? = null
}
