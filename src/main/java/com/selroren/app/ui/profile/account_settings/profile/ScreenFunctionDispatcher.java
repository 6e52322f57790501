/*
 * Packs twenty-nine numbered no-argument calls plus a fallback into one Function0 class. The
 * targets come from the profile, check-user, login, password, extension and custom-view code, so
 * each call site needs only an instance built with the right id. invoke switches on $variant and
 * returns the target's result unchanged as Object. Some targets are named as empty actions and
 * others as state creators, so the type of the returned value varies by id.
 */
package com.selroren.app.ui.profile.account_settings.profile;

import com.selroren.app.ui.user.check_user.CheckUserScreenKt;
import com.selroren.app.ui.user.check_user.CheckUserViewModel;
import com.selroren.app.ui.user.check_user.content.login_send_otp_screen.LoginSendOtpScreenKt;
import com.selroren.app.ui.user.forget_password.ForgetPasswordScreenKt;
import com.selroren.app.ui.user.reset_password.ResetPasswordScreenKt;
import com.selroren.app.utils.ComposeExtensionsKt;
import com.selroren.app.utils.StringExtensionsKt;
import com.selroren.core.ui.custom.view.drawer.ComposableSingletons$CustomModalDrawerKt;
import com.selroren.core.ui.custom.view.drawer.CustomDrawerItemKt;
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerKt;
import com.selroren.core.ui.custom.view.product.AddToProductBottomDialogKt;
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesKt;
import com.selroren.core.ui.custom.view.text.CustomTextInputFieldKt;
import com.selroren.core.ui.custom.view.widget.CreateStateLessWidgetScreenKt;

import kotlin.jvm.functions.Function0;

// Calls the no-argument function selected by the variant id
public final class ScreenFunctionDispatcher implements Function0 {
    /**
     * Fixed at construction, so one instance always dispatches to the same target.
     */
    public final int $variant;

    /**
     * No range check: any int is accepted, and ids outside 0 to 28 reach the default branch.
     */
    public ScreenFunctionDispatcher(int i) {
        this.$variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids are positional: inserting or removing a case shifts the meaning of every later id
        // for any code that builds instances with a literal number. For example, new
        // ScreenFunctionDispatcher(8) reaches createViewIdState.
        switch (this.$variant) {
            case 0:
                // Id 0 is the only target in this package; all the other ids call into other
                // packages.
                return ProfileInformationScreenKt.noOpBirthDateAction();
            case 1:
                return CheckUserScreenKt.createAttemptedState();
            case 2:
                return CheckUserScreenKt.createCredentialLoadingState();
            case 3:
                // Id 3 calls a static method on CheckUserViewModel rather than a screen-level
                // function.
                return CheckUserViewModel.createCallbackManager();
            case 4:
                return LoginSendOtpScreenKt.noOp();
            case 5:
                return ForgetPasswordScreenKt.previewEmptyAction();
            case 6:
                return ResetPasswordScreenKt.doNothing();
            case 7:
                return ComposeExtensionsKt.emptyBounceAction();
            case 8:
                return ComposeExtensionsKt.createViewIdState();
            case 9:
                // Ids 9 and 20 call different functions that share the name emptyUnitAction, one
                // in ComposeExtensionsKt and one in AddToProductBottomDialogKt, so match an id by
                // class as well as by name.
                return ComposeExtensionsKt.emptyUnitAction();
            case 10:
                return StringExtensionsKt.returnUnit();
            case 11:
                return ComposableSingletons$CustomModalDrawerKt.drawerSingletonAction();
            case 12:
                return CustomDrawerItemKt.emptyCustomDrawerAction();
            case 13:
                return CustomDrawerItemKt.emptyCombineProductAction();
            case 14:
                return CustomDrawerItemKt.emptyProductItemAction();
            case 15:
                return CustomDrawerItemKt.emptyProductAction();
            case 16:
                // This noOpAction in CustomModalDrawerKt is a different function from
                // CreateStateLessWidgetScreenKt.noOpAction in the default branch.
                return CustomModalDrawerKt.noOpAction();
            case 17:
                return CustomModalDrawerKt.noOpApplyAction();
            case 18:
                return CustomModalDrawerKt.emptyAction();
            case 19:
                return CustomModalDrawerKt.noOpSearchAction();
            case 20:
                return AddToProductBottomDialogKt.emptyUnitAction();
            case 21:
                return ProductListingSelectedSizesKt.noOpScreenAction();
            case 22:
                return ProductListingSelectedSizesKt.noOpPopupAction();
            case 23:
                return CustomTextInputFieldKt.emptyAction();
            case 24:
                // Ids 24 to 28 each call a different focus-state creator in
                // CustomTextInputFieldKt.
                return CustomTextInputFieldKt.createNonEditableFocusState();
            case 25:
                return CustomTextInputFieldKt.createFocusState();
            case 26:
                return CustomTextInputFieldKt.createPasswordFocusState();
            case 27:
                return CustomTextInputFieldKt.createTextFieldFocusState();
            case 28:
                return CustomTextInputFieldKt.createNewCardFocusState();
            // Reached by id 29 and above and by any negative id, so a wrong id does not fail but
            // calls this fallback.
            default:
                return CreateStateLessWidgetScreenKt.noOpAction();
        }
    }
}
