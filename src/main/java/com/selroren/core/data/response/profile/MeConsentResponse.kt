/*
 * Holds the nullable consent list, reusing the consent type nested in the login user response.
 */
package com.selroren.core.data.response.profile

import com.google.gson.annotations.SerializedName
import com.selroren.core.data.response.auth.LoginUserResponse

import java.util.ArrayList

data class MeConsentResponse(
    @SerializedName("consents")
    val consents: ArrayList<LoginUserResponse.Consent>?,
)
