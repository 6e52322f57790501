/*
 * Forwards each UI state it collects straight into the help view model's mutable state flow, so
 * observers of that flow receive it.
 */
package com.selroren.app.ui.more.screens.help

import com.selroren.core.data.ui_model.HelpScreenContentUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class HelpContentCollector(
    private val viewModel: HelpScreenViewModel
): FlowCollector<UIState<HelpScreenContentUIModel?>> {
    override suspend fun emit(value: UIState<HelpScreenContentUIModel?>) {
        viewModel._uiContent.emit(value)
    }
}
