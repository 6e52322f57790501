/*
 * Every property has a default, so BugReportUiState() describes an empty, idle form, and the data
 * class's copy gives updated values.
 */
package com.selroren.app.ui.profile.bugreport

import com.selroren.feature.profile.bugreport.BugReportAttachment

data class BugReportUiState(
    val description: String = "",
    val attachments: List<BugReportAttachment> = emptyList(),
    val isSubmitting: Boolean = false,
    val isTaskNamesLoading: Boolean = false,
    val message: String? = null,
    val isSuccess: Boolean = false,
    val autoRequestId: Long? = null,
    val selectedRequestIds: Set<Long> = emptySet(),
    val releaseNoteTaskIds: List<Long> = emptyList(),
    val requestNames: Map<Long, String> = emptyMap(),
    val taskLink: String? = null,
    val contextDataPreview: List<Pair<String, String>> = emptyList(),
)
