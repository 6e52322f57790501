/*
 * Holds one optional media URL, which defaults to null when not supplied.
 */
package com.selroren.app.data

import json.JsonField

data class WidgetsMedia(
	@field:JsonField("url")
	val url: String? = null
)
