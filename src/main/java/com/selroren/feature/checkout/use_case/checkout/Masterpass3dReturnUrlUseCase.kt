/*
 * Fetches the Masterpass 3D Secure return URL from the checkout repository and exposes it as a
 * cold flow of UI state running on the IO dispatcher. No Loading state is emitted, only a single
 * Success or Error.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.data.response.payment.Masterpass3dReturnUrlResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * UseCase: Masterpass 3D Secure dönüş URL'ini çeker.
 */
class Masterpass3dReturnUrlUseCase @Inject constructor(
    private val checkoutRepository: NewCheckoutRepository
) {

    /**
     * Nothing runs until the flow is collected, and each new collection calls the repository
     * again.
     */
    operator fun invoke(): Flow<UIState<Masterpass3dReturnUrlResponse>> = flow {
        when (val result = checkoutRepository.getMasterpass3dReturnUrlForExternal()) {
            is ApiResult.Success -> {
                emit(UIState.Success(result.data))
            }
            is ApiResult.Failure -> {
                // The failure's display message becomes the Throwable message, and the remaining
                // error detail is not passed on.
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }
        }
    }.flowOn(Dispatchers.IO)
}
