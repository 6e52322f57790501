/*
 * Maps cart, delivery-mode, installment, product-list and store responses into checkout UI models.
 * cartInitToUIModel builds the main checkout model from the saved cart in a CartInitResponse and
 * consults the user-account and address managers. Its store step goes through
 * StoreResponse.Store.toUIModel, which calls getCityName to scan the regions held by TownsManager.
 * The delivery-modes mapper flattens modes and entries into display strings and sums entry
 * quantities, the installment mapper sorts options by count and formats currency text, and the
 * product mapper queries the favorites and collections managers. The functions keep no state of
 * their own; the guest address written during cart mapping is the only write.
 */
package com.selroren.feature.checkout.mapper.checkout

import com.google.android.gms.maps.model.LatLng
import com.selroren.app.data.payment.PaymentModesData
import com.selroren.app.data.payment.PaymentOptionData
import com.selroren.app.data.product.ProductListItemData
import com.selroren.app.data.response.PAYMENT_PROVIDER
import com.selroren.app.di.network.Constants
import com.selroren.app.managers.AddressManagerKotlin
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.StaticUtil
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.model.AddressData
import com.selroren.core.data.model.StoreResponse
import com.selroren.core.data.response.cart.CartInitResponse
import com.selroren.core.data.response.cart.GetDeliveryModesResponse
import com.selroren.core.data.response.payment.InstallmentsInfoResponse
import com.selroren.core.data.ui_model.checkout.CheckoutUIModel
import com.selroren.core.data.ui_model.checkout.ChooseCheckoutStoreUIModel
import com.selroren.core.data.ui_model.checkout.DeliveryModesUIModel
import com.selroren.core.data.ui_model.checkout.GetInstallmentUIModel
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.utils.resolvePdpProductId
import com.selroren.feature.init.TownsManager
import kotlin.random.Random

/**
 * A non-null ccDeliveryMessage argument overrides the response's own message, while null falls
 * back to it. Products keep the saved entry order, and each is tagged with the saved cart code.
 */
fun cartInitToUIModel(response: CartInitResponse, ccDeliveryMessage: String? = null): CheckoutUIModel {
    val orderProduct: MutableList<ProductListItemData> = mutableListOf()
    val paymentOption: MutableList<PaymentOptionData> = mutableListOf()
    // Only the first entry's pickup point is used, marked as selected. It is null when there is no
    // saved cart, no entry or no point of service.
    val storeAddress = response.savedCartData?.entries?.firstOrNull()?.deliveryPointOfService?.toUIModel(isSelected = true)

    val addressData = response.savedCartData?.deliveryAddress?.let { AddressData(it) }

    // The billing address falls back to the delivery address when the cart has no payment address.
    // It stays null when neither exists.
    val paymentAddress = response.savedCartData?.paymentAddress?.let { AddressData(it) } ?: response.savedCartData?.deliveryAddress?.let { AddressData(it) }

    // A saved delivery mode wins; otherwise the first offered mode is used
    val defaultDeliviryCode =
        if (response.savedCartData?.deliveryMode != null) {
            response.savedCartData?.deliveryMode?.code
        } else if (!response.deliveryModes.isNullOrEmpty()) {
            response.deliveryModes?.get(0)?.code
        } else {
            ""
        }

    // Masterpass is offered only to logged-in users, even when the response enables it.
    val allowCreditCard = response.isEnabledMasterpass && UserAccountManager.getInstance().isLogged()

    // A reference code that StaticUtil.notNullOrEmpty rejects becomes "", so the model never gets
    // null here.
    val orderReferenceCode = response.savedCartData?.orderReferenceCode?.takeIf { StaticUtil.notNullOrEmpty(it) } ?: ""

    // Only an explicit true marks a click-and-collect cart, and a null flag counts as false.
    val isClickAndCollectCustomer = response.savedCartData?.isClickAndCollect == true


    response.savedCartData?.entries?.forEach {

        orderProduct.add(ProductListItemData(it, response.savedCartData?.code))
    }
    // This has a side effect: for guests, the cart's delivery address is stored among the guest
    // addresses (replacing the one with the same id) on every mapping.
    if (addressData != null && !UserAccountManager.getInstance().isLogged()) {
        AddressManagerKotlin.getInstance().setGuestAddress(addressData)
    }


    // Click-and-collect carts get one "store" payment option with localized detail and label
    // texts. For other carts the store option list stays empty.
    if (isClickAndCollectCustomer) {
        paymentOption.add(
            PaymentOptionData(
                CartInitResponse.DeliveryMode(
                    "store", AppContextProvider.getContext().getString(R.string.store_payment_option_detail),
                    AppContextProvider.getContext().getString(R.string.order_detail_store_delivery_type_label)
                )
            )
        )
    }


    val paymentModesData = response.paymentModes?.let { PaymentModesData(it) }


    val defaultPaymentCode = response.savedCartData?.paymentMode
    // Cash on delivery needs a cash mode whose code passes notNullOrEmpty, and it is turned off
    // for click-and-collect carts even when offered.
    val allowCashOnDelivery =
        paymentModesData?.cashOnDelivery != null && StaticUtil.notNullOrEmpty(paymentModesData.cashOnDelivery?.code) && !isClickAndCollectCustomer
    // The credit card view depends only on the credit card mode having a code, and
    // click-and-collect does not turn it off.
    val allowInstallment =
        paymentModesData?.creditCard != null && StaticUtil.notNullOrEmpty(paymentModesData.creditCard?.code)

    val distanceSalesAgreement = response.distanceSalesAgreement

    val infoFormData = response.preInformationForm


    // cargoFee is the saved mode's delivery cost; a missing cost counts as 0.0. An unrecognised
    // paymentProvider name makes enum valueOf throw IllegalArgumentException; only null falls back
    // to the default provider.
    return CheckoutUIModel(
        response,
        deliveryAddressData = addressData,
        billingAddressData = paymentAddress,
        products = orderProduct.toMutableList(),
        deliveryStore = storeAddress,
        selectedDeliveryModes = defaultDeliviryCode.toString(),
        storePaymentOptionsList = paymentOption.toMutableList(),
        paymentModeData = paymentModesData,
        selectedPaymentMode = defaultPaymentCode,
        isCashOnDelivery = allowCashOnDelivery,
        isCreditCardView = allowInstallment,
        distanceSalesAgreement = distanceSalesAgreement,
        paymentProvider = response.paymentProvider?.let { PAYMENT_PROVIDER.valueOf(it) } ?: Constants.SERVICE.PAYMENT.DEFAULT_PAYMENT_PROVIDER,
        preInformationForm = infoFormData,
        isMasterPassEnabled = allowCreditCard,
        isClickAndCollect = isClickAndCollectCustomer,
        orderReferenceNumber = orderReferenceCode,
        couponCode = response.savedCartData?.appliedVouchers?.firstOrNull()?.code ?: "",
        totalPrice = response.savedCartData?.totalPrice?.value?.toDouble()?:0.0,
        cargoFee = response.savedCartData?.deliveryMode?.deliveryCost?.value?.toDouble() ?: 0.0,
        ccDeliveryMessage = ccDeliveryMessage ?: response.ccDeliveryMessage
    )
}

/**
 * Scans every region of every town with no early exit, so if several regions share the isocode,
 * the last match's name wins. It returns null when the town list is null or nothing matches. A
 * null regionCode matches regions whose isocode is also null.
 */
fun getCityName(regionCode: String?): String? {
    var cityName: String? = null
    TownsManager.getInstance().getTownsRegions()?.forEach { region ->
        region.regions.forEach {
            if (it?.isocode == regionCode) {
                cityName = it?.name
            }
        }
    }
    return cityName
}

/**
 * Null modes and null mode fields become "", and the cost shown is the formatted value string, not
 * a number.
 */
fun GetDeliveryModesResponse.mapDeliveryModesToUIModel(): DeliveryModesUIModel {
    val deliveryModes = ArrayList<DeliveryModesUIModel.DeliveryMode>()
    this.deliveryModes?.forEach { deliveryMode ->

        deliveryModes.add(
            DeliveryModesUIModel.DeliveryMode(
                code = deliveryMode?.code ?: "",
                name = deliveryMode?.name ?: "",
                deliveryCost = deliveryMode?.deliveryCost?.formattedValue ?: "",
                description = deliveryMode?.description ?: ""
            )
        )
    }
    val product = arrayListOf<DeliveryModesUIModel.Product>()
    var totalQuantity = 0


    // An entry with a null entry object is skipped entirely. An entry with no product adds no
    // product, but its quantity still counts toward the total further down.
    this.entries?.forEach { deliveryEntry ->
        deliveryEntry?.entry?.let { entry ->

            entry.product?.let { productData ->
                val code = com.selroren.core.ui.utils.resolvePdpProductId(
                    primaryId = productData.baseProduct,
                    secondaryId = productData.code,
                    preferPrimaryWhenBothHyphenated = true,
                    preferPrimaryWhenNeitherHyphenated = true,
                )

                val webName = productData.webName ?: ""
                // Stock carries the quantity as text and stays null when the quantity is missing.
                val quantity = entry.quantity?.toString()
                // This holds the "size" qualifier value of the first base option that has a
                // selection, or "" if there is none.
                val selectedSize = productData.baseOptions?.find {
                    it?.selected != null
                }?.selected?.variantOptionQualifiers?.find {
                    it?.qualifier == "size"
                }?.value ?: ""
                // An image whose url is null fails the mp4 check, because null?.endsWith gives
                // null, not false. The fallback takes the first image's url even if it is a video,
                // then "".
                val imageUrl = productData.images?.find {
                    it?.imageType == "PRIMARY" && it.url?.endsWith("mp4") == false
                }?.url ?: productData.images?.firstOrNull()?.url ?: ""

                val sameDayAvailable = if (deliveryEntry.sameDayAvailability == true) {
                    true
                } else {
                    false
                }
                product.add(
                    DeliveryModesUIModel.Product(
                        code = code,
                        name = webName,
                        stock = quantity,
                        size = selectedSize,
                        imageUrl = imageUrl,
                        sameDayAvailable = sameDayAvailable
                    )
                )
            }

            // A missing quantity adds 0. For example, entries with quantities 2, null and 3 give a
            // total of 5.
            val qty = entry.quantity ?: 0
            totalQuantity += qty
        }
    }


    return DeliveryModesUIModel(
        modes = deliveryModes,
        sameDayAvailableAllProduct = if (this.isCompleteSameDayAvailability == true) {
            true
        } else {
            false
        },
        sameDayDeliveryData = DeliveryModesUIModel.SameDayDeliveryData(
            sameDayDescription = this.sameDayDescription,
            sameDayButtonText = this.sameDayButtonText ?: "",
            sameDaySelectedText = this.sameDaySelectedText,
            sameDayCost = this.sameDayAmountDifferent?.formattedValue ?: "",
            products = product
        ),
        sameDayDeliveryAllProductQuantity = totalQuantity
    )
}

/**
 * Prefers productCode as the primary id, with preferPrimaryWhenNeitherHyphenated set to false.
 */
fun ProductListItemData.mapProductDetailsToProductUIModel(): ProductUIModel {
    val id = resolvePdpProductId(
        primaryId = this.productCode,
        secondaryId = this.baseProductCode,
        preferPrimaryWhenBothHyphenated = true,
        preferPrimaryWhenNeitherHyphenated = false,
    )
    // The random suffix from 10000 to 99999 makes the unique id change on every mapping of the
    // same product, e.g. "AB12_48213". Two products can still collide by chance.
    val uniqueProductId = "${this.productCode ?: this.baseProductCode ?: ""}_${Random.nextInt(10000,100000)}"
    // The same fallback as the unique id, without the suffix, is used as the key for the favorite
    // and collection lookups. A new CollectionsManager is created on each call.
    val productCode = this.productCode ?: this.baseProductCode ?: ""
    return ProductUIModel(
        productId = id,
        productIdUnique = uniqueProductId,
        image = this.imageUrl,
        name = this.webName.orEmpty(),
        price = this.priceText,
        previousPrice = this.oldPriceText,
        discountRate = this.percentWithString,
        isFavorite = FavoritesManager.getInstance().searchFavoriteList(productCode),
        collectionId = CollectionsManager().getCollectionId(productCode)
    )
}

/**
 * Copies the installments into a list sorted by ascending count. A null list gives an empty model,
 * and lists of zero or one item skip the sort.
 */
fun InstallmentsInfoResponse.toUIModel(currency: String): GetInstallmentUIModel {
    val sortedInstallments = this.installments?.toMutableList() ?: mutableListOf()
    val installments = ArrayList<GetInstallmentUIModel.Installment>()
    if (sortedInstallments.size > 1) {
        sortedInstallments.sortBy { it.count }
    }
    // A null label makes the !! throw NullPointerException and aborts the whole mapping. For a
    // count above zero, the monthly text shows count plus extras. For example, currency "TL",
    // monthly amount 100, count 3 and 2 extras give "TL100 x 5". A count of zero or less gives "".
    // The total is the currency joined directly to the amount.
    sortedInstallments.forEach { installmentsItemResponse ->

        val installment = GetInstallmentUIModel.Installment(
            installmentName = installmentsItemResponse.label!!,
            installmentCount = installmentsItemResponse.count,
            monthlyCostText =
                if ((installmentsItemResponse.count) > 0) {
                    "$currency${installmentsItemResponse.mountlyAmount} x ${(installmentsItemResponse.count) +(installmentsItemResponse.extraInstallmentCount?:0)}"
                } else {
                    ""
                },
           totalAmount = currency + installmentsItemResponse.totalAmount,
            extraInstallmentCount = installmentsItemResponse.extraInstallmentCount?:0
        )
        installments.add(installment)
    }
    return GetInstallmentUIModel(
        installments = installments
    )
}

/**
 * storeId takes the store's name field and storeName its displayName. The location is built from
 * geoPoint's latitude and longitude, and the city comes from getCityName scanning the town regions
 * for the address's region code.
 */
fun StoreResponse.Store.toUIModel(isSelected :Boolean = false): ChooseCheckoutStoreUIModel {

    return ChooseCheckoutStoreUIModel(
        storeId = this.name,
        storeName = this.displayName,
        deliveryTime = this.someDayDeliveryTime,
        deliveryTimeInHours = this.productInStoreHours,
        addressDescription = this.storeAddress,
        location = LatLng(this.geoPoint.latitude, this.geoPoint.longitude),
        distance = this.formattedDistance,
        isSelected = isSelected,
        town = this.address?.town,
        city = getCityName(this.address?.region?.regionCode)
    )
}
