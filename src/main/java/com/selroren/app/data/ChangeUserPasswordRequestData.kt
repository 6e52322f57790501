/*
 * Pairs the old and new password strings, both required, non-null and reassignable after
 * construction.
 */
package com.selroren.app.data

data class ChangeUserPasswordRequestData (
    var oldPassword: String,
    var newPassword: String
)
