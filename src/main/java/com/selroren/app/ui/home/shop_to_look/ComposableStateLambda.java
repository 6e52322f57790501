/*
 * Adapts one captured Compose State into a three-argument function that renders content for one of
 * nine screens. The constructor fixes a kind number, and each invoke switches on it, casts the
 * first argument to the scope type that screen expects, unboxes the third into an int, and
 * forwards state, scope, Composer and int to that screen's static content function, returning its
 * result unchanged.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selroren.app.ui.product.detail.screens.reviews.ProductDetailReviewsScreenKt;
import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockScreenKt;
import com.selroren.app.ui.product.detail.screens.static_guide.StaticSizeGuideScreenKt;
import com.selroren.app.ui.profile.bugreport.BugReportScreenKt;
import com.selroren.app.ui.profile.points.PointDetailScreenKt;
import com.selroren.app.ui.profile.points.PointsScreenKt;
import com.selroren.feature.cart.ui.CartScreenKt;
import com.selroren.feature.orders.ui.detail.OrderDetailScreenKt;

import kotlin.jvm.functions.Function3;

/**
 * Both fields are set once in the constructor and never reassigned, so a given instance dispatches
 * to the same screen on every invocation.
 */
public final class ComposableStateLambda implements Function3 {
    public final State state;
    /**
     * Chooses the target: 0 through 7 each name one screen, and any other value, 8 or otherwise,
     * falls to the order detail column content.
     */
    public final int kind;

    public ComposableStateLambda(State state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The cast of p1 must match the kind: kinds 0, 1, 3, 4, 5 and 7 need a LazyItemScope, kind
        // 2 an AnimatedVisibilityScope, and 6 and every other value a ColumnScope; a mismatch
        // throws ClassCastException, and a null p3 throws NullPointerException when it is unboxed.
        switch (this.kind) {
            case 0:
                return SelrorenLookScreenKt.stateItemContent(this.state, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return ProductDetailReviewsScreenKt.stateItemContent(this.state, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return SearchProductStockScreenKt.stateVisibilityContent(this.state, (AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3:
                return StaticSizeGuideScreenKt.stateItemContent(this.state, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                return BugReportScreenKt.stateItemContent(this.state, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 5:
                return PointDetailScreenKt.stateItemContent(this.state, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 6:
                return PointsScreenKt.stateColumnContent(this.state, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 7:
                return CartScreenKt.stateItemContent(this.state, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return OrderDetailScreenKt.stateColumnContent(this.state, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
