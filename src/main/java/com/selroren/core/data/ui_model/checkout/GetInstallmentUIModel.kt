/*
 * Carries installment plan choices as mutable entries, with amounts held as display text and
 * counts kept as integers.
 */
package com.selroren.core.data.ui_model.checkout

data class GetInstallmentUIModel(var installments: MutableList<Installment> = mutableListOf()) {
    data class Installment(
        var installmentName: String,
        var installmentCount: Int,
        var monthlyCostText: String,
        var totalAmount: String,
        var extraInstallmentCount: Int
    )
}
