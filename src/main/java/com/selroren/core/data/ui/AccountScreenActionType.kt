/*
 * Enumerates the actions an account screen item can carry in
 * AccountClickableComponentUIModel.actionType.
 */
package com.selroren.core.data.ui

enum class AccountScreenActionType {
    ORDERS,
    NOTIFICATIONS,
    FAVORITES,
    MY_ADDRESSES,
    PERSONAL_INFORMATION,
    COMMUNICATION_PERMISSIONS,
    CHANGE_PASSWORD,
    COLLECTIONS,
    MY_LISTS,
    PASSIVE_ACCOUNT,
    LOGOUT,
    MY_SIZES
}
