/*
 * Logs how many attachments the current UI state holds and the uriString of each, joined with
 * commas.
 */
package com.selroren.app.ui.profile.bugreport

import androidx.compose.runtime.State
import com.selroren.core.ui.utils.Logger

private fun logUiStateAttachments(
    uiState: State<BugReportUiState>,
) {
    Logger.d(
        "[BugReportFlow][Screen] uiState.attachments count=" +
            "${uiState.value.attachments.size} uris=" +
            uiState.value.attachments.joinToString { it.uriString },
    )
}
