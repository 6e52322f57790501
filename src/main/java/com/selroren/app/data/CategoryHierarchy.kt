package com.selroren.app.data

import kk.b_2

/**
 * Represents a Category Hierarchy
 */
data class CategoryHierarchy(

	@b_2("id")
	val id: String? = null,

	@b_2("name")
	val name: String? = null,

	@b_2("entries")
	val entries: List<Entries>? = null,

	@b_2("subcategories")
	val subcategories: List<CategoryHierarchy>? = null,

	@b_2("title")
	val title: String? = null,

	@b_2("mainUrl")
	val mainUrl: String? = null
)
