package com.selroren.feature.profile.bugreport

/**
 * Private at top level, so only code in this file can use it.
 */
private data class UploadedAttachment(
    val key: String,
    val sizeBytes: Long,
    val inline: Boolean,
    val url: String
)
