/*
 * Shows the screen after a completed payment. It reads the order number from the launching intent,
 * draws the checkout step header and loads a web page into a JavaScript-enabled WebView. Form
 * fields and opt-in checkboxes are wired to the view model, which holds the user's choices, and an
 * alert appears when the view model's credential or agreement errors carry an exception. For users
 * who are not logged in, it shows a guest section and sends a fixed set of notification
 * preferences for the stored user id. A promo block appears only when the order number passes the
 * remote-config check, and pressing back returns a fixed result code to the caller.
 */
package com.selroren.app.ui.checkout.completed;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.selroren.app.SelrorenApplication;
import com.selroren.app.R;
import com.selroren.app.custom.view.text.CustomTextInputLayout;

import api.PreferencesApi;

import common.Analytics;
import common.LetMeKnowStore;
import common.ResultCallback;

import databinding.PaymentCompletedSuccessBinding;

import java.util.ArrayList;
import java.util.HashMap;

import links.WebUrls;

import screen.BaseActivity;
import screen.DatePickerCallback;
import screen.TextWatcherImpl;
import screen.TextWatcherImpl2;
import screen.TextWatcherImpl3;
import screen.TextWatcherImpl4;
import screen.TextWatcherImpl5;
import screen.WebViewClientImpl;

import session.CheckoutSession;

import util.ActivityResultCode;
import util.DeviceUtils;

public class CheckoutPaymentCompletedActivity extends BaseActivity {

    public String logTag = "CheckoutPaymentCompletedActivity.class";
    public static final int INITIAL_STATUS = 0;
    public PaymentCompletedSuccessBinding binding;
    public CheckoutPaymentCompletedViewModel viewModel;
    public MaterialDatePicker datePicker;
    public boolean isGuestUser = true;
    /**
     * Overwritten from the intent extra in onCreate, so it becomes null when that extra is absent;
     * the promo parse then throws and is treated as no win.
     */
    public String orderNumber = " ";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.log(Analytics.EventType.Success, logTag);

        // Phones are locked to portrait, while tablets keep the system's orientation handling.
        if (!DeviceUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_completed_success);
        viewModel = new ViewModelProvider(this).get(CheckoutPaymentCompletedViewModel.class);

        orderNumber = getIntent().getStringExtra("OrderNumberKey");

        getIntent().getIntExtra("BUNDLE_PAYMENT_COMPLETED_STATUS", -1);

        boolean isUserLoggedIn = LetMeKnowStore.getInstance().isUserLoggedIn();
        // Derived from the store's logged-in flag; the true default only holds until this line
        // runs.
        isGuestUser = !isUserLoggedIn;

        String itemInfo = getString(R.string.checkout_order_completed);
        binding.stepsHeader.titleText.setText(itemInfo);
        binding.stepsHeader.backButton.setVisibility(View.INVISIBLE);

        // Step two is drawn as the selected step, with white text on the selected circle, while
        // steps one and three use black text on the available circle.
        binding.stepsHeader.stepOne.setTextColor(getResources().getColor(R.color.black));
        binding.stepsHeader.stepThree.setTextColor(getResources().getColor(R.color.black));
        binding.stepsHeader.stepTwo.setTextColor(getResources().getColor(R.color.white));
        binding.stepsHeader.stepOne.setBackground(getResources().getDrawable(R.drawable.product_size_available_circle_fill));
        binding.stepsHeader.stepThree.setBackground(getResources().getDrawable(R.drawable.product_size_available_circle_fill));
        binding.stepsHeader.stepTwo.setBackground(getResources().getDrawable(R.drawable.product_size_selected_circle_fill));

        binding.stepsHeader.backButton.setOnClickListener(view -> onBackPressed());

        binding.storeButton.setOnClickListener(view -> {
        });

        binding.contactButton.setOnClickListener(view -> {
        });

        binding.createAccountButton.setOnClickListener(view -> {
        });

        // Each of the four checkbox listeners copies its checked state into the matching
        // view-model Boolean, so the view model always holds the latest choices.
        CompoundButton.OnCheckedChangeListener OnCheckedListener = (buttonView, isChecked) -> {
            viewModel.isSmsOptIn = isChecked;
        };
        binding.smsCheckBox.setOnCheckedChangeListener(OnCheckedListener);

        CompoundButton.OnCheckedChangeListener OnCheckedListener3 = (buttonView, isChecked) -> {
            viewModel.isEmailOptIn = isChecked;
        };
        binding.emailCheckBox.setOnCheckedChangeListener(OnCheckedListener3);

        CompoundButton.OnCheckedChangeListener OnCheckedListener2 = (buttonView, isChecked) -> {
            viewModel.isPushOptIn = isChecked;
        };
        binding.pushCheckBox.setOnCheckedChangeListener(OnCheckedListener2);

        CompoundButton.OnCheckedChangeListener OnCheckedListener4 = (buttonView, isChecked) -> {
            viewModel.isTermsAccepted = isChecked;
        };
        binding.termsCheckBox.setOnCheckedChangeListener(OnCheckedListener4);

        // JavaScript, DOM storage and script-opened windows are enabled before the client is set
        // and the page is loaded, so the page has them from its first load.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        binding.webView.setWebViewClient(new WebViewClientImpl(this));
        binding.webView.loadUrl(WebUrls.COMPLETED_PAGE_URL);

        // The promo is shown when promos are enabled and the last three digits of the order number are a multiple of the configured interval
        int isWinner = 0;
        try {
            // For "A10250" the last three characters give 250, and with an interval of 50, 250 %
            // 50 == 0, so the promo shows. A null order number, one shorter than three characters,
            // non-digit characters, or an interval of zero while promos are enabled all throw, and
            // the catch counts each of these as no win.
            int luckyDigit = Integer.parseInt(orderNumber.substring(orderNumber.length() - 3));
            isWinner = SelrorenApplication.remoteConfig.promoEnabled && luckyDigit % SelrorenApplication.remoteConfig.promoInterval == 0 ? 1 : 0;
        } catch (Exception e) {
            isWinner = 0;
        }

        binding.promoLayout.setVisibility(isWinner == 1 ? View.VISIBLE : View.GONE);

        binding.promoButton.setOnClickListener(view -> {
        });

        // Typing is disabled so a date can only come from the picker, which opens on a click or
        // when the field gains focus.
        binding.dateEditText.setInputType(InputType.TYPE_NULL);
        binding.dateEditText.setKeyListener(null);

        binding.dateEditText.setOnClickListener(v -> showDatePicker());

        binding.dateEditText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                showDatePicker();
            }
        });

        viewModel.apiState.e(this, state -> {
        });

        // Both error streams open the same registration-failed alert with the exception's message,
        // and a null value is skipped, such as the null these holders are created with.
        viewModel.credentialsError.e(this, exception -> {
            if (exception != null) {
                showRegistrationError(exception.getMessage());
            }
        });

        viewModel.agreementError.e(this, exception -> {
            if (exception != null) {
                showRegistrationError(exception.getMessage());
            }
        });

        // Each field gets its own watcher class, constructed with this activity.
        binding.emailEditText.addTextChangedListener(new TextWatcherImpl(this));

        binding.phoneEditText.addTextChangedListener(new TextWatcherImpl2(this));

        binding.firstNameEditText.addTextChangedListener(new TextWatcherImpl3(this));

        binding.dobEditText.addTextChangedListener(new TextWatcherImpl4(this));

        binding.lastNameEditText.addTextChangedListener(new TextWatcherImpl5(this));

        binding.orderCodeText.setText(String.format(getString(R.string.payment_completed_success_screen_order_code_line), orderNumber));

        binding.guestLayout.setVisibility(isGuestUser ? View.VISIBLE : View.GONE);

        CustomTextInputLayout dobLayout = binding.dobLayout;
        TextInputEditText dobEdit = binding.dobEditText;

        // The shared checkout session's order list is replaced with a new empty list as this
        // screen opens.
        CheckoutSession.getInstance().orderList = new ArrayList<>();


        if (isGuestUser) {
            // Guest preferences keep transactional messages on for every channel and turn bulk and
            // chain off for email, SMS and web push, but turn all three on for mobile push. They
            // are sent for the stored user id with an empty second argument and a plain
            // ResultCallback.
            String uid = LetMeKnowStore.getInstance().getUserId();

            HashMap<String, Boolean> preferences = new HashMap<>();

            preferences.put("email_bulk", false);
            preferences.put("email_chain", false);
            preferences.put("email_transactional", true);
            preferences.put("sms_bulk", false);
            preferences.put("sms_chain", false);
            preferences.put("sms_transactional", true);
            preferences.put("web_push_bulk", false);
            preferences.put("web_push_chain", false);
            preferences.put("web_push_transactional", true);
            preferences.put("mobile_push_bulk", true);
            preferences.put("mobile_push_chain", true);
            preferences.put("mobile_push_transactional", true);

            PreferencesApi.updatePreferences(uid, "", preferences, new ResultCallback());
        }


        // The picker is built once per activity instance with the app's date-picker style.
        // showDatePicker relies on it being set, and the click and focus listeners can only fire
        // after onCreate has built it.
        if (datePicker == null) {
            MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.b();
            builder.b = R.style.Widget_AppTheme_MaterialDatePicker;

            datePicker = builder.build();
        }

        binding.dateEditText.setInputType(InputType.TYPE_NULL);
        binding.dateEditText.setKeyListener(null);

        binding.dateEditText.setOnClickListener(v -> showDatePicker());

        binding.dateEditText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                showDatePicker();
            }
        });
    }

    /**
     * Shows the picker under a fixed fragment tag and then attaches a fresh callback; it must not
     * run before onCreate has built datePicker.
     */
    public final void showDatePicker() {
        datePicker.show(getSupportFragmentManager(), "MATERIAL_DATE_PICKER");

        // A new callback tied to this activity is made on every open, and the clear runs before
        // the add, so after repeated opens only this latest callback remains added.
        DatePickerCallback callback = new DatePickerCallback(this);
        datePicker.o0.clear();
        datePicker.o0.add(callback);
    }

    /**
     * Used by both view-model error observers, which pass in the exception's message.
     */
    public final void showRegistrationError(String errorMsg) {
        showAlertDialog(getString(R.string.user_registration_failed_title), errorMsg, null, null);
    }

    @Override
    public void onBackPressed() {
        // Clears the shared state holder and sets the completed-payment result code with an empty
        // intent before the activity finishes, so the caller receives it.
        stateHolder.update(null);
        setResult(ActivityResultCode.RESPONSE_TO_PAYMENT_COMPLETED.get(), new Intent());
        super.onBackPressed();
        finish();
    }
}
