/*
 * Holds a single optional image URL string, null when absent.
 */
package com.selroren.app.data

import kk.b_2

data class CategoryImage(

	@b_2("url")
	val url: String? = null
)
