/*
 * Turns a per-attachment key function into an index-based lookup that applies it to items[index].
 */
package com.selroren.app.ui.profile.bugreport

import com.selroren.feature.profile.bugreport.BugReportAttachment

private class AttachmentItemKey(
    private val key: (BugReportAttachment) -> Any,
    private val items: List<BugReportAttachment>,
) : Function1<Int, Any> {
    override fun invoke(index: Int) = key(items[index])
}
