/*
 * Shows switches for the user's email, SMS and phone contact permissions. They are seeded from the
 * view model's flags, then each switch, the back and save buttons and three view-model observers
 * are wired to handler objects. The binding and view model must exist before syncSwitches runs.
 * Screen views go to analytics under TAG, and phones are locked to portrait.
 */
package com.selroren.app.ui.profile.contact_permissions;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import checkedchange.CheckedChangeHandler;

import com.selroren.app.R;

import databinding.ActivityProfileContactPermissionsBinding;

import device.DeviceUtils;

import listeners.ActionClickListener;
import listeners.ClickHandler2;

import loading.LoadingObserver;

import observers.ViewModelObserver;

import permissionsbase.BaseContactPermissionsActivity;

import session.Analytics;

import switches.CheckedChangeHandler2;

import toggles.PermissionToggleListener;

/* The activity displays the user's contact permissions */
public class ContactPermissionsActivity extends BaseContactPermissionsActivity {
	public static final int DEFAULT_INDEX = 0;
	/**
	 * A plain string used as the analytics screen name; it is not derived from the class object.
	 */
	public String TAG  = "ContactPermissionsActivity.class";

	public ActivityProfileContactPermissionsBinding binding;
	public ContactPermissionsViewModel viewModel;

	/**
	 * Each flag is a Boolean unboxed by setChecked, so it relies on the view model's false
	 * defaults whenever no stored consent was found.
	 */
	public final void syncSwitches() {
		binding.emailSwitch.setChecked(viewModel.emailAllowed);
		binding.smsSwitch.setChecked(viewModel.smsAllowed);
		binding.phoneSwitch.setChecked(viewModel.phoneAllowed);
	}

	// Handle activity creation
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sent on every onCreate, so recreating the activity, for example after a rotation on a
		// tablet, counts as another view.
		Analytics.trackScreenView(TAG);
		if (!DeviceUtils.isTablet(this))
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Set up activity layout
		binding = (ActivityProfileContactPermissionsBinding) DataBindingUtil.setContentView(this, R.layout.activity_profile_contact_permissions);
		// Scoped to this activity, so the provider returns the same instance after a configuration
		// change and the loaded flags carry over.
		viewModel = new ViewModelProvider(this).get(ContactPermissionsViewModel.class);
		binding.toolbar.titleText.setTextColor(Color.BLACK);
		binding.toolbar.titleText.setText(getString(R.string.user_profile_personal_contact_permissions_screen_title));

		// Runs before the change listeners are attached, so seeding the switches does not reach
		// those handlers.
		syncSwitches();
		// Set up toggle for sms permission
		binding.smsSwitch.setOnCheckedChangeListener(new CheckedChangeHandler2(this, 3));
		// Set up toggle for phone permission
		binding.phoneSwitch.setOnCheckedChangeListener(new PermissionToggleListener(this, 1));
		// Set up toggle for email permission
		binding.emailSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 4));
		// Set up back button
		binding.toolbar.backButton.setOnClickListener(new ClickHandler2(this, 20));
		// Set up save button
		binding.saveButton.setOnClickListener(new ActionClickListener(this, 19));

		// Observe updated permissions
		viewModel.updateSuccess.observe(this, new ViewModelObserver(this, 14));
		// Observe loading events
		viewModel.loading.observe(this, new LoadingObserver(this, 12));
		// Observe error events
		viewModel.updateError.observe(this, new eventobservers.ViewModelObserver(this, 17));
	}
}
