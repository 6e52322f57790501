package com.selroren.app.ui.profile.notifications

import com.selroren.core.data.ui_model.NotificationsUIModel

/** Represents the UI state for Notifications screen
 * * Contains the notification data, loading state, error message and screen type.
* [notificationUIModel]: Contains [NotificationsUIModel]
* [isLoading]: Indicates that whether the notification data is loading or not.
* [errorMessage]: In case of any error, it points towards that error message.
* [screenType]: The selected [NotificationScreenType].
 */
data class NotificationsUIStateModel(
    val notificationUIModel : NotificationsUIModel = NotificationsUIModel(),
    val isLoading : Boolean = true,
    val errorMessage : String = "",
    val screenType: NotificationScreenType = NotificationScreenType.ALL,
)
