/*
 * Shows the SMS code entry screen and hands the countdown to SmsValidationViewModel. onCreate
 * reads the phone number, email, password and flow flags from the launching Intent, fills the info
 * text and toolbar, and wires the code field and buttons. It then ties LiveData observers to the
 * ViewModel, copies the credentials into it, and starts its timer only when no countdown state
 * already exists. Results return to the caller with RESPONSE_TO_SMS_VALIDATION, either on back
 * press or when the agreement screen answers with RESPONSE_TO_REGISTER.
 */
package com.selroren.app.ui.checkout.sms_validation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import observers.AgreementErrorObserver;
import observers.ValidationErrorObserver;
import observers.ViewModelObserver;

import com.selroren.app.R;

import analytics.Analytics;

import base.BaseActivity;
import base.SmsCodeTextWatcher;
import base.SmsValidationObserver;

import bindings.SmsValidationBinding;

import listeners.ButtonClickListener;
import listeners.SearchBoxClickListener;

import loading.LoadingObserver;

import progress.ProgressObserver;

import status.StatusObserver;

import util.ActivityResultCode;
import util.DeviceUtils;

public class SmsValidationScreenActivity extends BaseActivity {
    public String screenName = "SmsValidationScreenActivity.class";
    public static final int REQUEST_CODE = 0;
    public SmsValidationBinding binding;
    public SmsValidationViewModel viewModel;
    /**
     * Replaced in onCreate by the UserPhoneNumberFieldKey extra; getStringExtra yields null when
     * that extra is absent.
     */
    public String phoneNumber = "Bilinmiyor";
    /**
     * Countdown length in seconds; it sets both the progress bar maximum and the duration passed
     * to startTimer, so the elapsed seconds published by the ViewModel run from 0 up to this
     * value.
     */
    public int timerSeconds = 120;
    public boolean isPaymentCompleted = false;
    public boolean isCheckoutPayment = false;
    public Boolean isSocialMedia = false;
    public View contentView;
    public Intent resultIntent = new Intent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logScreen(screenName);

        // Only phones are locked to portrait; tablets keep whatever orientation the system picks.
        if (!DeviceUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_registration_sms_validation);
        viewModel = new ViewModelProvider(this).get(SmsValidationViewModel.class);

        isPaymentCompleted = getIntent().getBooleanExtra("IsPaymentCompleted", false);
        isCheckoutPayment = getIntent().getBooleanExtra("IsCheckoutPayment", false);
        phoneNumber = getIntent().getStringExtra("UserPhoneNumberFieldKey");

        String userMail = getIntent().getStringExtra("UserMailAccountFieldKey");
        String userPassword = getIntent().getStringExtra("UserPasswordFieldKey");
        isSocialMedia = getIntent().getBooleanExtra("IsSocialMedia", false);

        String infoParagraph = getResources().getString(R.string.new_registration_sms_validation_screen_info_paragraph);

        String formattedPhone = phoneNumber;
        try {
            TelephonyManager phoneManager = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
            // Prefixes a 0 to the stored number and formats it for the upper-cased country ISO
            // code of the current network.
            String formattedNumber = PhoneNumberUtils.formatNumber("0" + formattedPhone, phoneManager.getNetworkCountryIso().toUpperCase());
            StringBuilder stringBuilder = new StringBuilder(formattedNumber);
            // The second insert counts the "(" already added, so a result starting "0532..."
            // becomes "0(532)..." with the three digits after the 0 in brackets.
            stringBuilder.insert(1, "(");
            stringBuilder.insert(5, ")");
            formattedPhone = stringBuilder.toString();
        }
        catch(Exception e) {
            // keep the unformatted number
        }
        // The info string resource is a format pattern whose placeholder gets the bracketed
        // number, or the raw number if formatting threw.
        infoParagraph = String.format(infoParagraph, formattedPhone);
        binding.infoText.setText(infoParagraph);

        // Checkout payments get the SMS confirmation title; every other flow gets the registration
        // section title.
        binding.toolbar.titleText.setText(isCheckoutPayment ?
                getResources().getString(R.string.checkout_confirm_sms_confirmation) :
                getResources().getString(R.string.new_registration_screen_section_title));

        binding.toolbar.titleText.setTextColor(getResources().getColor(R.color.white));
        binding.toolbar.backButton.setColorFilter(
                getResources().getColor(R.color.white));
        binding.toolbar.toolbarContainer.setBackgroundResource(R.color.primary_purple);

        binding.codeInput.addTextChangedListener(new SmsCodeTextWatcher(this));

        binding.confirmButton.setOnClickListener(new ButtonClickListener(this, 14));
        binding.toolbar.backButton.setOnClickListener(new SearchBoxClickListener(this, 11));

        // Each observer is bound to this activity's lifecycle, so it stops receiving updates when
        // the activity is destroyed and, after rotation, receives the ViewModel's current values.
        viewModel.remainingTimeText.observe(this, new SmsValidationObserver(this, 0));
        viewModel.elapsedSeconds.observe(this, new ProgressObserver(this, 7));
        viewModel.isLoading.observe(this, new LoadingObserver(this, 2));
        viewModel.status.observe(this, new StatusObserver(this, 4));
        viewModel.smsValidationError.observe(this, new ValidationErrorObserver(this, 5));
        viewModel.agreementError.observe(this, new AgreementErrorObserver(this, 4));
        viewModel.timerState.observe(this, new ViewModelObserver(this, 5));
        viewModel.infoMessage.observe(this, new SmsValidationObserver(this, 1));
        // Keeps the progress bar on the same seconds scale as the timer started below.
        binding.timerProgress.setMax(timerSeconds);
        // Copied on every onCreate, including after rotation, so the ViewModel holds the values
        // from the current Intent.
        viewModel.email = userMail;
        viewModel.phoneNumber = phoneNumber;
        viewModel.password = userPassword;
        // The ViewModel survives rotation and keeps its running timer, so the countdown is only
        // started on a fresh launch or when the ViewModel has no countdown state yet.
        if (savedInstanceState == null || viewModel.remainingTimeText.getValue() == null) {
            viewModel.startTimer(timerSeconds);
        }
    }

    /**
     * Shows the given message in BaseActivity's alert dialog under the SMS-validation-failed
     * title.
     */
    public final void showValidationFailure(String message) {
        showAlertDialog(getString(R.string.sms_validation_failed_title), message, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESPONSE_TO_REGISTER reply to the agreement redirect closes this screen, passing
        // the agreement screen's Intent on to this activity's caller; any other result leaves the
        // user here.
        if (requestCode == ActivityResultCode.REDIRECT_TO_REGISTER_FOR_AGREEMENT.get() && resultCode == ActivityResultCode.RESPONSE_TO_REGISTER.get()) {
            setResult(ActivityResultCode.RESPONSE_TO_SMS_VALIDATION.get(), intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports RESPONSE_TO_SMS_VALIDATION rather than a cancel code, so the caller gets
        // the same code as the agreement path and can tell them apart only by the attached Intent.
        setResult(ActivityResultCode.RESPONSE_TO_SMS_VALIDATION.get(), resultIntent);
        finish();
    }
}
