/*
 * Merges chest-size range results into the view model's current guide data, republishes that data
 * as the UI state, then forwards every result unchanged to the chest-size flow.
 */
package com.selroren.app.new_ui.product.guide

import com.selroren.app.data.ui.guide.GuideMinMaxChestSizeUIModel

import kotlinx.coroutines.flow.FlowCollector

import resource.Resource

class ChestSizeCollector(private val viewModel: GuideViewModel) : FlowCollector<Resource<GuideMinMaxChestSizeUIModel>> {
    override suspend fun emit(value: Resource<GuideMinMaxChestSizeUIModel>) {

        val data = (value as? Resource.Success)?.data
        val currentData = viewModel.currentData()
        if (currentData != null) {
            val sizeRanges = currentData.sizeRanges
            // Non-Success results and null bounds leave each existing bound unchanged.
            sizeRanges.minChestSize =
                data?.min?: sizeRanges.minChestSize
            sizeRanges.maxChestSize =
                data?.max?: sizeRanges.maxChestSize
            viewModel._uiState.value = Resource.Success(currentData)
        }
        viewModel._chestSize.emit(value)
    }
}
