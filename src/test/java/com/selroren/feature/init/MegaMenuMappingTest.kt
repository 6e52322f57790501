/*
 * Feeds a small init answer to the AppInitManager instance and reads back the menu tabs and
 * country list it builds. It then sets an empty answer and checks that the menu becomes an empty
 * list.
 */
package com.selroren.feature.init

import com.google.gson.Gson
import com.selroren.feature.init.api.model.InitResponseDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MegaMenuMappingTest {

    @Test
    fun initAnswerFillsTheMenuAndSkipsNullSubCategoryEntries() {
        val json = """
            {"megaMenu":{"categoryHierarchy2":{"tabs":[{"id":"women","title":"Women",
              "subBanners":[{"categoryId":"bras","title":"Bras"}],
              "subCategories":[{"id":"bras","title":"Bras","categories":[null,{"categoryId":"push-up"}]}]}]}},
             "countries":{"countries":[{"isocode":"TR","name":"Türkiye"}]}}
        """.trimIndent()
        // The same instance is returned on every call, so whatever this test sets stays for later
        // code that asks for it.
        val manager = AppInitManager.getInstance()
        manager.setAppResponse(Gson().fromJson(json, InitResponseDto::class.java), "tr")

        val tab = manager.categoriesMenu!!.single()
        assertEquals("women", tab.id)
        assertEquals("Bras", tab.subBanners!!.single().title)
        // the null entry is dropped, the other keeps its id and gets "" for the missing title
        val banner = tab.subCategories!!.single().categories!!.single()
        assertEquals("push-up", banner.categoryId)
        assertEquals("", banner.title)
        // The country's isocode ends up as countryCode.
        assertEquals("TR", manager.countryList.single().countryCode)

        // An answer with no megaMenu leaves an empty list, not null.
        manager.setAppResponse(InitResponseDto(), "tr")
        assertTrue(manager.categoriesMenu!!.isEmpty())
    }
}
