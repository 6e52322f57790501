/*
 * Stores the arguments of the discount code sticky composable so it can be run again as a
 * Function2 of a Composer and an Integer change flag. Kind 0 calls recomposeDiscountCodeSticky and
 * any other kind calls recomposeDiscountCodeStickyAgain, and both receive the same scope, two
 * texts and two integers.
 */
package app.ui.sticky;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.selroren.core.ui.custom.view.product.sticky.DiscountCodeStickyKt;

import kotlin.jvm.functions.Function2;

public final class DiscountCodeStickyRenderer implements Function2 {
    public final int kind;
    public final BoxScope scope;
    public final String firstText;
    public final String secondText;
    public final int firstValue;
    public final int secondValue;

    public DiscountCodeStickyRenderer(BoxScope scope, String firstText, String secondText, int firstValue, int secondValue, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // changed is unboxed with intValue, so a null flag throws NullPointerException
                // before the call.
                return DiscountCodeStickyKt.recomposeDiscountCodeSticky(this.scope, this.firstText, this.secondText, this.firstValue, this.secondValue, (Composer) composer, ((Integer) changed).intValue());
            default:
                return DiscountCodeStickyKt.recomposeDiscountCodeStickyAgain(this.scope, this.firstText, this.secondText, this.firstValue, this.secondValue, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
