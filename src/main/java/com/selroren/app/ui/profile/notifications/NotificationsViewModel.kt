/*
 * Keeps the notifications screen state in one private MutableStateFlow and fills it from
 * NotificationsUseCase, starting with a fetch as soon as the view model is built. UI events either
 * switch the screen type or move to the next page and fetch again. Each fetch passes the current
 * notification model to the use case and folds its Loading, Success and Error emissions back into
 * the state, which uiState exposes through an eagerly started share in viewModelScope.
 */
package com.selroren.app.ui.profile.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.domain.use_case.user.NotificationsUseCase
import com.selroren.core.ui.base.UIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val useCase: NotificationsUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(value = NotificationsUIStateModel())

    init {
        // The first fetch sends whatever page the default NotificationsUIStateModel holds.
        getNotifications()
    }

    val uiState: StateFlow<NotificationsUIStateModel> = _uiState.stateIn(
            viewModelScope, SharingStarted.Eagerly, NotificationsUIStateModel()
        )

    fun updateUIEvents(event: NotificationsUIEvents) {
        when (event) {
            is NotificationsUIEvents.ChangeScreenType -> {
                _uiState.value = _uiState.value.copy(screenType = event.screenType)
            }

            NotificationsUIEvents.GetNextPage -> {
                // The page is bumped before fetching so the use case gets the new number, e.g.
                // currentPage 1 becomes 2 and page 2 is requested.
                _uiState.value = _uiState.value.copy(
                    notificationUIModel = _uiState.value.notificationUIModel.copy(
                        currentPage = _uiState.value.notificationUIModel.currentPage + 1
                    )
                )
                getNotifications()
            }
        }
    }

    private fun getNotifications() {
        viewModelScope.launch {
            useCase.invoke(
                currentModel = _uiState.value.notificationUIModel
            ).collect { state ->
                when (state) {
                    is UIState.Success -> {
                        // A Success with null data leaves the state untouched, including
                        // isLoading.
                        state.data?.let { model ->
                            _uiState.value = _uiState.value.copy(
                                isLoading = false,
                                notificationUIModel = model
                            )
                        }
                    }

                    is UIState.Error -> {
                        // A missing exception or message becomes an empty errorMessage.
                        _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = state.exception?.message.orEmpty())
                    }

                    is UIState.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }

                    is UIState.Empty -> {}
                }
            }
        }
    }
}
