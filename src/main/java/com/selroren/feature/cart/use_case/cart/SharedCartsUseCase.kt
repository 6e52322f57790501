/*
 * Asks the repository to share the current user's cart, identified by the account's user id and
 * cart id. It emits Loading, then either the returned shared cart id or an error, and runs its
 * upstream on the IO dispatcher.
 */
package com.selroren.feature.cart.use_case.cart

import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.network.model.ApiResult
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.feature.cart.repository.NewCartRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SharedCartsUseCase @Inject constructor(
    private val repository: NewCartRepository
) {
    operator fun invoke(): Flow<UIState<String>> = flow {
        emit(UIState.Loading())
        // The ids are read from UserAccountManager when the flow is collected, not when invoke is
        // called.
        when (val result = repository.sharedCarts(
            UserAccountManager.getId(),
            UserAccountManager.getCartId()
        )) {
            is ApiResult.Success -> {
                val response = result.data
                val sharedCartId = response.result

                // An empty id fails the same way as a null one, so Success always holds a
                // non-empty id.
                if (response.isSuccess == true && !sharedCartId.isNullOrEmpty()) {
                    emit(UIState.Success(sharedCartId))
                } else {
                    val errorMsg = response.message
                        ?: AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later)
                    emit(UIState.Error(Throwable(errorMsg)))
                }
            }
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }
        }
    }.flowOn(Dispatchers.IO)
}
