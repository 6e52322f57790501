/*
 * Parses JSON with Gson into the installment and delivery-mode responses and checks what the
 * checkout mapper extensions make of them: sorting, monthly text, totals, null entries and
 * same-day data.
 */
package com.selroren.feature.checkout.mapper.checkout

import com.google.gson.Gson
import com.selroren.core.data.response.cart.GetDeliveryModesResponse
import com.selroren.core.data.response.payment.InstallmentsInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Payment and delivery step options as the checkout mapper offers them. */
class CheckoutMapperTest {
    @Test
    fun installmentsAreSortedByCountWithMonthlyTextAndTotal() {
        val response = Gson().fromJson(
            """{"isSuccess":true,"installments":[
                {"label":"3 Taksit","count":3,"mountlyAmount":50.0,"totalAmount":150.0,"extraInstallmentCount":2},
                {"label":"Tek Cekim","count":0,"mountlyAmount":0.0,"totalAmount":150.0},
                {"label":"6 Taksit","count":6,"mountlyAmount":26.0,"totalAmount":156.0}]}""",
            InstallmentsInfoResponse::class.java
        )
        // The argument is the currency symbol placed before amounts.
        val installments = response.toUIModel("₺").installments
        // The input order 3, 0, 6 comes out sorted by count.
        assertEquals(listOf(0, 3, 6), installments.map { it.installmentCount })
        // The count-0 single payment gets no monthly text.
        assertEquals("", installments[0].monthlyCostText)
        // The count of 3 plus extraInstallmentCount 2 gives the "x 5", after the monthly amount of
        // 50.0.
        assertEquals("₺50.0 x 5", installments[1].monthlyCostText)
        // The total is the symbol followed by totalAmount as written, here 156.0.
        assertEquals("₺156.0", installments[2].totalAmount)
        // A missing extraInstallmentCount maps to 0.
        assertEquals(listOf(0, 2, 0), installments.map { it.extraInstallmentCount })
    }

    @Test
    fun deliveryModesKeepEmptyEntriesAndSameDayNeedsTheWholeCart() {
        val response = Gson().fromJson(
            """{"deliveryModes":[{"code":"standard","name":"Standard","deliveryCost":{"formattedValue":"29,90 TL"}},null],
                "isCompleteSameDayAvailability":false,"sameDayButtonText":null}""",
            GetDeliveryModesResponse::class.java
        )
        val model = response.mapDeliveryModesToUIModel()
        // The null mode is kept as an entry with an empty code rather than dropped.
        assertEquals(listOf("standard", ""), model.modes.map { it.code })
        assertEquals("29,90 TL", model.modes[0].deliveryCost)
        assertFalse(model.sameDayAvailableAllProduct)
        // A null button text becomes an empty string, and the same-day data is still built.
        assertEquals("", model.sameDayDeliveryData?.sameDayButtonText)
        assertTrue(model.sameDayDeliveryData?.products.orEmpty().isEmpty())
        // With no same-day products, the quantity is 0.
        assertEquals(0, model.sameDayDeliveryAllProductQuantity)
    }
}
