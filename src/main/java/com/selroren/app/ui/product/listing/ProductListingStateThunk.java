/*
 * No-argument action that captures a MutableState and a follow-up callback and passes both to one
 * of four screen helpers: on the listing host, the selected-sizes view, collection details or the
 * mail-or-phone check. The selector decides which helper runs, and each one receives the state
 * first and the callback second, whichever constructor built the instance.
 */
package com.selroren.app.ui.product.listing;

import androidx.compose.runtime.MutableState;

import com.selroren.app.ui.user.check_user.content.mail_or_phone.CheckUserMailOrPhoneContentKt;
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesKt;
import com.selroren.feature.profile.collections.screens.CollectionsDetailProductsContentKt;

import kotlin.jvm.functions.Function0;

public final class ProductListingStateThunk implements Function0 {
    public final Function0 callback;
    public final MutableState state;
    public final int selector;

    /**
     * General constructor, where the selector alone chooses among the four targets.
     */
    public ProductListingStateThunk(MutableState mutableState, Function0 function0, int selector) {
        this.selector = selector;
        this.state = mutableState;
        this.callback = function0;
    }

    /**
     * Callback-first constructor that always fixes the selector at 1, so invoke goes to the
     * selected-sizes helper.
     */
    public ProductListingStateThunk(Function0 function0, MutableState mutableState) {
        this.selector = 1;
        this.callback = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Selector 3 and every higher value reach the mail-or-phone reset.
        switch (this.selector) {
            case 0: return ProductListingHostKt.onEditMySizeClicked(this.state, this.callback);
            case 1: return ProductListingSelectedSizesKt.resetSelectionAndInvoke(this.state, this.callback);
            case 2: return CollectionsDetailProductsContentKt.dismissPopup(this.state, this.callback);
            default: return CheckUserMailOrPhoneContentKt.resetInputAndInvoke(this.state, this.callback);
        }
    }
}
