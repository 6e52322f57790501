/*
 * Keeps the latest order list in one shared instance, created on first access under a lock.
 * setOrders replaces the whole list, and screens collect it through the read-only orders
 * StateFlow.
 */
package com.selroren.app.managers

import com.selroren.core.data.ui_model.orders.OrdersItemUIModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OrderManagerKotlin private constructor() {
    companion object {
        @Volatile
        private var selfInstance: OrderManagerKotlin? = null
        val instance: OrderManagerKotlin
            get() = selfInstance ?: synchronized(this) {
                selfInstance ?: OrderManagerKotlin().also { selfInstance = it }
            }
    }

    private val _orders: MutableStateFlow<List<OrdersItemUIModel>> = MutableStateFlow(emptyList())
    val orders: StateFlow<List<OrdersItemUIModel>> get() = _orders

    /**
     * Replaces the list instead of merging into it. A list equal to the current one emits nothing
     * new.
     */
    fun setOrders(lastOrders: List<OrdersItemUIModel>) {
        _orders.value = lastOrders
    }
}
