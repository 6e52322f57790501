/*
 * Sets up the change-password screen. It inflates the data-bound layout and obtains a
 * ChangePasswordViewModel scoped to this activity. It then hands this activity to the listener
 * objects for the old, new and confirm password fields, the submit button and the toolbar back
 * button. The view model's loading, actionState and error LiveData are observed so its results
 * reach this screen; the request itself is started from the view model, not here.
 */
package com.selroren.app.ui.profile.password_change;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import ar.ErrorObserver;

import br.LiveDataObserver;

import com.google.android.material.textfield.TextInputEditText;
import com.selroren.app.R;
import com.selroren.app.custom.view.text.CustomTextInputLayout;

import gp.Analytics;

import mo.ActivityChangePasswordBinding;

import n6.ButtonClickHandler;
import n6.ClickHandler;

import pt.DeviceUtils;

import zs.BaseActivity;
import zs.ConfirmPasswordWatcher;
import zs.NewPasswordWatcher;
import zs.OldPasswordWatcher;

public class ChangePasswordActivity extends BaseActivity {

    public String logTag = "ChangePasswordActivity.class";
    public static final int DEFAULT_INT = 0;

    public ActivityChangePasswordBinding binding;
    public ChangePasswordViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.log(logTag);
        // Phones are locked to portrait, while tablets, as decided by DeviceUtils.isTablet, keep
        // their default orientation.
        if (!DeviceUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_user_password_screen);

        // ViewModelProvider returns the same view model instance across configuration changes of
        // this activity, so typed values and a running request survive a rotation.
        viewModel = new ViewModelProvider(this).get(ChangePasswordViewModel.class);
        binding.toolbar.title.setText(getString(R.string.user_profile_personal_change_password_screen_title));

        binding.oldPasswordInput.addTextChangedListener(new OldPasswordWatcher(this));
        binding.newPasswordInput.addTextChangedListener(new NewPasswordWatcher(this));
        binding.confirmPasswordInput.addTextChangedListener(new ConfirmPasswordWatcher(this));

        binding.submitButton.setOnClickListener(new ButtonClickHandler(this, 14));

        binding.toolbar.backButton.setOnClickListener(new ClickHandler(this, 16));

        // Observers are registered with this activity as lifecycle owner, so updates stop once it
        // is destroyed.
        viewModel.loading.observe(this, new LiveDataObserver(this, 12));
        viewModel.actionState.observe(this, new yq.LiveDataObserver(this, 16));
        viewModel.error.observe(this, new ErrorObserver(this, 17));

        ActivityChangePasswordBinding currentBinding = binding;
        CustomTextInputLayout oldPasswordLayout = currentBinding.oldPasswordLayout;
        TextInputEditText oldPasswordInput = currentBinding.oldPasswordInput;
        CustomTextInputLayout newPasswordLayout = currentBinding.newPasswordLayout;
        TextInputEditText newPasswordInput = currentBinding.newPasswordInput;
        CustomTextInputLayout confirmPasswordLayout = currentBinding.confirmPasswordLayout;
        TextInputEditText confirmPasswordInput = currentBinding.confirmPasswordInput;
    }
}
