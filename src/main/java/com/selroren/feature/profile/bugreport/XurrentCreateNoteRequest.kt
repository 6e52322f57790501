/*
 * Gson body for a new note: attachments and noteAttachments (sent as note_attachments) are
 * separate lists, and only noteAttachments has no default.
 */
package com.selroren.feature.profile.bugreport

import com.google.gson.annotations.SerializedName

data class XurrentCreateNoteRequest(
    val text: String,
    val attachments: List<XurrentNoteAttachment> = emptyList(),
    @SerializedName("note_attachments") val noteAttachments: List<XurrentNoteAttachment>,
    val internal: Boolean = false
)
