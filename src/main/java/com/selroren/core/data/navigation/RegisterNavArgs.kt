/*
 * Holds optional registration inputs; isSocialMedia defaults to false and the other fields default
 * to null.
 */
package com.selroren.core.data.navigation

data class RegisterNavArgs(
    val email: String? = null,
    val verifyOtpGetToken: String? = null,
    val isSocialMedia: Boolean = false,
)
