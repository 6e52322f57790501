/*
 * Backs the profile details screen. The constructor copies the signed-in user's name, surname,
 * email, phone and birth date from LetMeKnowStore into fields inherited from
 * UserRegistrationViewModel, which the screen reads and edits. saveProfileDetails packs those
 * fields, the gender and the account's consents into a UserProfileSettingsData and sends it
 * through the repository, and SaveProfileCallback handles the reply.
 */
package com.selroren.app.ui.profile.detail;

import androidx.lifecycle.SavedStateHandle;

import callbacks.SaveProfileCallback;

import com.selroren.app.data.UserAccountData;
import com.selroren.app.data.UserProfileSettingsData;
import com.selroren.app.ui.user.register.UserRegistrationViewModel;

import common.LetMeKnowStore;

import java.util.ArrayList;

import repository.PaymentRepository;

public final class ProfileDetailsViewModel extends UserRegistrationViewModel
{
    public PaymentRepository userLoginRepository = new PaymentRepository();


    public ProfileDetailsViewModel(SavedStateHandle savedStateHandle)
    {
        super();


        UserAccountData accountData = LetMeKnowStore.getInstance().getUserAccount();
        name = accountData.getUserName();
        surname = accountData.getUserSurname();
        account = accountData.getUserEmailAddress();
        phoneNumber = accountData.getUserPhoneNumber();
        // This is the same pattern the activity parses, so the two must change together.
        birthDate = accountData.getFormattedBirthDate("yyyy-MM-dd'T'HH:mm:ssZ");


    }


    public final void saveProfileDetails()
    {
        // Null goes to errorLiveData before each request, which matches the activity's error
        // observer skipping null values.
        errorLiveData.k(null);
        loadingLiveData.k(Boolean.TRUE);
        UserProfileSettingsData settingsData = new UserProfileSettingsData(name, surname, account, phoneNumber, birthDate,this.gender);
        // The consents are the values of the account's permission map, copied into a new list.
        settingsData.setConsents(new ArrayList<>(LetMeKnowStore.getInstance().getUserAccount().getUserPermissions().values()));

        getUserLoginRepository().updateProfile(settingsData,new SaveProfileCallback(this, 28));
    }

    public final PaymentRepository getUserLoginRepository()
    {
        return userLoginRepository;
    }
}
