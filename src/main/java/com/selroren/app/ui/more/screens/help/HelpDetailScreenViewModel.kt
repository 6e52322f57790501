/*
 * Supplies a help detail screen with the content item whose title matches the navigation argument.
 * When the view model is created, it first searches the help data held by the HelpManager
 * singleton. Only when no item there matches does it run the use case for the current locale and
 * collect its UIState stream. Both paths write into one MutableStateFlow, which the screen reads
 * through uiState.
 */
package com.selroren.app.ui.more.screens.help

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.domain.use_case.user.GetHelpScreenContentUseCase
import com.selroren.app.managers.HelpManager
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.data.ui_model.HelpScreenContentItemsUIModel
import com.selroren.core.ui.base.UIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HelpDetailScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val helpScreenContentUseCase: GetHelpScreenContentUseCase
) : ViewModel() {
    private val _uiState =
        MutableStateFlow(
            HelpDetailUIModel(
                content = HelpScreenContentItemsUIModel(
                    emptyList(),
                    "",
                    ""
                )
            )
        )
    val uiState = _uiState.asStateFlow()
    /**
     * checkNotNull throws IllegalStateException during construction if the saved state has no
     * title; this title is the key that both lookups match on.
     */
    val title: String = checkNotNull(savedStateHandle["title"])

    /**
     * Kotlin runs initialisers and init blocks in textual order, so this block sees title and
     * _uiState already set.
     */
    init {
        getUIContent()
    }

    private fun fetchDataFromRemote() {
        val lang = LocaleHelper.getLocale()
        viewModelScope.launch {
            helpScreenContentUseCase.invoke(lang).collect { res ->
                when (res) {
                    is UIState.Success -> {
                        _uiState.update {
                            it.copy(isLoading = false, isSuccess = true)
                        }
                        // Success is flagged even when no item matches, and in that case content
                        // stays the empty placeholder from the initial state.
                        val content =
                            res.data?.result?.find { it.title == title }
                        if (content != null) {
                            _uiState.update {
                                it.copy(content = content)
                            }
                        }
                    }

                    is UIState.Error -> {
                        // Only loading is cleared here, and isSuccess keeps its previous value.
                        _uiState.update {
                            it.copy(isLoading = false)
                        }
                    }

                    is UIState.Loading -> {
                        _uiState.update {
                            it.copy(isLoading = true)
                        }
                    }

                    is UIState.Empty -> {

                    }
                }
            }
        }
    }

    // Uses the cached help content if it has this title, otherwise loads it remotely.
    private fun getUIContent() {
        viewModelScope.launch {
            val data =
                HelpManager.getInstance()?.helpScreenData?.result?.find { it.title == title }
            if (data != null) {
                _uiState.update {
                    it.copy(
                        content = data,
                        isSuccess = true
                    )
                }
            } else {
               // This starts its own coroutine, so the current one finishes right away.
               fetchDataFromRemote()
            }
        }
    }
}
