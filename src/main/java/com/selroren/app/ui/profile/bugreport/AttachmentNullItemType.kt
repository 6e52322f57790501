package com.selroren.app.ui.profile.bugreport

import com.selroren.feature.profile.bugreport.BugReportAttachment

// Every attachment item shares the same (null) content type.
private object AttachmentNullItemType : (BugReportAttachment) -> Nothing? {
    /**
     * Ignores the item, so every attachment gets the same null type.
     */
    override fun invoke(item: BugReportAttachment): Nothing? = null
}
