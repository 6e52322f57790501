/*
 * Every field is nullable and defaults to null, so callers may set any subset.
 */
package com.selroren.app.data.request

data class SocialLoginUserRequestData(
    var socialMediaId: String? = null,
    var name: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var uid: String? = null,
    var birthDate: String? = null
)
