/*
 * Wraps a list with a selector and, when invoked, hands the list to one of eight functions and
 * returns whatever that function returns. The list is passed unchanged and is never read here.
 */
package com.selroren.app.custom.view.product;

import com.selroren.app.ui.home.permission_screens.PermissonScreensContentKt;
import com.selroren.app.ui.product.detail.components.ProductDetailPagerComponentKt;
import com.selroren.app.ui.product.detail.screens.zoom_image.ProductDetailZoomImageScreenKt;
import com.selroren.feature.cart.ui.shared_carts.SharedCartsScreenKt;
import com.selroren.feature.profile.collections.screens.CollectionsDetailProductsContentKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class ListResultDispatcher implements Function0 {

    public final List items;
    public final int selector;

    public ListResultDispatcher(List items, int selector) {
        this.selector = selector;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 6 each name one target; 7 and any other value fall to
        // Handshake.Companion.a. A null list is forwarded as is, so how it is treated rests with
        // the target.
        return switch (this.selector) {
            case 0 -> ProductListingProductViewKt.pageCount(items);
            case 1 -> PermissonScreensContentKt.listSizeOrZero(items);
            case 2 -> ProductDetailPagerComponentKt.pageCount(items);
            case 3 -> ProductDetailZoomImageScreenKt.getPageCount(items);
            case 4 -> SharedCartsScreenKt.countProducts(items);
            case 5 -> CollectionsDetailProductsContentKt.countItems(items);
            case 6 -> Handshake.Companion.b(items);
            default -> Handshake.Companion.a(items);
        };
    }
}
