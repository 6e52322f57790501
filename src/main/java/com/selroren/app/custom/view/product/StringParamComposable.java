/*
 * Adapts a scoped three-argument content lambda that captures one string into one of twenty-eight
 * renderers. The renderers sit in product, home, guide, cart, checkout, order, profile and shared
 * UI packages. The selector chosen at construction decides both the target function and the scope
 * type the first argument is cast to. The stored string is passed first, then the scope, the
 * Composer and the unboxed int received at call time.
 */
package com.selroren.app.custom.view.product;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.selroren.app.ui.home.shop_to_look.ShopToLookSharedComponentsKt;
import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.app.ui.product.detail.ProductDetailContentKt;
import com.selroren.app.ui.product.detail.components.ProductDetailsComponentKt;
import com.selroren.app.ui.product.detail.screens.static_guide.contents.TopAndBottomClothingSizeContentKt;
import com.selroren.app.ui.product.guide.screens.sizes.GuideSizeResultScreenKt;
import com.selroren.app.ui.product.guide.screens.sizes.GuideSizeScreenKt;
import com.selroren.core.ui.custom.view.popup.CustomImagePopUpKt;
import com.selroren.core.ui.custom.view.popup.CustomPopUpKt;
import com.selroren.core.ui.custom.view.product.AddToCollectionProductBottomDialogKt;
import com.selroren.core.ui.custom.view.product.AddToProductBottomDialogKt;
import com.selroren.core.ui.custom.view.text.CustomClickableTextCardKt;
import com.selroren.core.ui.custom.view.toolbar.CollapsingToolBarKt;
import com.selroren.feature.cart.ui.content.gift.CartGiftItemKt;
import com.selroren.feature.cart.ui.points.PointUseScreenKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;
import com.selroren.feature.orders.ui.detail.OrderDetailContentItemKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;

import kotlin.jvm.functions.Function3;

public final class StringParamComposable implements Function3 {
    // Picks which composable body this instance runs.
    public final int selector;
    /**
     * Passed unchanged as the first argument to every target; nothing here reads or checks it, so
     * a null string reaches the target as is.
     */
    public final String text;

    public StringParamComposable(String s, int i) {
        this.selector = i;
        this.text = s;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case casts the scope to the type its target takes: ColumnScope, RowScope,
        // LazyItemScope or AnimatedVisibilityScope. Pairing a selector with a slot of another
        // scope fails with ClassCastException at that cast.
        switch (this.selector) {
            case 0:
                // Cases 0 to 2 reach product-listing text renderers and take a ColumnScope.
                return ProductListingProductViewKt.productPromotionText(this.text, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ProductListingProductViewKt.productLayoutText(this.text, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ProductListingProductViewKt.detailTextRow(this.text, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                // Case 3 is the only product-not-found renderer and needs a RowScope.
                return ProductNotFoundScreenKt.pulsateEffectText(this.text, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                // Cases 4 to 7 take a LazyItemScope, so these instances must run inside lazy list
                // items.
                return ShopToLookSharedComponentsKt.renderOldPriceLabel(this.text, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ShopToLookSharedComponentsKt.renderPreviousPriceLabel(this.text, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return BikiniCombineScreenKt.renderPriceLabel(this.text, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return BikiniCombineScreenKt.renderStrikethroughPrice(this.text, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                // Cases 8 to 10 render product detail text in a ColumnScope.
                return ProductDetailContentKt.renderUppercaseLabel(this.text, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ProductDetailsComponentKt.renderProductPriceText(this.text, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return ProductDetailsComponentKt.renderProductHighlightText(this.text, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                // Cases 11 and 12 need a RowScope.
                return TopAndBottomClothingSizeContentKt.renderSecondaryButtonLabel(this.text, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return GuideSizeResultScreenKt.ContinueButtonText(this.text, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                // Case 13 is the first of two AnimatedVisibilityScope targets; the other is the
                // default branch.
                return GuideSizeScreenKt.composeVideoContent(this.text, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                // Cases 14 to 17 take a ColumnScope, as do cases 20 to 24.
                return AddToCollectionProductBottomDialogKt.AddToCollectionProductImage(this.text, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return AddToProductBottomDialogKt.addProductImage(this.text, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                return CustomClickableTextCardKt.clickableTextCardContent(this.text, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                return PointUseScreenKt.renderErrorNotice(this.text, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                // Cases 18 and 19 switch back to LazyItemScope for checkout price rows.
                return CheckoutOrderSuccessScreenKt.productPriceRow(this.text, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return CheckoutOrderSuccessScreenKt.addPriceItem(this.text, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                return OrderDetailContentItemKt.productExtrasContent(this.text, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                return PersonalizedDiscountScreenKt.drawDiscountQrSheetTitle(this.text, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 22:
                return PersonalizedDiscountScreenKt.renderCardText(this.text, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23:
                return CartGiftItemKt.renderGiftImage(this.text, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24:
                return CustomImagePopUpKt.drawPopUpImage(this.text, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 25:
                // Cases 25 and 26 both call into CustomPopUpKt and take a RowScope.
                return CustomPopUpKt.composeCustomPopUpSecondLabel(this.text, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26:
                return CustomPopUpKt.composeSameButtonSecondLabel(this.text, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Selector 27, or any other value outside 0 to 26, renders the collapsing toolbar
                // app bar. For example, a selector of 40 also lands here and needs an
                // AnimatedVisibilityScope.
                return CollapsingToolBarKt.toolbarAppBar(this.text, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
