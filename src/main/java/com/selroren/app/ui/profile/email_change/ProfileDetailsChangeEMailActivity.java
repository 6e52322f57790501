/*
 * Shows the change-email layout with its title, and both the toolbar back button and the cancel
 * button close the screen. Each visit is logged under tag, and phones are held in portrait while
 * tablets are not. No view model or input handling is set up here.
 */
package com.selroren.app.ui.profile.email_change;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import com.selroren.app.R;

import common.Analytics;

import databinding.ActivityProfileChangeEmailBinding;

import helpers.DeviceUtils;

public class ProfileDetailsChangeEMailActivity extends BaseActivity
{

    public ActivityProfileChangeEmailBinding binding;

    public String tag = "ProfileDetailsChangeEMailActivity.class";
    public static final int DEFAULT_CODE = 0;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Analytics.logScreen(tag);
		if (!DeviceUtils.isTablet(this))
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_change_email);


		binding.toolbarLayout.titleText.setText(getString(R.string.user_profile_edit_email_screen_title));
		binding.toolbarLayout.backButton.setOnClickListener(v -> finish());
		binding.cancelButton.setOnClickListener(v -> finish());


	}
}
