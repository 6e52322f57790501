/*
 * Checks how widget products are mapped for display. The previous price shows as the discount
 * price only when it reads as a higher amount than the current price, and the product order is
 * kept. For guests, each product keeps its own favourite flag and null entries are dropped.
 */
package com.selroren.feature.user.mapper

import com.selroren.core.data.ui_model.WidgetProductsUIModel
import com.selroren.core.data.ui_model.WidgetUIModel
import org.junit.Assert.assertEquals
import org.junit.Test

class WidgetPriceMappingTest {

    /**
     * Builds a product whose name equals its code, with no colours.
     */
    private fun product(code: String, price: String?, previous: String?) =
        WidgetProductsUIModel(code = code, name = code, price = price, previousPrice = previous, colors = emptyList())

    @Test
    fun oldPriceShowsOnlyWhenItIsReallyHigher() {
        val widget = mapWidgetUIModelToComponentModel(
            WidgetUIModel(
                title = "Yeni",
                products = listOf(
                    product("A", price = "₺999,90", previous = "₺1.234,56"), // grouping dot, decimal comma
                    product("B", price = "1.234", previous = "1.234"),       // same price: no discount
                    product("C", price = "12,5", previous = "12,45"),         // previous is lower
                    product("D", price = "100 TL", previous = "abc")          // unreadable previous price
                )
            )
        )
        assertEquals("Yeni", widget.widgetTitle)
        // Only A keeps its previous price, because 1.234,56 (grouping dot, decimal comma) is more
        // than 999,90. B's prices are equal, C's 12,45 is below 12,5, and D's previous price
        // cannot be read, so all three get empty text.
        assertEquals(listOf("₺1.234,56", "", "", ""), widget.widgetProducts!!.map { it.discountPrice })
        assertEquals(listOf("A", "B", "C", "D"), widget.widgetProducts!!.map { it.productCode })
    }

    @Test
    fun productsWithoutLoginKeepTheirOwnFavouriteFlagAndSkipNulls() {
        // The null in the middle is expected to be left out, so two mapped products remain.
        val list = listOf(product("A", "10", "20").copy(isFavorite = true), null, product("B", "10", null))
        val mapped = list.toUIModelWithoutLogin()
        assertEquals(listOf(true, false), mapped.map { it.isFavorite })
        // A's previous price "20" is higher than its price "10", so it is expected to come through
        // unchanged as the discount price.
        assertEquals("20", mapped.first().discountPrice)
    }
}
