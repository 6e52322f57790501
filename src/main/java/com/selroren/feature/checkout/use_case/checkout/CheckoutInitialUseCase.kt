/*
 * Loads the initial checkout data and, on success, writes parts of it into several process-wide
 * singleton managers before emitting the mapped UI model. The flow emits a loading state, then
 * either a success or an error built from the display message. On failure, a reason containing
 * REDIRECT_TO_CART is also stored as an error model in the checkout manager.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.app.managers.AddressManagerKotlin
import com.selroren.app.managers.CartErrorModel
import com.selroren.app.managers.CheckoutManager
import com.selroren.app.managers.InformationManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.request.ConsentData
import com.selroren.core.data.ui_model.checkout.CheckoutUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.mapper.checkout.cartInitToUIModel
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import com.selroren.feature.checkout.ui.ScreenType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckoutInitialUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {

    operator fun invoke(checkReservation: Boolean, screenType: ScreenType, ccDeliveryMessage: String? = null): Flow<UIState<CheckoutUIModel>> = flow {
        emit(UIState.Loading())
        emit(
            when (val result = repository.checkoutInitial(
                checkReservation = checkReservation,
                screenType = screenType.value
            )) {
                is ApiResult.Success -> {
                    val model = cartInitToUIModel(result.data, ccDeliveryMessage)
                    // The singletons are updated before Success is emitted, so a collector
                    // reacting to Success already sees the new address list and checkout data.
                    AddressManagerKotlin.getInstance().setAddressList(result.data.deliveryAddresses)
                    CheckoutManager.getInstance().setCheckoutData(model)
                    // The deep-link cart id prefers the guid and falls back to the code; with no
                    // saved cart the stored value is left unchanged.
                    result.data.savedCartData?.let { cart ->
                        UserAccountManager.getInstance().setCartIdForDeepLink(cart.guid ?: cart.code)
                    }

                    // Both consents are added even when a form is missing, in which case the id,
                    // name and description passed are null.
                    InformationManager.getInstance().addConsent(ConsentData(result.data.preInformationForm?.id, result.data.preInformationForm?.name, result.data.preInformationForm?.description, true, 1))
                    InformationManager.getInstance().addConsent(ConsentData(result.data.distanceSalesAgreement?.id, result.data.distanceSalesAgreement?.name, result.data.distanceSalesAgreement?.description, true, 1))
                    UIState.Success(model)
                }
                is ApiResult.Failure -> {
                    // The top-level reason wins; otherwise the first parsed error's reason is
                    // used, and an empty list gives null, so no error model is stored.
                    val reason = result.error.reason ?: result.error.parsedErrors.firstOrNull()?.reason
                    if (reason?.contains("REDIRECT_TO_CART") == true) {
                        // A missing server message is stored as an empty string.
                        val errorModel = CartErrorModel(reason, result.error.serverMessage ?: "", true)
                        CheckoutManager.getInstance().setErrorModel(errorModel)
                    }
                    UIState.Error(Throwable(result.error.displayMessage))
                }
            }
        )
    }.flowOn(Dispatchers.IO)
}
