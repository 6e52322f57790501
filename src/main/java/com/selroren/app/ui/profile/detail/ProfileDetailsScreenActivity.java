/*
 * Shows and edits the signed-in user's personal details: name, surname, email, phone, birth date
 * and gender. onCreate builds the layout and connects text watchers and buttons to a
 * ProfileDetailsViewModel. It then fills the fields from that view model and the gender values
 * from LetMeKnowStore's user account. Saving goes through the view model, whose loading, result
 * and error LiveData drive the progress dialog, a success dialog that closes the screen, or an
 * error dialog. The birth date field opens a MaterialDatePicker instead of taking typed text, and
 * one picker instance is kept in a field.
 */
package com.selroren.app.ui.profile.detail;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputType;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import adapters.GenderAdapter;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.selroren.app.R;

import common.Analytics;
import common.LetMeKnowStore;

import databinding.ActivityProfilePersonalDetailsBinding;

import helpers.DeviceUtils;
import helpers.ErrorReporter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import profiledetails.BaseActivity;
import profiledetails.BirthDateTextWatcher;
import profiledetails.CancelClickListener;
import profiledetails.DatePickerListener;
import profiledetails.EmailTextWatcher;
import profiledetails.GenderItemClickListener;
import profiledetails.HelpClickListener;
import profiledetails.NameTextWatcher;
import profiledetails.PhoneTextWatcher;
import profiledetails.SurnameTextWatcher;

import utils.ValueUtils;

public class ProfileDetailsScreenActivity extends BaseActivity
{


    public ActivityProfilePersonalDetailsBinding binding;

    public String tag = "ProfileDetailsScreenActivity.class";
    /**
     * Used as the request code (0) when the password change screen is started.
     */
    public static final int DEFAULT_CODE = 0;
    public ProfileDetailsViewModel viewModel;

    /**
     * Built in onCreate and reused by every showDatePicker call.
     */
    public MaterialDatePicker datePicker;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Analytics.logScreen(tag);
		// Phones are locked to portrait, while tablets keep the orientation the system allows.
		if (!DeviceUtils.isTablet(this))
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_personal_details);
		// ViewModelProvider returns the same view model across configuration changes, so values
		// held there survive rotation.
		viewModel = new ViewModelProvider(this).get(ProfileDetailsViewModel.class);


		binding.toolbarLayout.titleText.setText(getString(R.string.user_profile_personal_details_screen_title));

		if(datePicker==null)
		{
			if(datePicker==null)
			{
				MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.b();
				builder.b = R.style.Widget_AppTheme_MaterialDatePicker;
				datePicker =builder.build();
			}

			// The birth date field takes no typed input; it opens the date picker instead.
			binding.birthDateInput.setInputType(InputType.TYPE_NULL);
			binding.birthDateInput.setKeyListener(null);
			binding.birthDateInput.setOnClickListener(v -> showDatePicker());
			// Focus opens the picker as well as a click does, so reaching the field by keyboard
			// navigation also shows it.
			binding.birthDateInput.setOnFocusChangeListener((view, isD2B) ->
			{
				if(view.hasFocus()) { showDatePicker(); }
			});
		}


		binding.toolbarLayout.backButton.setOnClickListener(v -> finish());
		// The watchers are attached before the fields are filled further down, so the setText
		// calls there also pass through them.
		binding.nameInput.addTextChangedListener(new NameTextWatcher(this));
		binding.surnameInput.addTextChangedListener(new SurnameTextWatcher(this));
		binding.emailInput.addTextChangedListener(new EmailTextWatcher(this));
		binding.phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
		binding.birthDateInput.addTextChangedListener(new BirthDateTextWatcher(this));
		binding.saveButton.setOnClickListener(v -> viewModel.saveProfileDetails());
		binding.cancelButton.setOnClickListener(new CancelClickListener(this));
		binding.changePasswordButton.setOnClickListener(v -> startActivityForResult(new Intent(this, ProfileChangePasswordActivity.class), DEFAULT_CODE));
		binding.helpButton.setOnClickListener(new HelpClickListener(this));


		viewModel.loadingLiveData.observe(this, isLoading ->
		{
			if (isLoading)
			{
				showProgressDialog();
			} else
			{
				hideProgressDialog();
			}
		});



		// Only SUCCESS and FAILED are handled, and any other status leaves the screen unchanged;
		// on SUCCESS the dialog's button finishes the activity.
		viewModel.resultLiveData.observe(this, userRegistrationResultModel ->
		{
			// No dialog is shown once the activity is stopped.
			if (isStopped())
				return;

			switch (userRegistrationResultModel.getStatus())
			{
				case SUCCESS:
				{
					showSuccessDialog(getString(R.string.user_profile_details_save_success_title),userRegistrationResultModel.getMsg(), (dialog ,which) -> finish());
				}
				break;
				case FAILED:
				{
					showSaveError(userRegistrationResultModel.getMsg());
				}
				break;


			}
		});

		// The progress dialog is hidden before the stopped check, so it is dismissed even when no
		// error dialog can appear. Null values, such as the one saveProfileDetails passes before
		// each request, are ignored.
		viewModel.errorLiveData.observe(this, mgsError ->
		{
			hideProgressDialog();
			if (isStopped())
				return;

			if(mgsError!=null)
			{
				showSaveError(mgsError.getMsg());
			}
		});


		// Each field is filled only when the view model holds a value; otherwise the layout's
		// empty field stays.
		if(viewModel.name != null)
		{
			binding.nameInput.setText(viewModel.name);
		}

		if(viewModel.surname != null)
		{
			binding.surnameInput.setText(viewModel.surname);
		}

		if(viewModel.account != null)
		{
			binding.emailInput.setText(viewModel.account);
		}

		if(viewModel.phoneNumber != null)
		{
			binding.phoneInput.setText(viewModel.phoneNumber);
		}

		if(viewModel.birthDate != null)
		{
			// Example on a device set to UTC: 1990-05-14T00:00:00+0000 is shown as 14.05.1990. The
			// value is then written back through the same pattern, so its offset becomes the
			// device's default time zone.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
			try
			{
				Date date = format.parse(viewModel.birthDate);
				SimpleDateFormat displayFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
				binding.birthDateInput.setText(displayFormat.format(date));
				viewModel.birthDate = (format.format(date));
			}
			catch (ParseException e)
			{
				// If parsing fails, the field stays empty and viewModel.birthDate keeps its
				// unparsed string; the exception is printed and sent to ErrorReporter after
				// ensureInitialized.
				e.printStackTrace();
				ErrorReporter.getInstance().ensureInitialized();
				ErrorReporter.crashHandler.logException(e);
			}
		}

		// The adapter receives the three labels in the order female, male, unknown.
		ArrayList<Object> genderList = new ArrayList<>();
		genderList.add(getString(R.string.female));
		genderList.add(getString(R.string.male));
		genderList.add(getString(R.string.unknown));

		String preType =  LetMeKnowStore.getInstance().getUserAccount().getGender();
		String typeStr =  LetMeKnowStore.getInstance().getUserAccount().getGenderDisplayName();


		// A stored gender code is copied only when non-empty, so an empty value leaves
		// viewModel.gender unchanged.
		if(ValueUtils.isNotEmpty(preType))
		{
			viewModel.gender = preType;
		}

		GenderAdapter genderAdapter = new GenderAdapter(this, genderList);
		genderAdapter.fieldName = "name";
		binding.genderInput.setAdapter(genderAdapter);

		// The stored display name is shown as a hint, not as selected text.
		if(ValueUtils.isNotEmpty(typeStr))
		{
			binding.genderInput.setHint(typeStr);
		}

		binding.genderInput.setOnItemClickListener(new GenderItemClickListener(this, 0));

	}



		/**
		 * Calls J0 with R() and the tag MATERIAL_DATE_PICKER, then clears o0 and adds a new
		 * DatePickerListener, so repeated calls leave a single such listener in o0.
		 */
		public final void showDatePicker()
		{
			datePicker.J0(R(), "MATERIAL_DATE_PICKER");

			datePicker.o0.clear();
			datePicker.o0.add(new DatePickerListener(this));


		}

		/**
		 * The FAILED result and the error LiveData both use this, so they show the same
		 * save-failed title with the given message.
		 */
		public final void showSaveError(String errorMsg)
		{
			showErrorDialog(getString(R.string.user_profile_details_save_failed_title), errorMsg,null,null);
		}

}
