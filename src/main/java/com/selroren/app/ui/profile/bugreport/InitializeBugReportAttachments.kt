/*
 * Logs how many attachments arrive and their uriStrings, then passes the context and attachments
 * to the view model's initialize.
 */
package com.selroren.app.ui.profile.bugreport

import android.content.Context
import com.selroren.core.ui.utils.Logger
import com.selroren.feature.profile.bugreport.BugReportAttachment

private fun initializeBugReportAttachments(
    initialAttachments: List<BugReportAttachment>,
    viewModel: BugReportViewModel,
    context: Context,
) {
    // Logging comes first, so the input is recorded even if initialize throws.
    Logger.d(
        "[BugReportFlow][Screen] initialize called with initialAttachmentsCount=" +
            "${initialAttachments.size} uris=" +
            initialAttachments.joinToString { it.uriString },
    )
    viewModel.initialize(context, initialAttachments)
}
