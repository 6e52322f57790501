/*
 * Immutable state for the sizes screen: loading flag, search text, optional error, nullable size
 * lists and selected size strings.
 */
package com.selroren.app.ui.profile.my_sizes

import com.selroren.core.data.response.profile.GetMySizesResponse

/**
 * Every field has a default, so MySizesUIModel() gives an empty, non-loading state.
 */
data class MySizesUIModel(
    val isLoading: Boolean = false,
    val searchSizeText: String = "",
    val errorMessage: String? = null,
    val initialSizes: List<GetMySizesResponse.Size>? = null,
    val displaySizes: List<GetMySizesResponse.Size>? = null,
    val selectedSizes: List<String>? = null,
)
