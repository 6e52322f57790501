/*
 * Turns an order-detail API response into the UI models for the order detail screen, and turns a
 * product UI model back into a return-request entry. The main conversion builds header information
 * from loosely typed fields, maps each consignment to an item model, maps each consignment entry
 * to a product model with its price and discount choices, and maps status histories and summary
 * rows. The rating helper either marks a product as rated in a copied model or stores that
 * product's name, code and image in the OrderDetailManager singleton before asking for the rate
 * screen.
 */
package com.selroren.feature.orders.mapper.orders

import com.google.gson.internal.LinkedTreeMap
import com.selroren.app.managers.OrderDetailManager
import com.selroren.core.data.request.ReturnRequestEntryInputsItem
import com.selroren.core.data.response.order.ConsignmentsItem
import com.selroren.core.data.response.order.Info
import com.selroren.core.data.response.order.OrderDetailResponse
import com.selroren.core.data.response.order.OrderEntry
import com.selroren.core.data.response.order.OrderReturnableProducts
import com.selroren.core.data.response.order.OrderSummaryItem
import com.selroren.core.data.response.order.Price
import com.selroren.core.data.response.order.StatusHistoriesItem
import com.selroren.core.data.ui_model.orders.IsProductReviewedUIModel
import com.selroren.core.data.ui_model.orders.OrderDetailDelayUIModel
import com.selroren.core.data.ui_model.orders.OrderDetailInformationUIModel
import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel
import com.selroren.core.data.ui_model.orders.OrderDetailStoreUIModel
import com.selroren.core.data.ui_model.orders.OrderDetailSummaryUIModel
import com.selroren.core.data.ui_model.orders.OrderDetailUIItemModel
import com.selroren.core.data.ui_model.orders.OrderDetailUIModel
import com.selroren.core.data.ui_model.orders.OrderType
import com.selroren.core.data.ui_model.orders.PROGRESS_STATUS
import com.selroren.core.data.ui_model.orders.StatusStepModel
import com.selroren.core.ui.utils.resolvePdpProductId

internal fun OrderDetailResponse.convertOrderToUIModel(
): OrderDetailUIModel {
    // Missing cancellable or returnable flags count as false, so the cancel and refund buttons
    // stay hidden unless the response sets them.
    val isOrderCancellable = this.cancellable ?: false
    val isReturnable = this.returnable ?: false

    // Untyped fields arrive as Gson maps; otherwise their string form is used
    val orderDetailInformationUIModel = OrderDetailInformationUIModel(
        orderNo = this.code,
        orderDate = this.orderDate,
        totalPrice = (this.totalPrice as? LinkedTreeMap<String, *>)?.getValue("formattedValue") as String?
            ?: this.totalPrice?.toString(),
        paymentName = (this.paymentMode as? LinkedTreeMap<String, *>)?.getValue("name") as String?
            ?: this.paymentMode?.toString(),
        paymentType = (this.paymentMode as? LinkedTreeMap<String, *>)?.getValue("code") as String?
            ?: this.paymentMode?.toString(),
        sendingType = (this.deliveryMode as? LinkedTreeMap<String, *>)?.getValue("name") as String?
            ?: this.deliveryMode?.toString(),
        deliveryAddress = (this.deliveryAddress as? LinkedTreeMap<String, *>)?.getValue("formattedAddress") as String?
            ?: this.deliveryAddress?.toString(),
        billingAddress = (this.paymentAddress as? LinkedTreeMap<String, *>)?.getValue("formattedAddress") as String?
            ?: this.paymentAddress?.toString(),
        deliveryType = this.deliveryType
    )
    // The first consignment is mapped a second time on its own to act as the delivery header item.
    // It is null when consignments are null or empty.
    val orderDetailUIItemModelFirst = this.consignments?.firstOrNull()?.toUIModel(this.code, this.ccDeliveryMessage, this.clickAndCollectOTPCode)
    // Null consignments give an empty item list, not null, and the list order follows the
    // response.
    val orderDetailUIItemModel = this.consignments?.map { it.toUIModel(this.code, this.ccDeliveryMessage, this.clickAndCollectOTPCode) }.orEmpty()
    // Stays null when the summary is missing; orEmpty below turns that into an empty list.
    val orderDetailSummaryUIModel = this.summary?.map { it.toUIModel() }
    val distanceSalesAgreement = this.agreements?.distanceSalesAgreement
    val preInformationForm = this.agreements?.preInformationForm
    return OrderDetailUIModel(
        orderDetailInformationUIModel = orderDetailInformationUIModel,
        orderDetailDeliverItem = orderDetailUIItemModelFirst,
        orderDetailUIItems = orderDetailUIItemModel,
        isCancelButtonVisible = isOrderCancellable,
        isRefundButtonVisible = isReturnable,
        distancesSaleAgreement = distanceSalesAgreement,
        preInformationForm = preInformationForm,
        orderDetailSummary = orderDetailSummaryUIModel.orEmpty(),
        splitDeliveryMessage = this.splitDeliveryMessage
    )
}

/**
 * On success the product is marked rated only in the consignment at index, and index must be valid
 * for orderDetailUIItems. Matching is by productCode, so every product in that consignment with an
 * equal code is marked, including all null codes when the given product's code is null.
 */
internal fun OrderDetailUIModel.convertResponseToUIModel(
    isSuccess: Boolean,
    index: Int,
    product: OrderDetailProductUIModel
): IsProductReviewedUIModel {
    if (isSuccess) {
        val products =
            this.orderDetailUIItems[index].products.map { productUIModel ->
                if (productUIModel.productCode == product.productCode) {
                    productUIModel.copy(isRated = true)
                } else {
                    productUIModel
                }
            }
        val orderDetailUIItems =
            this.orderDetailUIItems[index].copy(products = products)
        // The item list is copied into a mutable list and only that copy is changed, so the
        // receiver model and its lists stay as they were.
        val orderDetailUIModels = this.orderDetailUIItems.toMutableList()
        orderDetailUIModels[index] = orderDetailUIItems
        val orderDetailUIModel = this.copy(orderDetailUIItems = orderDetailUIModels)
        return IsProductReviewedUIModel(orderDetailUIModel = orderDetailUIModel, openRateScreen = false)
    } else {
        // On failure the product details go into the shared OrderDetailManager instance before
        // returning openRateScreen = true, so the rate screen can read them. Null values are
        // stored as empty strings.
        OrderDetailManager.instance.reviewProductName = product.productName.orEmpty()
        OrderDetailManager.instance.reviewProductCode = product.productCode.orEmpty()
        OrderDetailManager.instance.reviewProductImage = product.imageUrl.orEmpty()
        return IsProductReviewedUIModel(orderDetailUIModel = this, openRateScreen = true)
    }
}
/**
 * A null entry number or refund quantity is sent as 0. The refund reason is passed on as it is.
 */
internal fun OrderDetailProductUIModel.toRefundModel(
): ReturnRequestEntryInputsItem {
    return ReturnRequestEntryInputsItem().apply {
        refundReason = this@toRefundModel.refundReasonValue
        orderEntryNumber = this@toRefundModel.productEntryNumber ?: 0
        quantity = this@toRefundModel.productRefundQuantity ?: 0
    }
}
internal fun OrderReturnableProducts.toUIModel(
): List<OrderDetailProductUIModel> {
    // Entries with a null or zero shipped quantity are dropped, so showRateButton below is true
    // for every item that is kept.
    return this.filter { (it.quantityShipped ?: 0) > 0 }.map { item ->
        val product = item.product
        val imagesList = product?.images
        val format = imagesList?.getOrNull(0)?.format?.lowercase()
        val imagesFormat = format?.startsWith("video") ?: false
        val imagesUrl = imagesList?.getOrNull(0)?.url
        // A video first image is skipped when a second image exists. Otherwise a non-empty first
        // URL is used, and if that is missing the selected style's image is used. For example,
        // [video, jpg] gives the jpg URL, while [video] alone gives the video's URL.
        val imageUrl = if (imagesFormat && (imagesList?.size
                ?: 0) > 1
        ) {
            imagesList?.getOrNull(1)?.url
        } else if (imagesUrl.isNullOrEmpty().not()) {
            imagesList?.getOrNull(0)?.url
        } else {
            product?.styleData?.firstOrNull { it?.selected == true }?.imageUrl
        }
        // baseProduct wins over code, and a missing returnable flag means returnable.
        OrderDetailProductUIModel(
            productCode = product?.baseProduct ?: product?.code,
            productName = product?.webName,
            imageUrl = imageUrl,
            productQuantity = item.quantity,
            productSize = product?.baseOptions?.firstOrNull { it?.variantType == "SelrorenSizeAndLengthVariantProduct" }?.selected?.variantOptionQualifiers?.firstOrNull { it?.qualifier == "size" }?.value,
            price = product?.price?.formattedValue,
            oldPrice = product?.price?.previousPrice?.formattedValue,
            isReturnable = product?.returnable ?: true,
            discountPercentage = item.percentWithString ?: product?.price?.percentWithString,
            showRateButton = item.quantityShipped?.let { it > 0 } ?: false,
            productRefundQuantity = item.quantityShipped,
            productEntryNumber = item.entryNumber,
            isRated = false,
        )
    }
}

/**
 * The optional values come from the consignment entry and take priority over the order entry's own
 * data: entryQuantity over quantity, and shippedQuantity over quantity for the refund amount.
 * isDelivered controls the rate button.
 */
internal fun OrderEntry.toUIModel(
    isDelivered: Boolean,
    entryDiscountDescription: String? = null,
    entryQuantity: Int? = null,
    shippedQuantity: Int? = null,
    entryPriceAfterEntryDiscount: Price? = null,
    totalPriceWithoutDiscount: Price? = null
): OrderDetailProductUIModel {
    val size = extractSelectedSize(this)

    val imageUrl = determineImageUrl(this)
    val priceInfo = calculatePriceInfo(this, entryPriceAfterEntryDiscount, totalPriceWithoutDiscount)
    val detailProductCode = resolvePdpProductId(this.product?.baseProduct, this.product?.code, true, true)
    val displayName = this.product?.webName
    val productQuantity: Int? = entryQuantity ?: this.quantity
    val isReturnable = this.product?.returnable ?: true
    val productEntryNumber: Int? = this.entryNumber
    val currentPrice: String? = priceInfo.currentPrice
    val oldPriceValue: String? = priceInfo.oldPrice
    val discountPercentage: String? = priceInfo.discountPercentage

    return OrderDetailProductUIModel(
        productCode = detailProductCode,
        productName = displayName,
        imageUrl = imageUrl,
        productQuantity = productQuantity,
        productSize = size,
        oldPrice = oldPriceValue,
        price = currentPrice,
        discountPercentage = discountPercentage,
        productExtras = entryDiscountDescription,
        isReturnable = isReturnable,
        isRated = false,
        showRateButton = isDelivered,
        productRefundQuantity = shippedQuantity ?: this.quantity,
        productEntryNumber = productEntryNumber,
    )
}

/**
 * Walks to the first base option of the size-and-length variant type, then to its selected
 * option's "size" qualifier. A missing link at any step gives null.
 */
private fun extractSelectedSize(orderEntry: OrderEntry): String? {
    return orderEntry.product?.baseOptions?.firstOrNull {
        it?.variantType == "SelrorenSizeAndLengthVariantProduct"
    }?.selected?.variantOptionQualifiers?.firstOrNull {
        it?.qualifier == "size"
    }?.value
}

/**
 * Same video-skipping rule as the returnable-product mapping, but with no style fallback. The
 * first image's URL is returned even when it is empty.
 */
private fun determineImageUrl(orderEntry: OrderEntry): String? {
    val firstImage = orderEntry.product?.images?.getOrNull(0)
    val format = firstImage?.format
    val imagesFormat = format?.lowercase()?.startsWith("video") ?: false
    val imageList = orderEntry.product?.images
    return if (imagesFormat && (imageList?.size ?: 0) > 1) {
        imageList?.getOrNull(1)?.url
    } else {
        firstImage?.url
    }
}

/**
 * The current price comes from the passed price, then the entry's newPrice, then its totalPrice.
 * The old price follows the first discount check that holds, in the order written. Example: an old
 * price of 120 against a product price of 100 shows the passed old price, and the percentage text
 * comes from the entry or else the product.
 */
private fun calculatePriceInfo(
    orderEntry: OrderEntry,
    newPrice: Price?,
    oldPrice: Price?
): PriceInfo {
    var currentPrice = newPrice?.formattedValue
        ?: orderEntry.newPrice?.formattedValue
        ?: orderEntry.totalPrice?.formattedValue

    val hasDiscount = hasDiscountFromTotalPrice(orderEntry, oldPrice)
    val hasDiscountBasePrice = hasDiscountFromBasePrice(orderEntry)
    val hasPreviousPrice = hasPreviousPrice(orderEntry)

    var oldPriceValue = when {
        hasDiscount -> oldPrice?.formattedValue
        hasDiscountBasePrice -> orderEntry.basePrice?.formattedValue
        hasPreviousPrice -> orderEntry.previousPrice?.formattedValue
        else -> null
    }

    val discountPercentage = if (hasDiscount || hasDiscountBasePrice || hasPreviousPrice) {
        orderEntry.percentWithString ?: orderEntry.product?.price?.percentWithString
    } else {
        null
    }

    return PriceInfo(currentPrice, oldPriceValue, discountPercentage)
}

/**
 * An exception while reading a value, or a missing value, counts as 0.0. A null old price always
 * returns false, and an old price with a missing product price counts as a discount whenever it is
 * above 0.
 */
private fun hasDiscountFromTotalPrice(orderEntry: OrderEntry, oldPrice: Price?): Boolean {
    val oldPriceValue = (try {
        oldPrice?.value
    } catch (e: Exception) {
        null
    }) ?: 0.0
    val productPriceValue = (try {
        orderEntry.product?.price?.value
    } catch (e: Exception) {
        null
    }) ?: 0.0
    return oldPrice != null && oldPriceValue > productPriceValue
}

/**
 * A discount here means the base price exceeds the total price, for example base 50 against total
 * 40. A null basePrice is always false.
 */
private fun hasDiscountFromBasePrice(orderEntry: OrderEntry): Boolean {
    val basePriceValue = (try {
        orderEntry.basePrice?.value
    } catch (e: Exception) {
        null
    }) ?: 0.0
    val totalPriceValue = (try {
        orderEntry.totalPrice?.value
    } catch (e: Exception) {
        null
    }) ?: 0.0
    return orderEntry.basePrice != null && basePriceValue > totalPriceValue
}

/**
 * There is no null check on previousPrice itself, but a missing value reads as 0.0. Because the
 * test is strictly greater, two missing prices give false.
 */
private fun hasPreviousPrice(orderEntry: OrderEntry): Boolean {
    val previousPriceValue = (try {
        orderEntry.previousPrice?.value
    } catch (e: Exception) {
        null
    }) ?: 0.0
    val productPriceValue = (try {
        orderEntry.product?.price?.value
    } catch (e: Exception) {
        null
    }) ?: 0.0
    return previousPriceValue > productPriceValue
}
/**
 * A missing call-center flag counts as false.
 */
internal fun Info.toUIModel(
): OrderDetailDelayUIModel {
    return OrderDetailDelayUIModel(
        title = this.title,
        description = this.description,
        isCallCenterActive = this.isCallCenterActive ?: false,
        cargoRefundCode = this.cargoRefundCode

    )
}
/**
 * Progress matching ignores case, and null or unknown values map to FUTURE. With shouldReplace
 * set, every space in the display name becomes a line break, so "On the way" becomes three lines.
 */
internal fun StatusHistoriesItem.toUIModel(
    shouldReplace: Boolean = false
): StatusStepModel {
    return StatusStepModel(
        date = this.date,
        progress = when (this.progress?.lowercase()) {
            "complete", "completed" -> PROGRESS_STATUS.COMPLETED
            "current" -> PROGRESS_STATUS.CURRENT
            else -> PROGRESS_STATUS.FUTURE
        },
        title = if (shouldReplace) {
            statusDisplayName?.replace(" ", "\n")
        } else {
            this.statusDisplayName
        },
        statusText = this.status
    )
}
/**
 * Missing color and bold flags count as false.
 */
internal fun OrderSummaryItem.toUIModel(
): OrderDetailSummaryUIModel {
    return OrderDetailSummaryUIModel(
        title = this.key,
        value = this.formattedValue,
        isDifferentColor = this.isDifferentColorFlag ?: false,
        isDifferentBold = this.isDifferentBoldFlag ?: false
    )
}
/**
 * Counts as delivered when the status is exactly "DELIVERED", or when statusInfo has status
 * "COMPLETED" with progress exactly "completed". Unlike the status-history mapping, these
 * comparisons are case-sensitive.
 */
internal fun ConsignmentsItem.toUIModel(
    orderCode: String?,
    deliveryTime: String? = null,
    clickAndCollectOTPCode: String? = null
): OrderDetailUIItemModel {
    val statusInfo = this.statusInfo
    val isDelivered = this.status == "DELIVERED" ||
            (statusInfo?.status == "COMPLETED" && statusInfo.progress == "completed")
    val products = this.entries.orEmpty().map { entry ->
        entry.orderEntry.toUIModel(
            isDelivered,
            if ((entry.entryDiscount?.value ?: 0.0) > 0.0) {
                // The discount description is passed only when the entry discount is above zero. A
                // missing discount counts as 0.0.
                entry.entryDiscountDescription
            } else {
                null
            },
            entry.quantity,
            entry.shippedQuantity,
            entryPriceAfterEntryDiscount = entry.entryPriceAfterEntryDiscount,
            totalPriceWithoutDiscount = entry.totalPriceWithoutDiscount,
        )
    }
    // Any other value, including null, is treated as a cancellation.
    val orderType = when (this.consignmentType) {
        "CONSIGNMENT" -> OrderType.DELIVERY
        "RETURN" -> OrderType.REFUND
        else -> OrderType.CANCEL
    }
    val info = this.info
    val delay = info?.toUIModel()
    val statusHistories =
        this.statusHistories?.map { it.toUIModel(true) }
    val statusStepModel = statusInfo?.toUIModel()
    // Uses the consignment code of the first history whose progress is exactly "current", then the
    // first history's code, then the order code. For example, histories with no "current" entry
    // take their first entry's code.
    val consignmentCode = this.statusHistories?.firstOrNull { it.progress == "current" }
        ?.consignmentCode
        ?: this.statusHistories?.firstOrNull()?.consignmentCode
        ?: orderCode

    return OrderDetailUIItemModel(
        orderType = orderType,
        orderNo = consignmentCode,
        orderStatus = this.status,
        cargoCompany = this.cargoName,
        cargoNo = this.trackingCode,
        cargoTrack = this.trackingLink,
        cargoRefundCode = this.info?.cargoRefundCode,
        products = products,
        orderDelayModel = delay,
        statusHistory = statusHistories.orEmpty(),
        statusInfo = statusStepModel,
        invoiceLink = this.invoiceLink,
        storeUIModel = this.entries.orEmpty().firstOrNull()?.orderEntry?.deliveryPointOfService?.let {
            // The store model is built only from the first entry's point of service.
            OrderDetailStoreUIModel(it)
        },
        verificationCode = clickAndCollectOTPCode,
        deliveryTime = deliveryTime,
        shippingTime = this.shippingTime
    )
}
