/*
 * Tags which pop-up the account screen is showing.
 */
package com.selroren.app.ui.profile

enum class AccountScreenPopUpType {
    LOGOUT,
    EMPTY,
}
