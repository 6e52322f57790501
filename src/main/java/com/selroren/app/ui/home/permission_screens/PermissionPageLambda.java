/*
 * Binds a boxed Integer and a one-argument callback into a no-argument callback that forwards both
 * to dispatchPage, or to dispatchPageAlt for any variant other than 0.
 */
package com.selroren.app.ui.home.permission_screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionPageLambda implements Function0 {
    public final int variant;
    /**
     * Kept boxed and passed on as an Integer, so a null value reaches the dispatch function
     * without being unboxed here.
     */
    public final Integer value;
    public final Function1 callback;

    public PermissionPageLambda(Integer num, Function1 function1, int i) {
        this.variant = i;
        this.value = num;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return PermissonScreensContentKt.dispatchPage(this.value, this.callback);
            default:
                return PermissonScreensContentKt.dispatchPageAlt(this.value, this.callback);
        }
    }
}
