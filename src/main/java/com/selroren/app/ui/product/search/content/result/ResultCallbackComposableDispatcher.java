/*
 * Adapts eleven composable content functions from several screens to the three-argument Kotlin
 * function shape, and binds one no-argument callback to each. The integer type given at
 * construction picks the target. invoke casts the first argument to the scope or Modifier that
 * target expects, passes the Composer and the unboxed int through, and returns the target's
 * result. Instances share no state beyond their two final fields.
 */
package com.selroren.app.ui.product.search.content.result;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.app.ui.product.guide.screens.GuideStepButtonKt;
import com.selroren.core.ui.custom.view.widget.CreateStateLessWidgetScreenKt;
import com.selroren.core.ui.utils.ComposeExtensionsKt;
import com.selroren.feature.cart.ui.points.PointUseScreenKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;
import com.selroren.feature.orders.ui.detail.OrderDetailScreenKt;
import com.selroren.feature.profile.collections.screens.CollectionsScreenContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ResultCallbackComposableDispatcher implements Function3 {
    public final int type;
    /**
     * This is passed unchanged as the first argument to every target, so the target decides when
     * it is called.
     */
    public final Function0 callback;

    public ResultCallbackComposableDispatcher(int i, Function0 function0) {
        this.type = i;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.type) {
            case 0:
                return ResultContentKt.ResultContentButton(this.callback, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return CreateStateLessWidgetScreenKt.buildAllProductsLink(this.callback, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                // Type 2 is the only branch whose first argument is a Modifier rather than a
                // layout, lazy-item or animation scope.
                return ComposeExtensionsKt.clickableModifier(this.callback, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return PointUseScreenKt.renderPointsHeader(this.callback, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return CheckoutOrderSuccessScreenKt.animatedOrderSuccessContent(this.callback, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return OrderDetailScreenKt.renderCancelButton(this.callback, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return OrderDetailScreenKt.renderRefundButton(this.callback, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return CollectionsScreenContentKt.outlinedButtonItem(this.callback, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return CollectionsScreenContentKt.favoritesRowItem(this.callback, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return GuideStepButtonKt.restartButtonColumnContent(this.callback, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Any type outside 0 to 9, including negative values, reaches this branch and must be
            // given a FlowRowScope as its first argument.
            default:
                return GuideStepButtonKt.restartButtonFlowContent(this.callback, (FlowRowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
