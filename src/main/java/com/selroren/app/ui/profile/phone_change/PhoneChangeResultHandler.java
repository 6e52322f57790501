/*
 * Shows the outcome of the phone-number update as a ResultFragment placed into
 * R.id.success_container of the activity held by the VerificationResultHandler. The content text
 * uses that handler's phone number.
 */
package com.selroren.app.ui.profile.phone_change;

import com.selroren.app.R;

import bt.ResultFragment;

public class PhoneChangeResultHandler implements ProfileChangePhoneViewModel.PhoneChangeCallback {


    /**
     * Supplies both the activity whose fragment manager hosts the result and the phone number
     * shown in it.
     */
    public final VerificationResultHandler handler;

    public PhoneChangeResultHandler(VerificationResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(boolean success, String message) {

        // Both branches use the same title, content and button strings; the only difference is the
        // last ResultFragment argument, false on success and true on failure.
        if (success) {
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(handler.activity.getSupportFragmentManager());

            transaction.p = true;
            transaction.b(R.id.success_container, new ResultFragment(
                    handler.activity.getString(R.string.phone_number_changed_success_title),
                    handler.activity.getString(R.string.phone_number_changed_success_content, handler.phoneNumber),
                    handler.activity.getString(R.string.common_ok),
                    false));
            transaction.e();

        } else {
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(handler.activity.getSupportFragmentManager());
            transaction.p = true;
            transaction.b(R.id.success_container, new ResultFragment(
                    handler.activity.getString(R.string.phone_number_changed_success_title),
                    handler.activity.getString(R.string.phone_number_changed_success_content, handler.phoneNumber),
                    handler.activity.getString(R.string.common_ok),
                    true));
            transaction.e();
        }

    }


}
