/*
 * A bug report file: URI string, name, MIME type, byte size.
 */
package com.selroren.feature.profile.bugreport

data class BugReportAttachment(
    val uriString: String,
    val fileName: String,
    val mimeType: String,
    val sizeBytes: Long
)
