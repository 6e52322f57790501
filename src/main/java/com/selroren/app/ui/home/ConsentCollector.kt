/*
 * Saves the consent list from a successful profile consent response into the InformationManager
 * singleton; every other state is ignored.
 */
package com.selroren.app.ui.home

import com.selroren.app.managers.InformationManager
import com.selroren.core.data.response.profile.MeConsentResponse
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal object ConsentCollector : FlowCollector<UIState<MeConsentResponse>> {
    override suspend fun emit(value: UIState<MeConsentResponse>) {
        when (value) {
            is UIState.Loading -> Unit
            is UIState.Success -> {
                // The apply block runs only when both data and consents are non-null, so a missing
                // list leaves the stored list as it was.
                value.data?.consents?.apply {
                    InformationManager.getInstance().setConsentList(this)
                }
            }
            is UIState.Error -> Unit
            else -> Unit
        }
    }
}
