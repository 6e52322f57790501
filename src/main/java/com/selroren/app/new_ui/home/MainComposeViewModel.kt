/*
 * Loads the signed-in user's id and balance into a MainUiState flow and routes screen events
 * through handleEvent, which edits that state, reloads, or hands work to authViewModel and
 * sendLetMeKnow with this ViewModel as argument. Creation starts the first load and an authUpdate
 * call with the stored token. Each successful load also passes the balance to
 * CategoryListController.
 */
package com.selroren.app.new_ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callbacks.NoOpCallback
import common.Resource
import controllers.CategoryListController
import homeui.MainUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import managers.LetMeKnowStore
import models.EventData
import network.ApiCall
import repository.PaymentRepository
import repository.ResponseHandler
import stores.PreferenceStore
import stores.SessionStore
import user.UserRepository

class MainComposeViewModel(
    private val userRepository: UserRepository,
    private val dataSource: PaymentRepository,
    private val sessionStore: SessionStore,
    private val preferenceStore: PreferenceStore,
) : ViewModel() {
    /**
     * Singleton whose isLoggedIn gates every user data load.
     */
    private val loginManager = LetMeKnowStore.getInstance()
    private val _uiState = MutableStateFlow(MainUiState())
    /**
     * Conflated: an unread item is replaced by the next send, and receiveAsFlow hands each item to
     * only one collector.
     */
    private val _events = Channel<Resource<EventData>>(Channel.CONFLATED)
    val events = _events.receiveAsFlow()

    init {
        loadUserData()
        // Builds an authUpdate call with the current token and attaches a ResponseHandler; its
        // outcome is not written into uiState.
        ApiCall(dataSource.context, dataSource.apiService.authUpdate(LetMeKnowStore.getToken())).onResponse =
            ResponseHandler(NoOpCallback, 4)
    }

    /**
     * State-only events update synchronously on the caller's thread; Authenticate runs on
     * Dispatchers.IO, while LetMeKnow stays on viewModelScope's main dispatcher.
     */
    fun handleEvent(event: MainUiEvent) {
        when (event) {
            MainUiEvent.Refresh -> {
                loadUserData()
            }

            is MainUiEvent.SetLoading -> {
                // update retries the copy until its compare-and-set succeeds, so writes from IO
                // coroutines don't drop each other's fields.
                _uiState.update { it.copy(isLoading = event.isLoading) }
            }

            is MainUiEvent.UpdateBalance -> {
                _uiState.update { it.copy(userBalance = event.balance) }
            }

            is MainUiEvent.UpdateUserId -> {
                _uiState.update { it.copy(userId = event.userId) }
            }

            // Clears the flag that a failed load sets.
            MainUiEvent.DismissDialog -> {
                _uiState.update { it.copy(isDialogShown = false) }
            }

            is MainUiEvent.Authenticate -> {
                viewModelScope.launch(Dispatchers.IO) {
                    authViewModel(event.username, this@MainComposeViewModel, event.userId)
                }
            }

            MainUiEvent.LetMeKnow -> {
                viewModelScope.launch {
                    sendLetMeKnow(this@MainComposeViewModel)
                }
            }
        }
    }

    /**
     * One eager collection in viewModelScope, started once for the ViewModel.
     */
    val uiState: StateFlow<MainUiState> = _uiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = MainUiState()
    )

    private fun loadUserData() {
        try {
            viewModelScope.launch {
                // Checked when the coroutine runs; a logged-out user leaves the state at its
                // defaults, with no error dialog.
                if (!loginManager.isLoggedIn()) return@launch
                userRepository.getUserData().collect {
                    when (it) {
                        is Resource.Loading -> {

                        }

                        is Resource.Error -> {
                            // A failed load ends loading and shows the dialog, rather than leaving
                            // the empty defaults as if the user had loaded.
                            _uiState.update { state -> state.copy(isLoading = false, isDialogShown = true) }
                        }

                        is Resource.Success -> {
                            // Missing data maps to an empty id and zero balance; data with balance
                            // 250 and userId u1 gives userBalance 250 and userId u1.
                            _uiState.update { state ->
                                state.copy(userId = it.data?.userId ?: "", userBalance = it.data?.balance ?: 0)
                            }
                            // Writes the same two values again through the event path.
                            handleEvent(MainUiEvent.UpdateBalance(it.data?.balance ?: 0))
                            handleEvent(MainUiEvent.UpdateUserId(it.data?.userId ?: ""))

                            // Receives the raw balance, which is null when data is missing, rather
                            // than the zero default used in the state.
                            CategoryListController.onBalanceLoaded(it.data?.balance)
                        }

                        is Resource.Initial -> {

                        }
                    }
                }
            }
        } catch (e: Exception) {
            // launch failures are ignored
        }
    }
}
