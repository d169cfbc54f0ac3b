package com.eltevel.kusum_benef.model.update_payment

/**
 * Declared by DashboardPresenterImpl; no reply is parsed into it.
 */
class UpdatePaymentModel
