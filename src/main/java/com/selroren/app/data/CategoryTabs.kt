/*
 * Describes one category tab by id, title, type and numeric code, plus sub-banner and subcategory
 * lists, every field nullable with null default.
 */
package com.selroren.app.data

import kk.b_2

data class CategoryTabs(

	@b_2("id")
	val id: String? = null,

	@b_2("subBanners")
	val subBanners: List<SubBanners>? = null,

	@b_2("subCategories")
	val subCategories: List<SubCategories>? = null,

	@b_2("title")
	val title: String? = null,

	@b_2("type")
	val type: String? = null,

	@b_2("categoryNumericCode")
	val categoryNumericCode: String? = null
)
