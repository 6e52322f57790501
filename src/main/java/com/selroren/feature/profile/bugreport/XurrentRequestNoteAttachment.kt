/*
 * Gson-mapped attachment of a request note: an unannotated key and uri, plus four optional link
 * fields read from differently named JSON keys.
 */
package com.selroren.feature.profile.bugreport

import com.google.gson.annotations.SerializedName

data class XurrentRequestNoteAttachment(
    val key: String?,
    val uri: String?,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("href")
    val href: String? = null,
    @SerializedName("download_uri")
    val downloadUri: String? = null,
    @SerializedName("download_url")
    val downloadUrl: String? = null
)
