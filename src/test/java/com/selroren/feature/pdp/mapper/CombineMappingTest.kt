/*
 * Parses category and bikini combine JSON with Gson and maps it through mapToCombineUIModel or
 * mapToBikiniCombineUIModel. The checks cover how null entries survive, which fields feed ids,
 * names, media and old prices, and the defaults and top or bottom sides the bikini model fills in.
 */
package com.selroren.feature.pdp.mapper

import com.google.gson.Gson
import com.selroren.app.data.response.combine.BikiniCombineResponse
import com.selroren.app.data.response.combine.CategoryCombineResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Combine responses as the category and bikini combine screens receive them. */
class CombineMappingTest {

    @Test
    fun categoryCombineKeepsNullEntriesAndComparesOldPriceExactly() {
        val response = Gson().fromJson(
            """{"categories":[{"code":"bikini","name":"Bikini"},null],
            "combineEntries":[{"combineEntryImage":[{"url":"c.jpg"}],"newPrice":{"formattedValue":"99 TL"},
              "combineEntryData":[
                {"product":{"code":"123","baseProduct":"AB-1","webName":"Top","allListImages":["t.jpg"],
                  "price":{"formattedValue":"50 TL","previousPrice":{"value":59.5},"oldPrice":{"formattedValue":"59,90 TL","value":59.9}}}},
                {"product":{"code":"XY-2","name":"Bottom","price":{"previousPrice":{"value":60.0},"oldPrice":{"formattedValue":"80 TL","value":80.0}}}}]},
              null]}""",
            CategoryCombineResponse::class.java
        )

        // "kadin" becomes the prefix of every combine id, as the startsWith check below shows.
        val model = mapToCombineUIModel("kadin", null, response)

        // The null category is kept with an empty id.
        assertEquals(listOf("bikini", ""), model.categories.map { it.categoryId })
        // The null combine entry also survives, as the second combine.
        assertEquals(2, model.combines.size)
        val entry = model.combines[0]
        assertTrue(entry.combineId.startsWith("kadin_"))
        assertEquals("c.jpg", entry.combineMedia)
        assertEquals("99 TL", entry.combinePrice)
        val (top, bottom) = entry.products
        // productId comes from baseProduct AB-1, not from the code 123.
        assertEquals("AB-1", top.productId)
        assertEquals("t.jpg", top.productMedia)
        // Both products show oldPrice's formatted text although its value differs from
        // previousPrice: 59.9 against 59.5, and 80.0 against 60.0.
        assertEquals("59,90 TL", top.productOldPrice)
        // With no webName, the product's name is used.
        assertEquals("Bottom", bottom.productName)
        assertEquals("80 TL", bottom.productOldPrice)
        // The null combine gets empty media.
        assertEquals("", model.combines[1].combineMedia)
    }

    @Test
    fun bikiniCombineDefaultsColourAndTiesSubCategoriesToTheirMainFilter() {
        val response = Gson().fromJson(
            """{"bodyImages":[{"bodyImage":{"url":"b.png"},"selected":true}],
            "createCombineCategory":[{"code":"top","pageSize":3,"categories":[{"code":"t1","categoryImage":{"url":"i.png"}}]},
              {"code":"bottom","categories":[{"code":"b1"}]}]}""",
            BikiniCombineResponse::class.java
        )

        val model = mapToBikiniCombineUIModel(response)

        // A body image with no colour defaults to white.
        assertEquals("#FFFFFF", model.bodyImages[0].colorCode)
        assertTrue(model.bodyImages[0].selected)
        val (top, bottom) = model.createCombineCategory
        assertTrue(top.isTop())
        // The main filter's pageSize of 3 becomes mainFilterPageSize.
        assertEquals(3, top.mainFilterPageSize)
        // With no pageSize, numberOfPages is 0.
        assertEquals(0, bottom.numberOfPages)
        // A sub-filter takes its top or bottom side from the main category it sits under.
        assertTrue(top.categories[0].isSubFilterTop())
        assertEquals("i.png", top.categories[0].subFilterImage)
        assertTrue(bottom.categories[0].isSubFilterBottom())
        // A missing category image gives empty media.
        assertEquals("", bottom.categories[0].subFilterImage)
    }
}
