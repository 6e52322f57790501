/*
 * Holds the order-detail state shared across the app in one lazily created instance. Plain mutable
 * fields carry the current order number, the guest flag and mail, agreement texts, and the product
 * picked for review or refund. Two StateFlows publish the loaded detail and the reviewed product
 * codes to collectors. setValues sets the order identity fields together, and setReviewedProduct
 * appends codes that isProductReviewed looks up later.
 */
package com.selroren.app.managers

import com.selroren.core.data.ui_model.orders.OrderDetailUIModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OrderDetailManager private constructor() {
    companion object {
        @Volatile
        private var selfInstance: OrderDetailManager? = null
        val instance: OrderDetailManager
            get() = selfInstance ?: synchronized(this) {
                selfInstance ?: OrderDetailManager().also { selfInstance = it }
            }
    }

    var orderNo: String = "orderNo"
    var distancesSaleAgreement: String? = null
    var kvkk: String? = null
    var preInformationForm: String? = null
    var reviewProductCode: String = ""
    var reviewProductImage: String = ""
    var reviewProductName: String = ""
    var refundCargoCode: String = ""

    var isGuest = false
    var guestMail: String? = null

    private val _orderDetail: MutableStateFlow<OrderDetailUIModel?> = MutableStateFlow(null)
    val orderDetail: StateFlow<OrderDetailUIModel?> get() = _orderDetail
    private val _reviewedProduct: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val reviewedProduct: StateFlow<List<String>> get() = _reviewedProduct

    /**
     * Returns true on the first exact, case-sensitive match and false for an empty list, so the
     * result is the same as list.contains(productCode).
     */
    fun isProductReviewed(productCode: String): Boolean {
        val list = _reviewedProduct.value
        if (list.isEmpty()) return false
        else {
            list.forEach {
                if (it == productCode) return true
            }
        }
        return false
    }

    fun setOrderDetail(order: OrderDetailUIModel) {
        _orderDetail.value = order
    }

    fun setReviewedProduct(productCode: String) {
        // += builds a new list and assigns it, so the StateFlow emits it. Duplicates are kept:
        // adding "A" twice gives [A, A].
        _reviewedProduct.value += productCode
    }

    /**
     * Omitted arguments reset the guest fields to their defaults, so setValues("123") clears
     * isGuest and guestMail.
     */
    fun setValues(orderNo: String, isGuest: Boolean = false, guestMail: String? = null) {
        this.orderNo = orderNo
        this.isGuest = isGuest
        this.guestMail = guestMail
    }

}
