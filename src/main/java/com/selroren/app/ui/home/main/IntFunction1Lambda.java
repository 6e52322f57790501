/*
 * Combines an index and a one-argument callback into a no-argument callback that passes both to
 * one of five functions, in home, product detail, review and cart gift code. The index always goes
 * first and the callback second, whichever branch runs.
 */
package com.selroren.app.ui.home.main;

import com.selroren.app.ui.product.detail.components.ProductDetailPagerComponentKt;
import com.selroren.feature.cart.ui.content.gift.CartGiftItemKt;
import com.selroren.feature.orders.ui.review.ReviewRatingComponentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared lambda class; branch selects which body runs.
public final class IntFunction1Lambda implements Function0 {
    /**
     * 0 through 3 each select their own function. 4 and any value outside 0–3 select
     * CartGiftItemKt.invokeIncremented.
     */
    public final int branch;
    public final Function1 block;
    public final int index;

    /**
     * index comes before branch and both are ints, so swapped arguments compile but select the
     * wrong function.
     */
    public IntFunction1Lambda(int index, int branch, Function1 block) {
        this.branch = branch;
        this.block = block;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        Function1 block = this.block;
        int index = this.index;
        switch (branch) {
            case 0:
                return HomeScreenComponentsKt.invokePageSelected(index, block);
            case 1:
                return ProductDetailPagerComponentKt.notifyZoomImage(index, block);
            case 2:
                return ReviewRatingComponentKt.ratingBarSelected(index, block);
            case 3:
                return CartGiftItemKt.invokeDecremented(index, block);
            default:
                return CartGiftItemKt.invokeIncremented(index, block);
        }
    }
}
