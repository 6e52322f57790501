/*
 * Runs one address deletion as a cold flow: collecting it emits Loading, asks the repository to
 * delete using the account id, cart id and address id, then emits Success or Error.
 */
package com.selroren.feature.user.use_case.address

import com.selroren.app.managers.AddressManagerKotlin
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.AddressRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteAddressUseCase @Inject constructor(
    private val repository: AddressRepository
) {

    /**
     * Success ignores any data in the result and carries null, hence the Nothing? state type.
     */
    operator fun invoke(addressId: String): Flow<UIState<Nothing?>> = flow {

        emit(UIState.Loading())

        when (val result = repository.deleteAddress(
            UserAccountManager.getId(),
            UserAccountManager.getCartId(),
            addressId
        )) {

            is ApiResult.Success -> {
                // Remove from local list
                AddressManagerKotlin.getInstance().removeAddress(addressId)
                // The local entry is removed only after the repository reports success, so a
                // failure leaves the local list unchanged.
                emit(UIState.Success(null))
            }

            is ApiResult.Failure -> {

                emit(
                    UIState.Error(
                        Throwable(result.error.displayMessage)
                    )
                )
            }
        }
    }
}
