/*
 * Tests updatedOrdersUIModel, which merges one page of orders into the previous UI model and
 * updates paging, and toUIModel for a single order item.
 */
package com.selroren.feature.orders.mapper.orders

import com.google.gson.Gson
import com.selroren.core.data.response.order.OrdersListResponse
import com.selroren.core.data.response.order.OrdersResponseItem
import com.selroren.core.data.ui_model.orders.OrdersUIModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OrdersMappingTest {

    /**
     * Parses one orders page from JSON.
     */
    private fun page(json: String) = Gson().fromJson(json, OrdersListResponse::class.java)

    @Test
    fun pagesAppendWithoutRepeatsAndStopAtTheLastPage() {
        val first = updatedOrdersUIModel(
            page("""{"pagination":{"currentPage":0,"totalPages":2},
                "orders":[{"code":"A1","amount":"100 TL","quantity":"2","productList":[{"image":"/a.jpg"}]}]}"""),
            currentPage = 0,
            oldUIModel = OrdersUIModel()
        )
        // currentPage 0 of 2 pages leaves a next page to fetch.
        assertTrue(first.canFetchNextPage)
        // The quantity is carried over as text into productCount.
        assertEquals("2", first.orders.single().productCount)

        // the repeated A1 keeps its first entry; page 1 of 2 is the last
        val second = updatedOrdersUIModel(
            page("""{"pagination":{"currentPage":1,"totalPages":2},
                "orders":[{"code":"A1","amount":"999 TL"},{"code":"B2","amount":"50 TL"}]}"""),
            currentPage = 1,
            oldUIModel = first
        )
        // A1 from page 1 is not added again, and B2 is appended after the existing entry.
        assertEquals(listOf("A1", "B2"), second.orders.map { it.orderNo })
        // The first A1 keeps its 100 TL; the repeat's 999 TL is ignored.
        assertEquals("100 TL", second.orders.first().formattedPrice)
        assertEquals(1, second.currentPage)
        // currentPage 1 with totalPages 2 is the last page, since 1 + 1 = 2.
        assertFalse(second.canFetchNextPage)

        // no pagination: the requested page stays and nothing more is fetched
        val bare = updatedOrdersUIModel(page("""{"orders":[]}"""), currentPage = 3, oldUIModel = OrdersUIModel())
        // Without pagination, the passed currentPage of 3 is kept.
        assertEquals(3, bare.currentPage)
        assertFalse(bare.canFetchNextPage)
    }

    @Test
    fun orderHistoryItemShowsTheTurkishDateAndZeroForAMissingQuantity() {
        val item = Gson().fromJson(
            """{"code":"O9","placed":"2026-12-16T10:15:00","total":{"formattedValue":"1.250,00 TL","value":1250.0},"status":"READY"}""",
            OrdersResponseItem::class.java
        ).toUIModel()
        // placed is shown as day, Turkish month name, year and Turkish weekday.
        assertEquals("16 Aralık 2026 Çarşamba", item.orderDate)
        // A missing quantity gives the text "0".
        assertEquals("0", item.productCount)
        // priceDouble comes from total.value, not from the formatted text.
        assertEquals(1250.0, item.priceDouble!!, 0.0)
        assertEquals("READY", item.orderStatus)
    }
}
