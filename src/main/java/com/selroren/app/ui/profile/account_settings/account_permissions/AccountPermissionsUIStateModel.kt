/*
 * Immutable state holding four permission flags, each paired with a visibility flag, plus loading,
 * optional error text and update-success status, all defaulting to false or null.
 */
package com.selroren.app.ui.profile.account_settings.account_permissions

/**
 * As a data class, copy() can change one field at a time, and equals compares every field.
 */
data class AccountPermissionsUIStateModel(
    val mailPermission: Boolean = false,
    val mailPermissionVisible: Boolean=false,
    val smsPermission: Boolean = false,
    val smsPermissionVisible: Boolean=false,
    val whatsappPermission: Boolean = false,
    val whatsappPermissionVisible: Boolean=false,
    val callCenterPermission: Boolean = false,
    val callCenterPermissionVisible: Boolean=false,
    val isLoading: Boolean = false,
    val errorMessage:String?=null,
    val isUpdateSuccess:Boolean=false
)
