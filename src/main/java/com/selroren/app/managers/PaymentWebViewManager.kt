/*
 * Turns the result of a 3D Secure page into a FinishMexPaymentRequestData and hands it to the
 * callback. Data arrives either through receiveData, which page JavaScript calls with a JSON
 * string, or through processUrlParameters, which reads a return URL's query string. Both paths end
 * in processFormData, which logs the result and calls the callback once per handled input.
 * Incomplete data is sent as a "FAILURE" result rather than dropped. Null or empty JSON falls back
 * to the client's lastLoadedUrl.
 */
package com.selroren.app.managers

import android.net.Uri
import android.webkit.JavascriptInterface
import com.selroren.app.utils.Logger
import com.selroren.core.data.request.FinishMexPaymentRequestData
import org.json.JSONObject

class PaymentWebViewManager(
    private val client: PaymentWebViewClient,
    private val onReceivePaymentRequestData: (FinishMexPaymentRequestData) -> Unit = {}
) {
    /*
    * Logs a message sent from the page's JavaScript.
    * */
    @JavascriptInterface
    fun logMessage(message: String) {
        Logger.d("PaymentWebViewManager", message)
    }

    /*
    * Called from the injected JavaScript with the extracted form data as JSON.
    * It passes the resulting FinishMexPaymentRequestData object to processFormData.
    * */
    @JavascriptInterface
    fun receiveData(data: String?) {
        // "{}" is not empty, so it is parsed here. All its fields read as empty, and it ends as
        // FAILURE.
        data?.takeIf { it.isNotEmpty() }?.let {
            try {
                val jsonObject = JSONObject(it)
                // optString returns an empty string for absent keys instead of throwing, so the
                // emptiness checks below catch missing fields.
                val status = jsonObject.optString("status")
                val paymentId = jsonObject.optString("paymentId")
                val mdStatus = jsonObject.optString("mdStatus")
                val hashParams = jsonObject.optString("hashParams")
                val hash = jsonObject.optString("hash")

                // status, mdStatus, hashParams and hash must be non-empty. paymentId is passed on
                // as read, even when empty.
                if (status.isNotEmpty() && mdStatus.isNotEmpty() && hashParams.isNotEmpty() && hash.isNotEmpty()) {
                    FinishMexPaymentRequestData(
                        result = status,
                        paymentId = paymentId,
                        totalAmount = null,
                        orderId = null,
                        installmentCount = null,
                        MDStatus = mdStatus,
                        hash = hash,
                        hashParams = hashParams,
                    ).let { formData ->
                        processFormData(formData)
                    }
                    // Returning here stops the FAILURE call below, so the callback runs only once.
                    return
                }
                processFormData(FinishMexPaymentRequestData(result = "FAILURE"))
            } catch (e: Exception) {
                // Malformed JSON lands here and still produces a FAILURE callback.
                Logger.e("PaymentWebViewManager", "Error processing form data: ${e.message}")
                processFormData(FinishMexPaymentRequestData(result = "FAILURE"))
            }
            // Ends the JSON path so a non-empty string never falls through to URL parsing.
            return
        }

        // If data is null or empty, process the URL parameters.
        processUrlParameters(client.lastLoadedUrl)
    }

    /*
   * This method will process the URL parameters and log the result.
   * It passes the resulting FinishMexPaymentRequestData object to processFormData.
   * */
    internal fun processUrlParameters(url: String?) {
        // A null url does nothing, and the callback is not called.
        url?.let {
            val uri = Uri.parse(it)
            // Parameter names are matched case-sensitively. For
            // "?Result=SUCCESS&SystemTransId=1&TotalAmount=10&OrderId=5&Hash=h", all five required
            // values are present, and installmentCount and MDStatus stay null.
            val result = uri.getQueryParameter("Result")
            val systemTransId = uri.getQueryParameter("SystemTransId")
            val totalAmount = uri.getQueryParameter("TotalAmount")
            val orderId = uri.getQueryParameter("OrderId")
            val hash = uri.getQueryParameter("Hash")

            // Any one of the five missing or empty gives a FAILURE result without the other
            // values.
            if (result.isNullOrEmpty() || systemTransId.isNullOrEmpty() || totalAmount.isNullOrEmpty() || orderId.isNullOrEmpty() || hash.isNullOrEmpty()) {
                processFormData(
                    FinishMexPaymentRequestData(
                        result = "FAILURE"
                    )
                )
            } else {
                FinishMexPaymentRequestData(
                    systemTransId = systemTransId,
                    result = result,
                    totalAmount = totalAmount,
                    orderId = orderId,
                    installmentCount = uri.getQueryParameter("InstallmentCount"),
                    MDStatus = uri.getQueryParameter("MDStatus"),
                    hash = hash
                ).let { formData ->
                    processFormData(formData)
                }
            }
        }
    }

    /*
    * Logs the payment result and passes the data to the onReceivePaymentRequestData callback.
    * */
    private fun processFormData(formData: FinishMexPaymentRequestData) {
        // Only "SUCCESS" and "FAILURE" are logged. Any other result string skips logging but still
        // reaches the callback.
        when (formData.result) {
            "SUCCESS" -> Logger.e("PaymentWebViewManager", "Payment successful with data: $formData")
            "FAILURE" -> Logger.e("PaymentWebViewManager", "Payment failed or data missing")
        }
        onReceivePaymentRequestData(formData)
    }

}
