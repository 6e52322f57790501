/*
 * Receives the states of a town list and drops every one of them, so collecting through it runs
 * the upstream flow without changing any state.
 */
package com.selroren.app.ui.home

import com.selroren.core.ui.base.UIState
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import kotlinx.coroutines.flow.FlowCollector

internal object TownsCollector : FlowCollector<UIState<List<ModalDrawerUIModel>>> {
    override suspend fun emit(value: UIState<List<ModalDrawerUIModel>>) {
        when (value) {
            is UIState.Loading -> Unit
            is UIState.Success -> Unit
            is UIState.Error -> Unit
            else -> Unit
        }
    }
}
