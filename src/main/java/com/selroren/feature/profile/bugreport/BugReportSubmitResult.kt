/*
 * Tallies from one bug report submission: created notes and requests.
 */
package com.selroren.feature.profile.bugreport

data class BugReportSubmitResult(
    val createdNoteCount: Int,
    val requestCount: Int
)
