/*
 * Keeps help page state in three LiveData holders, for languages, currencies and the help
 * component, each starting as null so observers get no data until a value arrives. References to a
 * help repository and a content repository are declared beside them.
 */
package com.selroren.app.ui.home.left_menu.how_can_me_help;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.data.CurrencyData;
import com.selroren.app.data.HelpComponentData;
import com.selroren.app.data.LanguageData;

import g9.HelpRepository;

import qj.ContentRepository;

import java.util.ArrayList;

import zm.BaseViewModel;

public class HowCanMeHelpPageFragmentViewModel extends BaseViewModel {
    public HelpRepository helpRepository;
    public ContentRepository contentRepository;
    public MutableLiveData<ArrayList<LanguageData>> languages;
    public MutableLiveData<ArrayList<CurrencyData>> currencies;
    public MutableLiveData<HelpComponentData> helpComponent;

    /**
     * The SavedStateHandle is accepted so the default saved-state factory can create the view
     * model; it is not stored.
     */
    public HowCanMeHelpPageFragmentViewModel(SavedStateHandle savedStateHandle) {
        languages = new MutableLiveData<>(null);
        currencies = new MutableLiveData<>(null);
        helpComponent = new MutableLiveData<>(null);
    }
}
