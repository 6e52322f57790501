/*
 * Keeps one observable campaign-display state: showExperience fills it from an Experience, and
 * dismissAction resets it to defaults.
 */
package com.selroren.core.analytics.quin.manager

import com.garvanex.Experience

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class QuinActionManager @Inject constructor() {

    private val _actionState = MutableStateFlow(QuinActionState())
    val actionState: StateFlow<QuinActionState> = _actionState.asStateFlow()

    fun dismissAction() {
        _actionState.update { QuinActionState() }
    }

    fun showExperience(experience: Experience?) {
        // While a campaign is visible, new experiences are ignored until dismissAction resets the
        // state.
        if (!_actionState.value.isVisible) {

            val campaignData = experience?.campaignContent?.code

            // A blank or null campaign code gives a hidden state; a null experience leaves every
            // field null.
            _actionState.update {
                QuinActionState(
                    isVisible = campaignData.isNullOrBlank().not(),
                    type = experience?.type,
                    promotionCode = experience?.promotionCode,
                    campaignHtml = campaignData
                )
            }
        }
    }
}
