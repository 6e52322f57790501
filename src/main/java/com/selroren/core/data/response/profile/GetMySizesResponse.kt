/*
 * Lists sizes, each pairing a selected flag with a code-and-name detail; every field is nullable.
 */
package com.selroren.core.data.response.profile

import com.google.gson.annotations.SerializedName

data class GetMySizesResponse(
    @SerializedName("sizes")
    val sizes: List<Size>?
) {
    data class Size(
        @SerializedName("selected")
        var selected: Boolean?,
        @SerializedName("size")
        val size: SizeDetail?
    ) {
        data class SizeDetail(
            @SerializedName("code")
            val code: String?,
            @SerializedName("name")
            val name: String?,
        ) {
            /**
             * Yields for example Size(code=M, name=Medium), not the default SizeDetail(...) form.
             */
            override fun toString(): String = "Size(code=$code, name=$name)"
        }
    }
}
