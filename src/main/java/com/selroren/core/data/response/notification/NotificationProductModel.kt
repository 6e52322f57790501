/*
 * Gson-mapped notification product: a code plus images of the order ImagesItem type, empty by
 * default.
 */
package com.selroren.core.data.response.notification

import com.google.gson.annotations.SerializedName
import com.selroren.core.data.response.order.ImagesItem

data class NotificationProductModel(
	@SerializedName("code")
	val code: String? = null,

	@SerializedName("images")
	val images: List<ImagesItem>? = emptyList()
)
