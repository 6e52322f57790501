/*
 * Gson-mapped social login reply; loginSuccess is null when the JSON omits it.
 */
package com.selroren.core.data.response.auth

import com.google.gson.annotations.SerializedName

data class LoginSocialMediaResponse(
    @SerializedName("loginSuccess") val loginSuccess: Boolean?,
)
