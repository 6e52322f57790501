/*
 * Checks that mapCreateCombineCategoryToBikiniFilters gives the category coded "top", and each of
 * its sub-filters, the top flag while other categories get none. Each sub-filter carries its
 * parent's code as mainFilterCode and takes its title from the category description.
 */
package com.selroren.core.data.mapper

import com.selroren.core.data.ui_model.combine.BikiniCombineUIModel.CreateCombineCategory
import com.selroren.core.data.ui_model.combine.BikiniCombineUIModel.CreateCombineCategory.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GetCombineMapperTest {

    /**
     * The description is the code plus " desc", so a title such as "t2 desc" traces back to
     * category t2.
     */
    private fun category(code: String) = Category(Category.CategoryImage(""), code, "$code desc")

    @Test
    fun topCategoryMakesItsFilterAndEverySubFilterTop_andSubFiltersKeepTheirMainCode() {
        val filters = mapCreateCombineCategoryToBikiniFilters(
            listOf(
                CreateCombineCategory(listOf(category("t1"), category("t2")), "top", 1, 20, title = "Üst"),
                CreateCombineCategory(listOf(category("b1")), "bottom", 1, 20, title = "Alt")
            )
        )
        // Destructuring assumes the filters come out in the same order as the categories went in.
        val (top, bottom) = filters
        assertTrue(top.isTop)
        assertEquals(listOf(true, true), top.subFilters.map { it.isTop })
        assertEquals(listOf("top", "top"), top.subFilters.map { it.mainFilterCode })
        assertEquals("t2 desc", top.subFilters[1].title)
        assertFalse(bottom.isTop)
        assertFalse(bottom.subFilters.single().isTop)
    }
}
