/*
 * Backs the splash screen's startup work. The constructor sets navigation to none and clears the
 * error, and initialize restarts the work each time it is called. It resets the error and data
 * state, replaces both repositories, subscribes to the base-URL stream on a background scheduler,
 * and then either fetches app data or first fetches config, depending on the config store.
 */
package com.selroren.app.ui.splash;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.t_2;

import et.RetryListener;

import gp.LetMeKnowStore;

import m0.u_2;

import no.SingleSubscriber;

import pt.SchedulerProvider;

import tq.BaseUrlProvider;
import tq.LocalCache;
import tq.LoggingConsumer;
import tq.PaymentRepository;
import tq.SplashRepository;

import zm.BaseViewModel;

public class SplashScreenViewModel extends BaseViewModel {

    public SplashRepository repository;
    public LocalCache cache;
    public PaymentRepository dataSource;
    /**
     * Starts at none; the activity observes it to decide where to go.
     */
    public t_2<NavigationTarget> screenState;
    public t_2<Throwable> errorLiveData;

    public SplashScreenViewModel(a0_2 savedStateHandle) {
        dataSource = new PaymentRepository();

        screenState = new t_2<>(NavigationTarget.none);
        errorLiveData = new t_2<>(null);
    }

    public void initialize(LetMeKnowStore configManager) {
        // Called first so that observers drop any error and see the in-progress state before new
        // requests start.
        errorLiveData.k(null);
        dataState.k(BaseViewModel.DataState.appDataSavedInProgress);

        // A new instance on every call, so references taken earlier keep the previous one.
        dataSource = new PaymentRepository();
        repository = new SplashRepository();

        BaseUrlProvider urlProvider = dataSource;
        // The subscriber is not kept; it gets a LoggingConsumer on the scheduled stream.
        new SingleSubscriber<>(
                urlProvider.validBaseUrls,
                urlProvider.baseUrlStream
                        .c0(SchedulerProvider.background())).consumer = new LoggingConsumer(u_2.z,3);

        if (configManager.isInitialized()){
            // The flag is read again here; on this path it was just true.
            dataSource.fetchAppData(configManager.isInitialized(), new RetryListener(SplashScreenViewModel.this,1));
        } else {
            // The callback receives the store, so work can go on after the config arrives.
            dataSource.fetchConfig(new i5.SplashCallback(this,configManager,14));
        }
    }

    public enum NavigationTarget {
        none, loginScreen, homeScreen
    }
}
