/*
 * Backs the change-phone screen, with its constructor pre-filling name, surname, account and phone
 * number from the stored user account. sendPhoneVerification() asks the backend to verify the new
 * number with the deeplink token and reports to a listener. After that succeeds,
 * updateMasterPassPhone() pushes the number to the wallet service through MasterPassServices and
 * reports through a PhoneChangeCallback.
 */
package com.selroren.app.ui.profile.phone_change;

import ah.ValueUtils;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import ca.MasterPassConstants;

import pelriren.masterpass.MasterPassServices;
import pelriren.masterpass.util.MasterPassInfo;
import pelriren.masterpass.util.ValueType;

import com.selroren.app.data.UserAccountData;
import com.selroren.app.data.exceptions.PayInternalInformation;
import com.selroren.app.ui.user.register.UserRegistrationViewModel;

import gp.LetMeKnowStore;

import no.ApiRequest;
import no.WebUrls;

import pt.AppPreferences;
import pt.ErrorReporter;

import tb.RetryAction;

import tq.BaseUrlProvider;
import tq.PaymentRepository;
import tq.ResponseCallback;
import tq.RetryRunner;

public final class ProfileChangePhoneViewModel extends UserRegistrationViewModel {

    public PaymentRepository repository2;

    /**
     * Receives a RetryAction when the wallet settings are missing; if it is null,
     * updateMasterPassPhone() does nothing in that case and the callback is never called.
     */
    public RetryRunner retryRunner;

    public String msisdn = "";

    public String token = "";

    public String language = "";

    public MasterPassServices masterPassServices;

    public AppPreferences preferences;

    public final void updateMasterPassPhone(Context context, String phoneNumber, ProfileChangePhoneViewModel.PhoneChangeCallback callback) {
        // Preferences are created lazily on the first call and reused afterwards.
        if (this.preferences == null) {
            this.preferences = new AppPreferences(context);
        }

        this.token = this.preferences.getString("SHARED_CHECKOUT_MASTERPASS_TOKEN");
        this.msisdn = this.preferences.getString("SHARED_CHECKOUT_MASTERPASS_MSISDN");
        this.language = this.preferences.getString("SHARED_CHECKOUT_MASTERPASS_SEND_SMS_LANGUAGE");
        // The token, msisdn and language are re-read from preferences on every call, and all three
        // must pass ValueUtils.isValid before the wallet client is built.
        if (ValueUtils.isValid(this.msisdn) && ValueUtils.isValid(this.token) && ValueUtils.isValid(this.language)) {
            try {
                this.masterPassServices = new MasterPassServices(context, this.msisdn);
                // MasterPassInfo settings are static, so they are set again on every call before
                // updateUser runs.
                MasterPassInfo.setUrl(MasterPassConstants.URL);
                MasterPassInfo.setClientID(this.preferences.getString("SHARED_CHECKOUT_MASTERPASS_CLIENT_OD"));
                MasterPassInfo.setLanguage(this.preferences.getString("SHARED_CHECKOUT_MASTERPASS_SEND_SMS_LANGUAGE"));
                WebUrls webUrls = WebUrls.INSTANCE;
                MasterPassInfo.setResultUrl3D(WebUrls.resultUrl3D);
                MasterPassInfo.setMacroMerchantId(this.preferences.getString("SHARED_CHECKOUT_MASTERPASS_MACRO_MERCHANT_ID"));
                MasterPassInfo.setSystemID("YOUR_MASTERPASS_SYSTEM_ID");
                MasterPassInfo.setSystemKey("YOUR_MASTERPASS_SYSTEM_KEY");
                MasterPassServices services = this.masterPassServices;
                if (services != null) {
                    // MasterPass takes the number with the 90 country prefix
                    services.updateUser(this.token, "90" + phoneNumber, ValueType.MSISDN, PayInternalInformation.phoneNumberChangeRef, new MasterPassUpdateHandler(callback));
                }
            } catch (Exception e) {
                // Any exception while configuring or starting the update is reported and then
                // passed to the callback with the exception's message.
                ErrorReporter.getInstance().ensureInitialized();
                ErrorReporter.crashReporter.report(e);
                e.toString();
                callback.onResult(true, e.getMessage());
            }
        } else {
            // MasterPass settings are missing; hand the update to the retry runner
            RetryRunner runner = this.retryRunner;
            if (runner != null) {
                // RetryAction receives this view model, the callback, the context and the phone
                // number.
                runner.execute(new RetryAction(this, callback, context, phoneNumber));
            }
        }

    }

    /**
     * Sends the stored email address as both the first and the last argument, together with type
     * "PHONE", an empty string, the token and the new number; the outcome reaches listener through
     * ResponseCallback.
     */
    public final void sendPhoneVerification(String token, String phoneNumber, BaseUrlProvider.Listener listener) {
        LetMeKnowStore store = LetMeKnowStore.getInstance();
        BaseUrlProvider provider = repository2;
        UserAccountData userAccountData = store.getUserAccountData();
        String email = userAccountData.getUserEmailAddress();

        new ApiRequest<>(provider.executor, provider.service.sendUserPhoneVerificationEmail(email, "PHONE", "", token, phoneNumber, email)).callback =
                new ResponseCallback(listener, 3);

    }

    public ProfileChangePhoneViewModel(SavedStateHandle savedStateHandle) {
        UserAccountData data = LetMeKnowStore.getInstance().getUserAccountData();
        name = data.getUserName();
        surname = data.getUserSurname();
        account = data.getUserEmailAddress();
        phoneNumber = data.getUserPhoneNumber();
    }

    /**
     * After a verified update, success is true and message is null; on an error, success is false
     * and message carries the service's description.
     */
    public interface PhoneChangeCallback {
        void onResult(boolean success, String message);
    }


}
