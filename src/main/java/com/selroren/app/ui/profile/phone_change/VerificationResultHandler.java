/*
 * Receives the backend's answer to the phone verification request. On success it starts the wallet
 * phone update for the saved number, using a PhoneChangeResultHandler that reads back this
 * handler's activity and number. On failure it shows an error dialog with the error's message.
 */
package com.selroren.app.ui.profile.phone_change;

import com.selroren.app.R;

import tq.BaseUrlProvider;

public class VerificationResultHandler implements BaseUrlProvider.Listener {

    public final ProfileDetailsChangePhoneActivity activity;
    public final String phoneNumber;

    public VerificationResultHandler(ProfileDetailsChangePhoneActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }


    @Override
    public void onResult(boolean successful, Throwable error) {

        if (successful) {


            activity.viewModel.updateMasterPassPhone(activity, phoneNumber, new PhoneChangeResultHandler(this));

        } else {
            String title = activity.getString(R.string.error_something_wrong);
            String message = error.getMessage();
            int defaultValue = ProfileDetailsChangePhoneActivity.DEFAULT_INT;
            activity.showErrorDialog(title, message);
        }

    }
}
