/*
 * Login-or-register screen used during checkout. It needs a cardId extra from its caller, wires
 * the inputs and buttons to listener objects, and observes UserLoginViewModel's loading, error and
 * user-action state. When a register or login screen that it started reports success,
 * onActivityResult builds an intent for CheckoutDeliveryAndPaymentActivity that carries the
 * cardId. It then leaves through onBackPressed, which on every call returns RESPONSE_TO_LOGIN with
 * resultIntent and finishes.
 */
package com.selroren.app.ui.user.login_checkout;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.selroren.app.R;
import com.selroren.app.ui.checkout.delivery_and_payment.CheckoutDeliveryAndPaymentActivity;
import com.selroren.app.ui.user.login.UserLoginViewModel;

import actions.ScreenClickListener;

import analytics.Analytics;

import databinding.ActivityUserLoginOrRegisterBinding;

import dialogs.LoadingDialog;

import handlers.ClickHandler;

import loginui.GoToUserRegisterClickListener;
import loginui.LoginBaseActivity;
import loginui.LoginClickListener;
import loginui.LoginStateObserver;
import loginui.LoginUserTextWatcher;
import loginui.UserLoginFormTextWatcher;

import network.ViewModelObserver;

import utils.ActivityResultCode;
import utils.DeviceUtils;

import watchers.LiveDataObserver;

public class UserLoginAtCheckoutActivity extends LoginBaseActivity {

    public static final int NO_RESULT = 0;
    public String logTag = "UserLoginAtCheckoutActivity.class";
    public ActivityUserLoginOrRegisterBinding binding;
    public UserLoginViewModel viewModel;
    public FragmentTransaction fragmentTransaction;
    /**
     * Empty until onActivityResult replaces it with the checkout intent, and returned by
     * onBackPressed in either case.
     */
    public Intent resultIntent = new Intent();

    /**
     * Replaced in onCreate by the cardId extra; Bundle.getString gives null when the extras exist
     * but lack that key.
     */
    public String cardId = "";
    public LoadingDialog progressDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match. For example, request
        // REDIRECT_TO_REGISTER with result RESPONSE_TO_REGISTER passes, while a cancelled child
        // with any other result code leaves this screen open.
        boolean resultOk = resultCode == ActivityResultCode.RESPONSE_TO_REGISTER.get()
                        || resultCode == ActivityResultCode.RESPONSE_TO_LOGIN.get();
        boolean requestOk = requestCode == ActivityResultCode.REDIRECT_TO_REGISTER.get()
                        || requestCode == ActivityResultCode.REDIRECT_TO_LOGIN.get();

        if (resultOk && requestOk){

            String cardId = this.cardId;
            Intent intent = new Intent(this, CheckoutDeliveryAndPaymentActivity.class);
            intent.putExtra("cardId", cardId);
            // Replacing the field is what makes onBackPressed return the checkout intent instead
            // of the empty default one.
            resultIntent = intent;
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged as a Checkout event, unlike the plain screen tracking used by the registration
        // screens.
        Analytics.trackScreenEvent(Analytics.EventType.Checkout, logTag);

        if (!DeviceUtils.isTablet(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_login_or_register);
        viewModel = new ViewModelProvider(this).get(UserLoginViewModel.class);

        // Without extras the screen asks to close, but onCreate keeps running to the end, because
        // finish only requests closing.
        if (getIntent().getExtras() != null) {
            cardId = getIntent().getExtras().getString("cardId");
        } else {
            onBackPressed();
        }

        binding.toolbar.title.setVisibility(View.GONE);
        binding.toolbar.logo.setVisibility(View.VISIBLE);

        binding.userInput.addTextChangedListener(new LoginUserTextWatcher(this));
        binding.passwordInput.addTextChangedListener(new UserLoginFormTextWatcher(this));
        binding.actionButton.setOnClickListener(new ClickHandler(this, 24));
        binding.secondaryButton.setOnClickListener(new ScreenClickListener(this, 28));
        binding.registerButton.setOnClickListener(new GoToUserRegisterClickListener(this, 1));
        binding.loginButton.setOnClickListener(new LoginClickListener(this, 1));

        // The value is copied after the extras are read, so LoginStateObserver receives the
        // extra's cardId (or the empty default) and not any later change to the field.
        String cardId = this.cardId;

        viewModel.loadingLiveData.observe(this, new ViewModelObserver(this, 24));
        viewModel.errorLiveData.observe(this, new LiveDataObserver(this, 17));

        // The user-action observer is the only one given the cardId, alongside this activity.
        viewModel.userActionState.observe(this, new LoginStateObserver(this, cardId));

        binding.toolbar.backButton.setOnClickListener(new GoToUserRegisterClickListener(this, 0));
        binding.loginLink.setOnClickListener(new LoginClickListener(this, 0));
    }

    /**
     * Shows the base activity's error dialog with a generic login title and the given message;
     * both trailing arguments are null.
     */
    public final void showLoginError(String loginErrorMessage) {
        showErrorDialog(
                getString(R.string.user_login_screen_generic_error_title),
                loginErrorMessage,
                null,
                null
        );
    }

    @Override
    public void onBackPressed() {
        // The flags travel inside the returned intent; they take effect only if the receiver
        // starts that intent, and together they start it in a fresh task that replaces the
        // existing one.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        setResult(ActivityResultCode.RESPONSE_TO_LOGIN.get(), resultIntent);
        finish();
    }
}
