/*
 * Holds a Context and, when called with two arguments, passes the Context, the first argument cast
 * to String and the second argument to one of nine screen functions picked by selector, returning
 * that function's result. Most branches cast the second argument to Boolean, so one instance shape
 * serves several screens' handlers that share this signature.
 */
package com.selroren.app.custom.view.product;

import android.content.Context;

import com.selroren.app.navigation.MainNavHostKt;
import com.selroren.app.ui.home.category.screens.CategoryListScreenKt;
import com.selroren.app.ui.home.category.screens.SubCategoryScreenKt;
import com.selroren.app.ui.home.main.HomeScreenComponentsKt;
import com.selroren.app.ui.product.detail.components.ProductDetailWidgetsComponentKt;
import com.selroren.app.ui.product.search.content.search.SearchContentKt;

import kotlin.jvm.functions.Function2;

public final class StringContextDispatcher implements Function2 {

    public final Context context;
    public final int selector;

    public StringContextDispatcher(Context context, int selector) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.selector) {
            case 0 -> ProductNotFoundScreenKt.launchUserCheck(this.context, (String) obj, ((Boolean) obj2));
            // Selector 1 is the only case that casts the second argument to String rather than
            // Boolean, so callers using it must pass a String there or the cast throws.
            case 1 -> MainNavHostKt.navigateFromContext(this.context, (String) obj, (String) obj2);
            case 2 -> CategoryListScreenKt.launchCheckUser(this.context, (String) obj, ((Boolean) obj2));
            case 3 -> SubCategoryScreenKt.checkUserThenOpen(this.context, (String) obj, ((Boolean) obj2));
            case 4 -> HomeScreenComponentsKt.launchCheckUser(this.context, (String) obj, ((Boolean) obj2));
            case 5 -> ProductDetailWidgetsComponentKt.launchCheckUserFromCompleteTheLook(this.context, (String) obj, ((Boolean) obj2));
            case 6 -> ProductDetailWidgetsComponentKt.launchCheckUserFromPersonaWidget(this.context, (String) obj, ((Boolean) obj2));
            case 7 -> SearchContentKt.handleLoginRequiredAction(this.context, (String) obj, ((Boolean) obj2));
            // Selector 8 and any value above it or below 0 land here.
            default -> SearchContentKt.handleAddToCartLoginRequired(this.context, (String) obj, ((Boolean) obj2));
        };
    }
}
