/*
 * Gson-mapped piece of body text with a tag string and attribute pairs; attributes start as an
 * empty list when the key is missing.
 */
package com.selroren.core.data.response.notification

import com.google.gson.annotations.SerializedName

data class BodyContentItem(

	@SerializedName("ownText")
	val ownText: String? = null,

	@SerializedName("attributes")
	val attributes: List<AttributesItem>? = emptyList(),

	@SerializedName("tagThatBelongsToText")
	val tagThatBelongsToText: String? = null
)
