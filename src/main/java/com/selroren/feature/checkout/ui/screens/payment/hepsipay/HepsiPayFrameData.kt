/*
 * Models one message posted by the HepsiPay payment frame: a raw type string plus an optional
 * payload whose fields are all nullable. Helpers classify a message by comparing that string with
 * the enum's wire values, and getMessageType maps an unknown or missing type to RESTART.
 */
package com.selroren.feature.checkout.ui.screens.payment.hepsipay

data class HepsiPayFrameData(
    val messageType: String? = null, val data: Data? = null,
) {

    enum class MESSAGE_TYPE(val value: String) {
        PAYMENT_SUCCESS("hp-payment-success"), RESTART("hp-restart-frame"), AVAILABLE_STATUS("hp-payment-available-status"), RESIZE(
            "hp-resize-frame"
        ),
        JWT_TOKEN("hp-jwt-token"), SELECTED_PAYMENT_INFO("hp-selected-payment-info"), REDIRECT_DEEPLINK(
            "hp-redirect-deeplink"
        ),
        FINISH_PAYMENT("hp-finish-payment")

    }

    /**
     * Data is returned only for a payment-success message; any other type yields null even when a
     * payload exists.
     */
    val paymentSuccessData: Data?
        get() = if (messageType == MESSAGE_TYPE.PAYMENT_SUCCESS.value) data else null

    /**
     * Needs the type to match and isPaymentAllowed to be exactly true; a null flag or null payload
     * gives false.
     */
    fun isPaymentAvailableStatus(): Boolean =
        messageType == MESSAGE_TYPE.AVAILABLE_STATUS.value && data?.isPaymentAllowed == true

    fun isRestart(): Boolean = messageType == MESSAGE_TYPE.RESTART.value

    // Unknown message types fall back to RESTART
    fun getMessageType(): MESSAGE_TYPE =
        MESSAGE_TYPE.entries.firstOrNull { it.value == this.messageType } ?: MESSAGE_TYPE.RESTART

    /**
     * Neither check looks at messageType; isSuccess is a string, so "true" with an empty orderCode
     * counts as neither success nor failure.
     */
    fun isFinishPaymentSuccessFull(): Boolean = data?.isSuccess == "true" && !data?.orderCode.isNullOrEmpty()
    fun isFinishPaymentFailed(): Boolean = data?.isSuccess == "false" && !data?.message.isNullOrEmpty()

    data class Data(
        val height: Float? = null,
        val isPaymentAllowed: Boolean? = null,
        val merchantOrderNumber: String? = null,
        val merchantCallBackUrl: String? = null,
        val token: String? = null,
        val paymentType: String? = null,
        val amount: Float? = null,
        val binNumber: String? = null,
        val actualInstallmentNumber: Int? = null,
        val displayInstallmentNumber: Int? = null,
        val deeplinkUrl: String? = null,
        val appDeeplinkUrl: String? = null,
        val packageId: String? = null,
        val storeUrl: String? = null,
        val isSuccess: String? = null,
        val orderCode: String? = null,
        val orderCodeDisplay: String? = null,
        val message: String? = null,
    )
}
