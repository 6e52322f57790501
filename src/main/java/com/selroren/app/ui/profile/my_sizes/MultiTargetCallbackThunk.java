/*
 * Implements one no-argument Kotlin function object that passes a captured Function0 to one of
 * many static helpers spread over profile, user and shared UI files. The integer id set at
 * construction picks the helper. invoke switches on that id each time it runs, so one instance
 * always reaches the same helper. Both fields are final and set only in the constructor, and
 * instances share no state. Whatever the chosen helper returns goes straight back to the caller of
 * invoke.
 */
package com.selroren.app.ui.profile.my_sizes;

import com.selroren.app.ui.profile.notifications.NotificationsScreenKt;
import com.selroren.app.ui.profile.points.PointsScreenKt;
import com.selroren.app.ui.user.forget_password.ForgetPasswordScreenKt;
import com.selroren.app.ui.user.register.UserRegisterScreenHostKt;
import com.selroren.app.ui.user.reset_password.ResetPasswordErrorContentKt;
import com.selroren.app.ui.user.reset_password.ResetPasswordInputsContentKt;
import com.selroren.app.ui.user.reset_password.ResetPasswordScreenKt;
import com.selroren.core.ui.custom.view.bottomModal.SuccessMessageBottomModalKt;
import com.selroren.core.ui.custom.view.collection.CollectionScreenViewKt;
import com.selroren.core.ui.custom.view.drawer.CustomDrawerItemKt;
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerKt;
import com.selroren.core.ui.custom.view.filter.ClickableItemKt;
import com.selroren.core.ui.custom.view.filter.ItemCheckboxKt;
import com.selroren.core.ui.custom.view.product.AddToCollectionProductBottomDialogKt;
import com.selroren.core.ui.custom.view.product.AddToProductBottomDialogKt;
import com.selroren.core.ui.custom.view.product.AdvantageAreasKt;
import com.selroren.core.ui.custom.view.product.BasketButtonKt;
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesKt;

import kotlin.jvm.functions.Function0;

/** Merged no-argument lambda over one captured callback; {@code id} selects the target. */
public final class MultiTargetCallbackThunk implements Function0 {
    /**
     * Picks the helper in invoke. Values 0 to 28 each have their own branch, and any other value,
     * including a negative one, goes to the default branch.
     */
    public final int id;
    /**
     * This class never calls the callback itself. Every branch only hands it to the selected
     * helper.
     */
    public final Function0 callback;
    public MultiTargetCallbackThunk(int id, Function0 callback) {
        this.id = id;
        this.callback = callback;
    }
    /**
     * Runs the switch on every call instead of remembering a choice. The helper's result is
     * returned unchanged, so a null from a helper reaches the caller as null.
     */
    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return MySizesScreenKt.callbackInvoker(callback);
            case 1:
                return NotificationsScreenKt.callbackInvoker(callback);
            case 2:
                return PointsScreenKt.callbackInvoker(callback);
            case 3:
                return ForgetPasswordScreenKt.callbackInvoker(callback);
            // Ids 3 and 4 reach the same file but different helpers, so only the id tells them
            // apart. The same holds for 7 and 8, 9 and 10, 13 to 15, 18 and 19, 21 and 22, 23 to
            // 25, and 27 to the default branch.
            case 4:
                return ForgetPasswordScreenKt.callbackWrapper(callback);
            case 5:
                return UserRegisterScreenHostKt.callbackInvoker(callback);
            case 6:
                return ResetPasswordErrorContentKt.callbackInvoker(callback);
            case 7:
                return ResetPasswordInputsContentKt.callbackInvoker(callback);
            case 8:
                return ResetPasswordInputsContentKt.callbackWrapper(callback);
            case 9:
                return ResetPasswordScreenKt.callbackInvoker(callback);
            case 10:
                return ResetPasswordScreenKt.callbackWrapper(callback);
            case 11:
                return SuccessMessageBottomModalKt.callbackInvoker(callback);
            case 12:
                return CollectionScreenViewKt.callbackInvoker(callback);
            case 13:
                return CustomDrawerItemKt.callbackInvoker(callback);
            case 14:
                return CustomDrawerItemKt.callbackWrapper(callback);
            case 15:
                return CustomDrawerItemKt.callbackAdapter(callback);
            // Ids 16 and 17 call helpers named invoke and Content rather than the callbackInvoker
            // pattern, so renaming in those files has to be repeated here.
            case 16:
                return CustomModalDrawerKt.invoke(callback);
            case 17:
                return ClickableItemKt.Content(callback);
            case 18:
                return ItemCheckboxKt.callbackInvoker(callback);
            case 19:
                return ItemCheckboxKt.callbackWrapper(callback);
            case 20:
                return AddToCollectionProductBottomDialogKt.callbackInvoker(callback);
            case 21:
                return AddToProductBottomDialogKt.callbackInvoker(callback);
            case 22:
                return AddToProductBottomDialogKt.callbackWrapper(callback);
            case 23:
                return AdvantageAreasKt.callbackInvoker(callback);
            case 24:
                return AdvantageAreasKt.callbackWrapper(callback);
            case 25:
                return AdvantageAreasKt.callbackAdapter(callback);
            case 26:
                return BasketButtonKt.callbackInvoker(callback);
            case 27:
                return ProductListingSelectedSizesKt.callbackInvoker(callback);
            case 28:
                return ProductListingSelectedSizesKt.callbackWrapper(callback);
            // Covers 29 and every value outside 0 to 28, so a wrong id quietly reaches this helper
            // instead of failing. Add new targets as explicit cases above this line.
            default:
                return ProductListingSelectedSizesKt.callbackAdapter(callback);
        }
    }
}
