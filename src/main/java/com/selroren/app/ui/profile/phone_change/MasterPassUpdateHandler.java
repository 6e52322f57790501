/*
 * Adapts the library's UpdateUserListerner callbacks to a PhoneChangeCallback. Both error kinds
 * report failure with the error's description text, and onVerifyUser reports success with a null
 * message.
 */
package com.selroren.app.ui.profile.phone_change;

import pelriren.masterpass.interfaces.UpdateUserListerner;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;

public final class MasterPassUpdateHandler implements UpdateUserListerner {
    /**
     * Each listener callback the library delivers results in exactly one onResult call on this
     * callback.
     */
    public final ProfileChangePhoneViewModel.PhoneChangeCallback callback;


    public MasterPassUpdateHandler(ProfileChangePhoneViewModel.PhoneChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onInternalError(InternalError internalError) {
        this.callback.onResult(false, internalError.getErrorDesc());
    }


    @Override
    public void onServiceError(ServiceError serviceError) {
        this.callback.onResult(false, serviceError.getResponseDesc());
    }

    @Override
    public void onVerifyUser(ServiceResult serviceResult) {
        this.callback.onResult(true, null);
    }


}
