/*
 * Restarts bottom paging: bottomCurrentPage goes back to -1, then bottom products load.
 */
package com.selroren.app.ui.product.combine.bikini

internal class BikiniInitialBottomPageLoader(
    private val viewModel: BikiniCombineViewModel,
) {
    fun run() {
        viewModel.bottomCurrentPage = -1
        viewModel.loadMoreProducts(false)
    }
}
