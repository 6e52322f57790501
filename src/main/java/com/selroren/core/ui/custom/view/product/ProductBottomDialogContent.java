/*
 * Carries two strings, an action callback, a dismiss callback and two ints, and on
 * invoke(Composer, Integer) hands all six, in the order stored, to either the add-to-collection
 * dialog content or the guest check-user content. The variant, given last to the constructor,
 * makes that choice, and both branches receive identical arguments.
 */
package com.selroren.core.ui.custom.view.product;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.user.check_user.content.guest.CheckUserGuestContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductBottomDialogContent implements Function2 {
    // Picks the call made by invoke()
    public final int variant;
    public final String title;
    public final String subtitle;
    public final Function1 onAction;
    public final Function0 onDismiss;
    public final int width;
    public final int height;

    /**
     * For example, new ProductBottomDialogContent(t, s, a, d, 320, 200, 1) calls
     * checkUserGuestContent with width 320 and height 200, since only variant 0 selects the
     * dialog.
     */
    public ProductBottomDialogContent(String str, String str2, Function1 function1, Function0 function0, int i, int i2, int i3) {
        this.variant = i3;
        this.title = str;
        this.subtitle = str2;
        this.onAction = function1;
        this.onDismiss = function0;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AddToCollectionProductBottomDialogKt.addToCollectionDialogContent(this.title, this.subtitle, this.onAction, this.onDismiss, this.width, this.height, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return CheckUserGuestContentKt.checkUserGuestContent(this.title, this.subtitle, this.onAction, this.onDismiss, this.width, this.height, composer2, intValue2);
        }
    }
}
