/*
 * Kinds of notification, used as NotificationItemUIModel's notificationType.
 */
package com.selroren.core.data.ui_model

enum class NotificationType { ORDER, PRODUCT }
