/*
 * Packs the arguments of one composable call into nine generic fields so the call can be repeated
 * later through Function2.invoke(composer, changed). That is the shape Compose uses for a restart
 * lambda. Each constructor fixes the kind in a and writes its parameters into the fields in its
 * own order. invoke's matching branch reads them back from those same fields and casts them to the
 * target's types. The two ints e and f are carried unchanged and passed just before the Composer
 * and the unboxed int that invoke receives. Adding a kind needs a constructor and a branch that
 * agree on which field holds which argument.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.selroren.app.custom.view.quickFilter.QuickFilterKt;
import com.selroren.app.ui.product.detail.screens.static_guide.FindMySizeTabState;
import com.selroren.app.ui.product.detail.screens.static_guide.contents.TopAndBottomClothingSizeContentKt;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class c implements Function2 {
    // Selects which composable invoke restarts.
    public final int a;
    /**
     * Fields g, h, j, b, i and c are untyped slots whose meaning depends on a. For kind 0, g holds
     * the ContextMenuState, but for kind 7 it holds a List of sizes, so any read must follow the
     * slot map of the current kind.
     */
    public final Object g;
    public final Object h;
    public final Object j;
    public final Object b;
    /**
     * Every kind stores exactly one boolean here, but the branches pass it at different positions.
     * It goes first for kinds 2 and 4, third for kinds 0, 5 and 3, and fourth for kind 1.
     */
    public final boolean d;
    public final Object i;
    public final Object c;
    /**
     * e and f are always the last two ints before the Composer. For kind 2, e holds the
     * constructor's value argument and f its changedFlags, because that constructor has no
     * separate defaultFlags parameter.
     */
    public final int e;
    public final int f;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The eight constructors set a only to values 0 through 7, so the default branch is
        // reached only for kind 7. The changed argument must be a non-null Integer, or unboxing
        // throws before any target runs.
        switch (this.a) {
            case 0:
                return ContextMenuAreaKt.e((ContextMenuState) this.g, (Function0) this.h, (Function1) this.j, (Modifier) this.b, this.d, (Function0) this.i, (Function2) this.c, this.e, this.f, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ListItemKt.c((Modifier) this.b, (Function2) this.c, (Function2) this.g, this.d, (Function2) this.h, (Function2) this.i, (Function2) this.j, this.e, this.f, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                // Kind 2 passes the boolean and e before its slot lambdas. It reads its
                // WindowInsets from j, a slot that other kinds use for a lambda or a tab state.
                return ScaffoldKt.h(this.d, this.e, (Function2) this.c, (Function3) this.g, (Function2) this.h, (Function2) this.i, (WindowInsets) this.j, (Function2) this.b, this.f, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return SliderKt.c((SliderState) this.g, (Modifier) this.b, this.d, (SliderColors) this.h, (MutableInteractionSource) this.i, (Function3) this.j, (Function3) this.c, this.e, this.f, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return PullToRefreshKt.a(this.d, (Function0) this.h, (Modifier) this.b, (PullToRefreshState) this.g, (Alignment) this.i, (Function3) this.j, (Function3) this.c, this.e, this.f, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                // Kind 5 passes its two counts from g and i as boxed Integer objects. A null count
                // therefore passes the cast and reaches the target unchanged instead of failing on
                // unboxing.
                return QuickFilterKt.recomposeQuickFilterItem((Integer) this.g, (Integer) this.i, this.d, (SearchProductResponse.Facet) this.c, (Modifier) this.b, (Function0) this.h, (Function1) this.j, this.e, this.f, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                // Kind 6 stores its ColumnScope receiver in g, so a restart reuses the scope
                // captured at construction; invoke supplies no scope of its own.
                return TopAndBottomClothingSizeContentKt.recomposeClothingSizeContent((ColumnScope) this.g, (FindMySizeTabState) this.j, (List) this.b, this.d, (Function2) this.c, (Function0) this.h, (Function0) this.i, this.e, this.f, (Composer) composer, ((Integer) changed).intValue());
            default:
                // The title String comes from c, and both Lists are raw. A null title or list
                // passes these casts and reaches the target as is.
                return ProductListingSelectedSizesKt.recomposeSelectedSizes((List) this.g, (Function1) this.j, (List) this.i, (DrawerState) this.b, this.d, (Function0) this.h, (String) this.c, this.e, this.f, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Kind 0 keeps the first action in h, the second in i and the content lambda in c. Branch 0
     * reads them back in the order state, first action, builder, modifier, boolean, second action,
     * content.
     */
    public c(ContextMenuState contextMenuState, Function0 firstAction, Function1 itemsBuilder, Modifier modifier, boolean enabled, Function0 secondAction, Function2 content, int changedFlags, int defaultFlags) {
        this.a = 0;
        this.g = contextMenuState;
        this.h = firstAction;
        this.j = itemsBuilder;
        this.b = modifier;
        this.d = enabled;
        this.i = secondAction;
        this.c = content;
        this.e = changedFlags;
        this.f = defaultFlags;
    }

    /**
     * Kind 1 passes the modifier from b first, then the lambdas from c and g. The boolean from d
     * falls between the second and third slot lambdas, matching this constructor's parameter
     * order.
     */
    public c(Modifier modifier, Function2 firstSlot, Function2 secondSlot, boolean flag, Function2 thirdSlot, Function2 fourthSlot, Function2 fifthSlot, int changedFlags, int defaultFlags) {
        this.a = 1;
        this.b = modifier;
        this.c = firstSlot;
        this.g = secondSlot;
        this.d = flag;
        this.h = thirdSlot;
        this.i = fourthSlot;
        this.j = fifthSlot;
        this.e = changedFlags;
        this.f = defaultFlags;
    }

    /**
     * Kind 3 keeps thumb in j and track in c, both typed Function3. Swapping these two slots would
     * still pass the casts and would hand the lambdas to the target in the wrong positions.
     */
    public c(SliderState sliderState, Modifier modifier, boolean enabled, SliderColors sliderColors, MutableInteractionSource interactionSource, Function3 thumb, Function3 track, int changedFlags, int defaultFlags) {
        this.a = 3;
        this.g = sliderState;
        this.b = modifier;
        this.d = enabled;
        this.h = sliderColors;
        this.i = interactionSource;
        this.j = thumb;
        this.c = track;
        this.e = changedFlags;
        this.f = defaultFlags;
    }

    /**
     * Both counts are Integer, so an exchange between g and i would also go unnoticed by the casts
     * in branch 5.
     */
    public c(Integer firstCount, Integer secondCount, boolean flag, SearchProductResponse.Facet facet, Modifier modifier, Function0 facetAction, Function1 facetValueAction, int changedFlags, int defaultFlags) {
        this.a = 5;
        this.g = firstCount;
        this.i = secondCount;
        this.d = flag;
        this.c = facet;
        this.b = modifier;
        this.h = facetAction;
        this.j = facetValueAction;
        this.e = changedFlags;
        this.f = defaultFlags;
    }

    /**
     * Kind 7 keeps sizes in g and selectedSizes in i. Both are raw Lists, so mixing them up would
     * not be caught by any cast.
     */
    public c(List sizes, Function1 sizeAction, List selectedSizes, DrawerState drawerState, boolean flag, Function0 closeAction, String title, int changedFlags, int defaultFlags) {
        this.a = 7;
        this.g = sizes;
        this.j = sizeAction;
        this.i = selectedSizes;
        this.b = drawerState;
        this.d = flag;
        this.h = closeAction;
        this.c = title;
        this.e = changedFlags;
        this.f = defaultFlags;
    }

    /**
     * This is the only constructor without a defaultFlags parameter. Its int value goes into e and
     * changedFlags into f, so for this kind e carries the second parameter rather than a flags
     * argument.
     */
    public c(boolean flag, int value, Function2 firstSlot, Function3 secondSlot, Function2 thirdSlot, Function2 fourthSlot, WindowInsets windowInsets, Function2 fifthSlot, int changedFlags) {
        this.a = 2;
        this.d = flag;
        this.e = value;
        this.c = firstSlot;
        this.g = secondSlot;
        this.h = thirdSlot;
        this.i = fourthSlot;
        this.j = windowInsets;
        this.b = fifthSlot;
        this.f = changedFlags;
    }

    /**
     * Kind 4 keeps refreshing in d and onRefresh in h. Branch 4 passes them first and second,
     * ahead of the modifier from b and the state from g.
     */
    public c(boolean refreshing, Function0 onRefresh, Modifier modifier, PullToRefreshState pullToRefreshState, Alignment alignment, Function3 indicator, Function3 content, int changedFlags, int defaultFlags) {
        this.a = 4;
        this.d = refreshing;
        this.h = onRefresh;
        this.b = modifier;
        this.g = pullToRefreshState;
        this.i = alignment;
        this.j = indicator;
        this.c = content;
        this.e = changedFlags;
        this.f = defaultFlags;
    }

    /**
     * Kind 6 stores the receiver scope itself in g and the tab state in j. Branch 6 passes the
     * scope first and the tab state second.
     */
    public c(ColumnScope columnScope, FindMySizeTabState findMySizeTabState, List sizes, boolean flag, Function2 content, Function0 firstAction, Function0 secondAction, int changedFlags, int defaultFlags) {
        this.a = 6;
        this.g = columnScope;
        this.j = findMySizeTabState;
        this.b = sizes;
        this.d = flag;
        this.c = content;
        this.h = firstAction;
        this.i = secondAction;
        this.e = changedFlags;
        this.f = defaultFlags;
    }
}
