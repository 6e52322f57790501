/*
 * Wraps a Context and a Compose State into a no-argument callback whose invoke passes both to one
 * of five screen helpers, chosen by an int selector fixed at construction: order tracking login
 * confirmation, product detail, product listing sharing, password change or Facebook login.
 * Whatever the chosen helper returns is returned unchanged.
 */
package com.selroren.app.ui.more.screens.order_track;

import android.content.Context;

import androidx.compose.runtime.State;

import com.selroren.app.ui.product.detail.ProductDetailScreenKt;
import com.selroren.app.ui.product.listing.ProductListingHostKt;
import com.selroren.app.ui.profile.account_settings.change_password.ChangePasswordScreenKt;
import com.selroren.app.ui.user.auth.AuthNavKt;

import kotlin.jvm.functions.Function0;

public final class ContextStateCallback implements Function0 {
    public final int selector;
    public final State state;
    public final Context context;

    /**
     * The two-argument form always sets selector 1, so invoke runs the product detail handler.
     */
    public ContextStateCallback(Context context, State state) {
        this.selector = 1;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                return OrderTrackScreenKt.onLoginPopUpConfirmed(this.context, this.state);
            }
            case 1: {
                final State state = this.state;
                return ProductDetailScreenKt.handleStateWithContext(this.context, state);
            }
            case 2: {
                return ProductListingHostKt.shareProductListing(this.context, this.state);
            }
            case 3: {
                return ChangePasswordScreenKt.updateCredentialOnOkClick(this.context, this.state);
            }
            // Any selector other than 0 to 3, negative values included, runs this branch.
            default: {
                return AuthNavKt.launchFacebookLogin(this.context, this.state);
            }
        }
    }

    public ContextStateCallback(Context context, State state, int selector) {
        this.selector = selector;
        this.context = context;
        this.state = state;
    }
}
