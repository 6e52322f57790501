/*
 * Pairs a category's title, id and numeric code with its nested SubBanners list, all nullable.
 */
package com.selroren.app.data

import kk.b_2

data class SubCategories(

	@field:b_2("title")
	val title: String? = null,

	@field:b_2("id")
	val id: String? = null,

	@field:b_2("categories")
	val categories: List<SubBanners>? = null,

	@field:b_2("categoryNumericCode")
	val categoryNumericCode: String? = null
)
