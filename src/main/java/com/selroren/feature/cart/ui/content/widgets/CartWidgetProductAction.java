/*
 * Routes a favorite toggle on a widget product to a cart widgets content function, passing along
 * the view model and the Compose state captured at construction.
 */
package com.selroren.feature.cart.ui.content.widgets;

import androidx.compose.runtime.MutableState;

import com.selroren.core.data.ui.WidgetComponentProductUIModel;

import kotlin.jvm.functions.Function2;

/* Shared lambda class; id selects which product callback is invoked. */
public final class CartWidgetProductAction implements Function2 {
    public final int id;
    public final CartWidgetsContentViewModel viewModel;
    public final MutableState state;

    public CartWidgetProductAction(CartWidgetsContentViewModel viewModel, MutableState state, int id) {
        this.id = id;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        // The flag is unboxed before dispatch, so a null first argument throws
        // NullPointerException whatever the id.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        WidgetComponentProductUIModel model = (WidgetComponentProductUIModel) obj2;
        // Id 0 is the plain product toggle and any other id is the recommended-product toggle.
        switch (id) {
            case 0:
                return CartWidgetsContentKt.onProductFavoriteToggle(this.viewModel, this.state, booleanValue, model);
            default:
                return CartWidgetsContentKt.onRecommendedProductFavoriteToggle(this.viewModel, this.state, booleanValue, model);
        }
    }
}
