/*
 * Holds both consent switch states, each off until changed.
 */
package com.selroren.app.ui.user.register.screens.consents

data class UserRegisterConsentsStateModel(
    val isCheckedStarCard: Boolean = false,
    val isCheckedPromotion: Boolean = false
)
