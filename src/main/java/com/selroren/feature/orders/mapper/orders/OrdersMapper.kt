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
 * A missing quantity shows as "0", and a missing placed date is passed to the formatter as empty
 * text. Both the formatted and the raw totals are kept.
 */
fun OrdersResponseItem.toUIModel(): OrdersItemUIModel {
    return OrdersItemUIModel(
        orderNo = this.code,
        createdDate = formatOrderDateToUI(this.placed.orEmpty()),
        amount = this.total?.formattedValue,
        quantity = this.totalQuantity?.toString() ?: "0",
        statusString = this.status,
        status = this.statusDisplay,
        amountDouble = this.total?.value
    )
}

/**
 * Fields are copied as they are, and the date is not reformatted.
 */
fun OrdersItem.toUIModel(): OrdersItemUIModel {
    return OrdersItemUIModel(
        orderNo = this.code,
        createdDate = this.date,
        amount = this.amount,
        quantity = this.quantity,
        productList = this.productList

    )
}

fun updatedOrdersUIModel(
    response: OrdersListResponse,
    currentPage: Int,
    oldUIModel: OrdersUIModel
): OrdersUIModel {
    val listItems =
        response.orders?.map { it.toUIModel() }.orEmpty()
    // Old items come first and distinctBy keeps the first match, so an order repeated on a later
    // page keeps its earlier entry and position.
    val mergedList =
        (oldUIModel.orders + listItems).distinctBy { it.orderNo }
    // Falls back to the requested page when the response has no pagination.
    val nextPage =
        response.pagination?.currentPage ?: currentPage
    val totalPages =
        response.pagination?.totalPages ?: 0
    // Pages are zero-based. With totalPages = 3, page 1 gives 1 < 2 (more pages) and page 2 gives
    // false. Missing pagination makes totalPages 0, so hasNextPage is false.
    val hasNextPage =
        nextPage < (totalPages - 1)

    return OrdersUIModel(
        orders = mergedList,
        currentPage = nextPage,
        hasNextPage = hasNextPage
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

fun ProductListItem.toUIModel(): String {
    return this.image ?: ""
}

/**
 * The option's selection flag becomes isReturnDeliveryIncorrect. A missing key or title becomes
 * empty text.
 */
fun OrderRefundReason.toDrawerModel(productCode: String): RefundDrawerUIModel {
    return RefundDrawerUIModel(
        productCode = productCode,
        reason = this.key ?: "",
        isReturnDeliveryIncorrect = this.isSelected,
        title = this.title ?: ""
    )
}

/**
 * A null list gives an empty list. A missing quantity counts as 1, and the size fields stay null.
 */
fun List<ProductListItem>?.toDrawerItemList(): List<ProductDrawerUIModel> {
    return this?.map {
        ProductDrawerUIModel(
            productCode = it.code ?: "",
            image = it.image ?: "",
            sizeCode = null,
            sizeName = null,
            productName = it.webName ?: "",
            productQuantity = it.quantity?.toInt() ?: 1
        )
    } ?: emptyList()
}

/**
 * Every product is counted once, with its size taken from the completed variant.
 */
fun List<ProductUIModel>?.toDrawerProductItemList(): List<ProductDrawerUIModel> {
    return this?.map {
        ProductDrawerUIModel(
            productCode = it.productId,
            image = it.image,
            sizeCode = it.completedSelectedVariant?.sizeCode,
            sizeName = it.completedSelectedVariant?.sizeName,
            productName = it.name,
            productQuantity = 1
        )
    } ?: emptyList()
}
