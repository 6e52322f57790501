/*
 * Routes a single no-argument callback to one of many screen-level and button-level handlers
 * across the orders, collections, discount and cart features. Each instance stores the callback
 * with an integer variant. invoke uses that variant to pick the handler, passes the callback on
 * and returns whatever the handler returns. Because one class serves all these call sites, each
 * builds its callback wrapper the same way and differs only in the number it passes.
 */
package com.selroren.feature.orders.ui.detail;

import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButtonKt;
import com.selroren.core.ui.custom.view.buttons.ListResetButtonKt;
import com.selroren.feature.cart.ui.content.extras.CartExtrasContentKt;
import com.selroren.feature.cart.ui.content.product.CartProductItemKt;
import com.selroren.feature.orders.ui.list.OrdersScreenKt;
import com.selroren.feature.orders.ui.refund.OrderRefundScreenKt;
import com.selroren.feature.orders.ui.review.ReviewPhotosComponentKt;
import com.selroren.feature.orders.ui.review.ReviewScreenKt;
import com.selroren.feature.profile.collections.CollectionsHeaderViewKt;
import com.selroren.feature.profile.collections.PDPCollectionsScreenKt;
import com.selroren.feature.profile.collections.screens.CollectionDetailNotFoundProductScreenKt;
import com.selroren.feature.profile.collections.screens.CollectionNotFoundScreenKt;
import com.selroren.feature.profile.collections.screens.CollectionsDetailProductsContentKt;
import com.selroren.feature.profile.collections.screens.CollectionsDetailScreenKt;
import com.selroren.feature.profile.collections.screens.CollectionsScreenContentKt;
import com.selroren.feature.profile.collections.screens.CollectionsScreenKt;
import com.selroren.feature.profile.collections.screens.NewCollectionScreenKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;

import kotlin.jvm.functions.Function0;

public final class ScreenDispatchAction implements Function0 {
    // Selects which screen handler receives the callback
    public final int variant;
    /**
     * Passed unchanged to the selected handler; invoke does not call it directly.
     */
    public final Function0 callback;

    public ScreenDispatchAction(int i, Function0 function0) {
        this.variant = i;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        // Cases are grouped by feature: 0 to 5 cover the order summary, list, refund and review
        // screens, and 6 to 18 the collections screens. 19 and 20 cover the personalized discount
        // screen, 21 to 23 the cart extras sheet, 24 to 26 shared buttons, and 27 onward the cart
        // product item. A new handler needs a new numbered case before default, because default is
        // already taken by the trailing product-detail action.
        switch (this.variant) {
            case 0:
                return OrderDetailSummaryContentKt.onSummaryAction(this.callback);
            case 1:
                return OrdersScreenKt.onOrdersScreenAction(this.callback);
            case 2:
                return OrderRefundScreenKt.onRefundScreenAction(this.callback);
            case 3:
                return ReviewPhotosComponentKt.onReviewPhotosAction(this.callback);
            case 4:
                return ReviewScreenKt.onReviewScreenAction(this.callback);
            case 5:
                return ReviewScreenKt.onReviewFormAction(this.callback);
            case 6:
                return CollectionsHeaderViewKt.onCollectionsHeaderAction(this.callback);
            case 7:
                return PDPCollectionsScreenKt.onPdpCollectionsAction(this.callback);
            case 8:
                return CollectionDetailNotFoundProductScreenKt.onNotFoundProductAction(this.callback);
            case 9:
                return CollectionNotFoundScreenKt.onCollectionNotFoundAction(this.callback);
            case 10:
                return CollectionsDetailProductsContentKt.onDetailProductsAction(this.callback);
            case 11:
                // Variants 11 to 14 all target the collections detail screen and differ only in
                // which header or screen action they fire.
                return CollectionsDetailScreenKt.onHeaderLeadingAction(this.callback);
            case 12:
                return CollectionsDetailScreenKt.onHeaderMiddleAction(this.callback);
            case 13:
                return CollectionsDetailScreenKt.onHeaderTrailingAction(this.callback);
            case 14:
                return CollectionsDetailScreenKt.onDetailScreenAction(this.callback);
            case 15:
                return CollectionsScreenContentKt.onOutlinedButtonRowAction(this.callback);
            case 16:
                return CollectionsScreenContentKt.onFavoritesRowAction(this.callback);
            case 17:
                return CollectionsScreenKt.onCollectionsScreenAction(this.callback);
            case 18:
                return NewCollectionScreenKt.onTopBarAction(this.callback);
            case 19:
                return PersonalizedDiscountScreenKt.onDiscountHeaderAction(this.callback);
            case 20:
                return PersonalizedDiscountScreenKt.onDiscountQrAction(this.callback);
            case 21:
                return CartExtrasContentKt.onExtrasSheetTopAction(this.callback);
            case 22:
                return CartExtrasContentKt.onExtrasSheetMiddleAction(this.callback);
            case 23:
                return CartExtrasContentKt.onExtrasSheetBottomAction(this.callback);
            case 24:
                // 24 and 25 both go to the custom button handlers, one for the outlined style and
                // one for the filled style.
                return CustomSelrorenButtonKt.onOutlinedButtonClick(this.callback);
            case 25:
                return CustomSelrorenButtonKt.onFilledButtonClick(this.callback);
            case 26:
                return ListResetButtonKt.onListResetClick(this.callback);
            case 27:
                return CartProductItemKt.onProductImageAction(this.callback);
            case 28:
                return CartProductItemKt.onProductDetailLeadingAction(this.callback);
            // The trailing product-detail action is also the fallback, so an unmapped variant such
            // as 30 or -1 triggers it instead of failing.
            default:
                return CartProductItemKt.onProductDetailTrailingAction(this.callback);
        }
    }
}
