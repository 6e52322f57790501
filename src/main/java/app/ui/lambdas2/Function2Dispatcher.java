/*
 * Packs ten two-argument static functions into one Function2 class keyed by a selector fixed at
 * construction. Three cases (0, 8 and the default) forward a Composer and an Integer to composable
 * singleton content. Seven cases (1 to 7) forward an Integer and String pair to the default
 * callbacks of the cart, recommendation and search managers.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;

import com.selroren.core.ui.custom.view.popup.ComposableSingletons$CustomPopUpKt;
import com.selroren.core.ui.custom.view.quin.ComposableSingletons$QuinActionDialogKt;
import com.selroren.core.ui.custom.view.toolbar.ComposableSingletons$CollapsingToolBarKt;
import com.belritix.api.managers.CartManager;
import com.belritix.api.managers.RecommendationManager;
import com.belritix.api.managers.SearchManager;

import kotlin.jvm.functions.Function2;

public final class Function2Dispatcher implements Function2 {
    public final int selector;

    public Function2Dispatcher(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int selector = this.selector;
        switch (selector) {
            case 0:
                // The second argument is cast to Integer but not unboxed here, so a null passes
                // the cast and reaches the target.
                return ComposableSingletons$CustomPopUpKt.singletonContent((Composer) first, (Integer) second);
            case 1:
                // For the manager callbacks the Integer comes first and the String second; passing
                // them in the other order throws ClassCastException.
                return CartManager.DefaultImpls.defaultStatusCallback((Integer) first, (String) second);
            case 2:
                return CartManager.DefaultImpls.defaultMessageCallback((Integer) first, (String) second);
            case 3:
                return RecommendationManager.DefaultImpls.defaultStatusCallback((Integer) first, (String) second);
            case 4:
                return RecommendationManager.DefaultImpls.defaultMessageCallback((Integer) first, (String) second);
            case 5:
                return SearchManager.DefaultImpls.defaultResultCallback((Integer) first, (String) second);
            case 6:
                return SearchManager.DefaultImpls.defaultMessageCallback((Integer) first, (String) second);
            case 7:
                return SearchManager.DefaultImpls.defaultStatusCallback((Integer) first, (String) second);
            case 8:
                return ComposableSingletons$QuinActionDialogKt.singletonContent((Composer) first, (Integer) second);
            // Selector 9 and any other value outside 0 to 8 land on the collapsing toolbar
            // content.
            default:
                return ComposableSingletons$CollapsingToolBarKt.singletonContent((Composer) first, (Integer) second);
        }
    }
}
