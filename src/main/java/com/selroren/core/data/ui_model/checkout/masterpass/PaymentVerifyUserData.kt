/*
 * Holds one verification step with its optional message and HTML content.
 */
package com.selroren.core.data.ui_model.checkout.masterpass

data class PaymentVerifyUserData(val userType: VERIFY_USER_TYPE? = null, val message: String? = null, val htmlContent: String? = null)
