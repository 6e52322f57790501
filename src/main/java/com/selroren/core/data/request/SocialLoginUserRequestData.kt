/*
 * Social login request data; every field is a nullable var defaulting to null, so any field may be
 * left unset.
 */
package com.selroren.core.data.request

data class SocialLoginUserRequestData( // Social media login request
    var socialMediaId: String? = null,
    var name: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var uid: String? = null,
    var birthDate: String? = null,
    var socialToken: String? = null
)
