/*
 * Holds login input either as email and password or as a social login payload.
 */
package com.selroren.app.data.request

data class LoginRequestData(
    var email: String?,
    var password: String?,
    val socialLoginUserRequestData: SocialLoginUserRequestData? = null
) {
    constructor(email: String,password: String):this(email = email, password = password, socialLoginUserRequestData = null)
    /**
     * A social login leaves both credential fields null.
     */
    constructor(data: SocialLoginUserRequestData) : this(email = null, password = null, socialLoginUserRequestData = data)
}
