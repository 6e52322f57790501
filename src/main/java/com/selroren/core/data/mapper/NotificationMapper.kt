/*
 * Converts notification API items into UI models and merges a newly fetched page into the items
 * already held. Each item's type decides its action value. Order notifications use a value
 * extracted from the first non-empty body text, and other notifications use the product code. The
 * page mapper appends new items after the current ones, drops repeated ids, and infers whether
 * more pages exist from the size of the fetched page.
 */
package com.selroren.core.data.mapper

import com.selroren.core.data.response.notification.NotificationResponseKotlin
import com.selroren.core.data.response.notification.NotificationsItem
import com.selroren.core.data.ui_model.NotificationItemUIModel
import com.selroren.core.data.ui_model.NotificationType
import com.selroren.core.data.ui_model.NotificationsUIModel
import com.selroren.feature.user.utils.extractActionValue
import com.selroren.feature.user.utils.formatNotificationDateToUI

fun NotificationsItem.toUIModel(): NotificationItemUIModel {
    // Only the exact string "ORDER" gives ORDER; any other value, including null, falls to
    // PRODUCT.
    val type = when (this.notificationType) {
        "ORDER" -> NotificationType.ORDER
        else -> NotificationType.PRODUCT

    }

    var finalValue: String?
    if (type == NotificationType.ORDER) {
        // Takes the first body entry whose ownText is neither null nor empty; with none, an empty
        // string reaches extractActionValue.
        val ownText = this.bodyContent
            ?.firstOrNull { !it.ownText.isNullOrEmpty() }
            ?.ownText

        finalValue = extractActionValue(ownText ?: "")
    } else {
        val code = this.product?.code
        finalValue = code
    }
    // Same lookup as in the ORDER branch, used as the description for both types; it stays null
    // when no body entry has text.
    val ownText = this.bodyContent
        ?.firstOrNull { !it.ownText.isNullOrEmpty() }
        ?.ownText

    val uiDate = formatNotificationDateToUI(this.sentDate ?: "")
    // Only an image whose format is exactly "product" counts; otherwise imageUrl is null.
    val imageUrl = this.product?.images?.firstOrNull { it.format == "product" }?.url

    return NotificationItemUIModel(
        id = this.uid,
        title = this.subject,
        description = ownText,
        date = uiDate,
        actionValue = finalValue,
        notificationType = type,
        imageUrl = imageUrl
    )
}

fun NotificationResponseKotlin.toUIModel(
    currentNotifications: List<NotificationItemUIModel>
): NotificationsUIModel {
    val newItems = this.notifications.orEmpty().map { it.toUIModel() }

    // distinctBy keeps the first occurrence, so an item already held wins over a refetched copy:
    // current [a,b] plus new [b,c] gives [a,b,c].
    val combinedItems = (currentNotifications + newItems).distinctBy { it.id }

    val pageSize = this.pagination?.pageSize ?: 20
    // A full page means another may follow: with pageSize 20, 20 new items set canLoadMore, 19
    // clear it; the count is taken before deduplication.
    val hasMore = newItems.size >= pageSize

    return NotificationsUIModel(
        currentPage = this.pagination?.currentPage ?: 0,
        notifications = combinedItems,
        canLoadMore = hasMore,
        pageSize = pageSize
    )
}
