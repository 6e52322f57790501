package com.selroren.app.ui.profile.bugreport

import androidx.compose.runtime.State
import com.selroren.core.ui.utils.Logger

private fun logUiStateAttachments(
    uiStateDelegate: State<BugReportUiState>,
) {
    // Count and uris are both read from the current value. An empty list logs count=0.
    Logger.d(
        "[BugReportFlow][Screen] uiState.attachments count=" +
            "${uiStateDelegate.value.attachments.size} uris=" +
            uiStateDelegate.value.attachments.joinToString { it.uriString },
    )
}
