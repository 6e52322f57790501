/*
 * Implements a two-argument function whose body is chosen by the index given at construction, so
 * one class can stand in for thirty different callbacks. invoke() casts its two untyped arguments
 * to the types the selected target expects and forwards them, unboxing an Integer second argument
 * in most cases. A wrong argument type for the chosen index fails with ClassCastException, and a
 * null where an Integer is unboxed fails with NullPointerException.
 */
package com.google.accompanist.adaptive;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.IntrinsicMeasurable;

import com.selroren.app.custom.view.product.ProductListingProductViewKt;
import com.selroren.app.custom.view.product.ProductNotFoundScreenKt;
import com.selroren.app.ui.home.category.screens.ComposableSingletons$CategoryListScreenKt;
import com.selroren.app.ui.home.main.ComposableSingletons$WhatsappConsentPopupKt;
import com.selroren.app.ui.more.ComposableSingletons$MoreScreenKt;
import com.selroren.app.ui.product.combine.bikini.ComposableSingletons$BikiniCombineScreenKt;
import com.selroren.app.ui.product.combine.category.CombineScreenKt;
import com.selroren.app.ui.profile.AccountNoLoginScreenKt;
import com.selroren.app.ui.profile.ComposableSingletons$AccountNoLoginScreenKt;
import com.selroren.core.data.model.search.SearchProductResponse;

import kotlin.jvm.functions.Function2;

public final class d implements Function2 {
    /**
     * Fixed at construction and never range-checked: values 0 to 28 hit a named case and every
     * other value, negative ones included, takes the default branch.
     */
    public final int a;

    @Override
    public final Object invoke(Object first, Object second) {
        // a selects which lambda body this instance stands for
        switch (this.a) {
            // Cases 0 to 13 share one shape, an IntrinsicMeasurable plus an int; for example new
            // d(3).invoke(m, 7) unboxes 7 and returns IntrinsicMeasureBlocks.l(m, 7).
            case 0:
                return IntrinsicMeasureBlocks.b((IntrinsicMeasurable) first, ((Integer) second).intValue());
            case 1:
                return IntrinsicMeasureBlocks.w((IntrinsicMeasurable) first, ((Integer) second).intValue());
            case 2:
                return IntrinsicMeasureBlocks.o((IntrinsicMeasurable) first, ((Integer) second).intValue());
            case 3:
                return IntrinsicMeasureBlocks.l((IntrinsicMeasurable) first, ((Integer) second).intValue());
            case 4:
                return IntrinsicMeasureBlocks.x((IntrinsicMeasurable) first, ((Integer) second).intValue());
            case 5:
                return IntrinsicMeasureBlocks.n((IntrinsicMeasurable) first, ((Integer) second).intValue());
            case 6:
                return IntrinsicMeasureBlocks.v((IntrinsicMeasurable) first, ((Integer) second).intValue());
            case 7:
                return IntrinsicMeasureBlocks.r((IntrinsicMeasurable) first, ((Integer) second).intValue());
            case 8:
                return IntrinsicMeasureBlocks.q((IntrinsicMeasurable) first, ((Integer) second).intValue());
            case 9:
                return IntrinsicMeasureBlocks.a((IntrinsicMeasurable) first, ((Integer) second).intValue());
            case 10:
                return IntrinsicMeasureBlocks.g((IntrinsicMeasurable) first, ((Integer) second).intValue());
            case 11:
                return IntrinsicMeasureBlocks.p((IntrinsicMeasurable) first, ((Integer) second).intValue());
            case 12:
                return IntrinsicMeasureBlocks.t((IntrinsicMeasurable) first, ((Integer) second).intValue());
            case 13:
                return IntrinsicMeasureBlocks.c((IntrinsicMeasurable) first, ((Integer) second).intValue());
            // The grid span case reads the int from the second argument just like the measure
            // cases, but casts the first to LazyGridItemSpanScope.
            case 14:
                return ProductListingProductViewKt.singleProductGridSpan((LazyGridItemSpanScope) first, ((Integer) second).intValue());
            // Cases 15 to 18 take a Boolean and a product in that order; the Boolean is passed on
            // as an object, so a null reaches the target rather than failing here.
            case 15:
                return ProductListingProductViewKt.productSelectionChange((Boolean) first, (SearchProductResponse.Product) second);
            case 16:
                return ProductListingProductViewKt.singleProductSelection((Boolean) first, (SearchProductResponse.Product) second);
            case 17:
                return ProductListingProductViewKt.productSelection((Boolean) first, (SearchProductResponse.Product) second);
            case 18:
                return ProductListingProductViewKt.multiProductSelection((Boolean) first, (SearchProductResponse.Product) second);
            // Case 19 and cases 27 and 28 take two Strings and need no unboxing, so only a
            // non-String argument fails here.
            case 19:
                return ProductNotFoundScreenKt.noOpStringPair((String) first, (String) second);
            // Cases 20 to 26 and the default take a Composer and an int, the argument pair Compose
            // passes to composable lambdas.
            case 20:
                return ComposableSingletons$CategoryListScreenKt.placeholderContent((Composer) first, ((Integer) second).intValue());
            case 21:
                return ComposableSingletons$WhatsappConsentPopupKt.closeIconContent((Composer) first, ((Integer) second).intValue());
            case 22:
                return ComposableSingletons$MoreScreenKt.drawSelectEnvironmentTitle((Composer) first, ((Integer) second).intValue());
            case 23:
                return ComposableSingletons$BikiniCombineScreenKt.renderPreviousTopIcon((Composer) first, ((Integer) second).intValue());
            case 24:
                return ComposableSingletons$BikiniCombineScreenKt.renderNextTopIcon((Composer) first, ((Integer) second).intValue());
            case 25:
                return ComposableSingletons$BikiniCombineScreenKt.renderPreviousBottomIcon((Composer) first, ((Integer) second).intValue());
            case 26:
                return ComposableSingletons$BikiniCombineScreenKt.renderNextBottomIcon((Composer) first, ((Integer) second).intValue());
            case 27:
                return CombineScreenKt.onPreviewPairSelected((String) first, (String) second);
            case 28:
                return AccountNoLoginScreenKt.onOpenProductListing((String) first, (String) second);
            // Index 29 and every index outside 0 to 28 land here, so a wrong index surfaces as a
            // ClassCastException when the first argument is not a Composer.
            default:
                return ComposableSingletons$AccountNoLoginScreenKt.selectEnvironmentLabel((Composer) first, ((Integer) second).intValue());
        }
    }

    /**
     * The index alone decides behaviour; instances keep no other state, so two instances with the
     * same index act identically.
     */
    public d(int index) {
        this.a = index;
    }
}
