/*
 * Loads help content once, when the view model is created, and exposes it through a read-only
 * state flow. The cache check and the use-case call both run on the injected IO dispatcher inside
 * viewModelScope, so the work is cancelled when the view model is cleared.
 */
package com.selroren.app.ui.more.screens.help

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.di.MoreIoDispatcher
import com.selroren.app.domain.use_case.user.GetHelpScreenContentUseCase
import com.selroren.app.ui.home.createEmptyStateFlow
import com.selroren.core.data.ui_model.HelpScreenContentUIModel
import com.selroren.core.ui.base.UIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HelpScreenViewModel @Inject constructor(
    private val useCase: GetHelpScreenContentUseCase,
    private val appLocaleProvider: AppLocaleProvider,
    private val helpContentCache: HelpContentCache,
    @MoreIoDispatcher private val ioDispatcher: CoroutineDispatcher
): ViewModel() {
    /**
     * Internal rather than private so HelpContentCollector in this package can emit into it, while
     * outside callers only see uiContent.
     */
    internal val _uiContent: MutableStateFlow<UIState<HelpScreenContentUIModel?>> = createEmptyStateFlow<HelpScreenContentUIModel?>()
    val uiContent: StateFlow<UIState<HelpScreenContentUIModel?>> = _uiContent.asStateFlow()

    init {
        getHelpDetailContent()
    }

    private fun getHelpDetailContent() {
        // The language is read before the coroutine launches, so the use case gets the locale that
        // was current when the view model was created.
        val lang = appLocaleProvider.current()
        // On the IO dispatcher: use cached content if it has items, otherwise load it through the use case
        viewModelScope.launch(ioDispatcher) {
            val cached = helpContentCache.get()
            // A cached model whose result is null or empty counts as a miss, so it leads to a
            // fresh load instead of being emitted.
            val hasItems = cached?.result?.isNotEmpty() == true
            if (cached != null && hasItems) {
                _uiContent.emit(UIState.Success(cached))
            } else {
                // collect suspends until the use case's flow completes. The collector pushes every
                // state it emits into _uiContent, in order.
                useCase.invoke(lang).collect(HelpContentCollector(this@HelpScreenViewModel))
            }
        }
    }

}
