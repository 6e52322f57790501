/*
 * Checks convertToSizeList, which turns product size options into size entries: three options keep
 * their order, names, stock flags and levels, and an empty list of options gives no sizes at all.
 */
package com.selroren.app.ui.product.detail

import com.selroren.app.data.product.ProductSizeOptionData
import com.selroren.core.data.model.ProductDetailsResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductDetailUIEventsTest {
    /**
     * Builds an option whose first argument is the id with a "real-" prefix; only the second
     * argument, the bare id, is expected back as the size code.
     */
    private fun option(id: String, size: String, status: String, level: Int) =
        ProductSizeOptionData(
            "real-$id", id,
            ProductDetailsResponse().Stock().apply { stockLevelStatus = status; stockLevel = level }
        ).apply { this.size = size }

    @Test
    fun sizeOptionsBecomeSizesInOrderWithStockFlagsCarried() {
        val sizes = convertToSizeList(
            null,
            listOf(
                option("p1", "S", "inStock", 5),
                option("p2", "M", "lowStock", 1),
                option("p3", "L", "outOfStock", 0)
            )
        )
        assertEquals(listOf("p1", "p2", "p3"), sizes.map { it.sizeCode })
        assertEquals(listOf("S", "M", "L"), sizes.map { it.sizeName })
        assertEquals(listOf(false, false, true), sizes.map { it.outOfStock })
        // Only "lowStock" is flagged as critical and only "outOfStock" as out of stock; "inStock"
        // sets neither flag.
        assertEquals(listOf(false, true, false), sizes.map { it.isCriticalStock })
        assertEquals(listOf(5, 1, 0), sizes.map { it.sizeCount })
        assertEquals(convertToSizeData(option("p2", "M", "lowStock", 1)), sizes[1])
    }

    @Test
    fun noOptionsGiveNoSizes() {
        assertTrue(convertToSizeList(null, emptyList()).isEmpty())
    }
}
