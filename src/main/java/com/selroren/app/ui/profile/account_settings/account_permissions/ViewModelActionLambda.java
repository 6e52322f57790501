/*
 * Wraps an AccountPermissionsViewModel as a no-argument action. Mode 0 calls onRetryClick, 1 calls
 * onSaveClick, and any other value calls onBackClick; each is given the stored view model.
 */
package com.selroren.app.ui.profile.account_settings.account_permissions;

import kotlin.jvm.functions.Function0;

public final class ViewModelActionLambda implements Function0 {
    public final int mode;
    /**
     * Holding this lambda keeps the view model reachable for as long as the lambda lives.
     */
    public final AccountPermissionsViewModel viewModel;

    public ViewModelActionLambda(AccountPermissionsViewModel accountPermissionsViewModel, int mode) {
        this.mode = mode;
        this.viewModel = accountPermissionsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return AccountPermissionsScreenKt.onRetryClick(this.viewModel);
            case 1:
                return AccountPermissionsScreenKt.onSaveClick(this.viewModel);
            default:
                return AccountPermissionsScreenKt.onBackClick(this.viewModel);
        }
    }
}
