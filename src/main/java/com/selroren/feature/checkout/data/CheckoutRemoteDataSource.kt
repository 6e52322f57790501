/*
 * Exposes the checkout network calls to the rest of the data layer as suspend functions, each
 * forwarding its arguments to CheckoutApi in the same order and returning whatever that call
 * returns, with the return type inferred from it. The only work added on top of forwarding is that
 * checkoutInitial, getDeliveryModes and getInstallments append the current language from
 * LocaleProvider as their last argument, and createPayment swaps a null request body for a default
 * one. No state is kept between calls, so callers supply userId and cartId on every request. Every
 * method is suspend and must be called from a coroutine.
 */
package com.selroren.feature.checkout.data

import com.selroren.core.data.request.CardPointInfoRequestData
import com.selroren.core.data.request.CardPointMasterpassInfoRequestData
import com.selroren.core.data.request.CreateMexPaymentRequestData
import com.selroren.core.data.request.FinishMexPaymentRequestData
import com.selroren.core.data.request.PlaceOrderRequestData
import com.selroren.core.data.request.RequestAdressData
import com.selroren.core.data.request.SendOtpRequestData
import com.selroren.core.data.request.ValidateOtpRequestData
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.feature.checkout.api.CheckoutApi
import javax.inject.Inject

/**
 * Holds only the two injected, read-only collaborators, so one instance can serve any number of
 * carts and users without carrying data from one call to the next.
 */
class CheckoutRemoteDataSource @Inject constructor(
    private val checkoutApi: CheckoutApi,
    private val localeProvider: LocaleProvider
) {

    /**
     * Selects an address by id, while cartBillingAddressesAdd below sends a full RequestAdressData
     * body instead; the same id-or-body split repeats for delivery addresses.
     */
    suspend fun cartBillingAddress(
        userId: String,
        cartId: String,
        addressId: String
    ) = checkoutApi.cartBillingAddress(userId, cartId, addressId)

    suspend fun cartBillingAddressesAdd(
        userId: String,
        cartId: String,
        addressData: RequestAdressData
    ) = checkoutApi.cartBillingAddressesAdd(userId, cartId, addressData)

    suspend fun cartDeliveryAddresses(
        userId: String,
        cartId: String,
        addressId: String
    ) = checkoutApi.cartDeliveryAddresses(userId, cartId, addressId)

    suspend fun cartDeliveryAddressesAdd(
        userId: String,
        cartId: String,
        addressData: RequestAdressData
    ) = checkoutApi.cartDeliveryAddressesAdd(userId, cartId, addressData)

    suspend fun cartDeliveryMethod(
        userId: String,
        cartId: String,
        deliveryMethod: String
    ) = checkoutApi.cartDeliveryMethod(userId, cartId, deliveryMethod)

    suspend fun cartPaymentMethod(
        userId: String,
        cartId: String,
        paymentType: String
    ) = checkoutApi.cartPaymentMethod(userId, cartId, paymentType)

    /**
     * The language is read from localeProvider on each call rather than cached here, so a locale
     * change made between two calls is sent with the next one.
     */
    suspend fun checkoutInitial(
        userId: String,
        cartId: String,
        checkReservation: Boolean,
        screenType: String
    ) = checkoutApi.checkoutInitial(
        userId,
        cartId,
        checkReservation,
        screenType,
        localeProvider.getLanguage()
    )

    /**
     * A null request is replaced by CreateMexPaymentRequestData() built from its default values,
     * so CheckoutApi.createPayment is never handed null from this method.
     */
    suspend fun createPayment(
        userId: String,
        cartId: String,
        endUrl: String,
        createMexPaymentRequestData: CreateMexPaymentRequestData?
    ) = checkoutApi.createPayment(
        userId,
        cartId,
        endUrl,
        createMexPaymentRequestData ?: CreateMexPaymentRequestData()
    )

    /**
     * Unlike createPayment, a null request is forwarded unchanged, so how a missing body is
     * handled is left to CheckoutApi.finishPayment.
     */
    suspend fun finishPayment(
        userId: String,
        cartId: String,
        endUrl: String,
        finishMexPaymentRequestData: FinishMexPaymentRequestData?
    ) = checkoutApi.finishPayment(
        userId,
        cartId,
        endUrl,
        finishMexPaymentRequestData
    )

    suspend fun generateMasterpassToken(
        userId: String,
        cartId: String,
        binNumber: String,
    ) = checkoutApi.generateMasterpassToken(
        userId,
        cartId,
        binNumber,
    )

    suspend fun getCardPointInfo(
        userId: String,
        cartId: String,
        request: CardPointInfoRequestData
    ) = checkoutApi.getCardPointInfo(
        userId,
        cartId,
        request
    )

    suspend fun getCardPointMasterpassInfo(
        userId: String,
        cartId: String,
        request: CardPointMasterpassInfoRequestData
    ) = checkoutApi.getCardPointMasterpassInfo(
        userId,
        cartId,
        request
    )

    /**
     * Only userId and cartId come from the caller; the language is appended here, read at call
     * time just as in checkoutInitial.
     */
    suspend fun getDeliveryModes(
        userId: String,
        cartId: String
    ) = checkoutApi.getDeliveryModes(userId, cartId, localeProvider.getLanguage())

    suspend fun getHepsiPayFrameInit(
        userId: String,
        cartId: String
    ) = checkoutApi.getHepsiPayFrameInit(userId, cartId)

    /**
     * The language is passed as the fifth argument, after the BIN code and the extra-installment
     * flag, in the order CheckoutApi.getInstallments takes them.
     */
    suspend fun getInstallments(
        userId: String,
        cartId: String,
        binCode: String,
        isShowExtraInstallment: Boolean
    ) = checkoutApi.getInstallments(
        userId,
        cartId,
        binCode,
        isShowExtraInstallment,
        localeProvider.getLanguage()
    )

    suspend fun getIsCCEnabled(userId: String, cartId: String) =
        checkoutApi.getIsCCEnabled(userId, cartId)

    suspend fun getMasterPass3dToken(
        userId: String,
        cartId: String
    ) = checkoutApi.getMasterPass3dToken(
        userId,
        cartId
    )

    suspend fun getMasterPassToken(
        userId: String,
        cartId: String
    ) = checkoutApi.getMasterPassToken(
        userId,
        cartId
    )

    /**
     * Forwards to getMasterpass3dReturnUrlForExternalSource, whose name differs from this
     * method's, so a search for this name alone will not find the API call.
     */
    suspend fun getMasterpass3dReturnUrlForExternal(
        userId: String,
        cartId: String
    ) = checkoutApi.getMasterpass3dReturnUrlForExternalSource(
        userId,
        cartId
    )

    /**
     * City and town codes are forwarded as plain strings with no format check here;
     * getStoresAvailabilityFromCheckoutLocation below is the coordinate-based variant.
     */
    suspend fun getStoresAvailabilityFromCheckout(
        userId: String,
        cartId: String,
        cityCode: String,
        townCode: String
    ) = checkoutApi.getStoresAvailabilityFromCheckout(
        userId,
        cartId,
        cityCode,
        townCode
    )

    /**
     * Latitude and longitude arrive as strings and are passed on without parsing, so any number
     * formatting is up to the caller.
     */
    suspend fun getStoresAvailabilityFromCheckoutLocation(
        userId: String,
        cartId: String,
        latitude: String,
        longitude: String
    ) = checkoutApi.getStoresAvailabilityFromCheckoutLocation(
        userId,
        cartId,
        latitude,
        longitude
    )

    /**
     * The commit URL and order number are required, but mpToken may be null and is forwarded as it
     * is.
     */
    suspend fun masterPassCommitPurchase(
        userId: String,
        cartId: String,
        urlCommitPurchase: String,
        mpToken: String?,
        orderNo: String
    ) = checkoutApi.masterPassCommitPurchase(
        userId,
        cartId,
        urlCommitPurchase,
        mpToken,
        orderNo
    )

    suspend fun masterpass3dsComplete(
        userId: String,
        cartId: String,
        orderNo: String
    ) = checkoutApi.masterpass3dsComplete(userId, cartId, orderNo)

    suspend fun payAtDoorSendOtp(
        userId: String,
        cartId: String,
        sendOtpRequestData: SendOtpRequestData
    ) = checkoutApi.payAtDoorSendOtp(
        userId,
        cartId,
        sendOtpRequestData
    )

    suspend fun payAtDoorValidateOtp(
        userId: String,
        cartId: String,
        validateOtpRequestData: ValidateOtpRequestData
    ) = checkoutApi.payAtDoorValidateOtp(
        userId,
        cartId,
        validateOtpRequestData
    )

    suspend fun placeOrder(
        userId: String,
        cartId: String,
        placeOrderRequestData: PlaceOrderRequestData
    ) = checkoutApi.placeOrder(userId, cartId, placeOrderRequestData)

    suspend fun reservationUpdate(
        userId: String,
        cartId: String
    ) = checkoutApi.reservationUpdate(userId, cartId)

    /**
     * Both counts are forwarded exactly as given, with no range check or zero handling in this
     * class.
     */
    suspend fun setInstallmentCount(
        userId: String,
        cartId: String,
        installmentCount: Int,
        extraInstallmentCount: Int
    ) = checkoutApi.setInstallmentCount(
        userId,
        cartId,
        installmentCount,
        extraInstallmentCount
    )

    suspend fun setStoreToCart(
        userId: String,
        cartId: String,
        storeCode: String
    ) = checkoutApi.setStoreToCart(userId, cartId, storeCode)

    suspend fun updateShippingType(
        userId: String,
        cartId: String,
        shippingType: String
    ) = checkoutApi.updateShippingType(userId, cartId, shippingType)

    /**
     * The Boolean is sent as given, so the same call can turn card-point use on or off for the
     * cart.
     */
    suspend fun useCardPoint(
        userId: String,
        cartId: String,
        useCardPoint: Boolean
    ) = checkoutApi.useCardPoint(userId, cartId, useCardPoint)

}
