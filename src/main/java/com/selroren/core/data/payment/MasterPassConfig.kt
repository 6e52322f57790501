/*
 * Exposes MasterPass settings and storage key names. Each property getter calls
 * NativeKeys.instance again on every read, so no value is cached in this object.
 */
package com.selroren.core.data.payment

import com.selroren.core.data.security.NativeKeys

object MasterPassConfig {
    val URL: String
        get() = NativeKeys.instance.masterPassUrl()

    val SYSTEM_KEY: String
        get() = NativeKeys.instance.masterPassSystemKey()

    /**
     * Test and production ID/key pairs sit side by side; callers pick which pair to read.
     */
    val SYSTEM_ID_TEST: String
        get() = NativeKeys.instance.masterPassSystemIdTest()

    val SYSTEM_KEY_TEST: String
        get() = NativeKeys.instance.masterPassSystemKeyTest()

    val SYSTEM_ID: String
        get() = NativeKeys.instance.masterPassSystemId()

    /**
     * Key names for shared storage.
     */
    object SharedKey {
        // All names share the SHARED_CHECKOUT_MASTERPASS_ prefix and are fixed at compile time.
        const val TOKEN = "SHARED_CHECKOUT_MASTERPASS_TOKEN"
        const val SEND_SMS_LANGUAGE = "SHARED_CHECKOUT_MASTERPASS_SEND_SMS_LANGUAGE"
        const val REF_NO = "SHARED_CHECKOUT_MASTERPASS_REF_NO"
        const val MSISDN = "SHARED_CHECKOUT_MASTERPASS_MSISDN"
        const val MACRO_MERCHANT_ID = "SHARED_CHECKOUT_MASTERPASS_MACRO_MERCHANT_ID"
        const val CLIENT_ID = "SHARED_CHECKOUT_MASTERPASS_CLIENT_OD"
    }
}
