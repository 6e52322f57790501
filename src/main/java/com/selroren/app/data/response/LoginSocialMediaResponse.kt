/*
 * Carries one nullable loginSuccess flag, bound by JsonField to its same-named key.
 */
package com.selroren.app.data.response

import serialization.JsonField

data class LoginSocialMediaResponse(
    @field:JsonField(value = "loginSuccess")
   val loginSuccess: Boolean?
)
