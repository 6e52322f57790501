/*
 * Wraps an optional list of CategoryTabs that stays null unless supplied.
 */
package com.selroren.app.data

import kk.b_2

data class CategoryHierarchy2(

	@b_2("tabs")
	val tabs: List<CategoryTabs>? = null
)
