/*
 * Gson-mapped help section: a code, a title and its list of HelpResultItemModel entries.
 */
package com.selroren.core.data.response.notification

import com.google.gson.annotations.SerializedName

data class HelpResultItem(

	@SerializedName("code")
	val code: String,

	@SerializedName("title")
	val title: String,

	@SerializedName("items")
	val items: List<HelpResultItemModel>
)
