/*
 * Calls one of eight composable functions, each taking a string, a no-argument action, an int of
 * flags, the Composer and the int that Compose passes in. The branch chosen at construction picks
 * the target. The string, action and flags are fixed for the object's lifetime and go to whichever
 * target runs, in the same order for all eight.
 */
package com.selroren.app.ui.home.main;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.home.zuzzuugame.ZuzzuuGameWebViewKt;
import com.selroren.app.ui.product.detail.screens.static_guide.StaticSizeGuideScreenKt;
import com.selroren.app.ui.user.reset_password.ResetPasswordErrorContentKt;
import com.selroren.core.ui.custom.view.collection.CollectionScreenViewKt;
import com.selroren.core.ui.custom.view.popup.CustomImagePopUpKt;
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesKt;
import com.selroren.core.ui.custom.view.text.CustomClickableTextCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Shared lambda class; branch selects which composable body runs.
public final class StringFunctionComposableLambda implements Function2 {
    /**
     * 0 through 6 each select their own target. 7 and any other value go to
     * CustomImagePopUpKt.recomposeCustomImagePopUp.
     */
    public final int branch;
    public final String text;
    /**
     * Passed as-is to the target; this class never calls it.
     */
    public final Function0 action;
    public final int flags;

    /**
     * flags and branch are adjacent ints, so swapping them compiles but passes the branch number
     * as flags and picks a different target.
     */
    public StringFunctionComposableLambda(String text, Function0 action, int flags, int branch) {
        this.branch = branch;
        this.text = text;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int branch = this.branch;
        int flags = this.flags;
        Function0 action = this.action;
        String text = this.text;
        Composer composer = (Composer) p1;
        // p1 must be a Composer and p2 a boxed Integer. A null p2 throws NullPointerException on
        // unboxing, before the switch.
        int intValue = ((Integer) p2).intValue();
        switch (branch) {
            case 0:
                return HomeScreenComponentsKt.recomposeHomeCollectionView(text, action, flags, composer, intValue);
            case 1:
                return StaticSizeGuideScreenKt.callStaticGuideErrorContent(text, action, flags, composer, intValue);
            case 2:
                return ResetPasswordErrorContentKt.updateResetPasswordErrorContent(text, action, flags, composer, intValue);
            case 3:
                return CollectionScreenViewKt.recomposeCollectionView(text, action, flags, composer, intValue);
            case 4:
                return ProductListingSelectedSizesKt.headerScopeUpdate(text, action, flags, composer, intValue);
            case 5:
                return CustomClickableTextCardKt.recomposeCustomClickableTextCard(text, action, flags, composer, intValue);
            case 6:
                return ZuzzuuGameWebViewKt.recomposeZuzzuuGameWebView(text, action, flags, composer, intValue);
            default:
                return CustomImagePopUpKt.recomposeCustomImagePopUp(text, action, flags, composer, intValue);
        }
    }
}
