/*
 * Exposes the view model's removeAttachment as a plain String callback.
 */
package com.selroren.app.ui.profile.bugreport

private fun bugReportRemoveAttachment(
    viewModel: BugReportViewModel,
): (String) -> Unit = viewModel::removeAttachment
