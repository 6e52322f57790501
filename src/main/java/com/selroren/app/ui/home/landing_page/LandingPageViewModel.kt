/*
 * Holds landing-page state for one screen, reading url and title from the navigation arguments and
 * loading the page through the use case when a url is present. Results stream into a StateFlow
 * that the UI observes. setLocalData can seed it with cached data, and resetState clears it so a
 * later load runs again.
 */
package com.selroren.app.ui.home.landing_page

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selroren.app.domain.use_case.main.MainUseCase
import com.selroren.app.ui.home.createEmptyStateFlow
import com.selroren.core.data.ui.main.LandingPageUIData
import com.selroren.core.ui.base.UIState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LandingPageViewModel @Inject constructor(
    private val mainUseCase: MainUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val url = savedStateHandle.get<String>("url")

    val title = savedStateHandle.get<String>("title")

    private val _uiState = createEmptyStateFlow<LandingPageUIData>()
    val uiState: StateFlow<UIState<LandingPageUIData>> = _uiState

    init {
        url?.let { getLandingPage(it) }
    }

    fun getLandingPage(lpId: String) {
        // Skips reloading once data is shown, so a call after a success or setLocalData does
        // nothing until resetState.
        if (_uiState.value is UIState.Success) return

        viewModelScope.launch {
            mainUseCase.invoke(lpId).collect {
                _uiState.emit(it)
            }
        }
    }

    fun resetState() {
        _uiState.value = UIState.Empty()
    }

    fun setLocalData(data: LandingPageUIData?) {
        data?.let {
            _uiState.value = UIState.Success(it)
        }
    }
}
