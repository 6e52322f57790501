/*
 * Restarts top paging by resetting topCurrentPage to -1 before loading top products.
 */
package com.selroren.app.ui.product.combine.bikini

internal class BikiniInitialTopPageLoader(
    private val viewModel: BikiniCombineViewModel,
) {
    fun run() {
        viewModel.topCurrentPage = -1
        viewModel.loadMoreProducts(true)
    }
}
