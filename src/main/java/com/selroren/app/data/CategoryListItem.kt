/*
 * Describes one category entry by code, image, name, URL, description and guideInactiveText, each
 * nullable and defaulting to null.
 */
package com.selroren.app.data

import kk.b_2

data class CategoryListItem(

	@b_2("code")
	val code: String? = null,

	@b_2("categoryImage")
	val categoryImage: CategoryImage? = null,

	@b_2("name")
	val name: String? = null,

	@b_2("url")
	val url: String? = null,

	@b_2("description")
	val description: String? = null,

	@b_2("guideInactiveText")
	val guideInactiveText: String? = null
)
