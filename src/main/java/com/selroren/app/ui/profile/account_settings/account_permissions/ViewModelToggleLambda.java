/*
 * Turns a Boolean callback into a call on AccountPermissionsViewModel. Mode 0 goes to
 * onMarketingConsentChange, 1 to onEmailConsentChange, 2 to onSmsConsentChange, and any other
 * value to onPushConsentChange. Each receives the view model and the new checked state.
 */
package com.selroren.app.ui.profile.account_settings.account_permissions;

import kotlin.jvm.functions.Function1;

public final class ViewModelToggleLambda implements Function1 {
    public final int mode;
    public final AccountPermissionsViewModel viewModel;

    public ViewModelToggleLambda(AccountPermissionsViewModel accountPermissionsViewModel, int mode) {
        this.mode = mode;
        this.viewModel = accountPermissionsViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        int mode = this.mode;
        // Unboxing happens before the switch, so for any mode a null argument throws
        // NullPointerException and a non-Boolean throws ClassCastException.
        boolean checked = (Boolean) object;
        switch (mode) {
            case 0:
                return AccountPermissionsScreenKt.onMarketingConsentChange(this.viewModel, checked);
            case 1:
                return AccountPermissionsScreenKt.onEmailConsentChange(this.viewModel, checked);
            case 2:
                return AccountPermissionsScreenKt.onSmsConsentChange(this.viewModel, checked);
            default:
                return AccountPermissionsScreenKt.onPushConsentChange(this.viewModel, checked);
        }
    }
}
