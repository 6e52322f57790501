package com.selroren.feature.profile.bugreport

private fun XurrentRequestNote.allAttachments(): List<XurrentRequestNoteAttachment> {
    // Null lists count as empty. Regular attachments come before note attachments.
    return (attachments.orEmpty() + noteAttachments.orEmpty())
}

private fun XurrentRequestNoteAttachment.resolveUri(): String? {
    // The first non-blank field in this order wins, trimmed. Returns null if all are blank.
    return listOf(uri, url, href, downloadUri, downloadUrl)
        .firstNotNullOfOrNull { it?.trim()?.takeIf(String::isNotBlank) }
}
