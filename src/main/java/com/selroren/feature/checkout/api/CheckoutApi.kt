/*
 * Declares the Retrofit endpoints of the checkout flow. Each call is scoped to a user id and a
 * cart id in the path, and because every path starts with a slash, Retrofit resolves it from the
 * host root rather than below the base URL's path. The calls cover loading checkout state,
 * assigning delivery and billing addresses, choosing delivery and payment modes and installments,
 * Masterpass and HepsiPay tokens or frames, card points, pay-at-door OTP, store pickup, and
 * placing or finishing the order. Every method suspends and returns a Retrofit Response, so a
 * non-2xx status does not throw; callers must check the status and the nullable body themselves.
 */
package com.selroren.feature.checkout.api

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

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckoutApi {
    /**
     * Loads the full checkout state. The literal fields=FULL stays in the template, and Retrofit
     * appends checkReservation, screenType and lang after it. With encoded = true the ids are
     * inserted exactly as given, so they must already be URL-safe.
     */
    @GET("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/checkout-initial-v2?fields=FULL")
    suspend fun checkoutInitial(
        @Path(value = "userId", encoded = true) userId: String,
        @Path(value = "cartId", encoded = true) cartId: String,
        @Query("checkReservation") isCheckReservation: Boolean,
        @Query("screenType") screenType: String,
        @Query("lang") lang: String
    ): Response<CartInitResponse>

    /**
     * Returns the delivery modes for the cart, localized through the lang query parameter.
     */
    @GET("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/get-delivery-modes")
    suspend fun getDeliveryModes(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("lang") lang: String
    ): Response<GetDeliveryModesResponse>

    /**
     * PUT assigns an existing address, by id, as the cart's billing address and returns no body,
     * so only the status tells success. The POST below instead sends a whole address to create one
     * and returns it as parsed.
     */
    @PUT("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/addresses/paymentaddress")
    suspend fun cartBillingAddress(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("addressId") addressId: String
    ): Response<Void>


    /**
     * The body parameter is nullable here, unlike the delivery variant further down, which takes a
     * non-null address.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/addresses/paymentaddress")
    suspend fun cartBillingAddressesAdd(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Body addressData: RequestAdressData?
    ): Response<RequestAdressData>

    /**
     * Same PUT and POST pairing as the billing address: this call attaches an existing address by
     * id, and the next one posts a new address.
     */
    @PUT("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/addresses/delivery")
    suspend fun cartDeliveryAddresses(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("addressId") addressId: String
    ): Response<Void>


    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/addresses/delivery")
    suspend fun cartDeliveryAddressesAdd(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Body addressData: RequestAdressData
    ): Response<RequestAdressData>


    /**
     * The delivery method code travels as a query parameter on a POST without a body. The Void
     * response means success is read only from the status code.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/select-deliveryMode")
    suspend fun cartDeliveryMethod(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("delivery_method") deliveryMethod: String
    ): Response<Void>


    /**
     * The server answers with a bare JSON boolean, which is parsed straight into Boolean.
     */
    @GET("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/isCCEnabled")
    suspend fun getIsCCEnabled(
        @Path(value = "userId") userId: String,
        @Path(value = "cartId") cartId: String,
    ): Response<Boolean>


    /**
     * This endpoint and the next have the same shape and response type. They differ only in the
     * path suffix, masterpass-token versus masterpass-token-none3d, so the caller chooses the flow
     * by which method it calls.
     */
    @GET("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/masterpass-token")
    suspend fun getMasterPass3dToken(
        @Path(value = "userId", encoded = true) userId: String,
        @Path(value = "cartId", encoded = true) cartId: String
    ): Response<MasterPassTokenResponse>


    @GET("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/masterpass-token-none3d")
    suspend fun getMasterPassToken(
        @Path(value = "userId", encoded = true) userId: String,
        @Path(value = "cartId", encoded = true) cartId: String
    ): Response<MasterPassTokenResponse>


    /**
     * binNumber is sent in the query string of a POST that has no body.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/generateMPToken")
    suspend fun generateMasterpassToken(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("binNumber") binNumber: String
    ): Response<GenerateMasterpassTokenData>


    /**
     * Takes only the path ids; no body or query is sent.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/masterpass-3ds-init")
    suspend fun getMasterpass3dReturnUrlForExternalSource(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String
    ): Response<Masterpass3dReturnUrlResponse>


    @GET("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/hepsipay/frameinit")
    suspend fun getHepsiPayFrameInit(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String
    ): Response<HepsiPayFrameInitResponse>


    /**
     * Reports completion of the 3DS step for the given orderNo and returns a SuccessData result.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/masterpass3dscomplete")
    suspend fun masterpass3dsComplete(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("orderNo") orderNo: String
    ): Response<SuccessData>


    /**
     * urlCommitPurchase fills one path segment after checkout/, so the caller chooses the concrete
     * endpoint at runtime. It is not marked encoded, so Retrofit URL-encodes it and it cannot add
     * extra segments. A null mpToken makes Retrofit leave MPToken out of the query entirely.
     */
    @GET("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/{urlCommitPurchase}")
    suspend fun masterPassCommitPurchase(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Path("urlCommitPurchase") urlCommitPurchase: String,
        @Query("MPToken") mpToken: String?,
        @Query("orderNo") orderNo: String
    ): Response<SuccessData>



    /**
     * Unlike the delivery-mode selection, this call returns a CartInitResponse, so the caller
     * receives the updated checkout state in the same round trip.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/select-paymentMode")
    suspend fun cartPaymentMethod(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("paymentType") paymentType: String
    ): Response<CartInitResponse>


    /**
     * The response type argument is nullable, so even a successful response may carry no cart.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/placeOrder")
    suspend fun placeOrder(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Body placeOrderRequestData: PlaceOrderRequestData
    ): Response<CartResponse.Cart?>


    /**
     * This call and the next parse into the same CardPointInfoResponse. They differ only in the
     * path and in the request body type sent.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/cardPointInfo")
    suspend fun getCardPointInfo(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Body request: CardPointInfoRequestData,
    ): Response<CardPointInfoResponse>

    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/cardPointMasterpassInfo")
    suspend fun getCardPointMasterpassInfo(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Body request: CardPointMasterpassInfoRequestData,
    ): Response<CardPointInfoResponse>


    /**
     * Takes only the path ids; no body or query parameters are sent.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/update-reservation")
    suspend fun reservationUpdate(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
    ): Response<JustIsSuccessResponse>


    /**
     * The flag is sent as a query parameter, so the same endpoint both enables and disables card
     * point usage.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/useCardPoint")
    suspend fun useCardPoint(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("useCardPoint") useCardPoint: Boolean
    ): Response<JustIsSuccessResponse>


    /**
     * The template placeholder is named cardId, but it is bound to the cartId parameter. Only the
     * annotation value has to match the placeholder, so renaming one of them without the other
     * breaks the request.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cardId}/checkout/sendOtp")
    suspend fun payAtDoorSendOtp(
        @Path("userId") userId: String,
        @Path("cardId") cartId: String,
        @Body sendOtpRequestData: SendOtpRequestData
    ): Response<Boolean>


    /**
     * Uses the same cardId placeholder binding as the send call above, and also returns a bare
     * Boolean.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cardId}/checkout/validateOtp")
    suspend fun payAtDoorValidateOtp(
        @Path("userId") userId: String,
        @Path("cardId") cartId: String,
        @Body otpRequestModel: ValidateOtpRequestData
    ): Response<Boolean>


    /**
     * Fetches installment options for the card identified by binCode. The extra-installment flag
     * and lang are passed as query parameters on a GET.
     */
    @GET("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/getInstallments")
    suspend fun getInstallments(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("binCode") binCode: String,
        @Query("isShowExtraInstallment") isShowExtraInstallment: Boolean,
        @Query("lang") lang: String
    ): Response<InstallmentsInfoResponse>


    /**
     * Both counts are sent as integer query parameters on a POST without a body.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/setInstallmentCount")
    suspend fun setInstallmentCount(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("installmentCount") installmentCount: Int,
        @Query("extraInstallmentCount") extraInstallmentCount: Int
    ): Response<SetInstallmentResponse>


    /**
     * shippingType is a free-form string query value; the success flag comes back in
     * JustIsSuccessResponse.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/update-shipping-type")
    suspend fun updateShippingType(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("shippingType") shippingType: String
    ): Response<JustIsSuccessResponse>


    /**
     * Hits the same availability endpoint as the next method. This one filters by city and town
     * codes, the next by coordinates given as strings; the two differ only in which query pair
     * they send.
     */
    @GET("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/availability")
    suspend fun getStoresAvailabilityFromCheckout(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("cityCode") cityCode: String,
        @Query("townCode") townCode: String
    ): Response<StoreResponse>


    @GET("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/availability")
    suspend fun getStoresAvailabilityFromCheckoutLocation(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String
    ): Response<StoreResponse>

    /**
     * Combines encoded ids with the cardId placeholder bound to cartId, and returns the updated
     * cart.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cardId}/checkout/setStoreToCart")
    suspend fun setStoreToCart(
        @Path(value = "userId", encoded = true) userId: String,
        @Path(value = "cardId", encoded = true) cartId: String,
        @Query("storeCode") storeCode: String
    ): Response<CartResponse.Cart>


    /**
     * finishPayment and createPayment share one URL template, and endUrlValue fills its last
     * segment, so the caller's value decides which server endpoint runs. The two methods differ
     * only in request body and response types.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/{endUrl}")
    suspend fun finishPayment(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Path("endUrl") endUrlValue: String,
        @Body finishMexPaymentRequestData: FinishMexPaymentRequestData?
    ): Response<FinishPaymentResponse>


    /**
     * Same template as finishPayment; endUrlValue is URL-encoded as a single segment because
     * encoded is not set.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/checkout/{endUrl}")
    suspend fun createPayment(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Path("endUrl") endUrlValue: String,
        @Body createMexPaymentRequestData: CreateMexPaymentRequestData?
    ): Response<CreateMexPaymentResponseData>
}
