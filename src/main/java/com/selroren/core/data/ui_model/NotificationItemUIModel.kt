/*
 * Describes one notification; every field has a default, so an empty instance is valid, with the
 * type falling back to ORDER.
 */
package com.selroren.core.data.ui_model

data class NotificationItemUIModel(
    val id: String?              = null,
    val title: String?            = null,
    val description: String?      = null,
    val date: String?             = null,
    val actionValue: String?      = null,
    val notificationType: NotificationType = NotificationType.ORDER,
    val imageUrl: String?     = null
)
