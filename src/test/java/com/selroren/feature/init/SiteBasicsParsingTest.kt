/*
 * Parses one site-basics JSON with Gson into InitResponseDto and checks that each section lands in
 * its field. It also checks what stays null or false when absent. The second test maps the
 * countryRegions section into town regions with mapCountryRegionsToTownRegions.
 */
package com.selroren.feature.init

import com.google.gson.Gson
import com.selroren.feature.init.api.model.InitResponseDto
import com.selroren.feature.init.mapper.mapCountryRegionsToTownRegions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SiteBasicsParsingTest {

    /**
     * Shared by both tests; each list holds one entry so single() can pick it, except the two
     * regions.
     */
    private val json = """
        {"countries":{"countries":[{"isocode":"TR","name":"Türkiye"}]},
         "languages":[{"isocode":"tr","name":"Turkish","nativeName":"Türkçe","active":true}],
         "currencies":[{"isocode":"TRY","symbol":"₺","name":"Lira","active":true}],
         "megaMenu":{"categoryHierarchy2":{"tabs":[{"id":"women","title":"Women","mainUrl":"/c/women","type":"category",
            "categoryNumericCode":"101","subBanners":[{"categoryId":"bras","title":"Bras","imageUrl":"/m/1.png","categoryNumericCode":"102"}],
            "subCategories":[{"id":"bras","title":"Bras","mainUrl":"/c/bras","categories":[{"categoryId":"bras","title":"Bras"}]}]}]}},
         "colors":{"entry":[{"key":"001","value":"Black"}]},
         "consignmentStatus":[{"key":"READY","value":"Preparing"}],
         "refundReasons":{"entry":[{"key":"SIZE","value":"Wrong size"}]},
         "consents":[{"id":"kvkk","name":"Privacy notice","mandatory":true,"version":1}],
         "countryRegions":[{"regions":[{"isocode":"TR-34","name":"İstanbul"},{"isocode":"TR-06","name":"Ankara"}]}],
         "deliveryTime":{"estimatedDeliveryStartDate":"2026-12-18","estimatedDeliveryEndDate":"2026-12-20"},
         "stickyCouponPage":1,"facebookLoginEnabled":false}
    """.trimIndent()

    @Test
    fun siteBasicsAnswerParsesIntoTheInitModel() {
        val dto = Gson().fromJson(json, InitResponseDto::class.java)

        assertEquals("TR", dto.countries?.countries?.single()?.isocode)
        assertEquals("Türkçe", dto.languages?.single()?.nativeName)
        assertEquals(true, dto.currencies?.single()?.active)
        val tab = dto.megaMenu?.categoryHierarchy2?.tabs?.single()
        assertEquals("/c/women", tab?.mainUrl)
        // The numeric code is read as a string.
        assertEquals("102", tab?.subBanners?.single()?.categoryNumericCode)
        assertEquals("bras", tab?.subCategories?.single()?.categories?.single()?.categoryId)
        // colors and refundReasons come wrapped in an entry list, while consignmentStatus is a
        // bare list.
        assertEquals("Black", dto.colors?.entry?.single()?.value)
        assertEquals("Preparing", dto.consignmentStatus?.single()?.value)
        assertEquals("SIZE", dto.refundReasons?.entry?.single()?.key)
        assertEquals(1, dto.consents?.single()?.version)
        assertEquals("2026-12-18", dto.deliveryTime?.estimatedDeliveryStartDate)
        // cancelReasons is absent from the JSON and stays null.
        assertNull(dto.cancelReasons)
        // The flag is also absent and reads as false.
        assertFalse(dto.isGetCustomerServiceDisabled)
    }

    @Test
    fun countryRegionsBecomeTownRegionsAndAbsentRegionsGiveNone() {
        val dto = Gson().fromJson(json, InitResponseDto::class.java)
        // The mapper is an extension that accepts a nullable receiver, which is why it can be
        // called on null below.
        val towns = dto.countryRegions.mapCountryRegionsToTownRegions()
        // Both regions of the first country entry come out in their JSON order.
        assertEquals(listOf("TR-34", "TR-06"), towns.regions.map { it?.isocode })
        assertEquals("İstanbul", towns.regions.first()?.name)
        // A missing section gives an empty region list.
        assertTrue(null.mapCountryRegionsToTownRegions().regions.isEmpty())
    }
}
