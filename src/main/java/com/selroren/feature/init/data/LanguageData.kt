/*
 * Immutable language record with an ISO code, two names and an active flag, compared field by
 * field.
 */
package com.selroren.feature.init.data

data class LanguageData(
    val active: Boolean,
    val isocode: String,
    val name: String,
    val nativeName: String
)
