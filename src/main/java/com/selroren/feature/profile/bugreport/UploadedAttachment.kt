package com.selroren.feature.profile.bugreport

/**
 * One uploaded file: its storage key, size, whether it is shown inline, and its URL.
 */
data class UploadedAttachment(
    val key: String,
    val sizeBytes: Long,
    val inline: Boolean,
    val url: String
)
