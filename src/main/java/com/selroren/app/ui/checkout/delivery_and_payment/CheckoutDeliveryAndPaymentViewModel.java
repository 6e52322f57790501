package com.selroren.app.ui.checkout.delivery_and_payment;

import ah.ValueUtils;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.t_2;

import bf.PaymentInfoCallback;
import bf.PurchaseCallback;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.data.MasterPassCard;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selroren.app.data.AddressData;
import com.selroren.app.data.CheckoutChargeOptionData;
import com.selroren.app.data.CreateMexPaymentRequestData;
import com.selroren.app.data.MobileExpressResultProccessData;
import com.selroren.app.data.PaymentModesData;
import com.selroren.app.data.PaymentOptionData;
import com.selroren.app.data.PersonaclickProductsResponseItem;
import com.selroren.app.data.ProductFullDetailsData;
import com.selroren.app.data.ProductInCartData;
import com.selroren.app.data.ProductListItemData;
import com.selroren.app.data.StoreData;
import com.selroren.app.data.response.FindBankLogoResponse;
import com.selroren.app.di.template.model.CartInitResponse;
import com.selroren.app.di.template.model.CartResponse;

import d.MexPaymentResultHandler;

import er.CardCheckCallback;
import er.CheckoutCallback;
import er.MasterPassPurchaseCallback;

import f8.s;

import fi.CardInfoResultHandler;

import gp.Analytics;
import gp.CheckoutApi;
import gp.RequestHeaders;

import hp.ProductMapper;

import i5.BillingAddressCallback;
import i5.MexPaymentCallback;
import i5.PaymentModesCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import n1.ApiResultHandler;
import n1.InstallmentCallback;

import no.ApiRequest;

import oo.CartTotal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.ErrorReporter;
import pt.MasterPassPurchase;

import tq.BankLogoApi;
import tq.BankLogoResultHandler;
import tq.BaseUrlProvider;
import tq.BillingAddressResultHandler;
import tq.CheckoutRepository;
import tq.DeliveryAddressResultHandler;
import tq.MasterPassResultHandler;
import tq.RemoveCouponResultHandler;

import tt.ParamKey;
import tt.PreferencesApi;
import tt.TrackingEvent;

/**
 * The type Checkout delivery and payment view model.
 */
public class CheckoutDeliveryAndPaymentViewModel extends CheckoutBaseViewModel {

    /**
     * Reports the completed purchase to the analytics services.
     *
     * @param orderId the order id
     */
    public final void trackPurchase(String orderId) {

        final ArrayList<ProductInCartData> products = getCartProductsCopy();

        // Takes a snapshot of the coupon, totals and cart up front so that every analytics target
        // below reports the same values.
        final String coupon = couponCodeValue;
        Double revenue = cartSummary.getTotalCostValue();
        final String tax = String.valueOf(amount);
        final String shipment = String.valueOf(cartSummary.getCargoFeeValue());
        ArrayList<PersonaclickProductsResponseItem> previousProducts = BaseUrlProvider.personaclickProducts;

        final String transaction = orderId;

        // Firebase
        Bundle params = Analytics.createProductsBundle(products);
        if (coupon != null) {
            params.putString(FirebaseAnalytics.Param.COUPON, coupon);
        }

        if (orderId != null) {
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transaction);
        }

        if (revenue != null) {
            params.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
        }

        if (tax != null) {
            params.putString(FirebaseAnalytics.Param.TAX, tax);
        }

        params.putString(FirebaseAnalytics.Param.SHIPPING, shipment);
        FirebaseAnalytics.getInstance(Analytics.context).logEvent("purchase", params);

        s eventPurchase = new s("bfi71x");
        eventPurchase.a("transactionId", transaction);
        eventPurchase.a("couponCode", coupon);

        ArrayList<String> productIds = new ArrayList<>();
        // Adds up unit prices without multiplying by quantity. Example: one line at 10.0 with
        // quantity 3 and one at 25.5 gives 35.5. A price that throws is recorded and counts as 0.
        // This sum, not the cart total used for Firebase above, is what the event below reports as
        // value.
        Double price = 0.0;
        String currency = null;
        if (products != null) {
            for (final ProductInCartData productInCart : products) {

                productIds.add(productInCart.getProductData().getBaseCode());

                // Ends up holding the currency of the last product in the loop. With no products
                // it stays null.
                currency = productInCart.getProductData().getCurrencyCode();

                double finalPrice;
                try {
                    finalPrice = productInCart.getProductData().getProductPriceValue();
                } catch (Exception e) {
                    ErrorReporter.getInstance().ensureInitialized();
                    ErrorReporter.recorder.record(e);
                    finalPrice = 0;
                }
                price += finalPrice;
            }
        }

        eventPurchase.a("content_type", "product");
        if (ValueUtils.isNotEmptyList(productIds)) {
            eventPurchase.a("content_id", new JSONArray(productIds).toString());
        }

        // Revenue and currency are only set on the event when they are valid together
        Double revenueAmount = price;
        boolean isRevenueValid;
        if (revenueAmount != null) {
            if (revenueAmount < 0.0) {
                s.f.d("Invalid amount %.5f", revenueAmount);
                isRevenueValid = false;
            } else if (currency == null) {
                s.f.d("Currency must be set with revenue");
                isRevenueValid = false;
            } else if (!currency.equals("")) {
                isRevenueValid = true;
            } else {
                s.f.d("Currency is empty");
                isRevenueValid = false;
            }
        } else if (currency == null) {
            isRevenueValid = true;
        } else {
            s.f.d("Revenue must be set with currency");
            isRevenueValid = false;
        }

        if (isRevenueValid) {
            eventPurchase.b = price;
            eventPurchase.c = currency;
        }
        // The transaction id and the "value" and "currency" entries are added whether or not the
        // check above passed, so "currency" can be added as null.
        eventPurchase.e = transaction;
        eventPurchase.a("value", String.valueOf(price));
        eventPurchase.a("currency", currency);

        f8.p_2.P(eventPurchase);

        // Unboxes the cart total taken at the start, or uses 0 when it is missing. The order price
        // below is sent from this value.
        double revenueValue = revenue != null ? revenue : 0.0;
        TrackingEvent eventObjEms = new TrackingEvent();

        if (products != null) {
            ArrayList<ProductInCartData> tempProducts = new ArrayList<>();
            // Merges entries that share a base code by adding their quantities into the first one
            // seen, so each product is sent once. Example: A×1, B×2, A×3 becomes A×4, B×2. The
            // entries being changed come from products, so any later use of products sees the
            // merged quantities.
            for (ProductInCartData productTemp : products) {
                boolean isDuplicate = false;
                int k = 0;

                for (ProductInCartData productInTempProducts : tempProducts) {
                    if (productInTempProducts.getProductData().getBaseCode().equals(productTemp.getProductData().getBaseCode())) {
                        tempProducts.get(k).setQuantity(
                                productTemp.getQuantity() + tempProducts.get(k).getQuantity()
                        );
                        isDuplicate = true;
                    }
                    k++;
                }

                if (!isDuplicate) {
                    tempProducts.add(productTemp);
                }
            }

            for (ProductInCartData productInCart : tempProducts) {

                String productId = productInCart.getProductData().getBaseCode();

                HashMap<String, String> paramsEms = new HashMap<>();
                paramsEms.put(ParamKey.ID.value, productId);
                // Converts the merged quantity with intValue, so any fractional part is dropped.
                paramsEms.put(ParamKey.AMOUNT.value, String.valueOf(productInCart.getQuantity().intValue()));
                try {
                    JSONArray jsonArray;
                    // The "items" array is created on the first product and appended to after
                    // that, so all products end up in one array.
                    if(eventObjEms.json.has("items")) {
                        jsonArray = eventObjEms.json.getJSONArray("items");
                    } else {
                        jsonArray = new JSONArray();
                        eventObjEms.json.put("items", jsonArray);
                    }
                    JSONObject keyValues = new JSONObject();
                    for(Map.Entry<String, String> entry : paramsEms.entrySet()) {
                        keyValues.put(entry.getKey(), entry.getValue());
                    }
                    jsonArray.put(keyValues);
                } catch (JSONException e) {
                    Log.e(PreferencesApi.LOG_TAG, e.getMessage(), e);
                }
            }
        }

        eventObjEms.put(TrackingEvent.Param.ORDER_ID, orderId);
        // Truncates the order price to whole units. Example: 149.99 is sent as "149".
        eventObjEms.put(TrackingEvent.Param.ORDER_PRICE, String.valueOf((int) revenueValue));
        PreferencesApi.sendEvent(TrackingEvent.EventType.PURCHASE, eventObjEms, null);

        // Segmentify
        ProductMapper productMapper = Analytics.productMapper;
        eu.c_2 checkoutEvent = new eu.c_2();
        ArrayList<eu.i_2> segmentifyProducts = new ArrayList<>();
        // Sums unit prices for Segmentify without quantity. Lines with null product data are
        // skipped and add nothing to the list or the total.
        Iterator<ProductInCartData> iterator = products != null ? products.iterator() : new ArrayList<ProductInCartData>().iterator();
        double totalPrice = 0.0;
        while (iterator.hasNext()) {
            ProductInCartData productInCart = iterator.next();
            ProductFullDetailsData productData = productInCart.getProductData();
            if (productData != null) {
                productMapper.map(productData);
                productInCart.getQuantity().intValue();
                segmentifyProducts.add(productMapper.map(productData));
                Number productPriceValue = productData.getProductPriceValue();
                if (productPriceValue != null) {
                    productPriceValue.doubleValue();
                    Number currentPriceValue = productData.getProductPriceValue();
                    totalPrice += currentPriceValue.doubleValue();
                }
            }
        }
        checkoutEvent.e = segmentifyProducts;
        checkoutEvent.d = totalPrice;
        cu.h_2 segmentifyManager = cu.h_2.d;
        PaymentInfoCallback paymentInfoCallback = new PaymentInfoCallback();
        checkoutEvent.a("CHECKOUT");
        checkoutEvent.b("payment-info");
        String paymentInfoError;
        if (checkoutEvent.d == null) {
            paymentInfoError = "You must fill totalPrice before accessing sendPaymentInformation event";
            Log.e("Segmentify Error", paymentInfoError);
        } else if (checkoutEvent.e != null) {
            du.b_2.b.b(checkoutEvent, new cu.c_2(paymentInfoCallback));
        } else {
            paymentInfoError = "you must fill productList before accessing sendPaymentInformation event method";
            Log.e("Segmentify Error", paymentInfoError);
        }
        // Both sends reuse the same checkoutEvent object. The second one is set up with "purchase"
        // after the first has been handed off.
        PurchaseCallback purchaseCallback = new PurchaseCallback();
        checkoutEvent.a("CHECKOUT");
        checkoutEvent.b("purchase");
        String purchaseError;
        if (checkoutEvent.d == null) {
            purchaseError = "You must fill totalPrice before accessing sendPurchase event";
        } else {
            ArrayList<eu.i_2> eventProducts = checkoutEvent.e;
            if (eventProducts != null && eventProducts.size() != 0) {
                // Returns on success so that only the failure paths reach the error log below.
                du.b_2.b.b(checkoutEvent, new cu.e_2(purchaseCallback));
                return;
            }
            purchaseError = "You must fill productList before accessing sendPurchase event method";
        }
        Log.e("Segmentify Error", purchaseError);
    }

    /**
     * The enum Error type.
     */
    public enum ErrorType {
        /**
         * Default error message error type.
         */
        defaultErrorMessage,
        /**
         * Selected delivery address error error type.
         */
        selectedDeliveryAddressError,
        /**
         * Select billing address error error type.
         */
        selectBillingAddressError,
        /**
         * Selected payment modes error error type.
         */
        selectedPaymentModesError,
        /**
         * Selected delivery modes error error type.
         */
        selectedDeliveryModesError,
        /**
         * Is contract of sale error error type.
         */
        isContractOfSaleError,
        /**
         * Is purchase terms of agreement error error type.
         */
        isPurchaseTermsOfAgreementError,
        /**
         * Pay at the door phone error error type.
         */
        payAtTheDoorPhoneError,
        /**
         * Send sms error error type.
         */
        sendSmsError,
        /**
         * Place order error error type.
         */
        placeOrderError,
        /**
         * Credit card empty error error type.
         */
        creditCardEmptyError,
        /**
         * Credit card number empty error error type.
         */
        creditCardNumberEmptyError,
        /**
         * Credit card cvv empty error error type.
         */
        creditCardCvvEmptyError,
        /**
         * Resend otp error error type.
         */
        resendOtpError,
        /**
         * Register and purchase error error type.
         */
        registerAndPurchaseError,
        /**
         * Purchase error error type.
         */
        purchaseError,
        /**
         * Pin submit error error type.
         */
        pinSubmitError,
        /**
         * Validate transaction 3 d error error type.
         */
        validateTransaction3DError,
        /**
         * Payment updated error error type.
         */
        paymentUpdatedError,
    }

    /**
     * The Checkout api.
     */
    public CheckoutApi checkoutApi;
    /**
     * The Bank logo api.
     */
    public BankLogoApi bankLogoApi;

    /**
     * The Cart products.
     */
    public ArrayList<ProductListItemData> cartProducts;

    /**
     * The Is loading live.
     */
    public t_2<Boolean> isLoadingLive;
    /**
     * The Is submitting live.
     */
    public t_2<Boolean> isSubmittingLive;

    /**
     * The Cart products live.
     */
    public t_2<ArrayList<ProductListItemData>> cartProductsLive;
    /**
     * The Cart total live.
     */
    public t_2<CartTotal> cartTotalLive;

    /**
     * The Error live.
     */
    public t_2<ErrorType> errorLive;

    /**
     * The Delivery text live.
     */
    public t_2<String> deliveryTextLive;
    /**
     * The Billing text live.
     */
    public t_2<String> billingTextLive;
    /**
     * The Payment text live.
     */
    public t_2<String> paymentTextLive;

    /**
     * The Is credit card live.
     */
    public t_2<Boolean> isCreditCardLive;
    /**
     * The Is coupon live.
     */
    public t_2<Boolean> isCouponLive;
    /**
     * The Is installment live.
     */
    public t_2<Boolean> isInstallmentLive;
    /**
     * The Is contract live.
     */
    public t_2<Boolean> isContractLive;
    /**
     * The Is terms live.
     */
    public t_2<Boolean> isTermsLive;

    /**
     * The Customer id.
     */
    public String customerId;

    /**
     * The Delivery day.
     */
    public int deliveryDay;
    /**
     * The Delivery hour.
     */
    public int deliveryHour;

    /**
     * The Delivery address live.
     */
    public t_2<AddressData> deliveryAddressLive;
    /**
     * The Billing address live.
     */
    public t_2<AddressData> billingAddressLive;
    /**
     * The Use same billing address.
     */
    public boolean useSameBillingAddress;

    /**
     * The Selected delivery address.
     */
    public AddressData selectedDeliveryAddress;
    /**
     * The Selected billing address.
     */
    public AddressData selectedBillingAddress;

    /**
     * The Selected card payment mode.
     */
    public CartResponse.Cart.PaymentMode selectedCardPaymentMode;

    /**
     * The Delivery payment options.
     */
    public ArrayList<PaymentOptionData> deliveryPaymentOptions;
    /**
     * The Card payment options.
     */
    public ArrayList<PaymentOptionData> cardPaymentOptions;

    /**
     * The Store live.
     */
    public t_2<StoreData> storeLive;

    /**
     * The Order note.
     */
    public String orderNote;

    /**
     * The Is sms verified live.
     */
    public t_2<Boolean> isSmsVerifiedLive;
    /**
     * The Coupon code.
     */
    public String couponCode;
    /**
     * The Contract.
     */
    public CartInitResponse.Contract contract;
    /**
     * The Other contract.
     */
    public CartInitResponse.Contract otherContract;

    /**
     * The Installment options live.
     */
    public t_2<ArrayList<CheckoutChargeOptionData>> installmentOptionsLive;

    /**
     * The Bank logo live.
     */
    public t_2<FindBankLogoResponse> bankLogoLive;
    /**
     * The Bank name live.
     */
    public t_2<String> bankNameLive;

    /**
     * The Checkout repository.
     */
    public CheckoutRepository checkoutRepository;

    /**
     * The Is delivery time required.
     */
    public boolean isDeliveryTimeRequired;

    /**
     * The Default currency code.
     */
    public String defaultCurrencyCode;

    /**
     * The Is payment selected.
     */
    public boolean isPaymentSelected = false;
    /**
     * The Payment result live.
     */
    public t_2<Boolean> paymentResultLive;
    /**
     * The Mex result process data live.
     */
    public t_2<MobileExpressResultProccessData> mexResultProcessDataLive;

    /**
     * The Is master pass enabled.
     */
    public boolean isMasterPassEnabled = true;
    /**
     * The Master pass result live.
     */
    public t_2<Boolean> masterPassResultLive;
    /**
     * The Master pass error live.
     */
    public t_2<String> masterPassErrorLive;

    /**
     * The Pending order id.
     */
    public String pendingOrderId;

    /**
     * The Card number.
     */
    public String cardNumber;

    /**
     * The Card type code.
     */
    public String cardTypeCode;

    /**
     * The Selected master pass card.
     */
    public MasterPassCard selectedMasterPassCard;
    /**
     * The Master pass card number field.
     */
    public MasterPassEditText masterPassCardNumberField;
    /**
     * The Master pass cvv field.
     */
    public MasterPassEditText masterPassCvvField;

    /**
     * The Is card saved.
     */
    public boolean isCardSaved = false;

    /**
     * The Payment token.
     */
    public String paymentToken;

    /**
     * The Card alias.
     */
    public String cardAlias;

    /**
     * The Payment modes.
     */
    public PaymentModesData paymentModes;

    /**
     * Instantiates a new Checkout delivery and payment view model.
     *
     * @param application      the application
     * @param savedStateHandle the saved state handle
     */
    public CheckoutDeliveryAndPaymentViewModel(Application application, a0_2 savedStateHandle) {
        super(savedStateHandle);

        this.isLoadingLive = new t_2<>(false);
        this.isSubmittingLive = new t_2<>(false);

        this.cartProductsLive = new t_2<>(null);
        this.cartTotalLive = new t_2<>(null);

        this.errorLive = new t_2<>(null);

        this.deliveryTextLive = new t_2<>(null);
        this.billingTextLive = new t_2<>(null);
        this.paymentTextLive = new t_2<>(null);

        this.isCreditCardLive = new t_2<>(false);
        this.isCouponLive = new t_2<>(false);
        this.isInstallmentLive = new t_2<>(false);
        this.isContractLive = new t_2<>(false);
        this.isTermsLive = new t_2<>(false);

        this.deliveryAddressLive = new t_2<>(null);
        this.billingAddressLive = new t_2<>(null);

        // Creates a value holder that is not assigned to any field.
        new t_2<>(false);
        this.deliveryPaymentOptions = new ArrayList<>();
        this.cardPaymentOptions = new ArrayList<>();

        this.storeLive = new t_2<>(null);

        this.isSmsVerifiedLive = new t_2<>(false);

        this.installmentOptionsLive = new t_2<>(null);

        this.bankLogoLive = new t_2<>(null);
        this.bankNameLive = new t_2<>(null);

        isDeliveryTimeRequired = true;
        // Default currency code used by this checkout.
        defaultCurrencyCode = "afet";

        paymentResultLive = new t_2<>(null);
        mexResultProcessDataLive = new t_2<>(null);
        masterPassResultLive = new t_2<>(null);
        masterPassErrorLive = new t_2<>(null);

        // Takes the application context but does not keep it.
        application.getApplicationContext();
    }

    /**
     * Gets cart products copy.
     *
     * @return the cart products copy
     */
    public ArrayList<ProductInCartData> getCartProductsCopy() {
        // Returns null rather than an empty list when cartProducts is null. trackPurchase passes
        // this result on as products.
        ArrayList<ProductInCartData> cartProducts = null;
        if (this.cartProducts != null) {
            cartProducts = new ArrayList<>();

            for (ProductListItemData product : this.cartProducts) {
                // Wraps each cart item in a new ProductInCartData with "" as the second argument.
                ProductInCartData productInCartData = new ProductInCartData(product, "");

                cartProducts.add(productInCartData);
            }
        }

        return cartProducts;
    }

    /**
     * Select delivery address.
     *
     * @param addressId the address id
     * @param address   the address
     */
    public void selectDeliveryAddress(String addressId, AddressData address) {
        // Sets the loading flag before the request is queued.
        this.isLoadingLive.k(true);
        CheckoutRepository repository = this.checkoutRepository;
        CheckoutCallback callback = new CheckoutCallback(this, addressId);
        // The request sends address.getId(), so address must be non-null. addressId is only passed
        // to the callback.
        new ApiRequest<>(repository.requestQueue, repository.service.selectDeliveryAddress(RequestHeaders.authToken(), RequestHeaders.clientId(), address.getId())).resultHandler = new DeliveryAddressResultHandler(callback, 0);
    }

    /**
     * Select billing address live.
     *
     * @param addressId the address id
     * @param billingId the billing id
     */
    public void selectBillingAddress(String addressId, String billingId) {
        this.isLoadingLive.k(true);
        CheckoutRepository repository = this.checkoutRepository;
        BillingAddressCallback callback = new BillingAddressCallback(this, addressId, billingId, 3);
        // The request sends billingId. addressId is only passed to the callback.
        new ApiRequest<>(repository.requestQueue, repository.service.selectBillingAddress(RequestHeaders.authToken(), RequestHeaders.clientId(), billingId)).resultHandler = new BillingAddressResultHandler(callback, 0);
    }

    /**
     * Remove cart coupon.
     *
     * @param tag        the tag
     * @param couponCode the coupon code
     */
    public void removeCartCoupon(String tag, String couponCode) {
        this.isLoadingLive.k(true);
        CheckoutRepository repository = this.checkoutRepository;
        CheckoutCallback callback = new CheckoutCallback(this, couponCode);
        new ApiRequest<>(repository.requestQueue, repository.service.removeCoupon(RequestHeaders.authToken(), RequestHeaders.clientId(), couponCode)).resultHandler = new RemoveCouponResultHandler(callback, 0);

        // refreshCart runs right after the coupon removal is queued, not from the removal's result
        // handler.
        this.refreshCart();
    }

    /**
     * Load payment modes.
     *
     * @param tag the tag
     */
    public void loadPaymentModes(String tag) {
        this.isLoadingLive.k(true);
        // Resets the MasterPass result to false before payment modes reload, so an earlier success
        // does not carry over.
        this.masterPassResultLive.k(false);

        CheckoutRepository repository = this.checkoutRepository;
        PaymentModesCallback callback = new PaymentModesCallback(this, tag, 9);
        new ApiRequest<>(repository.requestQueue, repository.service.getPaymentModes(RequestHeaders.authToken(), RequestHeaders.clientId())).resultHandler = new ApiResultHandler(callback, 14);

        // refreshCheckout runs right after the payment modes request is queued, not from its
        // result.
        this.refreshCheckout();
    }

    /**
     * Commit master pass purchase.
     *
     * @param purchaseData the purchase data
     */
    public void commitMasterPassPurchase(MasterPassPurchase purchaseData) {
        this.isSubmittingLive.k(true);
        CheckoutRepository repository = this.checkoutRepository;
        MasterPassPurchaseCallback callback = new MasterPassPurchaseCallback(this);
        // 3-D Secure purchases are committed through a different endpoint path. The token and
        // reference number are the same for both.
        String purchasePath = purchaseData.is3dSecure ? "masterpasscommitpurchase3d" : "masterpasscommitpurchase";
        new ApiRequest<>(repository.requestQueue, repository.service.commitMasterPassPurchase(RequestHeaders.authToken(), RequestHeaders.clientId(), purchasePath, purchaseData.token, purchaseData.referenceNumber)).resultHandler = new MasterPassResultHandler(callback, 0);
    }

    /**
     * Fetch bank logo.
     */
    public void fetchBankLogo() {
        // Both lookups need at least six digits and use only the first six. Example: "4543211234"
        // is looked up as "454321".
        if (ValueUtils.isNotNullOrEmpty(this.cardNumber)) {
            if (this.cardNumber.length() >= 6) {
                this.isLoadingLive.k(true);

                ArrayList checkoutChargeOptions = new ArrayList<>();
                CheckoutApi api = this.checkoutApi;
                String cardBin = this.cardNumber.substring(0, 6);
                // The card info request and the bank logo request are queued separately, so
                // neither waits for the other.
                androidx.fragment.app.h_2 cardInfoCallback = new androidx.fragment.app.h_2(this, checkoutChargeOptions, 15);
                BaseUrlProvider provider = api.provider;
                new ApiRequest<>(provider.requestQueue, provider.service.getCardInfo(RequestHeaders.authToken(), RequestHeaders.clientId(), cardBin, Boolean.TRUE)).resultHandler = new CardInfoResultHandler(cardInfoCallback, 13);

                BaseUrlProvider logoProvider = this.bankLogoApi;
                String logoBin = this.cardNumber.substring(0, 6);
                BaseUrlProvider.Callback bankLogoCallback = new BaseUrlProvider.Callback() {
                    @Override
                    public void onResult(boolean isSuccess, Object data) {
                        FindBankLogoResponse response = (FindBankLogoResponse) data;
                        // A failed lookup sets the logo to null, which clears the logo from an
                        // earlier card instead of leaving it shown.
                        bankLogoLive.k(isSuccess ? response : null);
                    }
                };
                new ApiRequest<>(logoProvider.requestQueue, logoProvider.service.findBankLogo(RequestHeaders.authToken(), RequestHeaders.clientId(), logoBin)).resultHandler = new BankLogoResultHandler(bankLogoCallback, 1);
            }
        }
    }

    /**
     * Create mex payment.
     *
     * @param tag the tag
     */
    public void createMexPayment(String tag) {
        this.isSubmittingLive.k(true);

        // Without a pending order id no payment is created. The submitting flag is cleared and
        // payment modes are reloaded instead.
        if (ValueUtils.isNullOrEmpty(this.pendingOrderId)) {
            this.isSubmittingLive.k(false);

            this.loadPaymentModes(this.pageTag);
        } else {
            try {
                CheckoutApi api = this.checkoutApi;
                MexPaymentCallback callback = new MexPaymentCallback(this, tag, 16);
                CreateMexPaymentRequestData requestData = new CreateMexPaymentRequestData(
                        this.customerId,
                        this.amount,
                        this.paymentToken,
                        String.valueOf(this.deliveryDay),
                        String.valueOf(this.deliveryHour),
                        this.cardNumber,
                        this.saveCard);
                BaseUrlProvider provider = api.provider;
                new ApiRequest<>(provider.requestQueue, provider.service.createMexPayment(RequestHeaders.authToken(), RequestHeaders.clientId(), requestData)).resultHandler = new MexPaymentResultHandler(callback, 20);
            } catch (Exception e) {
                ErrorReporter.getInstance().ensureInitialized();
                ErrorReporter.recorder.record(e);
            }
        }
    }

    /**
     * Sets delivery slot.
     *
     * @param time the time
     */
    public void setDeliverySlot(String time) {
        // Expects "day/hour". Example: "3/14" sets deliveryDay 3 and deliveryHour 14, and "5" sets
        // only the day. An empty first part leaves the day unchanged. A parse error is recorded
        // and stops there, so in "3/x" the day is already set but the hour keeps its old value.
        try {
            String timeArray[] = time.split("/");

            if (timeArray.length >= 1) {
                if (!timeArray[0].equals("")) {
                    this.deliveryDay = Integer.parseInt(timeArray[0]);
                }
            }

            if (timeArray.length > 1) {

                if (!timeArray[1].equals("")) {
                    this.deliveryHour = Integer.parseInt(timeArray[1]);
                }

            }
        } catch (Exception e) {
            ErrorReporter.getInstance().ensureInitialized();
            ErrorReporter.recorder.record(e);
        }
    }

    /**
     * Load installments.
     *
     * @param installmentOption the installment option
     */
    public void loadInstallments(CheckoutChargeOptionData installmentOption) {
        // Installments load only once at least six card characters are present. Otherwise the call
        // does nothing.
        if (ValueUtils.isNotNullOrEmpty(this.cardNumber)) {
            if (this.cardNumber.length() >= 6) {
                CheckoutApi api = this.checkoutApi;
                Integer installmentCount = installmentOption.getCount();
                Integer extraInstallmentCount = installmentOption.getExtraInstallmentCount();
                InstallmentCallback callback = new InstallmentCallback(this, 22);
                BaseUrlProvider provider = api.provider;
                new ApiRequest<>(provider.requestQueue, provider.service.getInstallments(
                        RequestHeaders.authToken(),
                        RequestHeaders.clientId(),
                        installmentCount,
                        extraInstallmentCount != null ? extraInstallmentCount.intValue() : 0)).resultHandler = new ApiResultHandler(callback, 15);
            }
        }
    }

    /**
     * On master pass card field changed.
     *
     * @param masterPassCardNumberEditText the master pass card number edit text
     */
    public void onMasterPassCardFieldChanged(MasterPassEditText masterPassCardNumberEditText) {
        this.masterPassCardNumberField = masterPassCardNumberEditText;

        // The card check runs only when the field length is exactly 19. Any other length just
        // stores the field.
        if (this.masterPassCardNumberField.getLength() == 19) {
            this.checkMasterPassCard(this.masterPassCardNumberField, this.masterPassCvvField, new CardCheckCallback(this));
        }
    }

    /**
     * On card number changed.
     *
     * @param cardNumber the card number
     */
    public void onCardNumberChanged(String cardNumber) {
        String previousCardNumber = this.cardNumber;
        // Removes spaces so that grouped input such as "4543 2112" counts only its digits.
        this.cardNumber = cardNumber.trim().replaceAll(" ", "");
        // Fires when the length first reaches six or more, or when the first six digits change,
        // so the logo is fetched once per card prefix, also when a full number is pasted at once.
        if (this.cardNumber.length() >= 6 && (previousCardNumber == null || previousCardNumber.length() < 6
                || !previousCardNumber.startsWith(this.cardNumber.substring(0, 6)))) {
            this.fetchBankLogo();
        }
    }

    /**
     * On master pass card selected.
     *
     * @param selectedCard the selected card
     */
    public void onMasterPassCardSelected(MasterPassCard selectedCard) {
        this.selectedMasterPassCard = selectedCard;

        if (this.selectedMasterPassCard != null) {
            // Uses the masked PAN as the card number. fetchBankLogo then looks up its first six
            // characters.
            this.cardNumber = selectedCard.getMaskedPan();
            this.fetchBankLogo();
        }
    }
}
