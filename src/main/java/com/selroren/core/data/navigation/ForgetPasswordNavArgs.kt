/*
 * Holds an optional email and phone, both null unless a caller supplies them.
 */
package com.selroren.core.data.navigation

data class ForgetPasswordNavArgs(
    val email: String? = null,
    val phone: String? = null,
)
