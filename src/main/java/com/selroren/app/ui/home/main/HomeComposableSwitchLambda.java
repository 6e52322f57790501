/*
 * Calls one of three composable functions when Compose invokes it with a Composer and an int. The
 * two banner-button paths share the first constructor and read header data, context and a content
 * callback from generic slots. The zoom-image screen uses the second constructor, which stores a
 * view model, an image key and an action in those same slots and forces branch 2. Because the
 * slots are typed Object and Function, the casts in invoke tie each branch to the constructor that
 * filled it.
 */
package com.selroren.app.ui.home.main;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.selroren.app.data.category.CategoryHeaderPageData;
import com.selroren.app.ui.product.detail.ProductDetailViewModel;
import com.selroren.app.ui.product.detail.screens.zoom_image.ProductDetailZoomImageScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared lambda class; branch selects which composable body runs.
public final class HomeComposableSwitchLambda implements Function2 {
    public final int branch;
    public final int changed;
    public final int flags;
    /**
     * Holds CategoryHeaderPageData for branches 0 and 1, or a ProductDetailViewModel for branch 2.
     */
    public final Object state;
    /**
     * Holds a Context for branches 0 and 1, or the image key String for branch 2.
     */
    public final Object key;
    /**
     * Holds a Function2 content callback on the banner branches, or a Function1 action on the
     * zoom-image branch.
     */
    public final Function block;
    public final int modifierFlags;

    /**
     * Only 0 and 1 make the casts in invoke match these argument types. Any other value sends
     * banner data into the zoom-screen casts, which throw ClassCastException.
     */
    public HomeComposableSwitchLambda(int changed, int flags, CategoryHeaderPageData headerData, Context context, Function2 content, int modifierFlags, int branch) {
        this.branch = branch;
        this.changed = changed;
        this.flags = flags;
        this.state = headerData;
        this.key = context;
        this.block = content;
        this.modifierFlags = modifierFlags;
    }

    /**
     * Sets branch to 2 so that invoke takes the default path, where the casts match these types.
     */
    public HomeComposableSwitchLambda(ProductDetailViewModel viewModel, String imageKey, int changed, Function1 onAction, int flags, int modifierFlags) {
        this.branch = 2;
        this.state = viewModel;
        this.key = imageKey;
        this.changed = changed;
        this.block = onAction;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int branch = this.branch;
        int modifierFlags = this.modifierFlags;
        Object block = this.block;
        Object key = this.key;
        int changed = this.changed;
        Object state = this.state;
        int flags = this.flags;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (branch) {
            case 0:
                CategoryHeaderPageData headerData = (CategoryHeaderPageData) state;
                Context context = (Context) key;
                Function2 content = (Function2) block;
                // Reads the field rather than the local copy; both hold the same final value.
                int singleBannerFlags = this.modifierFlags;
                return HomeScreenComponentsKt.recomposeSingleBannerButton(changed, flags, headerData, context, content, singleBannerFlags, composer, intValue);
            case 1:
                CategoryHeaderPageData multiHeaderData = (CategoryHeaderPageData) state;
                Context multiContext = (Context) key;
                Function2 multiContent = (Function2) block;
                int multiBannerFlags = this.modifierFlags;
                return HomeScreenComponentsKt.recomposeMultiBannerButton(changed, flags, multiHeaderData, multiContext, multiContent, multiBannerFlags, composer, intValue);
            default:
                // modifierFlags is passed sixth, after flags, in the same order the second
                // constructor received them.
                return ProductDetailZoomImageScreenKt.renderScreen((ProductDetailViewModel) state, (String) key, changed, (Function1) block, flags, modifierFlags, composer, intValue);
        }
    }
}
