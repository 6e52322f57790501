/*
 * Holds the registration form values and submits them either as an OTP request or as a direct
 * register call. submitRegistration uses userActionState to block double submission. It passes
 * every value through UserRegistrationCredentialsData setters, and when one throws it reports the
 * exception, marks the action as failed and publishes the exception on errorLiveData. The
 * repository is created together with the view model.
 */
package com.selroren.app.ui.user.register;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selroren.app.data.UserRegistrationCredentialsData;
import com.selroren.app.data.exceptions.UserCredentialsException;
import com.selroren.app.data.request.ValidateCustomerAndSendOtpRequestData;
import com.selroren.app.data.response.CustomerInfoResponse;

import callbacks.RegistrationResultHandler;

import kotlin.jvm.internal.Intrinsics;

import network.ApiCall;
import network.RequestDispatcher;

import repository.BaseUrlProvider;
import repository.PaymentRepository;
import repository.ResponseCallback;

import results.OtpResultHandler;

import utils.DeviceUtils;
import utils.ErrorReporter;

import viewmodel.BaseViewModel;

public class UserRegistrationViewModel extends BaseViewModel {

    public PaymentRepository repository = new PaymentRepository();
    public String name;
    public String surname;
    public String account;
    public String password;
    public String phoneNumber;
    /**
     * Starts as UNKNOWN and is changed only through setGender.
     */
    public String gender = "UNKNOWN";
    public String birthDate;
    /**
     * Observed by the registration screen through ObserverWrapper, as is errorLiveData below.
     */
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);
    public MutableLiveData<UserCredentialsException> errorLiveData = new MutableLiveData<>(null);
    public MutableLiveData<CustomerInfoResponse> customerInfoLiveData = new MutableLiveData<>(null);

    public final void submitRegistration(boolean smsValidationEnabled) {
        // A second tap while a request is running is ignored, as is any tap after a success. The
        // waiting and failed states both allow a new attempt.
        if(userActionState.getValue() != UserActionState.userActionInProgress && userActionState.getValue() != UserActionState.userActionCompletedSuccessfully) {
            // The state is set before validation, so a setter that throws moves it from in
            // progress to failed in the catch block below.
            userActionState.setValue(UserActionState.userActionInProgress);
            try {
                // The setters validate the input and throw on invalid values
                UserRegistrationCredentialsData validatedUserCredentials = new UserRegistrationCredentialsData();
                validatedUserCredentials.setUserName(name);
                validatedUserCredentials.setUserSurname(surname);
                validatedUserCredentials.setUserAccount(account);
                // The password check is given the smsValidationEnabled flag, so the same password
                // can be judged differently on the two paths.
                validatedUserCredentials.setPassword(password, smsValidationEnabled);
                // clearPhoneNumber is applied again in each request path, so the number that was
                // validated is also the number that is sent.
                validatedUserCredentials.setUserPhoneNumber(DeviceUtils.clearPhoneNumber(phoneNumber));
                validatedUserCredentials.setUserBirthDate(birthDate);
                if (smsValidationEnabled) {
                    sendOtp();
                } else {
                    errorLiveData.setValue(null);
                    loadingLiveData.setValue(true);

                    // This path sends only the account, phone number and password; the other
                    // fields are validated but not passed on.
                    repository.register(account,
                            DeviceUtils.clearPhoneNumber(phoneNumber),
                            password,
                            new RegistrationResultHandler(this, 14));
                }
            } catch (UserCredentialsException exception) {
                ErrorReporter.getInstance().prepare();
                ErrorReporter.reporter.report(exception);

                userActionState.setValue(UserActionState.userActionFailed);
                errorLiveData.setValue(exception);
            }
        }
    }

    /**
     * Public and also reachable without submitRegistration. String.valueOf turns a null name,
     * surname or birth date into the text null rather than throwing.
     */
    public final void sendOtp() {
        loadingLiveData.setValue(true);

        BaseUrlProvider provider = repository;
        String name = String.valueOf(this.name);
        String surname = String.valueOf(this.surname);
        String gender = this.gender;
        String birthDate = String.valueOf(this.birthDate);
        String clearPhoneNumber = DeviceUtils.clearPhoneNumber(phoneNumber);
        // Throws a NullPointerException naming clearPhoneNumber if the helper returns null, before
        // any request object is built.
        Intrinsics.checkNotNullExpressionValue(clearPhoneNumber, "clearPhoneNumber(...)");

        ValidateCustomerAndSendOtpRequestData data = new ValidateCustomerAndSendOtpRequestData(name,
                surname, gender, birthDate, clearPhoneNumber,
                true, true);

        OtpResultHandler otpResultHandler = new OtpResultHandler(this, 3);
        RequestDispatcher dispatcher = provider.dispatcher;
        LiveData response = provider.apiService.validateCustomerAndSendOtp(data);
        // Only the callback is kept on the ApiCall; OtpResultHandler receives this view model for
        // handling the reply.
        new ApiCall<>(dispatcher, response).callback = new ResponseCallback(otpResultHandler, 1);
    }

    /**
     * Maps the dropdown codes to gender strings: 0 gives FEMALE, 1 gives MALE, and any other
     * value, such as 2 or -1, gives UNKNOWN.
     */
    public final void setGender(int genderCode) {
        gender =
                genderCode != 0 ? genderCode != 1 ? "UNKNOWN" : "MALE" : "FEMALE";
    }
}
