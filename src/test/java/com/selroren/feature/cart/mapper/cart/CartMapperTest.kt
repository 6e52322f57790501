/*
 * Tests returnCartUIModel on CartResponse objects parsed from JSON. Each case only varies the
 * fields added after totalPrice, so every assertion can be traced to the extra JSON passed in.
 */
package com.selroren.feature.cart.mapper.cart

import com.google.gson.Gson
import com.selroren.core.data.model.CartResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The cart header as the cart screen shows it: total, coupon, shipping row and free-shipping flag. */
class CartMapperTest {
    /**
     * carts[0] is null and the real cart is second; the template already adds the comma before
     * [fields], so callers pass bare key-value pairs.
     */
    private fun cart(fields: String) = Gson().fromJson(
        """{"carts":[null,{"code":"c1","entries":[],"potentialOrderPromotions":[],
            "totalPrice":{"formattedValue":"149,90 TL","value":149.9},$fields}]}""",
        CartResponse::class.java
    )

    @Test
    fun firstCartGivesTotalCouponAndShippingRow() {
        // Two vouchers, 50.5 left to free shipping, a blank employee message and a summary
        // containing a KARGO row.
        val model = returnCartUIModel(cart(
            """"appliedVouchers":[{"code":"SPRING10"},{"code":"OTHER"}],"remainingFreeShipping":50.5,
               "employeeDiscountErrorMessage":"  ",
               "cartSummary":{"cartSummaryItems":[{"key":"Ara Toplam","formattedValue":"120 TL"},{"key":"KARGO","formattedValue":"29,90 TL"}]}"""
        ))
        // Although carts[0] is null, the model's cart is c1, the first non-null entry.
        assertEquals("c1", model.cartResponse?.code)
        assertEquals(149.9, model.priceModel.priceDouble, 0.0001)
        assertEquals("149,90 TL", model.priceModel.price)
        assertTrue(model.isDiscountApplied)
        // Only the first voucher's code is shown.
        assertEquals("SPRING10", model.discountCode)
        // The cargo price comes from the summary row keyed KARGO, and the remaining 50.5 means
        // shipping is not free.
        assertEquals("29,90 TL", model.cargoPrice)
        assertEquals(false, model.cargoIsFree)
        // A message of only spaces becomes null.
        assertNull(model.employeeDiscountErrorMessage)
        // The points multiple and ratio are fixed values the test expects whatever the input.
        assertEquals(20, model.multiplesOfPoint)
        assertEquals(0.5f, model.maxRatioforCartTotal)
    }

    @Test
    fun noCouponNoShippingRowAndNoCartsFallBackToDefaults() {
        // With 0.0 remaining, shipping is free; with no vouchers and no summary, the code and the
        // cargo price are empty strings.
        val model = returnCartUIModel(cart(""""remainingFreeShipping":0.0,"employeeDiscountErrorMessage":"Limit reached""""))
        assertFalse(model.isDiscountApplied)
        assertEquals("", model.discountCode)
        assertEquals("", model.cargoPrice)
        assertEquals(true, model.cargoIsFree)
        // A non-blank employee message is kept as given.
        assertEquals("Limit reached", model.employeeDiscountErrorMessage)

        // A list holding only null gives no cart and a price of 0.0.
        val empty = returnCartUIModel(Gson().fromJson("""{"carts":[null]}""", CartResponse::class.java))
        assertNull(empty.cartResponse)
        assertEquals(0.0, empty.priceModel.priceDouble, 0.0)
    }
}
