/*
 * Turns a search sort option into a sort drawer model; throws if code, selected or name is null.
 */
package com.selroren.core.data.mapper

import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.feature.init.data.ui.SortDrawerUIModel

internal fun SearchProductResponse.Sort.mapSortToDrawerModel() = SortDrawerUIModel(
    sortCode = code!!,
    selected = selected!!,
    title = name!!
)
