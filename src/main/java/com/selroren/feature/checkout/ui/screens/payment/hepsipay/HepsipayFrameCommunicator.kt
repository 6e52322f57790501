/*
 * Receives messages from the payment web page: postMessage, callable from page JavaScript, parses
 * each JSON string into HepsiPayFrameData with Gson and passes it to the callback; parse failures
 * are only logged.
 */
package com.selroren.feature.checkout.ui.screens.payment.hepsipay

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.selroren.core.ui.utils.Logger

class HepsipayFrameCommunicator(
    private val setIframeData: ((HepsiPayFrameData) -> Unit)
) {
    @JavascriptInterface
    fun postMessage(message: String) {
        try {
            val gson = Gson()
            val hepsiPayFrameData = gson.fromJson(message, HepsiPayFrameData::class.java)
            setIframeData(hepsiPayFrameData)
        }catch (ex:Exception){
            Logger.e("Error parsing HepsiPay frame data: ${ex.message}")
        }
    }
}
