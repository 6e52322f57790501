/*
 * Holds home screen UI state, page data and a conflated event channel, and routes HomeUiEvent
 * values to top-level helpers. Creation calls loadHomePage, Refresh calls refreshHome and Action
 * calls handleAction on Dispatchers.IO, each with this ViewModel as argument. Only UpdateMarquee
 * changes state directly here.
 */
package com.selroren.app.new_ui.home.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.data.HomePageData
import common.Resource
import homescreen.HomeUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import models.EventData
import repository.HomeRepository
import stores.PreferenceStore
import stores.SessionStore

class HomeScreenViewModel(
    private val sessionStore: SessionStore,
    private val preferenceStore: PreferenceStore,
    private val homeRepository: HomeRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(HomeUiState())
    private val _homePageState = MutableStateFlow(HomePageData())
    /**
     * Conflated, so a pending unread event is replaced by the next send.
     */
    private val _events = Channel<Resource<EventData>>(Channel.CONFLATED)
    val events = _events.receiveAsFlow()

    init {
        viewModelScope.launch {
            loadHomePage(this@HomeScreenViewModel)
        }
    }

    fun handleEvent(event: HomeUiEvent) {
        when (event) {
            HomeUiEvent.ResetEvent -> {
                // Sending Resource.Initial replaces any undelivered event, so a collector next
                // sees a neutral value instead of a stale one.
                viewModelScope.launch {
                    _events.send(Resource.Initial())
                }
            }

            is HomeUiEvent.Action -> {
                viewModelScope.launch(Dispatchers.IO) {
                    handleAction(event.action, this@HomeScreenViewModel, event.from)
                }
            }

            is HomeUiEvent.UpdateMarquee -> {
                // Applied synchronously; the other fields of the state are kept.
                _uiState.update { it.copy(marqueeText = event.text) }
            }

            HomeUiEvent.Refresh -> {
                viewModelScope.launch {
                    refreshHome(this@HomeScreenViewModel)
                }
            }
        }
    }
}
