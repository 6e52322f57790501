/*
 * Builds frame messages from the finish-payment type string, from other strings and from no type
 * at all, and checks how HepsiPayFrameData classifies them. Any type it does not recognise,
 * including none, is read as RESTART.
 */
package com.selroren.feature.checkout.ui.screens.payment.hepsipay

import com.selroren.feature.checkout.ui.screens.payment.hepsipay.HepsiPayFrameData.MESSAGE_TYPE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class HepsiPayFrameDataTest {
    private fun finish(isSuccess: String?, orderCode: String? = null, message: String? = null) =
        HepsiPayFrameData(
            MESSAGE_TYPE.FINISH_PAYMENT.value,
            HepsiPayFrameData.Data(isSuccess = isSuccess, orderCode = orderCode, message = message)
        )

    @Test
    fun frameMessagesMapToTheirTypeAndUnknownOnesRestartTheFrame() {
        assertEquals(MESSAGE_TYPE.FINISH_PAYMENT, finish("true").getMessageType())
        assertEquals(MESSAGE_TYPE.RESTART, HepsiPayFrameData("hp-something-else").getMessageType())
        assertEquals(MESSAGE_TYPE.RESTART, HepsiPayFrameData().getMessageType())
        // A finish message leaves paymentSuccessData null even when it carries an order code.
        assertNull(finish("true", "42").paymentSuccessData)
    }

    @Test
    fun finishedPaymentCountsOnlyWithAnOrderCodeAndFailedOnlyWithAMessage() {
        assertTrue(finish("true", orderCode = "42").isFinishPaymentSuccessFull())
        // An empty order code does not count as success.
        assertFalse(finish("true", orderCode = "").isFinishPaymentSuccessFull())
        assertTrue(finish("false", message = "declined").isFinishPaymentFailed())
        assertFalse(finish("false").isFinishPaymentFailed())
        // A null isSuccess is not success, even with an order code.
        assertFalse(finish(null, "42", "x").isFinishPaymentSuccessFull())
        // A finish message with no Data at all is not a failure.
        assertFalse(HepsiPayFrameData(MESSAGE_TYPE.FINISH_PAYMENT.value).isFinishPaymentFailed())
    }
}
