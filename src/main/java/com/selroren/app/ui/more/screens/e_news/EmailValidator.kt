/*
 * Declares the contract for checking whether an email string is acceptable.
 */
package com.selroren.app.ui.more.screens.e_news

interface EmailValidator {
    fun isValid(email: String): Boolean
}
