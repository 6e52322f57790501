/*
 * Gson-mapped media entry holding one optional URL.
 */
package com.selroren.core.data.model

import com.google.gson.annotations.SerializedName

data class WidgetsMedia(

	@field:SerializedName("url")
	val url: String? = null
) {
    /**
     * A null url prints as WidgetsMedia(url=null).
     */
    override fun toString(): String {
        return "WidgetsMedia(" +
            "url=$url" +
        ")"
    }
}
