/*
 * Composable slot body that casts its three arguments to a scope, a Composer and an unboxed int,
 * then renders one part of a cart product item from the stored model. The variant fixed at
 * construction picks among four CartProductItemKt functions. Three of them expect a ColumnScope
 * receiver and the last an AnimatedVisibilityScope.
 */
package app.cart.product;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.selroren.feature.cart.ui.content.product.CartProductItemKt;
import com.selroren.feature.cart.ui.content.product.CartProductItemModel;

import kotlin.jvm.functions.Function3;

public final class CartProductItemSlot implements Function3 {
    public final int variant;
    public final CartProductItemModel model;

    public CartProductItemSlot(CartProductItemModel model, int variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The casts sit inside each branch because the scope type differs per branch. The caller
        // must pass the receiver type that matches the variant, or the cast throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return CartProductItemKt.productImageColumn(this.model, scope, composer, intValue);
            case 1:
                ColumnScope scope2 = (ColumnScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return CartProductItemKt.productTitleColumn(this.model, scope2, composer2, intValue2);
            case 2:
                ColumnScope scope3 = (ColumnScope) scopeArg;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                return CartProductItemKt.productPriceColumn(this.model, scope3, composer3, intValue3);
            // Any variant above 2 or below 0 lands here, so such a slot must be invoked with an
            // AnimatedVisibilityScope.
            default:
                AnimatedVisibilityScope scope4 = (AnimatedVisibilityScope) scopeArg;
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                return CartProductItemKt.productAnimatedContent(this.model, scope4, composer4, intValue4);
        }
    }
}
