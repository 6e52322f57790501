/*
 * Turns order responses into OrdersItemUIModel rows and reason entries into cancel and refund
 * models. It also builds drawer items from either response products or UI products.
 * updatedOrdersUIModel appends each fetched page to the existing list and works out whether
 * another page can be requested.
 */
package com.selroren.feature.orders.mapper.orders

import com.selroren.core.data.response.order.OrdersItem
import com.selroren.core.data.response.order.OrdersListResponse
import com.selroren.core.data.response.order.OrdersResponseItem
import com.selroren.core.data.response.order.ProductListItem
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.data.ui_model.orders.OrdersItemUIModel
import com.selroren.core.data.ui_model.orders.OrdersUIModel
import com.selroren.core.ui.utils.formatOrderDateToUI
import com.selroren.feature.init.data.Entry
import com.selroren.feature.init.data.ui.ProductDrawerUIModel
import com.selroren.feature.init.data.ui.RefundDrawerUIModel
import com.selroren.feature.orders.ui.cancel.OrderCancelReason
import com.selroren.feature.orders.ui.refund.OrderRefundReason

/**
 * A missing quantity shows as "0", and a missing placed date is formatted from an empty string.
 */
fun OrdersResponseItem.toUIModel(): OrdersItemUIModel {
    return OrdersItemUIModel(
        orderNo = this.code,
        orderDate = formatOrderDateToUI(this.placed.orEmpty()),
        formattedPrice = this.total?.formattedValue,
        productCount = this.totalQuantity?.toString() ?: "0",
        orderStatus = this.status,
        orderStatusText = this.statusDisplay,
        priceDouble = this.total?.value
    )
}

/**
 * Copies the already formatted fields as they are, including the product list.
 */
fun OrdersItem.toUIModel(): OrdersItemUIModel {
    return OrdersItemUIModel(
        orderNo = this.code,
        orderDate = this.date,
        formattedPrice = this.amount,
        productCount = this.quantity,
        products = this.productList

    )
}

/**
 * Merges one page into the current list. Example: with 10 old orders, a page of 10 where 2 share
 * an orderNo gives 18, because distinctBy keeps the first, older copy. With pagination currentPage
 * 2 and totalPages 4, the check 2 < 3 allows another fetch; at page 3 it does not. With no
 * pagination, totalPages is 0, so the check becomes nextPage < -1 and paging stops.
 */
fun updatedOrdersUIModel(
    response: OrdersListResponse,
    currentPage: Int,
    oldUIModel: OrdersUIModel
): OrdersUIModel {
    val listItems =
        response.orders?.map { it.toUIModel() }.orEmpty()
    val mergedList =
        (oldUIModel.orders + listItems).distinctBy { it.orderNo }
    val nextPage =
        response.pagination?.currentPage ?: currentPage
    val totalPages =
        response.pagination?.totalPages ?: 0
    val hasNextPage =
        nextPage < (totalPages - 1)

    return OrdersUIModel(
        orders = mergedList,
        currentPage = nextPage,
        canFetchNextPage = hasNextPage
    )
}


fun Entry.toCancelUIModel(): OrderCancelReason {
    return OrderCancelReason(
        title = this.value,
        key = this.key
    )
}

fun Entry.toRefundUIModel(): OrderRefundReason {
    return OrderRefundReason(
        title = this.value,
        key = this.key
    )
}

/**
 * Only the image is kept, and a null image becomes an empty string.
 */
fun ProductListItem.toUIModel(): String {
    return this.image ?: ""
}

internal fun OrderRefundReason.toDrawerModel(productCode: String): RefundDrawerUIModel {
    return RefundDrawerUIModel(
        productCode = productCode,
        key = this.key ?: "",
        isSelected = this.isSelected,
        title = this.title ?: ""
    )
}

/**
 * A null list gives an empty list, and a missing quantity defaults to 1. Sizes stay null because
 * response products carry no selected variant.
 */
fun List<ProductListItem>?.toDrawerItemList(): List<ProductDrawerUIModel> {
    return this?.map {
        ProductDrawerUIModel(
            productCode = it.code ?: "",
            productImage = it.image ?: "",
            selectedSize = null,
            selectedName = null,
            productName = it.webName ?: "",
            quantity = it.quantity?.toInt() ?: 1
        )
    } ?: emptyList()
}

/**
 * Quantity is always 1, and the size fields come from the selected variant when there is one.
 */
fun List<ProductUIModel>?.toDrawerProductItemList(): List<ProductDrawerUIModel> {
    return this?.map {
        ProductDrawerUIModel(
            productCode = it.productId,
            productImage = it.image,
            selectedSize = it.completedSelectedVariant?.sizeCode,
            selectedName = it.completedSelectedVariant?.sizeName,
            productName = it.name,
            quantity = 1
        )
    } ?: emptyList()
}
