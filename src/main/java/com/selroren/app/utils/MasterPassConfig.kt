/*
 * Groups the preference key names for checkout MasterPass data with accessors for MasterPass
 * settings. The settings are custom getters, so each read calls the NativeKeys singleton again
 * instead of caching a value.
 */
package com.selroren.app.utils

import com.selroren.core.data.security.NativeKeys

object MasterPassConfig {

    object SharedKey {
        const val MSISDN = "SHARED_CHECKOUT_MASTERPASS_MSISDN"
        const val SEND_SMS_LANGUAGE = "SHARED_CHECKOUT_MASTERPASS_SEND_SMS_LANGUAGE"
        const val TOKEN = "SHARED_CHECKOUT_MASTERPASS_TOKEN"
        const val REF_NO =  "SHARED_CHECKOUT_MASTERPASS_REF_NO"
        const val CLIENT_ID = "SHARED_CHECKOUT_MASTERPASS_CLIENT_OD"
        const val MACRO_MERCHANT_ID = "SHARED_CHECKOUT_MASTERPASS_MACRO_MERCHANT_ID"
    }

    // NativeKeys singleton üzerinden okuma
    val SYSTEM_KEY: String
        get() = NativeKeys.instance.masterPassSystemKey()

    val URL: String
        get() = NativeKeys.instance.masterPassUrl()

    val SYSTEM_ID: String
        get() = NativeKeys.instance.masterPassSystemId()

    /**
     * The test variants mirror SYSTEM_ID and SYSTEM_KEY through separate NativeKeys calls.
     */
    val SYSTEM_ID_TEST: String
        get() = NativeKeys.instance.masterPassSystemIdTest()

    val SYSTEM_KEY_TEST: String
        get() = NativeKeys.instance.masterPassSystemKeyTest()
}
