/*
 * Holds one qualifier and value pair read by Gson; either stays null when its key is absent.
 */
package com.selroren.app.data.content

import com.google.gson.annotations.SerializedName

data class VariantOptionQualifiersWidgetItem(

	@field:SerializedName("qualifier")
	val qualifier: String? = null,

	@field:SerializedName("value")
	val value: String? = null
)
