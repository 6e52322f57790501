/*
 * Captures five objects and one int so that a later call with a Composer and a boxed Integer can
 * forward them to one of eighteen static functions chosen by a selector. The general constructor
 * fills every field from its arguments, while the second always selects case 2 for a
 * ComposableLambdaImpl. invoke casts each stored object to the parameter type the chosen function
 * takes, appends the captured int, the Composer and the unboxed Integer, and returns the callee's
 * result.
 */
package androidx.compose.animation.core;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.selroren.app.ui.home.category.screens.CategoryListScreenKt;
import com.selroren.app.ui.more.MoreScreenKt;
import com.selroren.app.ui.more.MoreViewModel;
import com.selroren.app.ui.product.detail.components.ProductDetailReviewComponentKt;
import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockContentKt;
import com.selroren.app.ui.product.detail.screens.static_guide.contents.TopAndBottomClothingSizeContentKt;
import com.selroren.app.ui.product.guide.GuideViewModel;
import com.selroren.app.ui.product.guide.screens.GuideStepButtonKt;
import com.selroren.app.ui.product.guide.screens.sizes.GuideSizeScreenKt;
import com.selroren.app.ui.profile.AccountMainScreenViewModel;
import com.selroren.app.ui.profile.points.PointsScreenKt;
import com.selroren.core.data.model.CartResponse;
import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.data.ui.MoreScreenCategoryType;
import com.selroren.core.data.ui.guide.GuideUIData;
import com.selroren.core.data.ui_model.FriendUIModel;
import com.selroren.core.ui.custom.view.toolbar.CollapsingToolBarKt;
import com.selroren.feature.cart.ui.CartScreenKt;
import com.selroren.feature.cart.ui.CartScreenViewModel;
import com.selroren.feature.cart.ui.content.sticky_button.CartStickyButtonKt;
import com.selroren.feature.cart.ui.shared_carts.SharedCartsScreenKt;
import com.selroren.feature.init.data.CategoryTabs;
import com.selroren.feature.profile.collections.CollectionViewModel;
import com.selroren.feature.profile.collections.screens.CollectionsScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Slots c, d, e, f and g hold the five objects, and the type each must have depends entirely on a:
 * d is a Transition.TransitionAnimationState in case 0 but a String in case 3.
 */
public final class o implements Function2 {
    public final Object c;
    /**
     * Selector; 0 to 16 pick a named case and every other value runs the default branch.
     */
    public final int a;
    public final Object d;

    /**
     * Arguments map in order to c, d, e, f, g, then b and a: new o(x1, x2, x3, x4, x5, 0, 9)
     * stores 9 in a, so invoke calls PointsScreenKt.PointsContentScreenBody with x1 as
     * ColumnScope, x2 as FriendUIModel, and so on.
     */
    public o(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int selector) {
        this.a = selector;
        this.c = first;
        this.d = second;
        this.e = third;
        this.f = fourth;
        this.g = fifth;
        this.b = changed;
    }

    public final Object e;
    public final Object f;
    public final Object g;
    /**
     * Passed to every callee just before the Composer, unchanged between calls.
     */
    public final int b;

    /**
     * Fixes the selector at 2 and stores the middle arguments out of slot order, third to e,
     * fourth to f and second to d; case 2 reads them back as c, e, f, d, g, so
     * ComposableLambdaImpl.n receives them in the order this constructor was given them.
     */
    public o(ComposableLambdaImpl composableLambdaImpl, Object third, Object fourth, Object second, Object fifth, int changed) {
        this.a = 2;
        this.c = composableLambdaImpl;
        this.e = third;
        this.f = fourth;
        this.d = second;
        this.g = fifth;
        this.b = changed;
    }

    /**
     * Every branch unboxes changedObj, so a null second argument throws NullPointerException; a
     * stored object of the wrong type throws ClassCastException before the callee runs, while a
     * null slot passes its cast.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.a) {
            case 0:
                return TransitionKt.b((Transition) this.c, (Transition.TransitionAnimationState) this.d, this.e, this.f, (FiniteAnimationSpec) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 1:
                // All five slots must hold Function2 values here; they are handed over as objects
                // and not called by this class.
                return ListItemKt.b((Function2) this.c, (Function2) this.d, (Function2) this.e, (Function2) this.f, (Function2) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 2:
                return ComposableLambdaImpl.n((ComposableLambdaImpl) this.c, this.e, this.f, this.d, this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 3:
                return CategoryListScreenKt.recomposeCategoriesScreenView((CategoryTabs) this.c, (String) this.d, (Function2) this.e, (Function1) this.f, (Function1) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 4:
                return MoreScreenKt.renderMoreCategory((MoreScreenCategoryType) this.c, (List) this.d, (MoreViewModel) this.e, (Function1) this.f, (Function2) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 5:
                return ProductDetailReviewComponentKt.restartReviewComponent((List) this.c, (String) this.d, (Function1) this.e, (Modifier) this.f, (Function1) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 6:
                return SearchProductStockContentKt.invokeFilterContent((String) this.c, (Function0) this.d, (String) this.e, (Function0) this.f, (Function0) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 7:
                return TopAndBottomClothingSizeContentKt.recomposeMeasurementResult((ColumnScope) this.c, (String) this.d, (List) this.e, (Function0) this.f, (Function0) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 8:
                return GuideSizeScreenKt.updateGuideSizeScreen((GuideUIData) this.c, (GuideViewModel) this.d, (String) this.e, (Function1) this.f, (Function1) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 9:
                return PointsScreenKt.PointsContentScreenBody((ColumnScope) this.c, (FriendUIModel) this.d, (AccountMainScreenViewModel) this.e, (Function1) this.f, (Function0) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 10:
                return CartScreenKt.showUsePointsDrawer((CartScreenViewModel) this.c, (CoroutineScope) this.d, (DrawerState) this.e, (Function0) this.f, (Function0) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 11:
                // Cases 11 and 12 share slots d through g (two Function1, a MutableState, a
                // Function2) and differ only in c, a List here and a single Product in the next
                // case.
                return SharedCartsScreenKt.detailProductsContent((List) this.c, (Function1) this.d, (Function1) this.e, (MutableState) this.f, (Function2) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 12:
                return SharedCartsScreenKt.DetailProductsItem((ProductDetailsResponse.Product) this.c, (Function1) this.d, (Function1) this.e, (MutableState) this.f, (Function2) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 13:
                return CollectionsScreenKt.rerunCollectionsScreen((CollectionViewModel) this.c, (Function0) this.d, (Function0) this.e, (Function1) this.f, (Function0) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 14:
                return CartStickyButtonKt.recomposeCartStickyButton((BoxScope) this.c, (String) this.d, (CartResponse.Cart.TotalEarnings) this.e, (Function0) this.f, (Function0) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 15:
                return GuideStepButtonKt.updateRestartButton((RowScope) this.c, (String) this.d, (Configuration) this.e, (GuideViewModel) this.f, (Function0) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 16:
                // The full package name is needed because the imported CollectionsScreenKt used by
                // case 13 is a different class with the same simple name.
                return com.selroren.feature.profile.collections.sub_screen.CollectionsScreenKt.updateCollectionsScreen((ColumnScope) this.c, (String) this.d, (List) this.e, (Function1) this.f, (CollectionViewModel) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
            default:
                // Reached by any selector outside 0 to 16, including negatives; a wrong selector
                // surfaces here as a ClassCastException on c unless c is a String or null.
                return CollapsingToolBarKt.updateCollapsingToolBar((String) this.c, (String) this.d, (Function0) this.e, (Function3) this.f, (Modifier) this.g, this.b, (Composer) composerObj, ((Integer) changedObj).intValue());
        }
    }
}
