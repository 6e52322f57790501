/*
 * A qualifier and value string pair for a variant option, both nullable.
 */
package com.selroren.app.data

import kk.b_2

data class VariantOptionQualifiersWidgetItem(

	@field:b_2("qualifier")
	val qualifier: String? = null,

	@field:b_2("value")
	val value: String? = null
)
