/*
 * Fetches coupons and campaigns, optionally for the cart page, and emits Loading followed by
 * exactly one Success or Error state. A transport failure and an unusable response body both end
 * as Error.
 */
package com.selroren.feature.user.use_case.crm

import com.selroren.core.data.response.crm.CouponsAndCampaignsData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CouponsAndCampaignsUseCase @Inject constructor(private val repository: UserRepository) {

    operator fun invoke(isCartPage: Boolean): Flow<UIState<CouponsAndCampaignsData>> = flow {
        emit(UIState.Loading())

        when (val response = repository.getCouponsAndCampaigns(isCartPage)) {
            is ApiResult.Failure -> {
                emit(
                    UIState.Error(
                        Throwable(response.error.displayMessage)
                    )
                )
            }

            is ApiResult.Success -> {
                // A successful call still becomes an Error unless the body reports success as true
                // and holds at least one item; a null success flag counts as failure.
                if (response.data.success == true && !response.data.items.isNullOrEmpty()) {
                    emit(UIState.Success(response.data))
                } else {
                    emit(UIState.Error())
                }
            }
        }
    }

}
