/*
 * Lists the consents-screen actions: two switch toggles that each carry the switch's new Boolean
 * value, and a continue action with no data.
 */
package com.selroren.app.ui.user.register.screens.consents

sealed class UserRegisterConsentsStateEvents {

    data class ChangeStarCardSwitchState(val value: Boolean) : UserRegisterConsentsStateEvents()

    data class ChangePromotionSwitchState(val value: Boolean) : UserRegisterConsentsStateEvents()

    /**
     * Returns the same fixed name that a data object's generated toString would give.
     */
    data object OnContinueClicked : UserRegisterConsentsStateEvents() {
        override fun toString(): String {
            return "OnContinueClicked"
        }
    }

}
