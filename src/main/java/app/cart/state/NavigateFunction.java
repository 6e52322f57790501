/*
 * A Function2 that binds a NavController and, when invoked with two arguments, forwards the
 * controller and both arguments to one of eight graph helpers selected by kind. The first argument
 * is always cast to String, while the second's expected type depends on the case, so callers must
 * match the argument pair to the selector they built with.
 */
package app.cart.state;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.selroren.app.custom.view.navigation.graphs.CartGraphKt;
import com.selroren.app.custom.view.navigation.graphs.CategoryListGraphKt;
import com.selroren.app.custom.view.navigation.graphs.HomeGraphKt;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountOrdersNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.CollectionsNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreOrdersNavGraphKt;

import kotlin.jvm.functions.Function2;

public final class NavigateFunction implements Function2 {
    public final int kind;
    public final NavController navController;

    public NavigateFunction(NavController navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 and 5 treat the second argument as a String; all other cases, including the
        // default, cast it to NavOptions, so passing a String there throws ClassCastException.
        switch (this.kind) {
            case 0:
                return AccountNavGraphKt.onSubCategoryClicked(this.navController, (String) obj, (String) obj2);
            case 1:
                return AccountNavGraphKt.navigateOrPopBack(this.navController, (String) obj, (NavOptions) obj2);
            case 2:
                return AccountOrdersNavGraphKt.navigateOrPop(this.navController, (String) obj, (NavOptions) obj2);
            case 3:
                return CollectionsNavGraphKt.navigateOrPop(this.navController, (String) obj, (NavOptions) obj2);
            case 4:
                return CartGraphKt.navigateOrPop(this.navController, (String) obj, (NavOptions) obj2);
            case 5:
                return CategoryListGraphKt.onSubCategoryClicked(this.navController, (String) obj, (String) obj2);
            case 6:
                return HomeGraphKt.navigateOrPopBack(this.navController, (String) obj, (NavOptions) obj2);
            // Any selector outside 0 to 6, e.g. 7 or -1, reaches the more-orders helper.
            default:
                return MoreOrdersNavGraphKt.navigateOrBackPressed(this.navController, (String) obj, (NavOptions) obj2);
        }
    }
}
