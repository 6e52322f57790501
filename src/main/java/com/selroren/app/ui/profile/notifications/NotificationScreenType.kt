package com.selroren.app.ui.profile.notifications

/**
 * Defines the type of notifications screen.
 */
enum class NotificationScreenType {
    /**
     * ALL is the default screenType in NotificationsUIStateModel.
     */
    ALL,
    ORDER,
    PERSONAL
}
