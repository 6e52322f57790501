/*
 * Holds one search category suggestion; every text field is nullable, and hierarchyPriority
 * defaults to 0.
 */
package com.selroren.feature.plp.manager

data class SearchCategoryCandidate(
    val id: String?,
    val imageUrl: String?,
    val title: String?,
    val firstBreadCrumb: String?,
    val hierarchyPriority: Int = 0
)
