/*
 * Lists the three states an account screen can be in.
 */
package com.selroren.app.ui.profile

enum class AccountScreenType {
    LOADING,
    LOGIN,
    LOGOUT
}
