/*
 * Gson model for one notification, with each field read from the JSON key named in its annotation.
 * Every field is nullable, so a missing or null key leaves that value empty instead of failing the
 * parse.
 */
package com.selroren.core.data.response.notification

import com.google.gson.annotations.SerializedName

/**
 * sentDate is kept as the raw string from the response, and no date parsing happens here.
 */
data class NotificationsItem(
    @field:SerializedName("uid")
    val uid: String? = null,

    @field:SerializedName("sentDate")
    val sentDate: String? = null,

    @field:SerializedName("subject")
    val subject: String? = null,

    @field:SerializedName("isRead")
    val isRead: Boolean? = null,

    @field:SerializedName("bodyContent")
    val bodyContent: List<BodyContentItem>? = emptyList(),

    @field:SerializedName("notificationType")
    val notificationType: String? = null,

    @field:SerializedName("body")
    val body: String? = null,

    @SerializedName("product")
    val product: NotificationProductModel? = null



)
