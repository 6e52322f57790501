/*
 * Holds loaded notifications and paging state, starting at page zero with a page size of 20.
 */
package com.selroren.core.data.ui_model

data class NotificationsUIModel(
    val currentPage: Int =  0,
    val notifications: List<NotificationItemUIModel> = emptyList(),
    val canLoadMore: Boolean = false,
    val pageSize: Int = 20
)
