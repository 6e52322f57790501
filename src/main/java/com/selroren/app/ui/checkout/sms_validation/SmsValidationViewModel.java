/*
 * Holds the SMS validation screen's state in LiveData fields and runs its countdown with a
 * CountDownTimer. startTimer replaces any running timer. On each tick it publishes the remaining
 * time as m:ss and the seconds elapsed. When time runs out it publishes a validationTimeExpired
 * error and moves timerState to TimeExpired. The activity observes these fields and sets email,
 * phoneNumber and password before starting the timer.
 */
package com.selroren.app.ui.checkout.sms_validation;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.data.exceptions.SmsValidationException;
import com.selroren.app.data.exceptions.UserAgreementFormExceptions;

import repository.PaymentRepository;

import viewmodel.BaseViewModel;

public class SmsValidationViewModel extends BaseViewModel {

    public MutableLiveData<SmsValidationException> smsValidationError;
    public MutableLiveData<UserAgreementFormExceptions> agreementError;
    public MutableLiveData<String> remainingTimeText;
    public MutableLiveData<Integer> elapsedSeconds;
    public MutableLiveData<TimerState> timerState;
    public MutableLiveData<String> infoMessage;
    public String email, phoneNumber, password;

    public PaymentRepository paymentRepository;
    public String verificationCode = "";
    public int retryCount, timerDurationSeconds;

    public MutableLiveData<Boolean> isLoading;
    public CountDownTimer timer;

    /**
     * remainingTimeText starts null and stays so until a tick, which is how the activity tells
     * that no countdown has begun yet.
     */
    public SmsValidationViewModel(SavedStateHandle savedStateHandle) {
        isLoading = new MutableLiveData<>(false);
        smsValidationError = new MutableLiveData<>(null);
        agreementError = new MutableLiveData<>(null);
        remainingTimeText = new MutableLiveData<>(null);
        elapsedSeconds = new MutableLiveData<>(0);
        timerState = new MutableLiveData<>(TimerState.Waiting);
        infoMessage = new MutableLiveData<>(null);
        new MutableLiveData<>(null);
        retryCount = 0; timerDurationSeconds = 0;
    }

    public void startTimer(int timerCounterMax) {
        timerDurationSeconds = timerCounterMax;
        timerState.k(TimerState.TimerCounting);

        // Cancelling the earlier timer stops two countdowns from writing to the same LiveData when
        // startTimer is called again.
        if (timer != null) { timer.cancel(); }

        timer = new CountDownTimer(timerCounterMax * 1000, 1000L) {
            public void onFinish() {
                // The error is posted before the state change, so its observer sees the expiry
                // error before timerState reports TimeExpired.
                smsValidationError.k(new SmsValidationException(SmsValidationException.ExceptionType.validationTimeExpired, "SMS code validation time expired."));
                timerState.k(TimerState.TimeExpired);
            }

            // With a 120-second timer and 95000 ms left: secondsLeft 95, minutes 1, seconds 35,
            // text "1:35", elapsed 120 - 95 = 25.
            public void onTick(long millisUntilFinished) {
                int secondsLeft = (int) (millisUntilFinished / 1000L);
                int minutes = secondsLeft / 60;
                int seconds = secondsLeft % 60;
                String timerMessage = String.format("%d:%02d", minutes, seconds);
                remainingTimeText.k(timerMessage);
                elapsedSeconds.k((timerDurationSeconds - secondsLeft));
            }
        }.start();
    }

    /**
     * Waiting holds from construction until startTimer sets TimerCounting; onFinish moves it to
     * TimeExpired.
     */
    public enum TimerState {
        Waiting,
        TimerCounting,
        TimeExpired,
    }
}
