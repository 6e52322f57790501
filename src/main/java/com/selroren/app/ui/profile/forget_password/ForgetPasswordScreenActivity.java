/*
 * Lets a user request a password reset by email. The submit button checks the typed email locally
 * and calls ForgetPasswordViewModel.requestPasswordReset only when it is non-empty and valid;
 * otherwise it shows an info dialog. The view model's loading, success, result and error LiveData
 * drive the progress dialog and the success or error dialogs. Success dialogs receive this
 * activity as their dismiss listener, so closing one finishes the screen through
 * onDialogDismissed. An email passed in the intent extra email fills the field in advance.
 */
package com.selroren.app.ui.profile.forget_password;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import base.DialogHelper;

import com.selroren.app.R;

import common.Analytics;

import databinding.ActivityForgetPasswordEnterEmailBinding;

import forgetpassword.BaseActivity;
import forgetpassword.EmailTextWatcher;

import helpers.DeviceUtils;

import utils.ValueUtils;

public class ForgetPasswordScreenActivity extends BaseActivity implements DialogHelper.DialogDismissListener
{
    public ActivityForgetPasswordEnterEmailBinding binding;

    public String tag = "ForgetPasswordScreenActivity.class";
    public static final int DEFAULT_CODE = 0;

    public ForgetPasswordViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Analytics.logScreen(tag);
        if (!DeviceUtils.isTablet(this))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password_enter_email);
        viewModel = new ViewModelProvider(this).get(ForgetPasswordViewModel.class);

        binding.toolbarLayout.titleText.setText(getResources().getString(R.string.forget_password_screen_title));
        // The title and back icon are tinted white over a purple toolbar background.
        binding.toolbarLayout.titleText.setTextColor(getResources().getColor(R.color.white));
        binding.toolbarLayout.backButton.setColorFilter(getResources().getColor(R.color.white));
        binding.toolbarLayout.toolbarBackground.setBackgroundResource(R.color.primary_purple);

        binding.emailInput.addTextChangedListener(new EmailTextWatcher(this));
        binding.submitButton.setOnClickListener(v ->
        {
            // The null test comes first so that trim is never called on null. For example, "  "
            // trims to empty and "abc" fails isValidEmail, and neither case sends a request.
            if(viewModel.email == null || ValueUtils.isNullOrEmpty(viewModel.email.trim()) || !ValueUtils.isValidEmail((viewModel.email.trim())))
            {
               showInfoDialog(
                       getString(R.string.app_name), getString(R.string.forget_password_invalid_email), getString(R.string.ok), getString(R.string.user_permission_cancel));
            }
            else
            {
                viewModel.requestPasswordReset();
            }
        });

        binding.toolbarLayout.backButton.setOnClickListener(v -> finish());

        viewModel.isLoading.observe(this, isLoading ->
        {
            if (isLoading)
            {
                showProgressDialog();
            } else
            {
                hideProgressDialog();
            }
        });

        // isSuccess starts false, so the value delivered on observe shows nothing until a real
        // success arrives.
        viewModel.isSuccess.observe(this,success ->
        {
            if (isStopped()) { return; }

            if(success)
            {
                showSuccessDialog(getString(R.string.app_name), getString(R.string.forget_password_success_msg),this);
            }
        });

        viewModel.resultLiveData.observe(this, passwordResult ->
        {
            if (isStopped()) { return; }

            switch (passwordResult.getStatus())
            {
                case SUCCESS:
                {
                    showSuccessDialog(getString(R.string.app_name), passwordResult.getMsg(), this);
                }
                break;
                case FAILED:
                {
                    showErrorDialog(getString(R.string.app_name), passwordResult.getMsg(),null,null);
                }
                break;
            }
        });

        // Progress is hidden before the stopped check, and null values, such as the one
        // requestPasswordReset sets at the start of each request, are ignored.
        viewModel.error.observe(this, userCredentialsException ->
        {
            hideProgressDialog();
            if (isStopped()) { return; }
            if(userCredentialsException!=null)
            {
                showErrorDialog(getString(R.string.app_name), userCredentialsException.getMessage(),null,null);
            }
        });

        // The watcher attached above also receives this prefilled text.
        String email = getIntent().getStringExtra("email");
        if(ValueUtils.isNotEmpty(email))
           binding.emailInput.setText(email);

    }


    /**
     * Runs when a success dialog that was given this listener is dismissed, and closes the screen.
     */
    @Override public void onDialogDismissed()
    {
       finish();
    }
}
