/*
 * Holds observable state for an account screen: a list of account items that starts null, a
 * loading flag that starts false and an error that starts null. Nothing here loads or changes
 * them, and the SavedStateHandle is ignored.
 */
package com.selroren.app.ui.profile.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import base.BaseViewModel;

import com.selroren.app.data.AccountItemData;

import java.util.List;

import repository.AccountRepository;

public class AccountScreenFragmentViewModel extends BaseViewModel
{
	public AccountRepository accountRepository;

	public MutableLiveData<List<AccountItemData>> accountItems = new MutableLiveData<>(null);

	public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

	public MutableLiveData<Throwable> error = new MutableLiveData<>(null);

	public	AccountScreenFragmentViewModel(SavedStateHandle savedStateHandle)
	{
		super();
	}
}
