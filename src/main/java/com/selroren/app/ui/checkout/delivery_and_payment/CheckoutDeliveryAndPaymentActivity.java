/*
 * Runs the checkout step where the user picks address delivery or store pickup, a delivery or
 * billing address or a store, and a payment mode, then accepts the agreements and submits. Address
 * and store choices come back from a chooser activity through onActivityResult. From there they
 * are sent to the server through CheckoutRepository ApiCall requests and the view model.
 * onCompletePayment checks the form in a fixed order, then starts the request that matches the
 * selected payment mode, or reports one ErrorType through the view model's errorLive. The activity
 * fields deliveryMode, deliveryAddress, billingAddress and pickupStore are shared by all the
 * display and validation methods. isSubmitPending lets a later showBillingAddress call resume a
 * submission that was waiting on an address update.
 */
package com.selroren.app.ui.checkout.delivery_and_payment;

import utils.ValueUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.activity.m_2;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import pelriren.masterpass.MasterPassServices;
import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.data.MasterPassCard;
import pelriren.masterpass.util.MasterPassInfo;

import com.google.android.material.tabs.TabLayout;
import com.selroren.app.SelrorenApplication;
import com.selroren.app.R;
import com.selroren.app.data.AddressData;
import com.selroren.app.data.ProductListItemData;
import com.selroren.app.data.SendOtpRequestData;
import com.selroren.app.data.StoreData;
import com.selroren.app.data.exceptions.PayInternalInformation;
import com.selroren.app.ui.address.choose_address.ChooseDeliveryAddressActivity;

import actions.ClickAction;
import actions.ClickAction2;

import adapters.PaymentModeAdapter;

import callbacks.StoreSelectionCallback;

import content.ContentHelper;

import core.BaseActivity;
import core.CheckedChangeListener;
import core.CheckedChangeListener2;
import core.LiveDataObserver;
import core.OtpCallback;
import core.PairClickListener;
import core.PurchaseCallback;
import core.ViewClickListener;
import core.ViewClickListener2;
import core.ViewClickListener3;
import core.ViewClickListener4;

import databinding.CheckoutActivityBinding;

import dialogs.ConfirmationDialog;
import dialogs.DialogHelper;

import global.Analytics;
import global.ColorNameCatalog;
import global.LetMeKnowStore;

import handlers.CheckedChangeHandler;
import handlers.CheckedChangeHandler2;

import listeners.ItemClickListener;

import network.ApiCall;

import resources.DrawableUtils;

import selection.SelectionHost;

import session.CheckoutSession;

import tasks.CardCheckCallback;
import tasks.ResultCallback;

import java.util.ArrayList;

import helpers.ActivityResultCode;
import helpers.AppPreferences;
import helpers.DeviceIdUtils;
import helpers.LinkUtils;
import helpers.DeviceUtils;

import repository.AddressResponseCallback;
import repository.CheckoutRepository;
import repository.OtpResponseCallback;
import repository.StoreResponseCallback;

import widget.LoadingOverlay;

public class CheckoutDeliveryAndPaymentActivity extends BaseActivity implements DeliveryOptionsHost.Listener, PaymentOptionsHost.Listener, AddressSelectionHost.Listener, SelectionHost.Listener, ConfirmationDialog.Listener
{
    /**
     * View laid over the content; showPaymentFailed and onBackPressed detach it and set this field
     * back to null.
     */
    public View overlayView;
    /**
     * Used as the screen name passed to Analytics.logScreen.
     */
    public String TAG = "CheckoutDeliveryAndPaymentActivity.class";
    /**
     * Shown and hidden by onOverlayChanged.
     */
    public LoadingOverlay loadingOverlay;
    public ContentHelper contentHelper;
    public static final int DEFAULT_CODE = 0;
    public CheckoutActivityBinding binding;
    public DeliveryOptionsHost deliveryOptionsHost;
    public PaymentOptionsHost paymentOptionsHost;
    public CheckoutDeliveryAndPaymentViewModel viewModel;
    /**
     * Holds the transaction most recently begun by showFragment.
     */
    public FragmentTransaction transaction;
    /**
     * Read from the launching intent and passed to every view model call that needs the cart.
     */
    public String cartId;
    /**
     * Starts as address delivery. It decides which layout is styled, which payment option list
     * refreshOptions shows and which checks onCompletePayment runs.
     */
    public DeliveryMode deliveryMode = DeliveryMode.addressDelivery;

    public enum DeliveryMode { addressDelivery, pickFromStore }

    public boolean isReady = false;
    public boolean isRedirecting = false;

    /**
     * A null address or store means nothing has been chosen yet; onCompletePayment checks each of
     * these before paying.
     */
    public AddressData deliveryAddress = null;
    public AddressData billingAddress = null;
    public StoreData pickupStore = null;


    public LetMeKnowStore letMeKnowStore = LetMeKnowStore.getInstance();
    /**
     * Makes refreshOptions auto-select the first delivery payment option only once per activity
     * instance.
     */
    public boolean isDefaultBillingSelected = false;
    public ArrayList<ProductListItemData> cartProducts =  new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public DialogHelper dialogHelper;
    public boolean isDeliveryLoaded = false;
    public boolean isPaymentLoaded = false;
    /**
     * Result of the pickup-person name check inside onCompletePayment; nothing past that check
     * runs while it is false.
     */
    public boolean isFormValid = false;
    /**
     * Set when onCompletePayment defers to an address update; showBillingAddress calls
     * onCompletePayment again while it is true.
     */
    public boolean isSubmitPending = false;


    /**
     * Builds the screen, wires every control to its handler object and starts loading payment
     * modes for the cart named in the intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen is logged before the layout is inflated, so it is recorded even when the
        // activity finishes at once for lack of extras.
        Analytics.logScreen(Analytics.EventType.Checkout, TAG);
        // Phones are locked to portrait; tablets keep whatever orientation the system gives.
        if (!DeviceUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delivery_and_payment);
        // ViewModelProvider returns the same view model across configuration changes, which is why
        // preferences are created only when still null.
        viewModel = new ViewModelProvider(this).get(CheckoutDeliveryAndPaymentViewModel.class);
        // The application context, not the activity, is stored in the view model, because the view
        // model outlives the activity across configuration changes.
        Context context = viewModel.context = getApplicationContext();
        if (viewModel.preferences == null) {
            viewModel.preferences = new AppPreferences(context);
        }


        // Without extras there is no cart id, so the activity finishes. finish does not return
        // early, though, so the header setup below still runs.
        if (getIntent().getExtras() == null)
            finish();
        else {
            // The cart id arrives under the extra key "cardId" and is also saved in preferences as
            // "pref.last.cart.id".
            cartId = getIntent().getStringExtra("cardId");
            letMeKnowStore.preferences.putString("pref.last.cart.id", cartId);
            viewModel.loadPaymentModes(cartId);

            // The pickup-person fields and their note both follow the catalog's
            // isPickupPersonEnabled flag; onCompletePayment only checks the names when it is on.
            if (!ColorNameCatalog.getInstance().isPickupPersonEnabled) binding.pickupPersonLayout.setVisibility(View.GONE);
            // Each click and check handler is a separate listener object built with this activity
            // and an integer argument; their behaviour lives in those classes.
            binding.addressDeliveryTab.setOnClickListener(new ViewClickListener(this, 0));
            binding.pickupPersonNote.setVisibility(ColorNameCatalog.getInstance().isPickupPersonEnabled ? View.VISIBLE : View.GONE);
            binding.pickFromStoreTab.setOnClickListener(new ViewClickListener2(this, 0));

            binding.deliveryAddressButton.setOnClickListener(new ClickAction(this, 8));

            binding.storeButton.setOnClickListener(new ViewClickListener(this, 1));

            binding.billingAddressButton.setOnClickListener(new ViewClickListener4(this, 0));
            binding.differentBillingCheckbox.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
            binding.optionCheckbox.setOnCheckedChangeListener(new CheckedChangeListener2(this, 0));
            binding.summaryToggleButton.setOnClickListener(new ViewClickListener3(this, 1));
            binding.detailsToggleButton.setOnClickListener(new ViewClickListener2(this, 1));
            binding.contractOfSaleCheckbox.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));
            binding.termsOfAgreementCheckbox.setOnCheckedChangeListener(new CheckedChangeHandler2(this, 1));
            // Two phrases inside agreementText become clickable, each paired with its own listener
            // through LinkUtils.addLink.
            LinkUtils.addLink(binding.agreementText, new Pair<>("\u00d6n Bilgilendirme Formunu", new PairClickListener(this, 0)));
            LinkUtils.addLink(binding.agreementText, new Pair<>("Mesafeli Sat\u0131\u015f S\u00f6zle\u015fmesin", new ClickAction2(this, 3)));

            binding.confirmButton.setOnClickListener(new ViewClickListener3(this, 0));
            // Observing with this activity as lifecycle owner stops updates once the activity is
            // destroyed.
            viewModel.masterPassResultLive.observe(this, new LiveDataObserver(this, 0));
        }
        // The step header marks step two as current: white text on the selected fill, with steps
        // one and three on the available fill.
        String title = getString(R.string.checkout_delivery_and_payment_title);
        binding.stepHeader.title.setText(title);
        binding.stepHeader.stepOne.setTextColor(getResources().getColor(R.color.black));
        binding.stepHeader.stepTwo.setTextColor(getResources().getColor(R.color.white));
        binding.stepHeader.stepThree.setTextColor(getResources().getColor(R.color.black));
        binding.stepHeader.stepOne.setBackground(getResources().getDrawable(R.drawable.product_size_available_circle_fill));
        binding.stepHeader.stepTwo.setBackground(getResources().getDrawable(R.drawable.product_size_selected_circle_fill));
        binding.stepHeader.stepThree.setBackground(getResources().getDrawable(R.drawable.product_size_available_circle_fill));
        binding.stepHeader.backButton.setOnClickListener(new PairClickListener(this, 1));
        binding.infoBanner.setVisibility(View.GONE);
    }

    /**
     * Validates the form and starts payment. Checks run in this order: pickup-person names, store,
     * delivery address, billing address, then the view model's own state, then the payment mode.
     * Each failed check returns after one dialog, field error or errorLive report.
     */
    @Override
    public void onCompletePayment(String cartId)
    {
        // Starts valid and clears the pending flag, so a call resumed from showBillingAddress
        // cannot trigger itself again unless it defers once more.
        isFormValid = true;
        isSubmitPending = false;
        if (ColorNameCatalog.getInstance().isPickupPersonEnabled)
        {
            if (deliveryMode == DeliveryMode.pickFromStore)
            {
                // In pickup mode the form stays invalid until both first and last name hold text.
                isFormValid = false;
                Editable firstName = binding.firstNameInput.getText();
                Editable lastName = binding.lastNameInput.getText();

                if (firstName == null || lastName == null || firstName.toString().isEmpty() || lastName.toString().isEmpty())
                {
                    // Only the first missing field gets an error; with both names empty, just the
                    // first-name error is set.
                    if (firstName == null || firstName.toString().isEmpty())
                        binding.firstNameLayout.setError(getString(R.string.error_invalid_name));
                    else if (lastName == null || lastName.toString().isEmpty())
                        binding.lastNameLayout.setError(getString(R.string.error_invalid_surname));
                    // Scrolls the pickup-person section into view so the error can be seen.
                    binding.scrollView.scrollTo(0, binding.pickupPersonLayout.getTop());
                }
                else
                {
                    // The names are written to the checkout data held by the LetMeKnowStore
                    // singleton for use later in the order.
                    LetMeKnowStore.getInstance().getCheckoutData().setPickupPersonFirstName(firstName.toString());
                    LetMeKnowStore.getInstance().getCheckoutData().setPickupPersonLastName(lastName.toString());
                    isFormValid = true;
                }
            }
        }
        if (!isFormValid) return;

        // Pickup mode requires a chosen store; the view scrolls back to the pickup tab.
        if (pickupStore == null && deliveryMode == DeliveryMode.pickFromStore)
        {
            showInfoDialog(getString(R.string.common_info_title), getString(R.string.required_store_selected));
            binding.scrollView.smoothScrollTo(0, binding.pickFromStoreTab.getTop());
            return;
        }
        if (deliveryAddress == null && deliveryMode == DeliveryMode.addressDelivery)
        {
            showInfoDialog(getString(R.string.common_info_title),getString(R.string.checkout_confirm_and_finish_delivery_address_empty));
            binding.scrollView.smoothScrollTo(0, binding.addressDeliveryTab.getTop());
            return;
        }
        // When a different billing address is requested but none is chosen, the dialog is shown
        // and the view scrolls to the delivery tab.
        if (billingAddress == null && binding.differentBillingCheckbox.isChecked())
        {
            showInfoDialog(getString(R.string.common_info_title),getString(R.string.checkout_confirm_and_finish_billing_address_empty));
            binding.scrollView.smoothScrollTo(0, binding.addressDeliveryTab.getTop());
            return;
        }

        // In address mode with no billing address, the delivery address is sent through
        // selectDeliveryAddress and submission is parked. The next showBillingAddress call
        // finishes it through isSubmitPending. In pickup mode a null billing address falls through
        // to the view model checks.
        if (billingAddress == null && deliveryMode == DeliveryMode.addressDelivery)
        {
            viewModel.selectDeliveryAddress(cartId, deliveryAddress);
            isSubmitPending = true;
            return;
        }

        // From here the checks read the view model's state, not the activity fields. Each branch
        // either picks one ErrorType, reported once at the end, or starts a request and returns.
        CheckoutDeliveryAndPaymentViewModel model = viewModel;
        String storeCode = LetMeKnowStore.getStoreCode();
        MutableLiveData<CheckoutDeliveryAndPaymentViewModel.ErrorType> errorLive;
        CheckoutDeliveryAndPaymentViewModel.ErrorType error;
        if (model.selectedDeliveryAddress == null && DeliveryMode.addressDelivery == null)
        {
            errorLive = model.errorLive;
            error = CheckoutDeliveryAndPaymentViewModel.ErrorType.selectedDeliveryAddressError;
        }
        else if (model.selectedBillingAddress == null)
        {
            errorLive = model.errorLive;
            error = CheckoutDeliveryAndPaymentViewModel.ErrorType.selectBillingAddressError;
        }
        else
        {
            String paymentMode = model.selectedPaymentMode;
            // A null or empty payment mode gives selectedPaymentModesError.
            if (paymentMode != null && (!paymentMode.equals("") || DeliveryMode.pickFromStore == null))
            {
                // The contract of sale must be accepted before the purchase terms are checked;
                // each has its own error type.
                if (!model.isContractOfSale)
                {
                    errorLive = model.errorLive;
                    error = CheckoutDeliveryAndPaymentViewModel.ErrorType.isContractOfSaleError;
                }
                else if (!model.isPurchaseTermsOfAgreement)
                {
                    errorLive = model.errorLive;
                    error = CheckoutDeliveryAndPaymentViewModel.ErrorType.isPurchaseTermsOfAgreementError;
                }
                else
                {
                    String phoneNumber = model.phoneNumber;
                    // Because && binds tighter than ||, a phone number is required unless the mode
                    // is "creditCard"; without one the result is payAtTheDoorPhoneError.
                    if (phoneNumber != null && !phoneNumber.equals("") || model.selectedPaymentMode.equals("creditCard"))
                    {
                        // Modes other than the three card modes go here. "cashOnDelivery" and
                        // "creditCardOnDelivery" lead to an OTP request; any other mode returns
                        // with no error reported.
                        if (!model.selectedPaymentMode.equals("creditCard") && !model.selectedPaymentMode.equals("masterpass")
                                && !model.selectedPaymentMode.equals("mobilexpress"))
                        {
                            if (!model.selectedPaymentMode.equals("cashOnDelivery") && !model.selectedPaymentMode.equals("creditCardOnDelivery"))
                                return;
                            // payment at the door is confirmed with an OTP sent to the phone number
                            model.isLoadingLive.k(Boolean.TRUE);
                            // The OTP request carries the token, store code, phone number and
                            // device id; its reply goes through OtpResponseCallback to an
                            // OtpCallback built on the view model.
                            CheckoutRepository repository = model.repository;
                            String otpPhoneNumber = model.phoneNumber;
                            OtpCallback otpCallback = new OtpCallback(model);
                            SendOtpRequestData requestData = new SendOtpRequestData(otpPhoneNumber, DeviceIdUtils.getDeviceId(SelrorenApplication.context));
                            new ApiCall<>(repository.context, repository.service.sendOtp(LetMeKnowStore.getToken(), LetMeKnowStore.getStoreCode(), requestData)).callback = new OtpResponseCallback(otpCallback, 0);
                            return;
                        }
                        // A saved card is charged directly only when the view model has a selected
                        // card and isMasterPassAccount is true.
                        MasterPassCard card = model.selectedMasterPassCard;
                        if (card != null && model.isMasterPassAccount)
                        {
                            double totalCost = model.cart.getTotalCostValue();
                            int installmentCount = model.installmentCount;
                            MasterPassEditText cvvInput = model.cvvInput;
                            PurchaseCallback purchaseCallback = new PurchaseCallback(model);
                            model.progressLive.k(Boolean.TRUE);
                            card.getName();
                            model.getMasterPassToken();
                            MasterPassInfo.getUrl();
                            MasterPassInfo.getClientID();
                            MasterPassServices services = model.masterPassServices;
                            String msisdn = model.getFormattedMsisdn();
                            String cardName = card.getName();
                            // paymentAmount is used when positive; otherwise the total cost is
                            // scaled by 100 and rounded. For a total of 149.99, the product is
                            // 14998.999999999998 and Math.round gives 14999; a plain cast would
                            // give 14998.
                            int paymentAmount = model.paymentAmount;
                            // amount in minor currency units
                            services.purchase(msisdn, cardName, paymentAmount > 0 ? paymentAmount : (int) Math.round(totalCost * 100), model.getMasterPassToken(),
                                    PayInternalInformation.purchaseRef, Integer.valueOf(installmentCount), null, null, cvvInput,
                                    new PurchaseResultListener(model, purchaseCallback));
                            return;
                        }
                        // Because && binds tighter than ||, this block is entered in two cases.
                        // Either a card number source, holder name, non-zero expiry month and year
                        // and CVV input are all present, or isMasterPassAccount is false.
                        if ((model.cardNumberInput != null || model.cardNumber != null) && model.cardHolderName != null && model.expiryMonth != 0 && model.expiryYear != 0
                                && model.cvvInput != null || !model.isMasterPassAccount)
                        {
                            // With saveCard set and a non-empty card name, the card is registered
                            // and paid for in one call using registerAndPurchaseRef. With saveCard
                            // set but no name, control reaches creditCardEmptyError below.
                            if (model.saveCard)
                            {
                                String cardName = model.cardName;
                                if (cardName != null && !cardName.equals(""))
                                {
                                    String registeredCardName = model.cardName;
                                    MasterPassEditText cardNumberInput = model.cardNumberInput;
                                    int expiryMonth = model.expiryMonth;
                                    int expiryYear = model.expiryYear;
                                    model.cart.getTotalCostValue().doubleValue();
                                    model.progressLive.k(Boolean.TRUE);
                                    // A CheckBox built in the checked state exists only to be
                                    // passed as an argument to registerCard.
                                    CheckBox box = new CheckBox(model.context);
                                    box.setChecked(true);
                                    model.masterPassServices.registerCard(model.msisdn, cardNumberInput, expiryMonth, expiryYear, registeredCardName,
                                            PayInternalInformation.registerAndPurchaseRef, box, new RegisterCardListener(model));
                                    return;
                                }
                            }
                            else
                            {
                                // When the card number or CVC is empty but the account has a card
                                // number input, the card is checked first. CardCheckCallback
                                // carries the store code for the next step.
                                if ((ValueUtils.isEmpty(model.cardNumber) || ValueUtils.isEmpty(model.cvc)) && model.isMasterPassAccount && model.cardNumberInput != null)
                                {
                                    model.isLoadingLive.k(Boolean.TRUE);
                                    model.checkCard(model.cardNumberInput, model.cvvInput, new CardCheckCallback(model, storeCode, 11));
                                    return;
                                }
                                // Because && binds tighter than ||, payWithCard runs either with a
                                // full card number, CVC and non-zero expiry, or whenever
                                // isMasterPassAccount is true.
                                if (!ValueUtils.isEmpty(model.cardNumber) && !ValueUtils.isEmpty(model.cvc) && model.expiryMonth != 0 && model.expiryYear != 0 || model.isMasterPassAccount)
                                {
                                    model.payWithCard(storeCode);
                                    return;
                                }
                            }
                        }
                        // Every card path that neither started a request nor returned ends here.
                        model.errorLive.k(CheckoutDeliveryAndPaymentViewModel.ErrorType.creditCardEmptyError);
                        return;
                    }
                    errorLive = model.errorLive;
                    error = CheckoutDeliveryAndPaymentViewModel.ErrorType.payAtTheDoorPhoneError;
                }
            }
            else
            {
                errorLive = model.errorLive;
                error = CheckoutDeliveryAndPaymentViewModel.ErrorType.selectedPaymentModesError;
            }
        }
        // Single reporting point for the errors chosen by the branches above.
        errorLive.k(error);
    }


    /**
     * Cancelling needs no action on this screen.
     */
    @Override
    public void onCancel() {

    }

    /**
     * Handles results from the address chooser, store list, SMS validation and payment completion
     * screens. A result without a data intent is ignored entirely, including the payment-mode
     * reload at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) return;

        // The chosen delivery address is rebuilt from the extras (the AddressData arguments are
        // id, details, title) and sent to the server with setDeliveryAddress.
        if (requestCode == ActivityResultCode.REDIRECT_TO_DELIVERY_ADDRESS.get())
        {
            if (resultCode == RESULT_OK)
            {
                String addressId = data.getStringExtra("AddressId");
                String addressTitle = data.getStringExtra("AddressTitle");
                String addressDescription = data.getStringExtra("AddressDetails");
                deliveryAddress = new AddressData(addressId, addressDescription, addressTitle);
                CheckoutDeliveryAndPaymentViewModel model = viewModel;
                String currentCartId = cartId;
                model.isLoadingLive.k(Boolean.TRUE);
                CheckoutRepository repository = model.repository;
                ResultCallback resultCallback = new ResultCallback(model, currentCartId, 8);
                new ApiCall<>(repository.context, repository.service.setDeliveryAddress(LetMeKnowStore.getToken(), LetMeKnowStore.getStoreCode(), deliveryAddress.getId())).callback = new AddressResponseCallback(resultCallback, 1);
                // Unless the store reports pickup, the address is also saved in CheckoutSession
                // and passed to selectDeliveryAddress.
                if (!letMeKnowStore.isStorePickup())
                {
                    CheckoutSession.getInstance().setDeliveryAddress(deliveryAddress);
                    viewModel.selectDeliveryAddress(cartId, deliveryAddress);
                }
            }
        }
        else if (requestCode == ActivityResultCode.REDIRECT_TO_BILLING_ADDRESS.get())
        {
            if (resultCode == RESULT_OK)
            {
                String addressId = data.getStringExtra("AddressId");
                String addressTitle = data.getStringExtra("AddressTitle");
                String addressDescription = data.getStringExtra("AddressDetails");
                // The billing address is passed to viewModel.selectDeliveryAddress and then
                // displayed. Displaying it resumes any submission waiting on isSubmitPending.
                billingAddress = new AddressData(addressId, addressDescription, addressTitle);
                viewModel.selectDeliveryAddress(cartId, billingAddress);
                showBillingAddress(billingAddress, true);
            }
        }
        else if (requestCode == ActivityResultCode.REDIRECT_TO_STORE_LIST.get())
        {
            if (resultCode == RESULT_OK)
            {
                String addressId = data.getStringExtra("AddressId");
                String addressTitle = data.getStringExtra("AddressTitle");
                String addressDescription = data.getStringExtra("AddressDetails");
                // The store result reuses the address extra keys; StoreData takes title, details
                // and id in that order. The store id is then sent with setPickupStore.
                pickupStore = new StoreData(addressTitle, addressDescription, addressId);
                viewModel.isTermsLive.k(false);
                CheckoutDeliveryAndPaymentViewModel model = viewModel;
                String currentCartId = cartId;
                String storeId = pickupStore.getId();
                model.isLoadingLive.k(Boolean.TRUE);
                CheckoutRepository repository = model.repository;
                StoreSelectionCallback storeSelectionCallback = new StoreSelectionCallback(model, storeId, currentCartId, 4);
                new ApiCall<>(repository.context, repository.service.setPickupStore(LetMeKnowStore.getToken(), LetMeKnowStore.getStoreCode(), storeId)).callback = new StoreResponseCallback(storeSelectionCallback, 1);
            }
        }
        else if (requestCode == ActivityResultCode.REDIRECT_TO_SMS_VALIDATION.get()
                && resultCode == ActivityResultCode.RESPONSE_TO_SMS_VALIDATION.get())
        {
            // RESULT_OK is -1 and the default here is 0, so a missing confirmation extra counts as
            // a failure and shows the failure view.
            int result = data.getIntExtra("BUNDLE_SMS_CONFIRMATION", 0);
            if (result == RESULT_OK)
            {
                viewModel.isLoadingLive.k(true);
                // After a confirmed SMS, an m_2 built with this activity and 12 runs on the main
                // thread 5000 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new m_2(this, 12), 5000);
            }
            else showPaymentFailed();
        }
        else if (requestCode == ActivityResultCode.REDIRECT_TO_PAYMENT_COMPLETED.get()
                && resultCode == ActivityResultCode.RESPONSE_TO_PAYMENT_COMPLETED.get())
        {
            // The payment-completed result is forwarded unchanged to this activity's caller before
            // finishing.
            setResult(resultCode, data);
            finish();
        }
        else viewModel.loadPaymentModes(cartId);
    }

    /**
     * Shows a full-screen payment-failed view, first removing any overlay so only one cover sits
     * on the content.
     */
    public final void showPaymentFailed()
    {
        if (overlayView != null)
        {
            removeFromParent(overlayView);
            overlayView = null;
        }

        // The view is inflated once and reused until onBackPressed clears the field; its button
        // handler is attached at inflation.
        if (paymentFailedView == null) {
            ViewGroup viewGroup = null;

            // Inflating with a null root drops the root's layout params; addContentView below
            // supplies match-parent params instead.
            paymentFailedView = LayoutInflater.from(this).inflate(R.layout.fragment_payment_failed, viewGroup);
            AppCompatButton returnToPaymentButton = paymentFailedView.findViewById(R.id.return_to_payment_button);
            returnToPaymentButton.setOnClickListener(new ViewClickListener(this, 2));
        }

        // Only attached when not already attached, so repeated failures do not stack copies.
        if (paymentFailedView.getParent() == null)
            addContentView(paymentFailedView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Null after onBackPressed dismisses it, so the next failure inflates a fresh view.
     */
    public View paymentFailedView;


    /**
     * Detaches a view from its parent if it has one; a null view or an unattached view is a no-op.
     * The parent is assumed to be a ViewGroup.
     */
    public final void removeFromParent(View child)
    {
        if (child != null)
        {
            ViewGroup parent = (ViewGroup) child.getParent();
            if (parent != null) parent.removeView(child);
        }
    }

    /**
     * Each back press dismisses one cover, the overlay before the failure view; only when neither
     * is present does normal back handling run.
     */
    @Override
    public void onBackPressed()
    {
        if (overlayView != null)
        {
            removeFromParent(overlayView);
            overlayView = null;
            return;
        }
        if (paymentFailedView != null)
        {
            removeFromParent(paymentFailedView);
            paymentFailedView = null;
            return;
        }

        super.onBackPressed();
    }

    /**
     * Forwards the flag unchanged to the view model's isLoadingLive.
     */
    @Override
    public void setLoading(boolean isMasterPassEnabled) {
        viewModel.isLoadingLive.k(isMasterPassEnabled);
    }



    /**
     * Expanded shows the view with a minus icon at the end of the button; collapsed hides the view
     * with a plus icon.
     */
    public final void setExpandState(boolean isExpand, AppCompatButton button, View view)
    {
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpand ? R.drawable.contract_menu_minus_icon : R.drawable.expand_menu_plus_icon, 0);
        view.setVisibility(isExpand ? View.VISIBLE : View.GONE);
    }

    /**
     * The second delivery tab is visible only in address mode while the delivery address button is
     * clickable. In pickup mode the first tab is selected. Nothing happens when there are no tabs
     * or no second tab.
     */
    public final void updateTabState()
    {
        if (binding.deliveryTabs.getTabCount() > 0)
        {
            TabLayout.Tab tab = binding.deliveryTabs.getTabAt(1);
            if (tab != null)
            {
                tab.view.setVisibility(deliveryMode != DeliveryMode.pickFromStore && binding.deliveryAddressButton.isClickable() ? View.VISIBLE : View.GONE);
                if (deliveryMode == DeliveryMode.pickFromStore)
                {
                    TabLayout.Tab newTab = binding.deliveryTabs.getTabAt(0);
                    binding.deliveryTabs.selectTab(newTab, true);
                }
            }
        }
    }

    /**
     * Adds the fragment when the container is empty and replaces the current one otherwise. It is
     * put on the back stack, so back pops it.
     */
    public final void showFragment(int layoutId, Fragment fragment) {
        try {
            FragmentManager manager = getSupportFragmentManager();

            transaction = manager.beginTransaction();
            Fragment existingFragment = manager.findFragmentById(layoutId);
            if (existingFragment == null) {
                transaction.add(layoutId, fragment, null);
            } else {
                transaction.replace(layoutId, fragment);
            }
            // A commit after the activity has saved its state throws; the exception is printed and
            // swallowed, and the container is still made visible.
            transaction.addToBackStack(null);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.fragmentContainer.setVisibility(View.VISIBLE);
    }



    /**
     * Clears the view model's payment mode and card selections and checks the default delivery
     * option. deliveryOptionsHost must already be set.
     */
    public void resetFormState()
    {
        viewModel.selectedPaymentModeLive.k(null);
        viewModel.selectedCardLive.k(null);
        deliveryOptionsHost.binding.defaultOption.setChecked(true);
    }


    /**
     * Styles the tabs for address delivery when in that mode, shows the given address or the empty
     * prompt, and stores it as deliveryAddress.
     */
    public final void showDeliveryAddress(AddressData address)
    {
        if (deliveryMode == DeliveryMode.addressDelivery)
        {
            binding.addressDeliveryLayout.setVisibility(View.VISIBLE);
            binding.pickFromStoreLayout.setVisibility(View.GONE);
            binding.addressDeliveryTab.setBackground(DrawableUtils.getDrawable(this, R.drawable.checkout_tab_button_background));
            binding.pickFromStoreTab.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            binding.addressDeliveryTab.setTextColor(getResources().getColor(R.color.primary_purple));
            binding.pickFromStoreTab.setTextColor(getResources().getColor(R.color.form_edit_text_hint_color));
        }

        if (address == null)
        {
            binding.deliveryAddressButton.setText(getString(R.string.checkout_choose_delivery_address_button));
            binding.deliveryAddressDetail.setText("");
            binding.deliveryAddressDetail.setVisibility(View.GONE);
        }
        else
        {
            // Line2 becomes the button caption and Line1 the detail text below it.
            binding.deliveryAddressButton.setText(address.getLine2());
            binding.deliveryAddressDetail.setText(address.getLine1());
            binding.deliveryAddressDetail.setVisibility(View.VISIBLE);
        }
        deliveryAddress = address;

        // Checked only when both addresses exist and their ids differ. For example, billing id "A"
        // with delivery id "B" gives checked; equal ids or either address null gives unchecked.
        binding.differentBillingCheckbox.setChecked(billingAddress != null && deliveryAddress != null && !billingAddress.getId().equals(deliveryAddress.getId()));
        // The tab state and payment options depend on deliveryMode and the address button, so both
        // are refreshed after every change.
        updateTabState();
        refreshOptions();
    }

    /**
     * Payment modes are reloaded only after a successful update; a failure leaves the current list
     * as it is.
     */
    @Override
    public void onUpdateResult(boolean success) {
        if (success)
            viewModel.loadPaymentModes(cartId);
    }

    /**
     * true shows the loading overlay and a dim layer with its own click handler; false hides both.
     */
    @Override
    public void onOverlayChanged(boolean error) {
        if (error)
        {
            loadingOverlay.show();
            binding.dimOverlay.setVisibility(View.VISIBLE);
            binding.dimOverlay.setOnClickListener(new ViewClickListener4(this, 1));
        }
        else
        {
            loadingOverlay.hide();
            binding.dimOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors showDeliveryAddress for the pickup tab and stores the given store as pickupStore.
     */
    public final void showPickupStore(StoreData store)
    {
        if (deliveryMode == DeliveryMode.pickFromStore)
        {
            binding.pickFromStoreLayout.setVisibility(View.VISIBLE);
            binding.addressDeliveryLayout.setVisibility(View.GONE);
            binding.addressDeliveryTab.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            binding.pickFromStoreTab.setBackground(DrawableUtils.getDrawable(this, R.drawable.checkout_tab_button_background));
            binding.pickFromStoreTab.setTextColor(getResources().getColor(R.color.primary_purple));
            binding.addressDeliveryTab.setTextColor(getResources().getColor(R.color.form_edit_text_hint_color));
        }


        // A null store clears the address text but leaves its visibility unchanged.
        if (store == null)
        {
            binding.storeButton.setText(getString(R.string.checkout_choose_store_to_pick_address_button));
            binding.storeAddressText.setText("");
            pickupStore = null;
        }
        else
        {
            binding.storeButton.setText(store.getName());
            binding.storeAddressText.setText(store.getAddress());
            binding.storeAddressText.setVisibility(View.VISIBLE);
            pickupStore = store;
            // Picking a store checks the different-billing box. onCompletePayment then requires a
            // billing address, showing the billing dialog while billingAddress is null.
            binding.differentBillingCheckbox.setChecked(true);
        }

        updateTabState();
        refreshOptions();
    }


    /**
     * Rebuilds the payment mode list for the current delivery mode and hides the section when the
     * list is empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void refreshOptions()
    {
        // In address mode, the first delivery payment option's code is sent once through
        // selectBillingAddress when options exist; isDefaultBillingSelected blocks repeats.
        if (ValueUtils.hasItems(viewModel.deliveryPaymentOptions) && !isDefaultBillingSelected &&
                deliveryMode != DeliveryMode.pickFromStore) // auto select the first option
        {
            isDefaultBillingSelected = true;
            viewModel.selectBillingAddress(cartId, viewModel.deliveryPaymentOptions.get(0).getCode());
        }

        // A new adapter is built on each call: card options in pickup mode, delivery options
        // otherwise, along with the view model's coupon code.
        PaymentModeAdapter adapter = new PaymentModeAdapter(deliveryMode == DeliveryMode.pickFromStore ? viewModel.cardPaymentOptions : viewModel.deliveryPaymentOptions, viewModel.couponCode, new ItemClickListener(this, 25));
        binding.paymentModeList.setAdapter(adapter);
        binding.paymentModeSection.setVisibility(adapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the address chooser for delivery or billing. The result returns to onActivityResult
     * under the same request code.
     */
    public final void openAddressChooser(int requestCode)
    {
        Intent intent = new Intent(this, ChooseDeliveryAddressActivity.class);

        if (requestCode == ActivityResultCode.REDIRECT_TO_DELIVERY_ADDRESS.get())
        {
            // The current address id is sent only when it has text, together with a type string
            // naming which address is being chosen. Other request codes open the chooser with
            // neither extra.
            if (deliveryAddress != null && ValueUtils.hasText(deliveryAddress.getId()))
                intent.putExtra("BUNDLE_SELECTED_ADDRESS", deliveryAddress.getId());
            intent.putExtra("BUNDLE_SELECTED_ADDRESS_TYPE", "address_delivery");
        }
        else if (requestCode == ActivityResultCode.REDIRECT_TO_BILLING_ADDRESS.get())
        {
            if (billingAddress != null && ValueUtils.hasText(billingAddress.getId()))
                intent.putExtra("BUNDLE_SELECTED_ADDRESS", billingAddress.getId());
            intent.putExtra("BUNDLE_SELECTED_ADDRESS_TYPE", "address_billing");
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * Shows or hides the billing address block and stores the address either way, so
     * billingAddress is set even when isSelected is false.
     */
    public final void showBillingAddress(AddressData address, boolean isSelected)
    {
        binding.billingAddressLayout.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // A null address or an unselected state shows the choose-address prompt instead of
        // details.
        if (address == null || !isSelected)
        {
            binding.billingAddressButton.setText(getString(R.string.checkout_choose_billing_address_button));
            binding.billingAddressDetail.setText("");
            binding.billingAddressDetail.setVisibility(View.GONE);
        }
        else
        {
            binding.billingAddressButton.setText(address.getLine2());
            binding.billingAddressDetail.setText(address.getLine1());
            binding.billingAddressDetail.setVisibility(View.VISIBLE);
        }
        billingAddress = address;
        // This completes the submission deferred in onCompletePayment. That call clears the flag
        // first, so each deferral resumes at most once.
        if (isSubmitPending)
            onCompletePayment(cartId);
    }

    /**
     * Declares no methods.
     */
    public interface Callback
    {
    }


}
