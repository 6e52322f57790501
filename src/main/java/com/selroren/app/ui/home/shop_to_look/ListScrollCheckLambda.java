/*
 * Turns a lazy list's state into a no-argument predicate for one of nine screens. On each invoke
 * the kind set at construction picks whose static isListScrolled reads the list state, and the
 * boolean result is boxed with Boolean.valueOf because Function0 returns an Object.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.foundation.lazy.LazyListState;

import com.selroren.app.ui.product.detail.screens.reviews.ProductDetailReviewsScreenKt;
import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockScreenKt;
import com.selroren.app.ui.profile.address.list.AddressListScreenKt;
import com.selroren.app.ui.profile.notifications.NotificationsScreenKt;
import com.selroren.feature.cart.ui.CartScreenKt;
import com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressScreenKt;
import com.selroren.feature.orders.ui.list.OrdersScreenKt;

import kotlin.jvm.functions.Function0;

public final class ListScrollCheckLambda implements Function0 {
    public final LazyListState listState;
    /**
     * 0 to 7 each pick one screen and any other value falls to the orders list. The cart appears
     * only here, at kind 6, and the store chooser only in ListScrollActionLambda, so a check and
     * an action for the same screen may need different kind numbers.
     */
    public final int kind;

    public ListScrollCheckLambda(LazyListState lazyListState, int i) {
        this.kind = i;
        this.listState = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(SelrorenLookDetailScreenKt.isListScrolled(this.listState));
            case 1:
                return Boolean.valueOf(SelrorenLookScreenKt.isListScrolled(this.listState));
            case 2:
                return Boolean.valueOf(ProductDetailReviewsScreenKt.isListScrolled(this.listState));
            case 3:
                return Boolean.valueOf(SearchProductStockScreenKt.isListScrolled(this.listState));
            case 4:
                return Boolean.valueOf(AddressListScreenKt.isListScrolled(this.listState));
            case 5:
                return Boolean.valueOf(NotificationsScreenKt.isListScrolled(this.listState));
            case 6:
                return Boolean.valueOf(CartScreenKt.isListScrolled(this.listState));
            case 7:
                return Boolean.valueOf(CheckoutChoseAddressScreenKt.isListScrolled(this.listState));
            default:
                return Boolean.valueOf(OrdersScreenKt.isListScrolled(this.listState));
        }
    }
}
