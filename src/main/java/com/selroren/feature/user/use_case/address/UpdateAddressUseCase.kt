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

class UpdateAddressUseCase @Inject constructor(private val repository: AddressRepository) {

    operator fun invoke(addressData: AddressData): Flow<UIState<*>> = flow {
        emit(UIState.Loading<Nothing>())
        // Both ids are force-unwrapped, so a missing user id or address id throws from the flow
        // after Loading instead of emitting Error.
        when (val response = repository.updateAddress(UserAccountManager.getId()!!, addressData.id!!, addressData)) {
            is ApiResult.Failure -> {
                emit(
                    UIState.Error<Nothing>(
                        Throwable(response.error.displayMessage)
                    )
                )
            }
            is ApiResult.Success -> {
                // The local address cache changes only after the server accepts the update.
                AddressManagerKotlin.getInstance().updateAddress(addressData)
                emit(UIState.Success(null))
            }
        }
    }

}
