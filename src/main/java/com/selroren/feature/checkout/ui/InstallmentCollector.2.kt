/*
 * Reacts to a set-installment response by refreshing checkout data from the manager and, when the
 * response reports success, passing its additional parameters to the payment library; Empty, Error
 * and Loading are ignored.
 */
package com.selroren.feature.checkout.ui

import pelriren.masterpass.util.MasterPassInfo
import com.selroren.core.data.response.payment.SetInstallmentResponse
import com.selroren.core.data.utils.jsonToHashMap
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class InstallmentCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<UIState<SetInstallmentResponse?>> {
    override suspend fun emit(value: UIState<SetInstallmentResponse?>) {
        when (value) {
            is UIState.Empty -> {}
            is UIState.Error -> {}
            is UIState.Loading -> {}
            is UIState.Success -> {
                viewModel.getDataFromManager()
                val data = value.data
                // A null response, or an isSuccess of false or null, skips the parameter update,
                // but the refresh above has already run.
                if (data?.isSuccess == true) {
                    MasterPassInfo.setAdditionalParameters(data.additionalParams?.run {
                        jsonToHashMap(this)
                    })
                }
            }
        }

    }
}
