/*
 * Gson-read note with nullable text; both attachment lists are nullable, so readers must handle
 * null as well as empty.
 */
package com.selroren.feature.profile.bugreport

import com.google.gson.annotations.SerializedName

data class XurrentRequestNote(
    val id: Long,
    val text: String?,
    val attachments: List<XurrentRequestNoteAttachment>? = emptyList(),
    @SerializedName("note_attachments")
    val noteAttachments: List<XurrentRequestNoteAttachment>? = emptyList()
)
