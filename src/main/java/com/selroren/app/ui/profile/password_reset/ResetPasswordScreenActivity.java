/*
 * Drives the reset-password screen that is opened with a reset token. On creation it copies the
 * token from the intent into ResetPasswordViewModel, restyles the toolbar, and wires the new and
 * confirm password watchers and the submit button. It then immediately asks the server to check
 * the token through the repository's checkResetToken call. After that, the view model's loading,
 * actionState and error LiveData are observed, and showError displays a message in a dialog.
 */
package com.selroren.app.ui.profile.password_reset;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import ar.LoadingObserver;
import ar.ViewModelObserver;

import at.BaseActivity;
import at.ConfirmPasswordWatcher;
import at.NewPasswordWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.selroren.app.R;
import com.selroren.app.custom.view.text.CustomTextInputLayout;

import gp.Analytics;

import java.util.HashMap;

import ld.ClickHandler;

import mo.ActivityResetPasswordBinding;

import no.ApiRequest;

import pt.DeviceUtils;

import tq.BaseUrlProvider;
import tq.RequestCallback;

import er.TokenRequestHandler;

import zq.ErrorObserver;

public class ResetPasswordScreenActivity extends BaseActivity {

    public String logTag = "ResetPasswordScreenActivity.class";
    public static final int DEFAULT_INT = 0;
    public ActivityResetPasswordBinding binding;
    public ResetPasswordViewModel viewModel;
    public View rootView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.log(logTag);
        if (!DeviceUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_user_password);

        viewModel = new ViewModelProvider(this).get(ResetPasswordViewModel.class);
        if (getIntent() != null) {

            // getStringExtra returns null when the extra is absent, so token can be null, and that
            // null is what gets sent to checkResetToken below.
            String token = getIntent().getStringExtra("ResetPasswordTokenKey");
            viewModel.token = token;

        }

        // For this screen the toolbar gets white text and a white back icon on a purple
        // background.
        binding.toolbar.title.setText(getResources().getString(R.string.forget_password_screen_change_title));
        binding.toolbar.title.setTextColor(getResources().getColor(R.color.white));
        binding.toolbar.backButton.setColorFilter(getResources().getColor(R.color.white));
        binding.toolbar.container.setBackgroundResource(R.color.primary_purple);

        binding.newPasswordInput.addTextChangedListener(new NewPasswordWatcher(this));
        binding.confirmPasswordInput.addTextChangedListener(new ConfirmPasswordWatcher(this));

        binding.submitButton.setOnClickListener(new ClickHandler(this, 20));

        // Send the reset token from the intent for checking
        ResetPasswordViewModel model = viewModel;
        // The check request is sent before the observers below are registered; LiveData hands its
        // current value to an observer when it becomes active, so state set here still reaches the
        // screen.
        model.loading.k(Boolean.TRUE);
        BaseUrlProvider provider = model.repository;
        String resetToken = model.token;
        TokenRequestHandler handler = new TokenRequestHandler(model, 10);
        // The body is a single-entry map, for example {"token": "abc"}.
        HashMap map = new HashMap<>();
        map.put("token", resetToken);
        new ApiRequest<>(provider.executor, provider.service.checkResetToken(map)).callback =
                new RequestCallback(handler, 5);

        viewModel.loading.observe(this, new LoadingObserver(this, 13));
        viewModel.actionState.observe(this, new ViewModelObserver(this, 16));
        viewModel.error.observe(this, new ErrorObserver(this, 15));

        ActivityResetPasswordBinding currentBinding = binding;
        CustomTextInputLayout newPasswordLayout = currentBinding.newPasswordLayout;
        TextInputEditText newPasswordInput = currentBinding.newPasswordInput;
        CustomTextInputLayout confirmPasswordLayout = currentBinding.confirmPasswordLayout;
        TextInputEditText confirmPasswordInput = currentBinding.confirmPasswordInput;
    }

    /**
     * Shows message in a dialog titled with R.string.order_detail_product_cancel_title, passing
     * null for both trailing arguments.
     */
    public final void showError(String message) {
        showMessageDialog(
                getString(R.string.order_detail_product_cancel_title),
                message,
                null,
                null
        );

    }
}
