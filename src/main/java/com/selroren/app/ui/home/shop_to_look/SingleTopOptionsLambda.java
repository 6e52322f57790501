/*
 * Stores nine captured values in eight untyped Object slots plus one Function1 slot, so that five
 * unrelated composable bodies can share a three-argument function of a scope, a Composer and an
 * Integer. Each of the five constructors fixes kind and decides which slot holds which argument.
 * Invoke reads the same slots back for that kind, casts them to the expected types, and appends
 * the call-time scope, composer and unboxed int. Kind 0 renders shop-to-look detail scaffold
 * content, kinds 1 and 2 render product listing filter facet values, 3 renders animated order
 * detail content and 4 renders refund payment column content.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;

import com.selroren.app.managers.OrderDetailManager;
import com.selroren.app.ui.product.listing.filter.ProductListingFilterKt;
import com.selroren.core.data.model.CMSShopToLookSliderComponent;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.product.listing.FacetData;
import com.selroren.feature.orders.ui.detail.OrderDetailScreenKt;
import com.selroren.feature.orders.ui.detail.OrderDetailViewModel;
import com.selroren.feature.orders.ui.refund.OrderRefundPaymentContentKt;
import com.selroren.feature.profile.collections.CollectionViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Shared lambda holder; kind selects which captured composable body invoke() runs.
public final class SingleTopOptionsLambda implements Function3 {
    /**
     * Only the constructors set this, and they produce the values 0 to 4. Any value that is not 0
     * to 3 reaches the refund branch.
     */
    public final int kind;
    /**
     * The slots are typed Object, so their meaning depends on kind. A slot that a constructor
     * filled with one type but that invoke casts to another fails only when invoked, as a
     * ClassCastException.
     */
    public final Object capturedArg1;
    public final Object capturedArg2;
    public final Object capturedArg3;
    public final Object capturedArg4;
    public final Object capturedArg5;
    public final Object capturedArg6;
    public final Object capturedArg7;
    public final Object capturedArg8;
    /**
     * In every constructor this slot receives the parameter named callback, and each branch passes
     * it without a cast.
     */
    public final Function1 capturedFunction;

    /**
     * Kind 0 fills slots 1 to 8 in parameter order. Branch 0 reads them back in the same order,
     * with PaddingValues as the call-time scope.
     */
    public SingleTopOptionsLambda(PagerState pagerState, CollectionViewModel collectionViewModel, ArrayList itemList, CMSShopToLookSliderComponent.Slide slide, String text, MutableState mutableState, ShopToLookViewModel viewModel, Function0 action, Function1 callback) {
        this.kind = 0;
        this.capturedArg1 = pagerState;
        this.capturedArg2 = collectionViewModel;
        this.capturedArg3 = itemList;
        this.capturedArg4 = slide;
        this.capturedArg5 = text;
        this.capturedArg6 = mutableState;
        this.capturedArg7 = viewModel;
        this.capturedArg8 = action;
        this.capturedFunction = callback;
    }

    /**
     * Kind 1 does not follow parameter order. The first state goes to slot 6, the focus manager to
     * slot 3, the second facet to 4, the facet data to 5 and the last two states to 7 and 8.
     * Branch 1 reads exactly these positions, with a LazyItemScope as the scope.
     */
    public SingleTopOptionsLambda(SearchProductResponse.Value value, SearchProductResponse.Facet facet, MutableState firstState, Function1 callback, FocusManager focusManager, SearchProductResponse.Facet secondFacet, FacetData facetData, MutableState secondState, MutableState thirdState) {
        this.kind = 1;
        this.capturedArg1 = value;
        this.capturedArg2 = facet;
        this.capturedArg6 = firstState;
        this.capturedFunction = callback;
        this.capturedArg3 = focusManager;
        this.capturedArg4 = secondFacet;
        this.capturedArg5 = facetData;
        this.capturedArg7 = secondState;
        this.capturedArg8 = thirdState;
    }

    /**
     * Kind 3 puts the first action in slot 8 and the second action in slot 2. The view model goes
     * to 3, the manager to 4 and the third action to 5. Branch 3 expects an
     * AnimatedVisibilityScope at call time.
     */
    public SingleTopOptionsLambda(State state, Function0 firstAction, Function0 secondAction, OrderDetailViewModel orderDetailViewModel, Function1 callback, MutableState firstState, OrderDetailManager orderDetailManager, Function0 thirdAction, MutableState secondState) {
        this.kind = 3;
        this.capturedArg1 = state;
        this.capturedArg8 = firstAction;
        this.capturedArg2 = secondAction;
        this.capturedArg3 = orderDetailViewModel;
        this.capturedFunction = callback;
        this.capturedArg6 = firstState;
        this.capturedArg4 = orderDetailManager;
        this.capturedArg5 = thirdAction;
        this.capturedArg7 = secondState;
    }

    /**
     * Kind 2 keeps the list in slot 3 but puts the content function in 4, the text in 5 and the
     * action in 8. Branch 2 casts slot 4 back to Function3 and slot 8 to Function0.
     */
    public SingleTopOptionsLambda(SearchProductResponse.Value value, SearchProductResponse.Facet facet, List list, Function1 callback, Function3 content, Function0 action, MutableState firstState, String text, MutableState secondState) {
        this.kind = 2;
        this.capturedArg1 = value;
        this.capturedArg2 = facet;
        this.capturedArg3 = list;
        this.capturedFunction = callback;
        this.capturedArg4 = content;
        this.capturedArg8 = action;
        this.capturedArg6 = firstState;
        this.capturedArg5 = text;
        this.capturedArg7 = secondState;
    }

    /**
     * Kind 4 stores the first text in slot 5, which branch 4 passes first. The second and third
     * callbacks sit in slots 3 and 7 and are cast back to Function1, and the remaining strings
     * fill 1, 2, 4, 6 and 8.
     */
    public SingleTopOptionsLambda(String firstText, Function1 callback, String secondText, String thirdText, Function1 secondCallback, String fourthText, String fifthText, Function1 thirdCallback, String sixthText) {
        this.kind = 4;
        this.capturedArg5 = firstText;
        this.capturedFunction = callback;
        this.capturedArg1 = secondText;
        this.capturedArg2 = thirdText;
        this.capturedArg3 = secondCallback;
        this.capturedArg4 = fourthText;
        this.capturedArg6 = fifthText;
        this.capturedArg7 = thirdCallback;
        this.capturedArg8 = sixthText;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ShopToLookDetailScreenKt.detailScaffoldContent((PagerState) this.capturedArg1, (CollectionViewModel) this.capturedArg2, (ArrayList) this.capturedArg3, (CMSShopToLookSliderComponent.Slide) this.capturedArg4, (String) this.capturedArg5, (MutableState) this.capturedArg6, (ShopToLookViewModel) this.capturedArg7, (Function0) this.capturedArg8, this.capturedFunction, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ProductListingFilterKt.facetValueItem((SearchProductResponse.Value) this.capturedArg1, (SearchProductResponse.Facet) this.capturedArg2, (MutableState) this.capturedArg6, this.capturedFunction, (FocusManager) this.capturedArg3, (SearchProductResponse.Facet) this.capturedArg4, (FacetData) this.capturedArg5, (MutableState) this.capturedArg7, (MutableState) this.capturedArg8, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ProductListingFilterKt.facetValueListItem((SearchProductResponse.Value) this.capturedArg1, (SearchProductResponse.Facet) this.capturedArg2, (List) this.capturedArg3, this.capturedFunction, (Function3) this.capturedArg4, (Function0) this.capturedArg8, (MutableState) this.capturedArg6, (String) this.capturedArg5, (MutableState) this.capturedArg7, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return OrderDetailScreenKt.animatedOrderDetailContent((State) this.capturedArg1, (Function0) this.capturedArg8, (Function0) this.capturedArg2, (OrderDetailViewModel) this.capturedArg3, this.capturedFunction, (MutableState) this.capturedArg6, (OrderDetailManager) this.capturedArg4, (Function0) this.capturedArg5, (MutableState) this.capturedArg7, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // This branch is reached for kind 4, which all nine values rely on to carry strings
            // and callbacks in the slots above.
            default:
                return OrderRefundPaymentContentKt.refundPaymentColumnContent((String) this.capturedArg5, this.capturedFunction, (String) this.capturedArg1, (String) this.capturedArg2, (Function1) this.capturedArg3, (String) this.capturedArg4, (String) this.capturedArg6, (Function1) this.capturedArg7, (String) this.capturedArg8, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
