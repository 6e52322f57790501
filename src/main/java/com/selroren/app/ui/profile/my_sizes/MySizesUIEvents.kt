/*
 * Closed set of user actions for the sizes screen, each case carrying only the data it needs.
 */
package com.selroren.app.ui.profile.my_sizes

import com.selroren.core.data.response.profile.GetMySizesResponse

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed class MySizesUIEvents{
    data object GetAllSizes : MySizesUIEvents()
    data class UpdateSearchText(val text: String) : MySizesUIEvents()
    data class ToggleSizeSelection(val size: GetMySizesResponse.Size) : MySizesUIEvents()
    data object SaveSelectedSizes : MySizesUIEvents()
}
