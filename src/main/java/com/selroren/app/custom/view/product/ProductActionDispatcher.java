/*
 * Captures five values and, when invoked with no arguments, forwards them to one of twelve
 * handlers across listing, filter, cart, payment, store and bug-report screens, returning the
 * handler's result. The typed constructors fix selectors 0, 1, 3, 4, 5, 6 and 11; the Object
 * constructor takes the selector from its caller and is the only way to reach 2 and 7 to 10. The
 * five Object fields are reused across selectors with different types, so invoke casts each back
 * per case, and a selector paired with fields of other types fails with ClassCastException.
 */
package com.selroren.app.custom.view.product;

import android.app.Activity;
import android.content.Context;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.navigation.NavHostController;

import com.google.maps.android.compose.CameraPositionState;
import com.selroren.app.ui.main.BugReportFloatingButtonKt;
import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.app.ui.product.combine.bikini.BikiniCombineViewModel;
import com.selroren.app.ui.product.combine.bikini.DrawerManager;
import com.selroren.app.ui.product.listing.ProductListingHostKt;
import com.selroren.app.ui.product.listing.ProductListingViewModel;
import com.selroren.app.ui.product.listing.filter.ProductListingFilterKt;
import com.selroren.core.data.model.CartResponse;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.feature.cart.ui.CartScreenKt;
import com.selroren.feature.cart.ui.CartScreenViewModel;
import com.selroren.feature.cart.ui.content.extras.CartExtrasContentKt;
import com.selroren.feature.cart.ui.content.product.CartProductItemModel;
import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel;
import com.selroren.feature.checkout.ui.screens.payment.content.credit_card.AddNewCardContentKt;
import com.selroren.feature.checkout.ui.screens.payment.otp.PaymentOtpScreenKt;
import com.selroren.feature.stores.ui.screens.StoresScreenKt;
import com.selroren.feature.stores.ui.screens.StoresViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ProductActionDispatcher implements Function0 {

    /**
     * Chooses the branch in invoke; every value outside 0 to 10 takes the default branch.
     */
    public final int selector;
    public final Object state;
    public final Object extra;
    public final Object payload;
    public final Object owner;
    public final Object scope;

    /**
     * Selector 11 is not listed in invoke and so reaches the default branch, onCartExtrasAction,
     * which gets state, extra, payload, owner, scope in the same order as this constructor's
     * parameters.
     */
    public ProductActionDispatcher(Boolean state, Long extra, CartResponse.Cart.Price payload, Function0 owner, Function0 scope) {
        this.selector = 11;
        this.state = state;
        this.extra = extra;
        this.payload = payload;
        this.owner = owner;
        this.scope = scope;
    }

    /**
     * Selector 0: owner and scope hold the two Function0 values; invoke passes owner first and
     * scope last to focusPopupSubmit.
     */
    public ProductActionDispatcher(Function0 function0, MutableState mutableState, Function1 function1, SearchProductResponse.Product product, Function0 function02) {
        this.selector = 0;
        this.owner = function0;
        this.state = mutableState;
        this.extra = function1;
        this.payload = product;
        this.scope = function02;
    }

    /**
     * Selector 1: owner holds the String, which invoke casts back and passes first to
     * onBugReportFabClick.
     */
    public ProductActionDispatcher(String str, CoroutineScope coroutineScope, Activity activity, MutableState mutableState, MutableState mutableState2) {
        this.selector = 1;
        this.owner = str;
        this.scope = coroutineScope;
        this.extra = activity;
        this.state = mutableState;
        this.payload = mutableState2;
    }

    /**
     * Selector 3: the parameter named state is stored in extra while the MutableState goes to the
     * state field; invoke passes the Context from scope first.
     */
    public ProductActionDispatcher(Context context, MutableState mutableState, ProductListingViewModel productListingViewModel, State state, SearchProductResponse.Product product) {
        this.selector = 3;
        this.state = mutableState;
        this.payload = product;
        this.owner = productListingViewModel;
        this.scope = context;
        this.extra = state;
    }

    /**
     * Selector 5: scope holds the Facet, not a scope.
     */
    public ProductActionDispatcher(NavHostController navHostController, SearchProductResponse.Facet facet, Function1 function1, Function1 function12, MutableState mutableState) {
        this.selector = 5;
        this.owner = navHostController;
        this.scope = facet;
        this.extra = function1;
        this.payload = function12;
        this.state = mutableState;
    }

    /**
     * Selector 4: state holds the NavHostController, which invoke passes third to
     * onFilterHeaderNavigate.
     */
    public ProductActionDispatcher(Function0 function0, Function1 function1, NavHostController navHostController, Function0 function02, Function0 function03) {
        this.selector = 4;
        this.owner = function0;
        this.extra = function1;
        this.state = navHostController;
        this.scope = function02;
        this.payload = function03;
    }

    /**
     * Selector 6: owner holds the Context and scope the cart view model; invoke passes extra
     * first.
     */
    public ProductActionDispatcher(Function1 function1, Context context, CartScreenViewModel cartScreenViewModel, State state, MutableState mutableState) {
        this.selector = 6;
        this.extra = function1;
        this.owner = context;
        this.scope = cartScreenViewModel;
        this.payload = state;
        this.state = mutableState;
    }

    /**
     * Stores obj to obj5 in owner, scope, state, extra and payload; the caller must pass them in
     * the order and types the chosen case casts, for selector 7 a CartScreenViewModel,
     * CoroutineScope, State, CartProductItemModel and DrawerState.
     */
    public ProductActionDispatcher(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.selector = i;
        this.owner = obj;
        this.scope = obj2;
        this.state = obj3;
        this.extra = obj4;
        this.payload = obj5;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ProductListingProductViewKt.focusPopupSubmit((Function0) this.owner, (MutableState) this.state, (Function1) this.extra, (SearchProductResponse.Product) this.payload, (Function0) this.scope);
            case 1:
                return BugReportFloatingButtonKt.onBugReportFabClick((String) this.owner, (CoroutineScope) this.scope, (Activity) this.extra, (MutableState) this.state, (MutableState) this.payload);
            case 2:
                // Reached only through the Object constructor; payload must hold a Context and
                // extra a DrawerState.
                return BikiniCombineScreenKt.renderDrawerWithContent((DrawerManager) this.owner, (BikiniCombineViewModel) this.scope, (CoroutineScope) this.state, (DrawerState) this.extra, (Context) this.payload);
            case 3:
                return ProductListingHostKt.onFavoriteStateChanged((Context) this.scope, (MutableState) this.state, (ProductListingViewModel) this.owner, (State) this.extra, (SearchProductResponse.Product) this.payload);
            case 4:
                return ProductListingFilterKt.onFilterHeaderNavigate((Function0) this.owner, (Function1) this.extra, (NavHostController) this.state, (Function0) this.scope, (Function0) this.payload);
            case 5:
                return ProductListingFilterKt.onFilterFacetClick((NavHostController) this.owner, (SearchProductResponse.Facet) this.scope, (Function1) this.extra, (Function1) this.payload, (MutableState) this.state);
            case 6:
                return CartScreenKt.onCartScreenAction((Function1) this.extra, (Context) this.owner, (CartScreenViewModel) this.scope, (State) this.payload, (MutableState) this.state);
            case 7:
                return CartScreenKt.onCartProductDrawerAction((CartScreenViewModel) this.owner, (CoroutineScope) this.scope, (State) this.state, (CartProductItemModel) this.extra, (DrawerState) this.payload);
            case 8:
                // Cases 8 and 9 both expect a FocusManager in owner, but their other four fields
                // differ in type, so each needs its own selector.
                return AddNewCardContentKt.onSubmitNewCard((FocusManager) this.owner, (CheckoutPaymentViewModel) this.scope, (MutableState) this.state, (State) this.extra, (MutableState) this.payload);
            case 9:
                return PaymentOtpScreenKt.onConfirmClicked((FocusManager) this.owner, (String) this.scope, (CheckoutPaymentViewModel) this.state, (CheckoutViewModel) this.extra, (State) this.payload);
            case 10:
                // Case 10 casts payload to the maps CameraPositionState supplied through the
                // Object constructor.
                return StoresScreenKt.onNearMeClicked((Context) this.owner, (StoresViewModel) this.scope, (CoroutineScope) this.state, (State) this.extra, (CameraPositionState) this.payload);
            default:
                return CartExtrasContentKt.onCartExtrasAction((Boolean) this.state, (Long) this.extra, (CartResponse.Cart.Price) this.payload, (Function0) this.owner, (Function0) this.scope);
        }
    }
}
