/*
 * Holds newsletter subscription state: isSubscribed and isSending both start as FALSE and are
 * observed by the subscription activity. A HelpNavigation reference is declared beside them.
 */
package com.selroren.app.ui.home.newsletter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import tq.HelpNavigation;

import zm.BaseViewModel;

public class NewsletterPagerViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> isSubscribed;
    public MutableLiveData<Boolean> isSending;
    public HelpNavigation repository;

    public NewsletterPagerViewModel(SavedStateHandle savedStateHandle) {
        isSubscribed = new MutableLiveData<>(Boolean.FALSE);
        isSending = new MutableLiveData<>(Boolean.FALSE);
        // created but never stored
        new MutableLiveData<>(Boolean.FALSE);
    }
}
