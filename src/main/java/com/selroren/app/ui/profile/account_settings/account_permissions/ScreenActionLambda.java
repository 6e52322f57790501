/*
 * Routes one String callback to one of eleven screen handlers, spread across account permissions,
 * points, checkout payment, pay at door and registration. One class therefore stands in for many
 * small one-argument lambdas, and the stored key and callback travel with each call.
 */
package com.selroren.app.ui.profile.account_settings.account_permissions;

import com.selroren.app.ui.profile.points.PointsScreenKt;
import com.selroren.app.ui.user.register.screens.consents.UserRegisterConsentsScreenKt;
import com.selroren.app.ui.user.register.screens.form.UserRegisterFormScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.content.pay_at_door.PayAtDoorContentKt;

import kotlin.jvm.functions.Function1;

/**
 * String callback shared by several screens; {@code mode} selects the screen function
 * that receives the stored key, the incoming text and the stored callback.
 */
public final class ScreenActionLambda implements Function1 {
    /**
     * Fixed at construction. Values 0 through 9 pick their numbered case; any other value, 10 and
     * above or negative, falls through to the registration form handler.
     */
    public final int mode;
    public final String key;
    public final Function1 callback;

    /**
     * Always selects mode 0, the account permissions handler. The arguments come in the order
     * callback then key, the reverse of the three-argument constructor, so swapping them changes
     * which overload is called.
     */
    public ScreenActionLambda(Function1 callback, String key) {
        this.mode = 0;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final Object invoke(Object text) {
        // Each branch casts the argument to String. A non-String argument throws
        // ClassCastException, while null passes the cast and reaches the handler as null. Whatever
        // the handler returns is returned unchanged. For example, mode 5 calls
        // CheckoutPaymentScreenKt.onPaymentTextChange with the key, the text and the callback.
        switch (this.mode) {
            case 0:
                return AccountPermissionsScreenKt.onPermissionTextClick(this.key, (String) text, this.callback);
            case 1:
                return PointsScreenKt.onPointsTextClick(this.key, (String) text, this.callback);
            case 2:
                return PointsScreenKt.onPointsTextChange(this.key, (String) text, this.callback);
            case 3:
                return PointsScreenKt.onPointsTextSubmit(this.key, (String) text, this.callback);
            case 4:
                return CheckoutPaymentScreenKt.onPaymentTextClick(this.key, (String) text, this.callback);
            case 5:
                return CheckoutPaymentScreenKt.onPaymentTextChange(this.key, (String) text, this.callback);
            case 6:
                return PayAtDoorContentKt.onPayAtDoorTextChange(this.key, (String) text, this.callback);
            case 7:
                return UserRegisterConsentsScreenKt.onConsentLinkClick(this.key, (String) text, this.callback);
            case 8:
                return UserRegisterConsentsScreenKt.onConsentTextClick(this.key, (String) text, this.callback);
            case 9:
                return UserRegisterConsentsScreenKt.onConsentTextChange(this.key, (String) text, this.callback);
            default:
                return UserRegisterFormScreenKt.onFormTextChange(this.key, (String) text, this.callback);
        }
    }

    /**
     * Lets the caller choose any mode; for example, mode 3 reaches onPointsTextSubmit and mode 12
     * reaches onFormTextChange.
     */
    public ScreenActionLambda(String key, Function1 callback, int mode) {
        this.mode = mode;
        this.key = key;
        this.callback = callback;
    }
}
