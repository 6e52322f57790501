/*
 * A Function2 that captures a Function1 callback and gives the two invoke arguments different
 * meanings depending on kind. For 0 to 5 they are two Strings passed ahead of the callback; for 6
 * and every other value they are a Composer and a boxed int passed after it.
 */
package app.cart.state;

import androidx.compose.runtime.Composer;

import com.selroren.app.custom.view.navigation.graphs.CategoryListGraphKt;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountNavGraphKt;
import com.selroren.app.ui.product.guide.screens.sizes.GuideSizeScreenKt;
import com.selroren.core.ui.custom.view.topBarView.TopBarViewCategoryKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitleScreenFunction implements Function2 {
    public final int kind;
    public final Function1 callback;

    public TitleScreenFunction(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A mismatch between the selector and the argument types shows up only at invoke time, as
        // a ClassCastException from the casts below.
        switch (this.kind) {
            case 0:
                return AccountNavGraphKt.searchQueryRouteCallback((String) obj, (String) obj2, this.callback);
            case 1:
                return AccountNavGraphKt.productListingRouteWithDefaults((String) obj, (String) obj2, this.callback);
            case 2:
                return AccountNavGraphKt.routeWithQueryCallback((String) obj, (String) obj2, this.callback);
            case 3:
                return CategoryListGraphKt.routeSearchResult((String) obj, (String) obj2, this.callback);
            case 4:
                return CategoryListGraphKt.routeSearchDefault((String) obj, (String) obj2, this.callback);
            case 5:
                return GuideSizeScreenKt.notifySelectedSize((String) obj, (String) obj2, this.callback);
            // The braces scope the composer and intValue locals so the default case can declare
            // the same names.
            case 6: {
                Composer composer = (Composer) obj;
                // Unboxing a null second argument throws NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                return TopBarViewCategoryKt.buildTopBarContent(this.callback, composer, intValue);
            }
            // Everything outside 0 to 6, e.g. 7 or -1, builds the search bar content with the same
            // argument handling as case 6.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return TopBarViewCategoryKt.buildSearchBarContent(this.callback, composer, intValue);
            }
        }
    }
}
