package com.selroren.app.ui.profile.account_settings.account_permissions

/*
 * Captures the four permission-toggle states in one value.
 */
data class AccountPermissionSelections(
    val mailPermission: Boolean,
    val smsPermission: Boolean,
    val whatsappPermission: Boolean,
    val callCenterPermission: Boolean,
)
