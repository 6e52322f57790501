/*
 * Holds observable state for a horizontal product list: a loading flag that starts false, separate
 * exception, error and message slots and a product list that all start null, and a repository
 * field that the constructor never assigns.
 */
package com.selroren.app.ui.product.list.horizontal;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.selroren.app.data.ProductListItemData;

import java.util.ArrayList;

import repository.ProductListRepository;

public class HorizontalProductListFragmentViewModel extends ViewModel {
	public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
	public MutableLiveData<Exception> exception = new MutableLiveData<>(null);
	public MutableLiveData<Throwable> error = new MutableLiveData<>(null);
	public MutableLiveData<String> message = new MutableLiveData<>(null);
	public MutableLiveData<ArrayList<ProductListItemData>> products = new MutableLiveData<>(null);

	public ProductListRepository repository;

	/**
	 * The SavedStateHandle is accepted but not stored, so none of these values is restored through
	 * it.
	 */
	public HorizontalProductListFragmentViewModel(@NonNull SavedStateHandle savedStateHandle) {}
}
