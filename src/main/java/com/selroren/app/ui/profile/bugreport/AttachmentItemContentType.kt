/*
 * Turns a per-attachment content-type function into an index-based one by applying it to
 * items[index].
 */
package com.selroren.app.ui.profile.bugreport

import com.selroren.feature.profile.bugreport.BugReportAttachment

private class AttachmentItemContentType(
    private val contentType: (BugReportAttachment) -> Any,
    private val items: List<BugReportAttachment>,
) : Function1<Int, Any> {
    override fun invoke(index: Int) = contentType(items[index])
}
