/*
 * Holds search configuration; settings is nullable, so callers must handle its absence.
 */
package com.belritix.sdk.data.models.dto.search

data class Search(
    val enabled: Boolean,
    val landing: String,
    val type: String,
    val settings: SearchSettings?
)
