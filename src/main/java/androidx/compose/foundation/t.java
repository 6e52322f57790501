/*
 * Holds a selector, three captured values and an integer, and when invoked forwards them, together
 * with the Composer and change flag it receives, to one of thirty composable functions chosen by
 * the selector. All fields are final, so the target and its arguments are fixed when the instance
 * is built. The three constructors fill the same five fields but take the captured values in
 * different argument orders, so the order a caller passes them decides which field each value
 * lands in and which parameter position it reaches. invoke expects a Composer as its first
 * argument and a boxed Integer as its second, and each branch casts the captured objects to the
 * types its target takes.
 */
package androidx.compose.foundation;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.selroren.app.data.category.CategoryHeaderPageData;
import com.selroren.app.navigation.MainNavHostKt;
import com.selroren.app.ui.home.main.HomeScreenComponentsKt;
import com.selroren.app.ui.home.main.WhatsappConsentPopupKt;
import com.selroren.app.ui.more.screens.help.HelpDetailScreenKt;
import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.app.ui.product.combine.bikini.BikiniCombineUiStateModel;
import com.selroren.app.ui.product.combine.bikini.BikiniCombineViewModel;
import com.selroren.app.ui.product.combine.category.CombineScreenKt;
import com.selroren.app.ui.product.combine.category.CombineUIStateModel;
import com.selroren.app.ui.product.combine.category.CombineViewModel;
import com.selroren.app.ui.product.detail.components.ProductDetailWidgetsComponentKt;
import com.selroren.app.ui.product.detail.screens.static_guide.contents.BraAndBikiniTopSizeContentKt;
import com.selroren.app.ui.product.guide.GuideViewModel;
import com.selroren.app.ui.product.guide.screens.main.GuideMainScreenKt;
import com.selroren.app.ui.product.listing.filter.ProductListingFilterPriceScreenKt;
import com.selroren.app.ui.product.search.content.search.SearchContentKt;
import com.selroren.core.data.model.ProductsItem;
import com.selroren.core.data.ui.guide.GuideUIData;
import com.selroren.core.data.ui_model.HelpScreenContentItemsUIModel;
import com.selroren.core.data.ui_model.WidgetUIModel;
import com.selroren.core.data.ui_model.combine.CombineUIModel;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

/**
 * Composable restart lambda; {@link #a} selects which function is called with the captured values.
 */
public final class t implements Function2 {

    /**
     * Chooses the branch in invoke. Values 0 through 28 each pick their own target, and every
     * other value, negative ones included, falls to the default branch.
     */
    public final int a;
    /**
     * c, d and e are the captured values. Most branches pass them in the order c, d, e. Cases 14
     * and 18 pass d before c, and cases 19 and 25 pass d, then e, then c.
     */
    public final Object c;
    public final Object d;
    public final Object e;
    /**
     * Captured integer passed to every target right after the three captured values and before the
     * Composer. It is separate from the $changed value that invoke receives as arg2.
     */
    public final int b;

    /**
     * Stores the arguments by position: firstArg into c, secondArg into d, thirdArg into e and
     * kind into a. Branches that call their target with c, d, e therefore receive the values in
     * the order they were given here.
     */
    public t(int changed, int kind, Object firstArg, Object secondArg, Object thirdArg) {
        this.a = kind;
        this.c = firstArg;
        this.d = secondArg;
        this.e = thirdArg;
        this.b = changed;
    }

    /**
     * arg1 must be the Composer and arg2 a boxed Integer. A null arg2 throws NullPointerException
     * when unboxed, and a value of the wrong type throws ClassCastException. The result is
     * whatever the selected target returns.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Every branch follows the same steps: cast the captured values to the target's parameter
        // types, cast arg1 and unbox arg2, then call the target with the three values, b, the
        // Composer and the int. For example, kind 5 casts c to BackdropValue and d and e to
        // Function2 before calling BackdropScaffoldKt.a.
        switch (a) {
            case 0: {
                Modifier receiver = (Modifier) c;
                String text = (String) d;
                Function1 block = (Function1) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return CanvasKt.a(receiver, text, block, b, composer, $changed);
            }
            case 1: {
                TextContextMenuSession session = (TextContextMenuSession) c;
                TextContextMenuDataProvider dataProvider = (TextContextMenuDataProvider) d;
                Function0 callback = (Function0) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return DefaultTextContextMenuDropdownProvider_androidKt.d(session, dataProvider, callback, b, composer, $changed);
            }
            case 2: {
                ProvidableCompositionLocal compositionLocal = (ProvidableCompositionLocal) c;
                Function5 provider = (Function5) d;
                Function2 content = (Function2) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return BasicTextContextMenuProviderKt.f(compositionLocal, provider, content, b, composer, $changed);
            }
            case 3: {
                OffsetProvider offsetProvider = (OffsetProvider) c;
                Alignment alignment = (Alignment) d;
                Function2 content = (Function2) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return AndroidSelectionHandles_androidKt.c(offsetProvider, alignment, content, b, composer, $changed);
            }
            case 4: {
                ColumnScope scope = (ColumnScope) c;
                Function2 firstContent = (Function2) d;
                Function2 secondContent = (Function2) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return AlertDialogKt.e(scope, firstContent, secondContent, b, composer, $changed);
            }
            case 5: {
                BackdropValue backdropValue = (BackdropValue) c;
                Function2 firstContent = (Function2) d;
                Function2 secondContent = (Function2) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return BackdropScaffoldKt.a(backdropValue, firstContent, secondContent, b, composer, $changed);
            }
            case 6: {
                View view = (View) c;
                Density density = (Density) d;
                Function0 onDismissRequest = (Function0) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return ExposedDropdownMenu_androidKt.a(view, density, onDismissRequest, b, composer, $changed);
            }
            case 7: {
                Function2 stepLabel = (Function2) c;
                Function2 icon = (Function2) d;
                PaddingValues iconContentPadding = (PaddingValues) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return SegmentedButtonKt.i(stepLabel, icon, iconContentPadding, b, composer, $changed);
            }
            case 8: {
                Function2 contentColor = (Function2) c;
                Function2 container = (Function2) d;
                Function3 separator = (Function3) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return TimePickerDialogKt.c(contentColor, container, separator, b, composer, $changed);
            }
            // Only c is cast here. d and e go to ComposableLambdaImpl.l as plain Objects, so their
            // runtime types are never checked in this class.
            case 9: {
                ComposableLambdaImpl impl = (ComposableLambdaImpl) c;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return ComposableLambdaImpl.l(impl, d, e, b, composer, $changed);
            }
            // c and e are cast, but d is handed over as a plain Object. The registry held in c
            // becomes the first argument of the static RetainedValuesStoreRegistry.b.
            case 10: {
                RetainedValuesStoreRegistry registry = (RetainedValuesStoreRegistry) c;
                Function2 content = (Function2) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return RetainedValuesStoreRegistry.b(registry, d, content, b, composer, $changed);
            }
            case 11: {
                LifecycleOwner receiver = (LifecycleOwner) c;
                LifecycleResumePauseEffectScope effect = (LifecycleResumePauseEffectScope) d;
                Function1 onEvent = (Function1) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return LifecycleEffectKt.a(receiver, effect, onEvent, b, composer, $changed);
            }
            case 12: {
                LifecycleOwner receiver = (LifecycleOwner) c;
                LifecycleStartStopEffectScope effect = (LifecycleStartStopEffectScope) d;
                Function1 onEvent = (Function1) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return LifecycleEffectKt.f(receiver, effect, onEvent, b, composer, $changed);
            }
            case 13: {
                NavBackStackEntry backStackEntry = (NavBackStackEntry) c;
                SaveableStateHolder finalHolder = (SaveableStateHolder) d;
                Function2 content = (Function2) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return NavBackStackEntryProviderKt.c(backStackEntry, finalHolder, content, b, composer, $changed);
            }
            // The target takes the NavHostController from d before the Modifier from c. The second
            // constructor produces this layout: given (navController, modifier, callback, ...), it
            // stores d = navController, c = modifier and e = callback.
            case 14: {
                NavHostController navController = (NavHostController) d;
                Modifier modifier = (Modifier) c;
                Function1 onAwareLinksLoginClick = (Function1) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);

                return MainNavHostKt.MainNavHostContent(navController, modifier, onAwareLinksLoginClick, b, composer, $changed);
            }
            case 15: {
                Configuration configuration = (Configuration) c;
                List localComposers = (List) d;
                Function2 onProductClick = (Function2) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return HomeScreenComponentsKt.recomposeHomeScreenHorizontalGrid(configuration, localComposers, onProductClick, b, composer, $changed);
            }
            case 16: {
                Configuration configuration = (Configuration) c;
                CategoryHeaderPageData headerPageData = (CategoryHeaderPageData) d;
                Function2 onCollectionAllProductCardClick = (Function2) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return HomeScreenComponentsKt.recomposeBannerAllProductsCard(configuration, headerPageData, onCollectionAllProductCardClick, b, composer, $changed);
            }
            case 17: {
                Configuration configuration = (Configuration) c;
                ProductsItem product = (ProductsItem) d;
                Context context = (Context) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return HomeScreenComponentsKt.recomposeBannerProductCard(configuration, product, context, b, composer, $changed);
            }
            // Both c and d are cast to String, and d is passed first. If the two strings were
            // exchanged at construction, no cast would fail; the target would simply receive
            // orderId and fullMessage in swapped positions.
            case 18: {
                String orderId = (String) d;
                String fullMessage = (String) c;
                Function0 onManageOrders = (Function0) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return WhatsappConsentPopupKt.updateWhatsappConsentContractOverlayScope(orderId, fullMessage, onManageOrders, b, composer, $changed);
            }
            // The third constructor fits this branch exactly. Its String goes to d, its Function1
            // to e and its Object to c, and the target receives them as (d, e, c).
            case 19: {
                String screenTitle = (String) d;
                Function1 onBack = (Function1) e;
                HelpScreenContentItemsUIModel contentItem = (HelpScreenContentItemsUIModel) c;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return HelpDetailScreenKt.updateStatelessHelpDetailScreen(screenTitle, onBack, contentItem, b, composer, $changed);
            }
            case 20: {
                ColumnScope receiver = (ColumnScope) c;
                BikiniCombineUiStateModel uiState = (BikiniCombineUiStateModel) d;
                Function1 onNavigate = (Function1) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return BikiniCombineScreenKt.showFrontAndBackView(receiver, uiState, onNavigate, b, composer, $changed);
            }
            case 21: {
                BikiniCombineUiStateModel uiState = (BikiniCombineUiStateModel) c;
                BikiniCombineViewModel viewModel = (BikiniCombineViewModel) d;
                Function1 onShareImage = (Function1) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return BikiniCombineScreenKt.renderVisualizationArea(uiState, viewModel, onShareImage, b, composer, $changed);
            }
            // Here the third captured value is a UI state model rather than a callback, so across
            // branches e cannot be assumed to hold a function.
            case 22: {
                ColumnScope $this$combineCategoriesSection = (ColumnScope) c;
                CombineViewModel viewModel = (CombineViewModel) d;
                CombineUIStateModel uiState = (CombineUIStateModel) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return CombineScreenKt.combineCategoriesSection($this$combineCategoriesSection, viewModel, uiState, b, composer, $changed);
            }
            case 23: {
                ColumnScope $this$combineItemsNotFoundContent = (ColumnScope) c;
                CombineUIModel.CombineCategoryUIModel categoryItem = (CombineUIModel.CombineCategoryUIModel) d;
                Function1 itemsNotFoundContent = (Function1) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return CombineScreenKt.combineItemsNotFoundContent($this$combineItemsNotFoundContent, categoryItem, itemsNotFoundContent, b, composer, $changed);
            }
            case 24: {
                WidgetUIModel widget = (WidgetUIModel) c;
                List components = (List) d;
                Function2 localComposers = (Function2) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return ProductDetailWidgetsComponentKt.recomposeProductDetailWidgetsComponent(widget, components, localComposers, b, composer, $changed);
            }
            // Uses the same layout as case 19, with a String in d and a Function1 in e, but here c
            // must be a Function0 instead of a content item.
            case 25: {
                String screenTitle = (String) d;
                Function1 onBack = (Function1) e;
                Function0 onNavigateToSelection = (Function0) c;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return BraAndBikiniTopSizeContentKt.invokeResultContent(screenTitle, onBack, onNavigateToSelection, b, composer, $changed);
            }
            case 26: {
                MutableState dropdownText = (MutableState) c;
                GuideUIData guide = (GuideUIData) d;
                GuideViewModel viewModel = (GuideViewModel) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return BraAndBikiniTopSizeContentKt.invokeSelectionContent(dropdownText, guide, viewModel, b, composer, $changed);
            }
            case 27: {
                GuideViewModel viewModel = (GuideViewModel) c;
                Function2 onGuideItemClick = (Function2) d;
                Function0 onBackButtonPress = (Function0) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return GuideMainScreenKt.recomposeGuideMainScreen(viewModel, onGuideItemClick, onBackButtonPress, b, composer, $changed);
            }
            // All three captured values must be MutableState. The cast checks only the raw type,
            // so the kind of value each state holds is not checked here.
            case 28: {
                MutableState currentRange = (MutableState) c;
                MutableState selectedRange = (MutableState) d;
                MutableState priceRangeUIStates = (MutableState) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);
                return ProductListingFilterPriceScreenKt.renderPriceScreen(currentRange, selectedRange, priceRangeUIStates, b, composer, $changed);
            }
            // Reached for kind 29 and for any value outside 0..28. A wrong kind is therefore
            // caught only if one of the casts below fails: c to Function3, or d or e to List.
            default: {
                Function3 content = (Function3) c;
                List widgets = (List) d;
                List localComposers = (List) e;
                Composer composer = (Composer) arg1;
                int $changed = (int) ((Integer)arg2);

                return SearchContentKt.recomposeWidgetsComponent(content, widgets, localComposers, b, composer, $changed);
            }
        }
    }

    /**
     * Takes the value for d before the value for c and requires a Function for e. For example,
     * arguments (X, Y, F) give d = X, c = Y and e = F, which suits branches such as case 14 that
     * pass d before c.
     */
    public t(Object secondArg, Object firstArg, Function thirdArg, int changed, int kind) {
        this.a = kind;
        this.d = secondArg;
        this.c = firstArg;
        this.e = thirdArg;
        this.b = changed;
    }

    /**
     * Typed for branches that read a String from d and a Function1 from e, as cases 19 and 25 do.
     * The third parameter, firstArg, is stored in c.
     */
    public t(String secondArg, Function1 thirdArg, Object firstArg, int changed, int kind) {
        this.a = kind;
        this.d = secondArg;
        this.e = thirdArg;
        this.c = firstArg;
        this.b = changed;
    }
}
