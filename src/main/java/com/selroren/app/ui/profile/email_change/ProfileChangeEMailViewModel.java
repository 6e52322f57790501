/*
 * Adds nothing to UserRegistrationViewModel; the SavedStateHandle argument is accepted but not
 * used.
 */
package com.selroren.app.ui.profile.email_change;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.ui.user.register.UserRegistrationViewModel;

public final class ProfileChangeEMailViewModel extends UserRegistrationViewModel
{


	public ProfileChangeEMailViewModel(SavedStateHandle savedStateHandle)
	{
		super();
	}



}
