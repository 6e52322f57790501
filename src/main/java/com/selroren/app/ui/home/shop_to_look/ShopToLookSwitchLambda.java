/*
 * Provides fixed content functions for many screens through one three-argument function type, with
 * no captured data beyond the kind number. Each invoke casts the first argument to the receiver
 * the target needs, which may be a LazyItemScope, RowScope, ColumnScope, AnimatedVisibilityScope
 * or SliderState, passes the Composer and the unboxed int through, and returns the target's
 * result. Because nothing else is stored, two instances with the same kind behave identically and
 * can be reused across call sites.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;

import com.selroren.app.ui.more.ComposableSingletons$MoreScreenKt;
import com.selroren.app.ui.more.screens.e_news.ComposableSingletons$NewsSubscriptionScreenSuccessContentKt;
import com.selroren.app.ui.more.screens.help.ComposableSingletons$HelpScreenKt;
import com.selroren.app.ui.more.screens.order_track.ComposableSingletons$OrderTrackScreenContentKt;
import com.selroren.app.ui.product.combine.bikini.ComposableSingletons$BikiniCombineScreenKt;
import com.selroren.app.ui.product.combine.category.ComposableSingletons$CombineScreenKt;
import com.selroren.app.ui.product.detail.components.ComposableSingletons$ProductDetailBasketButtonKt;
import com.selroren.app.ui.product.detail.components.ComposableSingletons$ProductDetailPagerComponentKt;
import com.selroren.app.ui.product.detail.components.ComposableSingletons$ProductDetailSizeComponentKt;
import com.selroren.app.ui.product.detail.components.ComposableSingletons$ProductDetailTrustAreaComponentKt;
import com.selroren.app.ui.product.detail.components.ComposableSingletons$ProductDetailVariantsComponentsKt;
import com.selroren.app.ui.product.detail.screens.search_stock.ComposableSingletons$SearchProductStockScreenKt;
import com.selroren.app.ui.product.detail.screens.static_guide.contents.ComposableSingletons$BraAndBikiniTopSizeContentKt;
import com.selroren.app.ui.product.detail.screens.static_guide.contents.ComposableSingletons$TopAndBottomClothingSizeContentKt;
import com.selroren.app.ui.product.guide.screens.sizes.ComposableSingletons$GuideSizeScreenKt;
import com.selroren.app.ui.product.over18.ComposableSingletons$OverEighteenScreenKt;
import com.selroren.app.ui.product.search.content.result.ComposableSingletons$ResultContentKt;

import kotlin.jvm.functions.Function3;

/* Shared lambda class; kind selects which composable singleton is invoked. */
public final class ShopToLookSwitchLambda implements Function3 {
    /**
     * Named targets are 0 through 28; 29 or any value outside 0 to 28, negatives included, runs
     * the search result item content in the default branch.
     */
    public final int kind;

    /**
     * Only the kind is taken, so nothing here ties an instance to the receiver its caller will
     * pass; that pairing is checked only by the casts in invoke at call time.
     */
    public ShopToLookSwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The object in p1 must match the chosen case: for kind 0, anything that is not a
        // LazyItemScope throws ClassCastException, and a null or non-Integer p3 fails while
        // unboxing.
        switch (this.kind) {
            // Kinds 0 and 1 are the only entries for the look screen's singletons, and both expect
            // a LazyItemScope.
            case 0:
                return ComposableSingletons$SelrorenLookScreenKt.headerItemLambda((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return ComposableSingletons$SelrorenLookScreenKt.footerItemLambda((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            // Kind 2 takes a RowScope and is the only entry pointing at the shared shop-to-look
            // components holder.
            case 2:
                return ComposableSingletons$ShopToLookSharedComponentsKt.rowContentLambda((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3:
                return ComposableSingletons$MoreScreenKt.visibilityContentLambda((AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                return ComposableSingletons$NewsSubscriptionScreenSuccessContentKt.rowContentLambda((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 5:
                return ComposableSingletons$HelpScreenKt.rowContentLambda((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            // Kinds 6 and 7 reach the same order tracking holder but with different receivers, a
            // RowScope and then a ColumnScope, so the kind alone decides which of that holder's
            // lambdas runs.
            case 6:
                return ComposableSingletons$OrderTrackScreenContentKt.rowContentLambda((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 7:
                return ComposableSingletons$OrderTrackScreenContentKt.columnContentLambda((ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 8:
                return ComposableSingletons$BikiniCombineScreenKt.rowContentLambda((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            // Kinds 9 and 10 likewise share the combine screen holder, 9 taking a LazyItemScope
            // and 10 a RowScope.
            case 9:
                return ComposableSingletons$CombineScreenKt.itemContentLambda((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 10:
                return ComposableSingletons$CombineScreenKt.rowContentLambda((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 11:
                return ComposableSingletons$ProductDetailBasketButtonKt.rowContentLambda((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 12:
                return ComposableSingletons$ProductDetailPagerComponentKt.columnContentLambda((ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            // Kinds 13 and 14 split the product size component between an AnimatedVisibilityScope
            // and a ColumnScope.
            case 13:
                return ComposableSingletons$ProductDetailSizeComponentKt.visibilityContentLambda((AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 14:
                return ComposableSingletons$ProductDetailSizeComponentKt.columnContentLambda((ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            // Kinds 15, 16 and 17 all take an AnimatedVisibilityScope and differ only in which of
            // the trust area's three lambdas runs.
            case 15:
                return ComposableSingletons$ProductDetailTrustAreaComponentKt.firstTrustItemLambda((AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 16:
                return ComposableSingletons$ProductDetailTrustAreaComponentKt.secondTrustItemLambda((AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 17:
                return ComposableSingletons$ProductDetailTrustAreaComponentKt.thirdTrustItemLambda((AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 18:
                return ComposableSingletons$ProductDetailVariantsComponentsKt.columnContentLambda((ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 19:
                return ComposableSingletons$SearchProductStockScreenKt.visibilityContentLambda((AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            // Kinds 20 and 21 receive a SliderState rather than a layout scope, so callers must
            // pass the slider's state object as p1; kinds 22 to 24 then switch the same holder
            // back to RowScope receivers.
            case 20:
                return ComposableSingletons$BraAndBikiniTopSizeContentKt.sliderThumbLambda((SliderState) p1, (Composer) p2, ((Integer) p3).intValue());
            case 21:
                return ComposableSingletons$BraAndBikiniTopSizeContentKt.sliderTrackLambda((SliderState) p1, (Composer) p2, ((Integer) p3).intValue());
            case 22:
                return ComposableSingletons$BraAndBikiniTopSizeContentKt.firstRowContentLambda((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 23:
                return ComposableSingletons$BraAndBikiniTopSizeContentKt.secondRowContentLambda((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 24:
                return ComposableSingletons$BraAndBikiniTopSizeContentKt.thirdRowContentLambda((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            // The clothing size guide has both a thumb and a track, at 25 and 26, while the
            // general size guide has only a thumb, at 27.
            case 25:
                return ComposableSingletons$TopAndBottomClothingSizeContentKt.sliderThumbLambda((SliderState) p1, (Composer) p2, ((Integer) p3).intValue());
            case 26:
                return ComposableSingletons$TopAndBottomClothingSizeContentKt.sliderTrackLambda((SliderState) p1, (Composer) p2, ((Integer) p3).intValue());
            case 27:
                return ComposableSingletons$GuideSizeScreenKt.sliderThumbLambda((SliderState) p1, (Composer) p2, ((Integer) p3).intValue());
            case 28:
                return ComposableSingletons$OverEighteenScreenKt.rowContentLambda((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return ComposableSingletons$ResultContentKt.itemContentLambda((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
