/*
 * Immutable bundle of connection settings and numeric ids; as a data class it gets equals and
 * copy().
 */
package com.selroren.feature.profile.bugreport

data class XurrentConfig(
    val apiBaseUrl: String,
    val accountId: String,
    val bearerToken: String,
    val requestId: Long,
    val teamsWebhookUrl: String,
    val webBaseUrl: String,
    val activeAgileBoardId: Long,
    val bugfixAssigneeMemberId: Long
)
