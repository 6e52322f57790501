/*
 * Maps each social login option to its lowercase provider string, "google" or "facebook".
 */
package com.selroren.app.ui.user.check_user.enums

enum class LoginProvider(val provider: String) {
    GOOGLE("google"),
    FACEBOOK("facebook")
}
