/*
 * Holds no state or behaviour of its own beyond a constructor that accepts the SavedStateHandle
 * supplied when the view model is created.
 */
package com.selroren.app.ui.home.category.sub_category;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public class HorizontalSubCategoryListFragmentViewModel extends ViewModel {

    public HorizontalSubCategoryListFragmentViewModel(SavedStateHandle savedStateHandle) {
        new MutableLiveData<>(null);
    }
}
