/*
 * Pairs a String with a one-argument callback and a kind, and on invoke passes both to one of
 * eleven click or selection handlers. These belong to the floating button, product reviews, size
 * guide, favorites, collection dialog, order cancel, checkout step and guide category screens. The
 * text and the callback are only forwarded, and what happens to them is up to the chosen handler.
 */
package com.selroren.app.ui.home.composables;

import com.selroren.app.ui.product.detail.screens.reviews.ProductDetailReviewsScreenKt;
import com.selroren.app.ui.product.detail.screens.static_guide.contents.BraAndBikiniTopSizeContentKt;
import com.selroren.app.ui.product.guide.screens.categories.GuideResultCategoriesScreenKt;
import com.selroren.app.ui.profile.favorites.FavoritesScreenKt;
import com.selroren.core.ui.custom.view.product.AddToCollectionProductBottomDialogKt;
import com.selroren.feature.checkout.ui.components.CheckoutStepIndicatorKt;
import com.selroren.feature.orders.ui.cancel.OrderCancelSuccessScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationRowAction implements Function0 {
    public final int kind;
    public final String text;
    /**
     * Handed unchanged to the target handler; this class does not call it itself.
     */
    public final Function1 callback;

    /**
     * The two constructors differ only in the order of text and callback and store the same three
     * fields, so call sites may use either one; kind is the last argument in both.
     */
    public NavigationRowAction(String str, Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 3, 4 and 5 all go to FavoritesScreenKt, and 7 and 8 go to
        // OrderCancelSuccessScreenKt, each to a different handler. Any value outside 0 to 9
        // reaches onCategoryClick.
        switch (this.kind) {
            case 0:
                return FloatingGameButtonKt.invokeWithSource(this.text, this.callback);
            case 1:
                return ProductDetailReviewsScreenKt.onReviewItemClick(this.text, this.callback);
            case 2:
                return BraAndBikiniTopSizeContentKt.onSizeSelected(this.text, this.callback);
            case 3:
                return FavoritesScreenKt.onFavoriteItemClick(this.text, this.callback);
            case 4:
                return FavoritesScreenKt.onFavoriteActionClick(this.text, this.callback);
            case 5:
                return FavoritesScreenKt.onFavoriteSelected(this.text, this.callback);
            case 6:
                return AddToCollectionProductBottomDialogKt.onCollectionClick(this.text, this.callback);
            case 7:
                return OrderCancelSuccessScreenKt.onOrderActionClick(this.text, this.callback);
            case 8:
                return OrderCancelSuccessScreenKt.onOrderButtonClick(this.text, this.callback);
            case 9:
                return CheckoutStepIndicatorKt.onStepClick(this.text, this.callback);
            default:
                return GuideResultCategoriesScreenKt.onCategoryClick(this.text, this.callback);
        }
    }

    public NavigationRowAction(Function1 function1, String str, int i) {
        this.kind = i;
        this.callback = function1;
        this.text = str;
    }
}
