/*
 * Cart error title, message and flag; defaults mean no error.
 */
package com.selroren.app.managers

data class CartErrorModel(
    val title: String = "",
    val message: String = "",
    val isError: Boolean = false
)
