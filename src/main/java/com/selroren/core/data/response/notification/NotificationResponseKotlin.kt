/*
 * Gson model for one page of notifications. It holds pagination data from the order package, a
 * list of untyped sort entries and the notification items.
 */
package com.selroren.core.data.response.notification

import com.google.gson.annotations.SerializedName
import com.selroren.core.data.response.order.Pagination

data class NotificationResponseKotlin(

    @field:SerializedName("pagination")
    val pagination: Pagination? = null,

    @field:SerializedName("sorts")
    val sorts: List<Any?>? = emptyList(),

    @field:SerializedName("notifications")
    val notifications: List<NotificationsItem>? = emptyList(),
)
