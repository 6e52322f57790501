/*
 * Adapts a Kotlin one-argument function type to thirty unrelated targets, from permission state
 * and pipeline evaluation to a SQLite-backed cache DAO and many Compose screens. The constructor
 * captures two untyped values, target and argument, plus a branch number. Invoke casts both
 * captured values and the call-time value to the types the chosen target expects, then forwards
 * all three and returns the target's result. Correctness depends on the creator pairing each
 * branch number with values of the right runtime types, because nothing is checked before invoke.
 */
package app.dispatch;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.sqlite.SQLiteConnection;

import com.google.accompanist.permissions.MutableMultiplePermissionsState;
import com.google.accompanist.permissions.MutableMultiplePermissionsStateKt;
import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.MutablePermissionStateKt;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.pipeline.Field;
import com.google.firebase.firestore.pipeline.evaluation.EvaluationContext;
import com.selroren.app.custom.view.navigation.graphs.ProductDetailGraphKt;
import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;
import com.selroren.app.custom.view.quickFilter.QuickFilterKt;
import com.selroren.app.managers.cache.CollectionProductCacheEntity;
import com.selroren.app.managers.cache.FavoriteCacheEntity;
import com.selroren.app.managers.cache.SavedItemsCacheDao_Impl;
import com.selroren.app.ui.home.category.screens.CategoryListScreenKt;
import com.selroren.app.ui.home.composables.FloatingGameButtonKt;
import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.app.ui.product.combine.bikini.BikiniCombineViewModel;
import com.selroren.app.ui.product.combine.category.CombineScreenKt;
import com.selroren.app.ui.product.combine.category.CombineUIStateModel;
import com.selroren.app.ui.product.combine.category.CombineViewModel;
import com.selroren.app.ui.product.combine.category.DrawerManager;
import com.selroren.app.ui.product.detail.ProductDetailContentKt;
import com.selroren.app.ui.product.detail.ProductDetailScreenKt;
import com.selroren.app.ui.product.detail.ProductDetailViewModel;
import com.selroren.app.ui.product.detail.screens.static_guide.FindMySizeMeasurementUiModel;
import com.selroren.app.ui.product.detail.screens.static_guide.FindMySizeTabUiModel;
import com.selroren.app.ui.product.detail.screens.static_guide.StaticSizeGuideScreenKt;
import com.selroren.app.ui.product.detail.screens.static_guide.contents.TopAndBottomClothingSizeContentKt;
import com.selroren.app.ui.product.listing.ProductListingHostKt;
import com.selroren.app.ui.product.listing.ProductListingViewModel;
import com.selroren.app.ui.product.listing.filter.ProductListingFilterKt;
import com.selroren.app.ui.product.listing.home.ProductListingKt;
import com.selroren.app.ui.product.listing.home.ProductListingScreenKt;
import com.selroren.app.ui.product.search.SearchProductScreenKt;
import com.selroren.app.ui.product.search.content.result.ResultContentKt;
import com.selroren.app.ui.product.search.content.search.SearchContentKt;
import com.selroren.app.ui.profile.AccountMainScreenKt;
import com.selroren.app.ui.profile.AccountMainScreenViewModel;
import com.selroren.app.ui.profile.bugreport.BugReportScreenKt;
import com.selroren.app.ui.profile.bugreport.BugReportViewModel;
import com.selroren.core.data.model.CombineWidgetComponent;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.ui.base.PlpUIState;
import com.selroren.feature.init.data.CategoryTabs;
import com.selroren.feature.init.data.ui.ModalDrawerUIModel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Shared one-argument lambda: branch selects the target call, target and argument are its captured values.
public final class MultiArgRouter implements Function1 {
    /**
     * Values 0 to 28 pick an explicit case, and any other value, including negatives, takes the
     * bug-report default.
     */
    public final int branch;
    /**
     * Typed Object because branches need different types here, for example a NavGraphBuilder for
     * branch 0 but a SavedItemsCacheDao_Impl for branches 7 and 8.
     */
    public final Object target;
    /**
     * Also typed Object and passed as the second argument of every target. It is often a callback
     * (Function1 for 1, 3, 6, 12 and 27, Function0 for 21, Function2 for 10 and 25) or a view
     * model.
     */
    public final Object argument;

    public MultiArgRouter(Object target, Object argument, int branch) {
        this.branch = branch;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        // Casts happen inside each case, so a wrongly typed captured value surfaces as
        // ClassCastException only when invoke runs, not at construction. Null passes the casts and
        // reaches the target.
        switch (branch) {
            case 0:
                return CheckoutGraphKt.handleCheckoutGraphRoute((NavGraphBuilder) this.target, (androidx.compose.foundation.contextmenu.e) this.argument, (String) value);
            case 1:
                return MutableMultiplePermissionsStateKt.b((MutableMultiplePermissionsState) this.target, (Function1) this.argument, (Map) value);
            case 2:
                return MutableMultiplePermissionsStateKt.e((MutableMultiplePermissionsState) this.target, (ManagedActivityResultLauncher) this.argument, (DisposableEffectScope) value);
            case 3:
                // The call-time Boolean is passed boxed, as in branches 6 and 24, so a null value
                // reaches the target instead of failing an unboxing here.
                return MutablePermissionStateKt.a((MutablePermissionState) this.target, (Function1) this.argument, (Boolean) value);
            case 4:
                return Field.a((Field) this.target, (EvaluationContext) this.argument, (MutableDocument) value);
            case 5:
                return ProductDetailGraphKt.handleFindMySizeError((ProductDetailViewModel) this.target, (NavController) this.argument, (String) value);
            case 6:
                return QuickFilterKt.invokeFacetToggle((SearchProductResponse.Facet) this.target, (Function1) this.argument, (Boolean) value);
            case 7:
                // Branches 7 and 8 share a SavedItemsCacheDao_Impl target and differ only in the
                // entity captured as argument. The SQLiteConnection is supplied per call rather
                // than stored, so the same instance can be invoked with different connections.
                return SavedItemsCacheDao_Impl.upsertFavoriteOnConnection((SavedItemsCacheDao_Impl) this.target, (FavoriteCacheEntity) this.argument, (SQLiteConnection) value);
            case 8:
                return SavedItemsCacheDao_Impl.upsertCollectionProductOnConnection((SavedItemsCacheDao_Impl) this.target, (CollectionProductCacheEntity) this.argument, (SQLiteConnection) value);
            case 9:
                return CategoryListScreenKt.openCombineComponent((Context) this.target, (CategoryTabs) this.argument, (CombineWidgetComponent) value);
            case 10:
                // Here the captured pair is a CategoryTabs and a Function2, and the LazyListScope
                // is the call-time value, as in branches 26 and 27.
                return CategoryListScreenKt.addSubBannersItems((CategoryTabs) this.target, (Function2) this.argument, (LazyListScope) value);
            case 11:
                // Density is the call-time value here, while both state holders are captured at
                // construction.
                return FloatingGameButtonKt.buttonOffset((State) this.target, (MutableFloatState) this.argument, (Density) value);
            case 12:
                return BikiniCombineScreenKt.onCombineMessage((BikiniCombineViewModel) this.target, (Function1) this.argument, (String) value);
            case 13:
                return BikiniCombineScreenKt.onSelectedVariantChanged((BikiniCombineViewModel) this.target, (State) this.argument, (String) value);
            case 14:
                return CombineScreenKt.onDrawerItemSelected((DrawerManager) this.target, (CombineViewModel) this.argument, (ModalDrawerUIModel) value);
            case 15:
                return CombineScreenKt.onCombineSubCategorySelected((Function2) this.target, (CombineUIStateModel) this.argument, (String) value);
            case 16:
                // The target is a CoroutineScope rather than a view model, and the FocusState is
                // the call-time value.
                return ProductDetailContentKt.onReviewFocusChanged((CoroutineScope) this.target, (BringIntoViewRequester) this.argument, (FocusState) value);
            case 17:
                return ProductDetailScreenKt.handleProductDetailMessage((ProductDetailViewModel) this.target, (Context) this.argument, (String) value);
            case 18:
                return StaticSizeGuideScreenKt.notifyMeasurementSelected((Function2) this.target, (FindMySizeTabUiModel) this.argument, (String) value);
            case 19:
                // This is the only branch that takes a Float. Like the Boolean branches it casts
                // without unboxing, so an Integer argument fails the cast.
                return TopAndBottomClothingSizeContentKt.notifySteppedValue((Function2) this.target, (FindMySizeMeasurementUiModel) this.argument, (Float) value);
            case 20:
                // Branches 20, 21 and 28 receive a DisposableEffectScope at call time and differ
                // in what they capture. They take either a LifecycleOwner with a listing or
                // account view model, or a ComponentActivity with a Function0.
                return ProductListingHostKt.observeFavoriteRefresh((LifecycleOwner) this.target, (ProductListingViewModel) this.argument, (DisposableEffectScope) value);
            case 21:
                return ProductListingHostKt.observeBackPress((ComponentActivity) this.target, (Function0) this.argument, (DisposableEffectScope) value);
            case 22:
                return ProductListingFilterKt.onFacetSelected((PlpUIState) this.target, (MutableState) this.argument, (SearchProductResponse.Facet) value);
            case 23:
                return ProductListingKt.onNavigationItemClicked((Function2) this.target, (NavHostController) this.argument, (String) value);
            case 24:
                // Requires the narrower PlpUIState.Success as target, whereas branch 22 accepts
                // any PlpUIState.
                return ProductListingScreenKt.updateHasProducts((PlpUIState.Success) this.target, (MutableState) this.argument, (Boolean) value);
            case 25:
                return SearchProductScreenKt.onSearchTextConfirmed((FocusManager) this.target, (Function2) this.argument, (String) value);
            case 26:
                // Both captured values are Lists here, so swapping them at construction would
                // still pass the casts and reach the target in the wrong order.
                return ResultContentKt.buildResultList((List) this.target, (List) this.argument, (LazyListScope) value);
            case 27:
                return SearchContentKt.addPopularSearchItems((List) this.target, (Function1) this.argument, (LazyListScope) value);
            case 28:
                return AccountMainScreenKt.observeLifecycle((LifecycleOwner) this.target, (AccountMainScreenViewModel) this.argument, (DisposableEffectScope) value);
            // Every branch number outside 0 to 28 lands here. The captured values must then be a
            // BugReportViewModel and a Context, and the call-time value a List.
            default:
                return BugReportScreenKt.handleBugReportList((BugReportViewModel) this.target, (Context) this.argument, (List) value);
        }
    }
}
