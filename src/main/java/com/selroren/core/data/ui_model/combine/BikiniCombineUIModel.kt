/*
 * Holds the state of a bikini combination screen: body images by color code, a breadcrumb, and
 * main filter groups (such as "top" and "bottom"), each with sub-categories and products.
 * Selection is kept as mutable flags on shared objects, so setSelectedBodyImage changes the body
 * images in place and does not build a new model. When each group is constructed, it writes its
 * own code into every child Category, so each sub-filter can tell which main filter it sits under.
 * The mainFilter and subFilter getters expose existing fields under other names.
 */
package com.selroren.core.data.ui_model.combine

import com.selroren.core.data.model.ProductsItem

data class BikiniCombineUIModel(
    val bodyImages: List<BodyImage>,
    val breadcrumb: String,
    val createCombineCategory: List<CreateCombineCategory>
) {
    data class BodyImage(
        val bodyImage: String,
        val colorCode: String,
        var selected: Boolean
    )

    /**
     * Every image whose colorCode equals the argument becomes selected and all others are cleared,
     * so an unmatched code leaves none selected.
     */
    fun setSelectedBodyImage(colorCode: String) {
        bodyImages.forEach {
            it.selected = it.colorCode == colorCode
        }
    }

    data class CreateCombineCategory(
        val categories: List<Category>,
        val code: String,
        val numberOfPages: Int,
        val pageSize: Int,
        val products: List<ProductsItem> = arrayListOf(),
        val title: String
    ) {
        val mainFilterCode: String
            get() = code
        val mainFilterNumberOfPages: Int
            get() = numberOfPages
        val mainFilterPageSize: Int
            get() = pageSize
        val mainFilterTitle: String
            get() = title
        /**
         * Plain case-sensitive comparison with the literal, so "Top" gives false.
         */
        fun isTop(): Boolean = code == "top"
        fun isBottom(): Boolean = code == "bottom"

        data class Category(
            val categoryImage: CategoryImage,
            val code: String,
            val createCombineDescription: String,
            var mainFilterCode: String? = null,
            var isTop: Boolean = false,
            var isBottom: Boolean = false,
            var isSelected: Boolean = false
        ) {
            val subFilterCode: String
                get() = code
            val subFilterImage: String
                get() = categoryImage.url
            /**
             * Falls back to an empty string while mainFilterCode is null, which happens only for a
             * Category not passed through a group's init.
             */
            val subFilterMainCode: String
                get() = mainFilterCode ?: ""
            val subFilterTitle: String
                get() = createCombineDescription
            /**
             * Reads the parent code stored by the group's init, not the isTop and isBottom fields
             * of this class.
             */
            fun isSubFilterBottom(): Boolean = mainFilterCode == "bottom"
            fun isSubFilterTop(): Boolean = mainFilterCode == "top"

            data class CategoryImage(
                val url: String
            )
        }

        // Each sub-category remembers the code of the main filter it belongs to.
        init {
            // If one Category instance is shared by two groups, the group constructed later
            // overwrites its mainFilterCode.
            categories.forEach { category ->
                category.mainFilterCode = code
            }
        }
    }
}
