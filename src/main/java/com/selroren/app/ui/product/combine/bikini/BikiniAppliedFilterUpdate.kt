/*
 * Turns the chosen bikini sub-filters into view-model state: it marks loading for each side that
 * has a matching filter, then either requests filtered top and bottom products or, with no
 * filters, clears the filtered results.
 */
package com.selroren.app.ui.product.combine.bikini

import com.selroren.feature.init.data.ui.BikiniSubFilter

import kotlinx.coroutines.flow.update

internal class BikiniAppliedFilterUpdate(
    private val subFilters: List<BikiniSubFilter>,
    private val viewModel: BikiniCombineViewModel,
) {
    fun update() {
        // A filter with isTop set counts for the top side and any other filter counts for the
        // bottom, so a mixed list sets both flags.
        val hasTopFilter = subFilters.any { it.isTop }
        val hasBottomFilter = subFilters.any { !it.isTop }

        viewModel._uiState.update { currentState ->
            currentState.copy(
                isTopLoading = hasTopFilter,
                isBottomLoading = hasBottomFilter,
            )
        }

        if (subFilters.isNotEmpty()) {
            viewModel.activeFilter = true
            if (hasTopFilter) {
                viewModel.getTopProductsByFilters(subFilters)
            }
            if (hasBottomFilter) {
                viewModel.getBottomProductsByFilters(subFilters)
            }
        } else {
            viewModel.activeFilter = false
            viewModel.resetFilterProducts()
        }
    }
}
