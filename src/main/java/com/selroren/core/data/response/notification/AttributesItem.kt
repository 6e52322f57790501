/*
 * Gson-mapped key/value attribute pair; both fields stay null when missing from the JSON.
 */
package com.selroren.core.data.response.notification

import com.google.gson.annotations.SerializedName

data class AttributesItem(

	@SerializedName("attributeValue")
	val attributeValue: String? = null,

	@SerializedName("attributeKey")
	val attributeKey: String? = null

)
