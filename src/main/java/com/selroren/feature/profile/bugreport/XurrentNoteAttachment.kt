/*
 * Attachment referenced by key; filesize and inline stay null unless given.
 */
package com.selroren.feature.profile.bugreport

data class XurrentNoteAttachment(
    val key: String,
    val filesize: String? = null,
    val inline: Boolean? = null
)
