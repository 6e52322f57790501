/*
 * Tests notification mapping in two steps: single response items become UI models, and each paged
 * response is appended to the list already loaded. The paging results depend on the list passed
 * in, so the second call is fed the first call's output.
 */
package com.selroren.core.data.mapper

import com.selroren.core.data.response.notification.BodyContentItem
import com.selroren.core.data.response.notification.NotificationProductModel
import com.selroren.core.data.response.notification.NotificationResponseKotlin
import com.selroren.core.data.response.notification.NotificationsItem
import com.selroren.core.data.response.order.Pagination
import com.selroren.core.data.ui_model.NotificationItemUIModel
import com.selroren.core.data.ui_model.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationMapperTest {

    @Test
    fun orderNotificationTakesTheOrderNumberFromItsText_otherTypesTheProductCode() {
        // For the ORDER type the action value is the number taken from the body text; the first
        // body entry has null text and yields nothing, and the second yields "100234".
        val order = NotificationsItem(
            uid = "1",
            notificationType = "ORDER",
            bodyContent = listOf(BodyContentItem(ownText = null), BodyContentItem(ownText = "100234 numaralı siparişiniz"))
        ).toUIModel()
        assertEquals(NotificationType.ORDER, order.notificationType)
        assertEquals("100234", order.actionValue)

        // A null type maps to PRODUCT, and the action value is then the product's code.
        val product = NotificationsItem(uid = "2", notificationType = null, product = NotificationProductModel(code = "P-1")).toUIModel()
        assertEquals(NotificationType.PRODUCT, product.notificationType)
        assertEquals("P-1", product.actionValue)
    }

    @Test
    fun nextPageKeepsLoadedItemsFirst_dropsRepeatedIds_andAsksForMoreOnlyAfterAFullPage() {
        val loaded = listOf(NotificationItemUIModel(id = "a", title = "old"))
        val full = NotificationResponseKotlin(
            pagination = Pagination(pageSize = 2, currentPage = 1),
            notifications = listOf(NotificationsItem(uid = "a", subject = "new"), NotificationsItem(uid = "b"))
        ).toUIModel(loaded)
        // Item "a" arrives again with the subject "new", but the loaded copy is kept: the order
        // stays a, b and the title stays "old".
        assertEquals(listOf("a", "b"), full.notifications.map { it.id })
        assertEquals("old", full.notifications.first().title)
        assertEquals(1, full.currentPage)
        // Page 1 returned 2 items, which equals pageSize 2, so another page may be requested.
        assertTrue(full.canLoadMore)

        val last = NotificationResponseKotlin(
            pagination = Pagination(pageSize = 2, currentPage = 2),
            notifications = listOf(NotificationsItem(uid = "c"))
        ).toUIModel(full.notifications)
        assertEquals(listOf("a", "b", "c"), last.notifications.map { it.id })
        // Page 2 returned 1 item, fewer than pageSize 2, so no further page is requested; "c" is
        // still appended after a and b.
        assertFalse(last.canLoadMore)
    }
}
