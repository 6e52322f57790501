/*
 * Holds support hours, two link strings and the Google sign-in server client id.
 */
package com.selroren.app.utils

import com.selroren.core.data.security.NativeKeys

class Constants {
    companion object {
        const val SELROREN_SUPPORT_WORKING_HOUR_STARTED = 9
        const val SELROREN_SUPPORT_WORKING_HOUR_ENDED = 20

        const val LINK_INVESTORS = "https://www.shop.example/tr/yatirimci-iliskileri"
        const val LINK_SUSTAINABILITY = "https://www.shop.example/tr/surdurulebilirlik"

        /**
         * The getter calls NativeKeys on every access instead of caching the value in a field.
         */
        val SIGNIN_GOOGLE_SERVER_CLIENT_ID: String
            get() = NativeKeys.instance.googleSignInServerClientId()
    }
}
