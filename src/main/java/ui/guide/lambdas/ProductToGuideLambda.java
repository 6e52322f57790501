/*
 * Slot content for a sticky product banner inside a Column. invoke casts its arguments to
 * ColumnScope, Composer and int, then renders part of the captured Sticky through
 * ProductToGuideViewKt: the image for variant 0 and the title for any other variant.
 */
package ui.guide.lambdas;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.ui.custom.view.guide.ProductToGuideViewKt;

import kotlin.jvm.functions.Function3;

public final class ProductToGuideLambda implements Function3 {
    public final int variant;
    public final SearchProductResponse.Sticky sticky;

    public ProductToGuideLambda(SearchProductResponse.Sticky sticky, int variant) {
        this.variant = variant;
        this.sticky = sticky;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArgument, Object composerArgument, Object flagsArgument) {
        // All three casts run before the switch, so an argument of the wrong type fails the same
        // way for either variant.
        ColumnScope columnScope = (ColumnScope) scopeArgument;
        Composer composer = (Composer) composerArgument;
        int intValue = ((Integer) flagsArgument).intValue();
        switch (this.variant) {
            case 0:
                return ProductToGuideViewKt.renderStickyImage(this.sticky, columnScope, composer, intValue);
            default:
                return ProductToGuideViewKt.renderStickyTitle(this.sticky, columnScope, composer, intValue);
        }
    }
}
