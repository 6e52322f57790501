/*
 * Immutable holder of seven optional strings, each defaulting to null so callers can pass any
 * subset by name.
 */
package com.selroren.app.managers

/**
 * As a data class, equals, hashCode and copy cover all seven fields.
 */
data class UtmParameters(
    val source: String? = null,
    val medium: String? = null,
    val campaign: String? = null,
    val content: String? = null,
    val term: String? = null,
    val personaclick_mail_code: String? = null,
    val recommended_by: String? = null
)
