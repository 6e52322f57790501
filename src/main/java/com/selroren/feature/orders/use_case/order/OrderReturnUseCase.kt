/*
 * Builds an order return request and submits it as a flow of UI states. The request body is
 * assembled eagerly when invoke is called, before any collection. Each product is mapped to a
 * return entry, and the IBAN, first name and last name are copied into the payment information
 * only when non-null; otherwise the defaults are kept. The login check runs at collection time and
 * picks the guest or member endpoint. The result is then emitted as Error or Success after
 * Loading.
 */
package com.selroren.feature.orders.use_case.order

import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.model.CartResponse
import com.selroren.core.data.request.OrderReturnRequestData
import com.selroren.core.data.request.PaymentInformation
import com.selroren.core.data.request.ReturnRequestEntryInputsItem
import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.orders.mapper.orders.toRefundModel
import com.selroren.feature.orders.repository.OrdersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OrderReturnUseCase @Inject constructor(private val orderRepository: OrdersRepository) {

    operator fun invoke(
        emailAddress: String,
        iban: String?,
        name: String?,
        surname: String?,
        products: List<OrderDetailProductUIModel>,
        orderNo: String,
    ): Flow<UIState<CartResponse.Cart.ReturnRequestData?>> {

        val data = OrderReturnRequestData()
        val paymentInfo = PaymentInformation()
        val returnEntries = mutableListOf<ReturnRequestEntryInputsItem>()
        // Entries keep the order of products, and an empty list produces an empty entry list
        // rather than an error.
        products.forEach {
            val entryItem = it.toRefundModel()
            returnEntries.add(entryItem)
        }
        iban?.also { paymentInfo.ibanNo = iban }
        name?.also { paymentInfo.firstName = name }
        surname?.also { paymentInfo.lastName = surname }

        data.apply {
            orderCode = orderNo
            paymentInformation = paymentInfo
            returnRequestEntryInputs = returnEntries
        }

        // The flow captures the already built data, so collecting it more than once resends the
        // same request object.
        return flow {

            emit(UIState.Loading())
            // Guests send UserAccountManager.getId() along with the email, while logged-in users send
            // only the email and the request.
            val result = if (UserAccountManager.getInstance().isLogged.not()) {
                orderRepository.guestOrderReturn(UserAccountManager.getId(), data, emailAddress)
            } else {
                orderRepository.orderReturn(emailAddress, data)
            }
            when (result) {
                is ApiResult.Failure -> {
                    // The server message falls back to "Unknown error" when absent.
                    emit(
                        UIState.Error(
                            exception = Throwable(
                                message = result.error.serverMessage ?: "Unknown error"
                            )
                        )
                    )
                }
                is ApiResult.Success -> {
                    emit(
                        UIState.Success(
                            data = result.data
                        )
                    )
                }
            }
        }
    }
}
