package com.selroren.core.managers.config

/**
 * Which social sign-in buttons the login screens offer. Bound to AppInitManager in
 * RemoteConfigModule.
 */
interface SocialLoginConfigProvider {
    val facebookLoginEnabled: Boolean
    val googleLoginEnabled: Boolean
}
