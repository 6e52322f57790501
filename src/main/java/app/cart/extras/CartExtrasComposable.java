/*
 * Three-argument function object that calls one of two CartExtrasContentKt functions with its
 * stored text, flag and action. It is invoked with an AnimatedVisibilityScope, a Composer and a
 * boxed int. Which function runs is fixed by the constructor used and recorded in variant.
 */
package app.cart.extras;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import com.selroren.feature.cart.ui.content.extras.CartExtrasContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CartExtrasComposable implements Function3 {
    public final int variant;
    public final boolean flag;
    public final String text;
    public final Function0 action;

    /**
     * The (boolean, String, Function0) order selects variant 1, the details function, so swapping
     * argument order at a call site switches which function runs.
     */
    public CartExtrasComposable(boolean flag, String text, Function0 action) {
        this.variant = 1;
        this.flag = flag;
        this.text = text;
        this.action = action;
    }

    public CartExtrasComposable(String text, boolean flag, Function0 action) {
        this.variant = 0;
        this.flag = flag;
        this.text = text;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return CartExtrasContentKt.extrasAnimatedContent(this.text, this.flag, this.action, scope, composer, intValue);
            // Only variant 1 reaches here, since the two constructors set nothing but 0 or 1.
            default:
                AnimatedVisibilityScope scope2 = (AnimatedVisibilityScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return CartExtrasContentKt.extrasAnimatedDetails(this.text, this.flag, this.action, scope2, composer2, intValue2);
        }
    }
}
