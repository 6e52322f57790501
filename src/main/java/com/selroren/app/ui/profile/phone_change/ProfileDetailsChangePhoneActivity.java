/*
 * Opens the change-phone screen, which is also the target of a verification deeplink. It binds the
 * layout, the back and submit buttons, and observers on actionState and loadingLiveData. If the
 * intent carries extras, it parses the "data" JSON into a ChangePasswordDeeplink, copies its utm
 * values into Analytics, and calls sendPhoneVerification with the deeplink token and the last
 * phone number saved in preferences. VerificationResultHandler then carries the flow on to
 * updateMasterPassPhone and the result screen.
 */
package com.selroren.app.ui.profile.phone_change;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import ar.ViewModelObserver;

import com.selroren.app.R;
import com.selroren.app.data.deeplink.ChangePasswordDeeplink;

import bt.BaseActivity;

import gp.Analytics;

import java.lang.reflect.Type;

import jk.Gson;

import ld.ClickHandler;

import mo.ActivityProfileChangePhoneBinding;

import n1.DialogClickListener;

import n6.PhoneClickHandler;

import pt.AppPreferences;
import pt.DeviceUtils;
import pt.ErrorReporter;

import qk.TypeToken;

import zq.ErrorObserver;

public class ProfileDetailsChangePhoneActivity extends BaseActivity {
    public String logTag = "ProfileDetailsChangePhoneActivity.class";

    public static final int DEFAULT_INT = 0;
    public ActivityProfileChangePhoneBinding binding;
    public ProfileChangePhoneViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_change_phone);

        viewModel = new ViewModelProvider(this).get(ProfileChangePhoneViewModel.class);


        binding.toolbar.title.setText(getString(R.string.user_profile_edit_phone_screen_title));

        if (!DeviceUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding.toolbar.backButton.setOnClickListener(new ClickHandler(this, 21));
        binding.submitButton.setOnClickListener(new PhoneClickHandler(this, 24));
        viewModel.actionState.observe(ProfileDetailsChangePhoneActivity.this, new ViewModelObserver(this, 17));
        viewModel.loadingLiveData.observe(ProfileDetailsChangePhoneActivity.this, new ErrorObserver(this, 16));

        // Tapping the content area hides the soft keyboard.
        DeviceUtils.hideKeyboardOnTap(binding.contentLayout);

        String buffer = "";
        // Without extras the screen only logs the view, and no verification request is sent.
        if (getIntent() == null || getIntent().getExtras() == null) {

            Analytics.log(logTag);
        } else {
            try {
                // The deeplink arrives as JSON under the "data" extra
                buffer = getIntent().getExtras().getString("data");
                Type type = new TypeToken<ChangePasswordDeeplink>() {
                }.getType();
                Gson gson = new Gson();
                ChangePasswordDeeplink result = (ChangePasswordDeeplink) gson.fromJson(buffer, type);
                // The utm values are stored in static Analytics fields before the log call below.
                Analytics.utmSource = result.getUtmSource();
                Analytics.utmMedium = result.getUtmMedium();
                Analytics.utmCampaign = result.getUtmCampaign();
                Analytics.log(logTag);
                AppPreferences appPreferences = new AppPreferences(this);
                // The phone number comes from preferences, not from the deeplink, and the same
                // value goes to both the backend request and the result handler.
                String phoneNumber = appPreferences.getString("PREF_LAST_UPDATE_PHONE_NUMBER");

                viewModel.sendPhoneVerification(result.getToken(), phoneNumber, new VerificationResultHandler(this, phoneNumber));


            } catch (Exception e) {
                // A missing or malformed payload, or a failure while starting the request, is
                // logged and reported, and the screen stays open.
                Analytics.log(logTag);
                e.printStackTrace();
                ErrorReporter.getInstance().ensureInitialized();
                ErrorReporter.crashReporter.report(e);
            }
        }


    }

    /**
     * Error dialogs here pass a DialogClickListener bound to this activity as the last argument.
     */
    public final void showErrorDialog(String title, String message) {
        showMessageDialog(
                title,
                message,
                null, new DialogClickListener(this, 29));
    }


}
