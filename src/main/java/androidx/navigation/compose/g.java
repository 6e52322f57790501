/*
 * Packs the captured arguments of one of six calls into a single Function1 object that can be
 * handed to any code expecting a one-argument function. Each constructor stores its values in
 * shared untyped slots and records the kind in a. invoke switches on that kind, casts the slots
 * back to the target's parameter types and appends its own argument as the last parameter. The
 * stored objects must match the kind, or the casts in invoke throw ClassCastException.
 */
package androidx.navigation.compose;

import android.content.Context;
import android.content.res.Configuration;

import androidx.collection.MutableObjectFloatMap;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.selroren.app.custom.view.navigation.graphs.NavRouteCallback;
import com.selroren.app.custom.view.navigation.graphs.ProductDetailGraphKt;
import com.selroren.app.data.content.HomePageData;
import com.selroren.app.data.product.ProductFullDetailsData;
import com.selroren.app.ui.home.main.HomeScreenKt;
import com.selroren.app.ui.home.main.HomeScreenViewModel;
import com.selroren.app.ui.product.detail.ProductDetailScreenKt;
import com.selroren.app.ui.product.detail.ProductDetailViewModel;
import com.selroren.app.ui.product.detail.enums.ProductDetailActionType;
import com.selroren.app.ui.product.guide.GuideGraphKt;
import com.selroren.app.ui.product.guide.GuideViewModel;
import com.selroren.app.ui.product.guide.screens.main.GuideMainContentKt;
import com.selroren.core.data.ui.guide.GuideUIData;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * All fields are final and set once, so invoke can run any number of times and always forwards the
 * same captured objects.
 */
public final class g implements Function1 {
    /**
     * The object slots have no fixed meaning; each constructor decides what goes where. For
     * example, f holds a dialog MutableState for kind 3, a GuideViewModel for kind 4, a
     * GuideUIData for kind 5 and a route String for kind 1.
     */
    public final Object c;
    public final Object d;
    public final Function b;
    public final Object e;
    public final Object g;
    public final Object h;
    public final Object f;
    // Selects the target that invoke() forwards to.
    public final int a;

    public g(Context context, ProductFullDetailsData productDetails, Function1 onAction, MutableState sheetState, ProductDetailViewModel viewModel, MutableState dialogState, MutableState visibleState) {
        this.a = 3;
        this.c = context;
        this.d = productDetails;
        this.b = onAction;
        this.h = sheetState;
        this.e = viewModel;
        this.f = dialogState;
        this.g = visibleState;
    }

    /**
     * Takes the kind from the caller; kinds 0 and 2 have no dedicated constructor and can only be
     * built here. The caller must choose a kind whose casts in invoke fit the objects given; kind
     * 2, for instance, needs second to be a Configuration and both function arguments to be
     * Function2.
     */
    public g(Object first, Object second, Function firstFunction, Object third, Function secondFunction, Object fourth, Object fifth, int kind) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.b = firstFunction;
        this.e = third;
        this.f = secondFunction;
        this.g = fourth;
        this.h = fifth;
    }

    public g(GuideUIData guideData, Function1 onAction, NavController navController, GuideViewModel guideViewModel, Function0 onBack, Function1 onSelect, Function0 onClose) {
        this.a = 4;
        this.c = guideData;
        this.b = onAction;
        this.d = navController;
        this.f = guideViewModel;
        this.g = onBack;
        this.e = onSelect;
        this.h = onClose;
    }

    /**
     * Holds the same kinds of objects as kind 4, but uses a NavHostController and a different slot
     * layout; invoke reaches it through the default branch.
     */
    public g(GuideViewModel guideViewModel, NavHostController navHostController, GuideUIData guideData, Function1 onAction, Function1 onSelect, Function0 onBack, Function0 onClose) {
        this.a = 5;
        this.c = guideViewModel;
        this.d = navHostController;
        this.f = guideData;
        this.b = onAction;
        this.e = onSelect;
        this.g = onBack;
        this.h = onClose;
    }

    public g(Function0 onBack, NavRouteCallback routeCallback, ProductDetailViewModel viewModel, Function1 onAction, String route, NavController navController, Function2 onNavigate) {
        this.a = 1;
        this.c = onBack;
        this.d = routeCallback;
        this.e = viewModel;
        this.b = onAction;
        this.f = route;
        this.g = navController;
        this.h = onNavigate;
    }

    @Override
    public final Object invoke(Object argument) {
        // Each case passes the slots in exactly the order its constructor took them, then the
        // invoke argument cast to that target's receiver type. Any kind outside 0 to 4 falls to
        // the default branch, which is where kind 5 is handled.
        switch (this.a) {
            case 0:
                return NavHostKt.d((MutableObjectFloatMap) this.c, (ComposeNavigator) this.d, (Function1) this.b, (Function1) this.e, (Function1) this.f, (State) this.g, (MutableState) this.h, (AnimatedContentTransitionScope) argument);
            case 1:
                return ProductDetailGraphKt.addDetailDestinations((Function0) this.c, (NavRouteCallback) this.d, (ProductDetailViewModel) this.e, (Function1) this.b, (String) this.f, (NavController) this.g, (Function2) this.h, (NavGraphBuilder) argument);
            case 2:
                return HomeScreenKt.populateHomeGrid((HomePageData) this.c, (Configuration) this.d, (Function2) this.b, (Context) this.e, (Function2) this.f, (Function2) this.g, (HomeScreenViewModel) this.h, (LazyGridScope) argument);
            case 3:
                // sheetState is stored in h but is the fourth argument here, so the field letters
                // do not follow parameter order; only the constructor fixes the order.
                return ProductDetailScreenKt.onProductDetailAction((Context) this.c, (ProductFullDetailsData) this.d, (Function1) this.b, (MutableState) this.h, (ProductDetailViewModel) this.e, (MutableState) this.f, (MutableState) this.g, (ProductDetailActionType) argument);
            case 4:
                return GuideGraphKt.registerGuideRoutes((GuideUIData) this.c, (Function1) this.b, (NavController) this.d, (GuideViewModel) this.f, (Function0) this.g, (Function1) this.e, (Function0) this.h, (NavGraphBuilder) argument);
            default:
                return GuideMainContentKt.registerGuideGraph((GuideViewModel) this.c, (NavHostController) this.d, (GuideUIData) this.f, (Function1) this.b, (Function1) this.e, (Function0) this.g, (Function0) this.h, (NavGraphBuilder) argument);
        }
    }
}
