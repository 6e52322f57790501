/*
 * Routes one Function3 type to thirty different three-argument targets. The int fixed at
 * construction picks a switch branch. invoke then casts its untyped arguments to the types that
 * branch's target expects, forwards them, and returns the result. Most branches follow the Compose
 * composable-lambda shape: a scope or value first, then a Composer and a boxed int. Branches 2 to
 * 9 instead forward a List and two ints to IntrinsicMeasureBlocks helpers, and 12 and 19 forward
 * two Strings and a List in a reordered sequence. A caller must pair each kind with arguments of
 * the matching types, because a mismatch shows only when invoke runs.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.Operation;

import com.google.accompanist.adaptive.IntrinsicMeasureBlocks;
import com.selroren.app.custom.view.product.ComposableSingletons$ProductNotFoundScreenKt;
import com.selroren.app.custom.view.quickFilter.ComposableSingletons$QuickFilterKt;
import com.selroren.app.ui.home.category.screens.CategoryListScreenKt;
import com.selroren.app.ui.home.category.screens.ComposableSingletons$CategoryListScreenKt;
import com.selroren.app.ui.home.category.screens.ComposableSingletons$SubCategoryScreenKt;
import com.selroren.app.ui.home.category.screens.SubCategoryScreenKt;
import com.selroren.app.ui.home.composables.ComposableSingletons$PersonalizedDiscountPopupKt;
import com.selroren.app.ui.home.landing_page.ComposableSingletons$LandingPageScreenContentKt;
import com.selroren.app.ui.home.main.ComposableSingletons$HomeScreenComponentsKt;
import com.selroren.app.ui.home.main.ComposableSingletons$HomeScreenKt;
import com.selroren.app.ui.home.permission_screens.ComposableSingletons$PermissonScreensContentKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class b implements Function3 {
    // Selects which lambda body invoke runs.
    public final int a;

    /**
     * The kind is stored as given with no range check. Any value outside 0 to 28, negatives
     * included, reaches the default branch of invoke rather than failing at construction.
     */
    public b(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        // No branch tests types first. A wrong argument type throws ClassCastException, and a null
        // where an int is unboxed throws NullPointerException, both before the target is called.
        switch (this.a) {
            case 0:
                // Branch 0 takes a ContextMenuColors as its first argument rather than a layout
                // scope. The Composer and the int follow the same positions as in the other
                // composable branches.
                return ComposableSingletons$ContextMenuUiKt.a((ContextMenuColors) first, (Composer) second, ((Integer) third).intValue());
            case 1:
                // Branch 1 is the only one that unboxes nothing. All three arguments are runtime
                // objects passed through by cast alone, so nulls reach the target unchanged.
                return Operation.TestOperation.a((Applier) first, (SlotWriter) second, (RememberManager) third);
            case 2:
                // Branches 2 to 9 share one signature, a List plus two ints, and differ only in
                // which IntrinsicMeasureBlocks helper they call. For example, kind 3 with (list,
                // 5, 7) calls f(list, 5, 7).
                return IntrinsicMeasureBlocks.h((List) first, ((Integer) second).intValue(), ((Integer) third).intValue());
            case 3:
                return IntrinsicMeasureBlocks.f((List) first, ((Integer) second).intValue(), ((Integer) third).intValue());
            case 4:
                return IntrinsicMeasureBlocks.j((List) first, ((Integer) second).intValue(), ((Integer) third).intValue());
            case 5:
                return IntrinsicMeasureBlocks.k((List) first, ((Integer) second).intValue(), ((Integer) third).intValue());
            case 6:
                return IntrinsicMeasureBlocks.i((List) first, ((Integer) second).intValue(), ((Integer) third).intValue());
            case 7:
                return IntrinsicMeasureBlocks.d((List) first, ((Integer) second).intValue(), ((Integer) third).intValue());
            case 8:
                return IntrinsicMeasureBlocks.u((List) first, ((Integer) second).intValue(), ((Integer) third).intValue());
            case 9:
                return IntrinsicMeasureBlocks.m((List) first, ((Integer) second).intValue(), ((Integer) third).intValue());
            case 10:
                // Branches 10, 28 and the default take a RowScope, 11 a BoxScope, 20 an
                // AnimatedVisibilityScope and 26 a ColumnScope. Each cast fails if a caller
                // supplies a different scope.
                return ComposableSingletons$ProductNotFoundScreenKt.resetFiltersLabel((RowScope) first, (Composer) second, ((Integer) third).intValue());
            case 11:
                return ComposableSingletons$QuickFilterKt.emptyBoxContent((BoxScope) first, (Composer) second, ((Integer) third).intValue());
            case 12:
                // The target takes its List last, so the first argument moves to the end:
                // invoke(list, a, b) becomes trackRecommendationImpression(a, b, list). The
                // Strings are only cast, so null Strings pass through to the target.
                return CategoryListScreenKt.trackRecommendationImpression((String) second, (String) third, (List) first);
            case 13:
                // Branches 13, 14, 21 and 22 to 25 expect a LazyItemScope, while 15 to 18 and 27
                // expect a LazyGridItemScope. A lambda built with a list kind therefore cannot be
                // invoked from a grid item, and the reverse also holds.
                return ComposableSingletons$CategoryListScreenKt.HorizontalDividerItem((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 14:
                return ComposableSingletons$CategoryListScreenKt.spacerItem((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 15:
                return ComposableSingletons$SubCategoryScreenKt.gridSmallSpacerItem((LazyGridItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 16:
                return ComposableSingletons$SubCategoryScreenKt.gridSecondSmallSpacerItem((LazyGridItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 17:
                return ComposableSingletons$SubCategoryScreenKt.gridDividerItem((LazyGridItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 18:
                return ComposableSingletons$SubCategoryScreenKt.gridLargeSpacerItem((LazyGridItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 19:
                // Uses the same reordering as kind 12, moving the List from first to last, but
                // calls the SubCategoryScreenKt helper.
                return SubCategoryScreenKt.trackRecommendationImpression((String) second, (String) third, (List) first);
            case 20:
                return ComposableSingletons$PersonalizedDiscountPopupKt.invokeLambda((AnimatedVisibilityScope) first, (Composer) second, ((Integer) third).intValue());
            case 21:
                return ComposableSingletons$LandingPageScreenContentKt.invokeLandingPageItem((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 22:
                return ComposableSingletons$HomeScreenComponentsKt.spacerWidth10Alt((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 23:
                return ComposableSingletons$HomeScreenComponentsKt.spacerWidth10((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 24:
                return ComposableSingletons$HomeScreenComponentsKt.spacerWidth9((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 25:
                return ComposableSingletons$HomeScreenComponentsKt.spacerWidth9Alt((LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 26:
                return ComposableSingletons$HomeScreenComponentsKt.allProductsLink((ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 27:
                return ComposableSingletons$HomeScreenKt.gridItemContent((LazyGridItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 28:
                return ComposableSingletons$PermissonScreensContentKt.renderLaterLabel((RowScope) first, (Composer) second, ((Integer) third).intValue());
            default:
                // Serves kind 29 and also any unmatched value, so an out-of-range kind calls
                // renderAllowLabel instead of throwing.
                return ComposableSingletons$PermissonScreensContentKt.renderAllowLabel((RowScope) first, (Composer) second, ((Integer) third).intValue());
        }
    }
}
