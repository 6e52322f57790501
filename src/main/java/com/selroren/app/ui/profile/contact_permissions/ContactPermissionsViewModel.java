/*
 * Copies the user's email, SMS and phone consent flags from the LetMeKnowStore account data into
 * Boolean fields that default to false. It then sends the email address, phone number and the
 * email and SMS flags to analytics. The constructor loads only when account data exists, so a
 * signed-out user keeps all three flags false. updateSuccess and updateError start null.
 */
package com.selroren.app.ui.profile.contact_permissions;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.data.ConsentData;
import com.selroren.app.data.UserAccountData;

import java.util.HashMap;

import repository.PaymentRepository;

import session.Analytics;
import session.LetMeKnowStore;

import viewmodel.BaseViewModel;

public class ContactPermissionsViewModel extends BaseViewModel {

	public MutableLiveData<Boolean> updateSuccess;
	public Boolean emailAllowed = false;
	public Boolean smsAllowed = false;
	public Boolean phoneAllowed = false;
	public MutableLiveData<Throwable> updateError;
	public PaymentRepository repository;

	public ContactPermissionsViewModel(@NonNull SavedStateHandle savedStateHandle) {
		// Initialize livedata
		updateSuccess = new MutableLiveData<>(null);
		updateError = new MutableLiveData<>(null);

		// If user account data is available, load the permissions
		if (LetMeKnowStore.getInstance().getUserAccountData() != null) loadPermissions();
	}

	// This will read and apply the permissions from the LetMeKnowStore
	public final void loadPermissions() {
		// Reads the account from the store instead of taking it as a parameter, so a caller other
		// than the constructor must make sure account data is present.
		UserAccountData userAccount = LetMeKnowStore.getInstance().getUserAccountData();

		// A key missing from the map leaves that flag unchanged. For example, a map holding only
		// EMAIL sets emailAllowed and leaves smsAllowed and phoneAllowed false.
		HashMap<String, ConsentData> permissions = LetMeKnowStore.getInstance().getUserAccountData().getUserPermissions();
		if (permissions.get("EMAIL") != null)
			emailAllowed = permissions.get("EMAIL").getActive();
		if (permissions.get("SMS") != null)
			smsAllowed = permissions.get("SMS").getActive();
		if (permissions.get("PHONE") != null)
			phoneAllowed = permissions.get("PHONE").getActive();

		// Only the email and SMS flags are passed here; phoneAllowed is loaded but not sent.
		Analytics.setUserContactPermissions(
				userAccount.getUserEmailAddress(),
				userAccount.getUserPhoneNumber(),
				emailAllowed, smsAllowed);
	}
}
