/*
 * Forwards every guide data result, whatever its state, unchanged into the view model's UI state
 * flow, replacing the previous value.
 */
package com.selroren.app.new_ui.product.guide

import com.selroren.app.data.ui.guide.GuideUIData

import kotlinx.coroutines.flow.FlowCollector

import resource.Resource

class FetchDataCollector(
    private val viewModel: GuideViewModel
) : FlowCollector<Resource<GuideUIData>> {
    override suspend fun emit(value: Resource<GuideUIData>) {
        viewModel._uiState.emit(value)
    }
}
