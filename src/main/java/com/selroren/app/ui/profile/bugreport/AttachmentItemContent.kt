/*
 * Draws one lazy-list attachment row by index. The LazyItemScope receiver arrives as the first
 * parameter and is not used. Remove is forwarded with the attachment's uriString, and click with
 * the attachment itself.
 */
package com.selroren.app.ui.profile.bugreport

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selroren.feature.profile.bugreport.BugReportAttachment

private class AttachmentItemContent(
    private val items: List<BugReportAttachment>,
    private val onRemove: (String) -> Unit,
    private val onPreview: (BugReportAttachment) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        i: Int,
    ) {
        // i must be a valid index into items, or this lookup throws.
        val attachment = items[i]

        AttachmentThumbnail(
            attachment = attachment,
            onRemove = { onRemove(attachment.uriString) },
            onClick = { onPreview(attachment) },
        )
    }
}
