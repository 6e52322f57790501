/*
 * Composable slot body that renders either the quantity column or the actions column of a cart
 * product item. Both the stored model and the onAction callback are passed through to
 * CartProductItemKt.
 */
package app.cart.product;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.selroren.feature.cart.ui.content.product.CartProductItemKt;
import com.selroren.feature.cart.ui.content.product.CartProductItemModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CartProductItemSlotWithContent implements Function3 {
    public final int variant;
    public final CartProductItemModel model;
    public final Function2 onAction;

    public CartProductItemSlotWithContent(CartProductItemModel model, Function2 onAction, int variant) {
        this.variant = variant;
        this.model = model;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        // The casts run before the switch because both branches take a ColumnScope, so a wrong
        // argument type fails here whatever the variant.
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return CartProductItemKt.productQuantityColumn(this.model, this.onAction, scope, composer, intValue);
            // Any variant other than 0, such as 1, renders the actions column.
            default:
                return CartProductItemKt.productActionsColumn(this.model, this.onAction, scope, composer, intValue);
        }
    }
}
