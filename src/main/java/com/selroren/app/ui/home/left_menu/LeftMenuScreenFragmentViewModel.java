/*
 * Holds side menu state: a LiveData list that starts as null until the activity supplies items,
 * and a HelpNavigation created with each view model.
 */
package com.selroren.app.ui.home.left_menu;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.List;

import tq.HelpNavigation;

public class LeftMenuScreenFragmentViewModel extends ViewModel {
    public MutableLiveData<List<?>> menuItems;
    public HelpNavigation repository;

    /**
     * The SavedStateHandle parameter lets the default saved-state factory build this view model;
     * the handle is not kept.
     */
    public LeftMenuScreenFragmentViewModel(SavedStateHandle savedStateHandle) {
        menuItems = new MutableLiveData<>(null);
        repository = new HelpNavigation();
    }
}
