/*
 * Lets many screens share one Function3 type for slot content. The id fixes the target, and invoke
 * casts the three Objects to the scope, Composer and Integer that target needs before returning
 * its result. Case 0 differs: it maps a product list with two strings rather than composing UI.
 * Because the casts depend on the id, callers must pass arguments shaped for the chosen case.
 */
package com.selroren.feature.cart.ui.content.widgets;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import com.selroren.feature.cart.ui.points.ComposableSingletons$PointUseScreenKt;
import com.selroren.feature.cart.ui.shared_carts.ComposableSingletons$SharedCartsScreenKt;
import com.selroren.feature.checkout.ui.screens.address.choose.ComposableSingletons$CheckoutChoseAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.delivery.ComposableSingletons$CheckoutDeliveryScreenKt;
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.ComposableSingletons$ChooseStoreScreenKt;
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.ComposableSingletons$PickByStoreContentKt;
import com.selroren.feature.checkout.ui.screens.payment.content.ComposableSingletons$PaymentContentKt;
import com.selroren.feature.checkout.ui.screens.payment.content.credit_card.ComposableSingletons$CreditCardsContentKt;
import com.selroren.feature.checkout.ui.screens.payment.otp.ComposableSingletons$PaymentOtpScreenKt;
import com.selroren.feature.orders.ui.detail.ComposableSingletons$OrderDetailContentItemKt;
import com.selroren.feature.orders.ui.list.ComposableSingletons$OrdersScreenKt;
import com.selroren.feature.orders.ui.refund.ComposableSingletons$OrderRefundProductContentKt;
import com.selroren.feature.orders.ui.review.ComposableSingletons$ReviewPhotosComponentKt;
import com.selroren.feature.profile.collections.screens.ComposableSingletons$CollectionsDetailProductsContentKt;
import com.selroren.feature.profile.collections.screens.ComposableSingletons$CollectionsScreenContentKt;
import com.selroren.feature.profile.personalized_discounts.ComposableSingletons$PersonalizedDiscountScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

/* Shared lambda class; id selects which composable slot or callback is invoked. */
public final class CartWidgetsComposableSlot implements Function3 {
    /**
     * Fixed at construction. Ids 0 to 28 each have their own case, and 29 or any value outside
     * that range reaches the default branch, which renders personalized discount row content.
     */
    public final int id;

    public CartWidgetsComposableSlot(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each composable case casts the first argument to its target's receiver scope
        // (LazyItemScope, RowScope, ColumnScope, LazyGridItemScope or AnimatedVisibilityScope), so
        // a mismatch throws ClassCastException. For example, passing a RowScope with id 3 fails
        // because case 3 expects a ColumnScope. The Integer is passed boxed, so these cases do no
        // unboxing.
        switch (this.id) {
            case 0:
                {
                    // Case 0 is the only non-composable case. The list is cast first, then the two
                    // Strings, and they are forwarded in the order string, string, list.
                    List list = (List) obj;
                    return CartWidgetsContentKt.mapWidgetProducts((String) obj2, (String) obj3, list);
                }
            case 1:
                // Cases 1 to 4 belong to the point use screen: a bottom spacer item, a button row,
                // a column and a top spacer item.
                return ComposableSingletons$PointUseScreenKt.bottomSpacerItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$PointUseScreenKt.buttonRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ComposableSingletons$PointUseScreenKt.columnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ComposableSingletons$PointUseScreenKt.topSpacerItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                // Cases 5 to 7 belong to the shared carts screen: one lazy-grid item plus header
                // and footer lazy-list items.
                return ComposableSingletons$SharedCartsScreenKt.gridItemContent((LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return ComposableSingletons$SharedCartsScreenKt.headerItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return ComposableSingletons$SharedCartsScreenKt.footerItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                // Case 8 is the address chooser column. Cases 9 and 10 are the delivery screen's
                // animated content and animated loading states.
                return ComposableSingletons$CheckoutChoseAddressScreenKt.addressColumnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return ComposableSingletons$CheckoutDeliveryScreenKt.animatedDeliveryContent((AnimatedVisibilityScope) obj, (Composer) obj2,
                        (Integer) obj3);
            case 10:
                return ComposableSingletons$CheckoutDeliveryScreenKt.animatedLoadingContent((AnimatedVisibilityScope) obj, (Composer) obj2,
                        (Integer) obj3);
            case 11:
                // Cases 11 and 12 are the column bodies for the store chooser and for
                // pick-by-store content.
                return ComposableSingletons$ChooseStoreScreenKt.storeColumnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                return ComposableSingletons$PickByStoreContentKt.pickByStoreColumnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                // Cases 13 to 17 cover payment: animated payment content, three credit card slots
                // (one row, an empty-state column and a card column) and animated OTP content.
                return ComposableSingletons$PaymentContentKt.animatedPaymentContent((AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 14:
                return ComposableSingletons$CreditCardsContentKt.cardRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                return ComposableSingletons$CreditCardsContentKt.emptyCardsColumnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 16:
                return ComposableSingletons$CreditCardsContentKt.cardColumnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 17:
                return ComposableSingletons$PaymentOtpScreenKt.animatedOtpContent((AnimatedVisibilityScope) obj, (Composer) obj2,
                        (Integer) obj3);
            case 18:
                // Cases 18 to 23 are order screens: two detail columns, an orders list item,
                // animated orders content, animated refund content and the review photos column.
                return ComposableSingletons$OrderDetailContentItemKt.detailFooterColumnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                return ComposableSingletons$OrderDetailContentItemKt.detailColumnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 20:
                return ComposableSingletons$OrdersScreenKt.ordersListItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 21:
                return ComposableSingletons$OrdersScreenKt.animatedOrdersContent((AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 22:
                return ComposableSingletons$OrderRefundProductContentKt.animatedRefundContent((AnimatedVisibilityScope) obj, (Composer) obj2,
                        (Integer) obj3);
            case 23:
                return ComposableSingletons$ReviewPhotosComponentKt.photosColumnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 24:
                // Cases 24 and 25 are grid footer and grid item slots for collection detail
                // products. Cases 26 and 27 are a row and a list item for the collections screen.
                return ComposableSingletons$CollectionsDetailProductsContentKt.productsGridFooterItem((LazyGridItemScope) obj, (Composer) obj2,
                        (Integer) obj3);
            case 25:
                return ComposableSingletons$CollectionsDetailProductsContentKt.productsGridItem((LazyGridItemScope) obj, (Composer) obj2,
                        (Integer) obj3);
            case 26:
                return ComposableSingletons$CollectionsScreenContentKt.collectionsRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 27:
                return ComposableSingletons$CollectionsScreenContentKt.collectionsListItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 28:
                // Case 28 and the default both serve the personalized discount screen as row
                // content.
                return ComposableSingletons$PersonalizedDiscountScreenKt.discountActionRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return ComposableSingletons$PersonalizedDiscountScreenKt.discountRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
