/*
 * Exposes the view model's updateDescription as a plain String callback.
 */
package com.selroren.app.ui.profile.bugreport

private fun bugReportUpdateDescription(
    viewModel: BugReportViewModel,
): (String) -> Unit = viewModel::updateDescription
