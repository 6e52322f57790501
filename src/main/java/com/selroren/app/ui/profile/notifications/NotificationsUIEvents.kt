package com.selroren.app.ui.profile.notifications

/**
 * Represents UI events triggered from the Notifications screen.
 * GetNextPage -> Requests the next page.
 * ChangeScreenType -> Changes the [NotificationScreenType].
 */
sealed interface NotificationsUIEvents {
    /**
     * A data object has no fields, so every GetNextPage is equal.
     */
    data object GetNextPage : NotificationsUIEvents
    /**
     * Two events with the same screenType compare equal.
     */
    data class ChangeScreenType(val screenType : NotificationScreenType) : NotificationsUIEvents
}
