/*
 * Nullable banner data: category id, image URL and title, each defaulting to null.
 */
package com.selroren.app.data

import kk.b_2

data class SubBanners(

	@field:b_2("categoryId")
	val categoryId: String? = null,

	@field:b_2("imageUrl")
	val imageUrl: String? = null,

	@field:b_2("title")
	val title: String? = null
)
