/*
 * Minimal request record: numeric id plus a subject that may be null.
 */
package com.selroren.feature.profile.bugreport

data class XurrentRequestDetails(
    val id: Long,
    val subject: String?
)
