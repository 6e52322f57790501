/*
 * Packages a lazy list's state and a coroutine scope into a no-argument action for one of nine
 * screens. The kind number picked at construction decides, on each invoke, whose static
 * scrollListToTop receives the list state and scope; whatever that function returns is handed back
 * unchanged.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.foundation.lazy.LazyListState;

import com.selroren.app.ui.product.detail.screens.reviews.ProductDetailReviewsScreenKt;
import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockScreenKt;
import com.selroren.app.ui.profile.address.list.AddressListScreenKt;
import com.selroren.app.ui.profile.notifications.NotificationsScreenKt;
import com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.ChooseStoreScreenKt;
import com.selroren.feature.orders.ui.list.OrdersScreenKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ListScrollActionLambda implements Function0 {
    public final LazyListState listState;
    public final CoroutineScope scope;
    /**
     * Values 0 to 7 select one screen each, and any other value reaches the orders list. These
     * numbers are not shared with ListScrollCheckLambda: kind 6 here calls the checkout address
     * chooser, while kind 6 there calls the cart.
     */
    public final int kind;

    /**
     * Argument order is scope first and list state second, the reverse of the order in which both
     * are passed to scrollListToTop.
     */
    public ListScrollActionLambda(CoroutineScope coroutineScope, LazyListState lazyListState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.listState = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelrorenLookDetailScreenKt.scrollListToTop(this.listState, this.scope);
            case 1:
                return SelrorenLookScreenKt.scrollListToTop(this.listState, this.scope);
            case 2:
                return ProductDetailReviewsScreenKt.scrollListToTop(this.listState, this.scope);
            case 3:
                return SearchProductStockScreenKt.scrollListToTop(this.listState, this.scope);
            case 4:
                return AddressListScreenKt.scrollListToTop(this.listState, this.scope);
            case 5:
                return NotificationsScreenKt.scrollListToTop(this.listState, this.scope);
            case 6:
                return CheckoutChoseAddressScreenKt.scrollListToTop(this.listState, this.scope);
            case 7:
                return ChooseStoreScreenKt.scrollListToTop(this.listState, this.scope);
            default:
                return OrdersScreenKt.scrollListToTop(this.listState, this.scope);
        }
    }
}
