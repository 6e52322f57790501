/*
 * Exposes checkout network calls as suspend functions that return ApiResult. These cover billing
 * and delivery addresses, delivery modes and stores, payment and installment setup, card points,
 * Masterpass tokens, pay-at-door OTP and order placement. Each method reads userId and cartId from
 * the injected CartSession inside its block and passes them, with its own arguments, to the
 * matching CheckoutRemoteDataSource call. It hands that block to the inherited execute and returns
 * the resulting ApiResult. Nothing is cached here, so every call targets whatever cart the session
 * holds when the block runs, and the class enforces no order between calls.
 */
package com.selroren.feature.checkout.repository

import com.selroren.app.managers.cart.CartSession
import com.selroren.core.data.model.CartResponse
import com.selroren.core.data.model.StoreResponse
import com.selroren.core.data.request.CardPointInfoRequestData
import com.selroren.core.data.request.CardPointMasterpassInfoRequestData
import com.selroren.core.data.request.CreateMexPaymentRequestData
import com.selroren.core.data.request.FinishMexPaymentRequestData
import com.selroren.core.data.request.PlaceOrderRequestData
import com.selroren.core.data.request.RequestAdressData
import com.selroren.core.data.request.SendOtpRequestData
import com.selroren.core.data.request.ValidateOtpRequestData
import com.selroren.core.data.response.cart.CartInitResponse
import com.selroren.core.data.response.cart.GetDeliveryModesResponse
import com.selroren.core.data.response.common.JustIsSuccessResponse
import com.selroren.core.data.response.common.SuccessData
import com.selroren.core.data.response.payment.CardPointInfoResponse
import com.selroren.core.data.response.payment.CreateMexPaymentResponseData
import com.selroren.core.data.response.payment.FinishPaymentResponse
import com.selroren.core.data.response.payment.GenerateMasterpassTokenData
import com.selroren.core.data.response.payment.HepsiPayFrameInitResponse
import com.selroren.core.data.response.payment.InstallmentsInfoResponse
import com.selroren.core.data.response.payment.MasterPassTokenResponse
import com.selroren.core.data.response.payment.Masterpass3dReturnUrlResponse
import com.selroren.core.data.response.payment.SetInstallmentResponse
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.util.BaseRepository
import com.selroren.feature.checkout.data.CheckoutRemoteDataSource

import javax.inject.Inject

/**
 * Only remoteDataSource and cartSession are kept as properties; errorParser, cacheManager and
 * networkEventBus are plain constructor parameters forwarded to BaseRepository, so anything done
 * with them happens in the base class.
 */
class NewCheckoutRepository @Inject constructor(
    private val remoteDataSource: CheckoutRemoteDataSource,
    private val cartSession: CartSession,
    errorParser: ErrorParser,
    cacheManager: CacheManager,
    networkEventBus: NetworkEventBus,
) : BaseRepository(errorParser, cacheManager, networkEventBus) {

    /**
     * Fixed ServiceGroup value that this subclass supplies for the property BaseRepository
     * declares; it is set once per instance and does not vary per call.
     */
    override val serviceGroup: ServiceGroup = ServiceGroup.SELROREN

    /**
     * Selects an existing address by id as the cart's billing address; the Void payload means
     * callers can only tell success from failure, not read a body.
     */
    suspend fun cartBillingAddress(addressId: String): ApiResult<Void> = execute {
        remoteDataSource.cartBillingAddress(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            addressId = addressId
        )
    }

    /**
     * Sends a new billing address for the current cart; the ApiResult carries whatever
     * RequestAdressData the data source returns, which callers should read instead of reusing the
     * request.
     */
    suspend fun cartBillingAddressesAdd(request: RequestAdressData): ApiResult<RequestAdressData> = execute {
        remoteDataSource.cartBillingAddressesAdd(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            addressData = request
        )
    }

    /**
     * Delivery counterpart of cartBillingAddress, with the same Void result and the same
     * session-based userId and cartId.
     */
    suspend fun cartDeliveryAddresses(addressId: String): ApiResult<Void> = execute {
        remoteDataSource.cartDeliveryAddresses(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            addressId = addressId
        )
    }

    /**
     * Delivery counterpart of cartBillingAddressesAdd, returning the RequestAdressData from the
     * data source.
     */
    suspend fun cartDeliveryAddressesAdd(request: RequestAdressData): ApiResult<RequestAdressData> = execute {
        remoteDataSource.cartDeliveryAddressesAdd(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            addressData = request
        )
    }

    /**
     * The deliveryMethod string is forwarded unchanged, with no check against the values
     * getDeliveryModes returns.
     */
    suspend fun cartDeliveryMethod(deliveryMethod: String): ApiResult<Void> = execute {
        remoteDataSource.cartDeliveryMethod(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            deliveryMethod = deliveryMethod
        )
    }

    /**
     * Unlike the other cart setters, this returns CartInitResponse, the same type as
     * checkoutInitial, so the caller gets a full cart state back after changing the payment type.
     */
    suspend fun cartPaymentMethod(paymentType: String): ApiResult<CartInitResponse> = execute {
        remoteDataSource.cartPaymentMethod(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            paymentType = paymentType
        )
    }

    /**
     * Both checkReservation and screenType go to the data source unchanged; this repository
     * applies no defaults or interpretation to them.
     */
    suspend fun checkoutInitial(
        checkReservation: Boolean,
        screenType: String
    ): ApiResult<CartInitResponse> = execute {
        remoteDataSource.checkoutInitial(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            checkReservation = checkReservation,
            screenType = screenType
        )
    }

    /**
     * createMexPaymentRequestData defaults to null, so a call with only endUrl forwards null for
     * the request body.
     */
    suspend fun createPayment(
        endUrl: String,
        createMexPaymentRequestData: CreateMexPaymentRequestData? = null
    ): ApiResult<CreateMexPaymentResponseData> = execute {
        remoteDataSource.createPayment(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            endUrl = endUrl,
            createMexPaymentRequestData = createMexPaymentRequestData
        )
    }

    /**
     * A caller-supplied cartId wins only when it is neither null nor empty. For example, cartId =
     * null or "" uses cartSession.cartId, while cartId = "C1" sends "C1". This is the one method
     * here that can address a cart other than the session's.
     */
    suspend fun finishPayment(
        endUrl: String,
        finishMexPaymentRequestData: FinishMexPaymentRequestData? = null,
        cartId: String? = null
    ): ApiResult<FinishPaymentResponse> = execute {
        remoteDataSource.finishPayment(
            userId = cartSession.userId,
            cartId = if (cartId.isNullOrEmpty()) cartSession.cartId else cartId,
            endUrl = endUrl,
            finishMexPaymentRequestData = finishMexPaymentRequestData
        )
    }

    /**
     * The binNumber is forwarded as given; no length or format check is done here.
     */
    suspend fun generateMasterpassToken(binNumber: String): ApiResult<GenerateMasterpassTokenData> = execute {
        remoteDataSource.generateMasterpassToken(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            binNumber = binNumber
        )
    }

    /**
     * Shares its CardPointInfoResponse result type with getCardPointMasterpassInfo; the two differ
     * only in request type and endpoint.
     */
    suspend fun getCardPointInfo(request: CardPointInfoRequestData): ApiResult<CardPointInfoResponse> = execute {
        remoteDataSource.getCardPointInfo(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            request = request
        )
    }

    /**
     * Masterpass variant of getCardPointInfo, taking CardPointMasterpassInfoRequestData instead.
     */
    suspend fun getCardPointMasterpassInfo(request: CardPointMasterpassInfoRequestData): ApiResult<CardPointInfoResponse> =
        execute {
            remoteDataSource.getCardPointMasterpassInfo(
                userId = cartSession.userId,
                cartId = cartSession.cartId,
                request = request
            )
        }

    /**
     * Takes no arguments beyond the session's userId and cartId.
     */
    suspend fun getDeliveryModes(): ApiResult<GetDeliveryModesResponse> = execute {
        remoteDataSource.getDeliveryModes(
            userId = cartSession.userId,
            cartId = cartSession.cartId
        )
    }

    /**
     * Like getDeliveryModes, needs only the session ids.
     */
    suspend fun getHepsiPayFrameInit(): ApiResult<HepsiPayFrameInitResponse> = execute {
        remoteDataSource.getHepsiPayFrameInit(
            userId = cartSession.userId,
            cartId = cartSession.cartId
        )
    }

    /**
     * isShowExtraInstallment is hard-coded to true, so every installment query made through this
     * repository requests extra installments and callers cannot turn that off.
     */
    suspend fun getInstallments(binCode: String): ApiResult<InstallmentsInfoResponse> = execute {
        remoteDataSource.getInstallments(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            binCode = binCode,
            isShowExtraInstallment = true
        )
    }

    /**
     * The payload is a Boolean; the ApiResult still has to be checked before the flag is read.
     */
    suspend fun getIsCCEnabled(): ApiResult<Boolean> = execute {
        remoteDataSource.getIsCCEnabled(
            userId = cartSession.userId,
            cartId = cartSession.cartId
        )
    }

    /**
     * Same MasterPassTokenResponse type as getMasterPassToken but a separate data-source call, so
     * the two tokens come from different endpoints.
     */
    suspend fun getMasterPass3dToken(): ApiResult<MasterPassTokenResponse> = execute {
        remoteDataSource.getMasterPass3dToken(
            userId = cartSession.userId,
            cartId = cartSession.cartId
        )
    }

    /**
     * Non-3D counterpart of getMasterPass3dToken.
     */
    suspend fun getMasterPassToken(): ApiResult<MasterPassTokenResponse> = execute {
        remoteDataSource.getMasterPassToken(
            userId = cartSession.userId,
            cartId = cartSession.cartId
        )
    }

    /**
     * Takes only the session ids and returns a Masterpass3dReturnUrlResponse.
     */
    suspend fun getMasterpass3dReturnUrlForExternal(): ApiResult<Masterpass3dReturnUrlResponse> = execute {
        remoteDataSource.getMasterpass3dReturnUrlForExternal(
            userId = cartSession.userId,
            cartId = cartSession.cartId
        )
    }

    /**
     * Store lookup by city and town codes, which are forwarded unchanged.
     */
    suspend fun getStoresAvailabilityFromCheckout(
        cityCode: String,
        townCode: String
    ): ApiResult<StoreResponse> = execute {
        remoteDataSource.getStoresAvailabilityFromCheckout(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            cityCode = cityCode,
            townCode = townCode
        )
    }

    /**
     * Store lookup by coordinates; latitude and longitude are passed as strings and not parsed or
     * range-checked here.
     */
    suspend fun getStoresAvailabilityFromCheckoutLocation(
        latitude: String,
        longitude: String
    ): ApiResult<StoreResponse> = execute {
        remoteDataSource.getStoresAvailabilityFromCheckoutLocation(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            latitude = latitude,
            longitude = longitude
        )
    }

    /**
     * mpToken is nullable and passed through as is, while urlCommitPurchase and orderNo are
     * required.
     */
    suspend fun masterPassCommitPurchase(
        urlCommitPurchase: String,
        mpToken: String?,
        orderNo: String
    ): ApiResult<SuccessData> = execute {
        remoteDataSource.masterPassCommitPurchase(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            urlCommitPurchase = urlCommitPurchase,
            mpToken = mpToken,
            orderNo = orderNo
        )
    }

    /**
     * Uses the orderNo given by the caller together with the session's userId and cartId.
     */
    suspend fun masterpass3dsComplete(orderNo: String): ApiResult<SuccessData> = execute {
        remoteDataSource.masterpass3dsComplete(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            orderNo = orderNo
        )
    }

    /**
     * Returns a Boolean payload; the request object is forwarded unchanged.
     */
    suspend fun payAtDoorSendOtp(sendOtpRequestData: SendOtpRequestData): ApiResult<Boolean> = execute {
        remoteDataSource.payAtDoorSendOtp(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            sendOtpRequestData = sendOtpRequestData
        )
    }

    /**
     * Validation counterpart of payAtDoorSendOtp with the same Boolean result.
     */
    suspend fun payAtDoorValidateOtp(validateOtpRequestData: ValidateOtpRequestData): ApiResult<Boolean> = execute {
        remoteDataSource.payAtDoorValidateOtp(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            validateOtpRequestData = validateOtpRequestData
        )
    }

    /**
     * The payload type is CartResponse.Cart?, so even a successful result may carry a null cart
     * and callers must handle that.
     */
    suspend fun placeOrder(placeOrderRequestData: PlaceOrderRequestData): ApiResult<CartResponse.Cart?> = execute {
        remoteDataSource.placeOrder(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            placeOrderRequestData = placeOrderRequestData
        )
    }

    /**
     * Takes only the session ids and returns JustIsSuccessResponse.
     */
    suspend fun reservationUpdate(): ApiResult<JustIsSuccessResponse> = execute {
        remoteDataSource.reservationUpdate(
            userId = cartSession.userId,
            cartId = cartSession.cartId
        )
    }

    /**
     * Both counts are forwarded without range checks, so a call such as (3, 0) reaches the data
     * source exactly as given.
     */
    suspend fun setInstallmentCount(
        installmentCount: Int,
        extraInstallmentCount: Int
    ): ApiResult<SetInstallmentResponse> = execute {
        remoteDataSource.setInstallmentCount(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            installmentCount = installmentCount,
            extraInstallmentCount = extraInstallmentCount
        )
    }

    /**
     * Unlike the Void address setters, this returns a non-null CartResponse.Cart type.
     */
    suspend fun setStoreToCart(storeCode: String): ApiResult<CartResponse.Cart> = execute {
        remoteDataSource.setStoreToCart(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            storeCode = storeCode
        )
    }

    /**
     * shippingType is forwarded as given, with a JustIsSuccessResponse result.
     */
    suspend fun updateShippingType(shippingType: String): ApiResult<JustIsSuccessResponse> = execute {
        remoteDataSource.updateShippingType(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            shippingType = shippingType
        )
    }

    /**
     * The flag is sent as is; passing false is how a caller turns card-point use off through this
     * method.
     */
    suspend fun useCardPoint(useCardPoint: Boolean): ApiResult<JustIsSuccessResponse> = execute {
        remoteDataSource.useCardPoint(
            userId = cartSession.userId,
            cartId = cartSession.cartId,
            useCardPoint = useCardPoint
        )
    }
}
