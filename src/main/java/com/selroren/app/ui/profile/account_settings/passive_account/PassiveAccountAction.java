/*
 * Packages a PassiveAccountViewModel as a no-argument Kotlin function. The id set at construction
 * picks which of three PassiveAccountScreenKt helpers receives the view model on each invoke.
 */
package com.selroren.app.ui.profile.account_settings.passive_account;

import kotlin.jvm.functions.Function0;

public final class PassiveAccountAction implements Function0 {
    public final int actionId;
    public final PassiveAccountViewModel viewModel;

    public PassiveAccountAction(PassiveAccountViewModel passiveAccountViewModel, int i) {
        this.actionId = i;
        this.viewModel = passiveAccountViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return PassiveAccountScreenKt.passiveAccountPrimaryViewModelAction(this.viewModel);
            case 1:
                return PassiveAccountScreenKt.passiveAccountSecondaryViewModelAction(this.viewModel);
            // Ids other than 0 and 1, such as 2 or -1, reach the third helper.
            default:
                return PassiveAccountScreenKt.passiveAccountTertiaryViewModelAction(this.viewModel);
        }
    }
}
