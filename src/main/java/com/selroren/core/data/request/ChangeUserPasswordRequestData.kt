/*
 * Mutable payload that pairs the current password with the new one.
 */
package com.selroren.core.data.request

data class ChangeUserPasswordRequestData(
    var oldPassword: String,
    var newPassword: String
)
