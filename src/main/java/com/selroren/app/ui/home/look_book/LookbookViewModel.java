/*
 * Holds lookbook list state: the component list starts as null and loading as FALSE, so observers
 * first see no result and no loading until the activity raises the flag.
 */
package com.selroren.app.ui.home.look_book;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import java.util.ArrayList;

import rt.ComponentItem;

import tq.LookbookRepository;

import zm.BaseViewModel;

public class LookbookViewModel extends BaseViewModel {
    public MutableLiveData<ArrayList<ComponentItem>> lookbooks;
    public MutableLiveData<Boolean> loading;
    public LookbookRepository repository;

    public LookbookViewModel(SavedStateHandle savedStateHandle) {
        lookbooks = new MutableLiveData<>(null);
        loading = new MutableLiveData<>(Boolean.FALSE);
    }
}
