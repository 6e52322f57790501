/*
 * Runs one address-add as a cold flow: each collection emits Loading, calls the repository with
 * the current account id, then emits Success or Error, changing the local address manager only on
 * success.
 */
package com.selroren.feature.user.use_case.address

import com.selroren.app.managers.AddressManagerKotlin
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.model.AddressData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.AddressRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddAddressUseCase  @Inject constructor(
    private val repository: AddressRepository
) {

    operator fun invoke(
        addressData: AddressData
    ): Flow<UIState<AddressData>> = flow {

        emit(UIState.Loading())

        when (val result =
            repository.addAddress(
                UserAccountManager.getId(),
                addressData
            )
        ) {

            is ApiResult.Success -> {

                // Add address to local manager
                AddressManagerKotlin.getInstance()
                    .addNewAddress(addressData)
                // The manager receives the caller's addressData, but Success carries result.data
                // from the response.
                emit(UIState.Success(result.data))
            }

            is ApiResult.Failure -> {

                // A failure becomes a Throwable with the error's display message, and it is
                // emitted rather than thrown.
                emit(
                    UIState.Error(
                        Throwable(result.error.displayMessage)
                    )
                )
            }
        }
    }
}
