/*
 * Captures the arguments of one of seven composable calls, including two host overloads and
 * several screen or content renderers, and replays them as a two-argument function taking a
 * Composer and an Integer. Each constructor stores twelve values in shared untyped slots plus
 * three ints, and sets the kind in a. invoke switches on the kind, casts each slot back to the
 * type its target expects and appends the Composer and the unboxed Integer. All fields are final,
 * so repeated invocations forward identical values, and a mismatch between the stored objects and
 * the kind shows up only as a ClassCastException inside invoke.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.selroren.app.ui.product.listing.ProductListingHostKt;
import com.selroren.app.ui.product.listing.ProductListingViewModel;
import com.selroren.app.ui.product.listing.filter.ProductListingFilterKt;
import com.selroren.core.data.model.AddressData;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.ui_model.checkout.ChooseCheckoutStoreUIModel;
import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.PickByStoreContentKt;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel;
import com.selroren.feature.profile.collections.CollectionViewModel;
import com.selroren.feature.profile.collections.screens.CollectionsDetailProductsContentKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KClass;

public final class i implements Function2 {
    /**
     * Slot meanings change from kind to kind. For example, p holds a start destination in kind 0,
     * a route class in kind 1, a CollectionViewModel in kind 2 and a Function2 in kind 6.
     */
    public final Object e;
    public final Object p;
    public final Object b;
    public final Object c;
    public final Object f;
    public final Object j;
    public final Object d;
    public final Object k;
    public final Object l;
    /**
     * Every constructor stores a one-argument callback in g and in h, so these two slots are the
     * only callback slots invoke forwards without a cast.
     */
    public final Function1 g;
    public final Function1 h;
    public final Object i;
    /**
     * m, n and o are copied in from the constructor's last three int parameters and are passed, in
     * that order, right before the Composer in every case.
     */
    public final int m;
    public final int n;
    public final int o;
    // Selects the target that invoke() forwards to.
    public final int a;

    /**
     * Kind 2 keeps the flag as a boxed Boolean in l, and invoke casts it back to Boolean, so a
     * null flag reaches the listing host unchanged.
     */
    public i(ProductListingViewModel listingViewModel, CollectionViewModel collectionViewModel, Function0 firstCallback, Function2 secondCallback, Function1 thirdCallback, Function0 fourthCallback, Function1 fifthCallback, String title, Function0 sixthCallback, Function0 seventhCallback, Function0 eighthCallback, Boolean flag, int changed, int changed1, int defaultFlags) {
        this.a = 2;
        this.b = listingViewModel;
        this.p = collectionViewModel;
        this.d = firstCallback;
        this.e = secondCallback;
        this.g = thirdCallback;
        this.c = fourthCallback;
        this.h = fifthCallback;
        this.f = title;
        this.i = sixthCallback;
        this.j = seventhCallback;
        this.k = eighthCallback;
        this.l = flag;
        this.m = changed;
        this.n = changed1;
        this.o = defaultFlags;
    }

    /**
     * Kind 5 stores the payment view model in e and the shared checkout view model in c; invoke
     * passes them as the fourth and fifth arguments.
     */
    public i(NavController navController, Modifier modifier, Function0 firstCallback, CheckoutPaymentViewModel paymentViewModel, CheckoutViewModel checkoutViewModel, Function0 secondCallback, Function0 thirdCallback, Function2 fourthCallback, Function1 fifthCallback, Function0 sixthCallback, Function1 seventhCallback, Function1 eighthCallback, int changed, int changed1, int defaultFlags) {
        this.a = 5;
        this.b = navController;
        this.d = modifier;
        this.p = firstCallback;
        this.e = paymentViewModel;
        this.c = checkoutViewModel;
        this.f = secondCallback;
        this.j = thirdCallback;
        this.k = fourthCallback;
        this.g = fifthCallback;
        this.l = sixthCallback;
        this.h = seventhCallback;
        this.i = eighthCallback;
        this.m = changed;
        this.n = changed1;
        this.o = defaultFlags;
    }

    /**
     * Kind 0 stores the start destination as a plain Object in p, which invoke passes without any
     * cast, and puts the route KClass in c.
     */
    public i(NavHostController navController, Object startDestination, Modifier modifier, Alignment alignment, KClass routeClass, Map typeMap, Function1 firstFunction, Function1 secondFunction, Function1 thirdFunction, Function1 fourthFunction, Function1 fifthFunction, Function1 sixthFunction, int changed, int changed1, int defaultFlags) {
        this.a = 0;
        this.b = navController;
        this.p = startDestination;
        this.d = modifier;
        this.e = alignment;
        this.c = routeClass;
        this.f = typeMap;
        this.g = firstFunction;
        this.h = secondFunction;
        this.i = thirdFunction;
        this.j = fourthFunction;
        this.k = fifthFunction;
        this.l = sixthFunction;
        this.m = changed;
        this.n = changed1;
        this.o = defaultFlags;
    }

    /**
     * Kind 1 mirrors kind 0 but swaps two slots: the start KClass goes in c and the route KClass
     * in p. invoke reads c before p to keep the parameter order the same.
     */
    public i(NavHostController navController, KClass startClass, Modifier modifier, Alignment alignment, KClass routeClass, Map typeMap, Function1 firstFunction, Function1 secondFunction, Function1 thirdFunction, Function1 fourthFunction, Function1 fifthFunction, Function1 sixthFunction, int changed, int changed1, int defaultFlags) {
        this.a = 1;
        this.b = navController;
        this.c = startClass;
        this.d = modifier;
        this.e = alignment;
        this.p = routeClass;
        this.f = typeMap;
        this.g = firstFunction;
        this.h = secondFunction;
        this.i = thirdFunction;
        this.j = fourthFunction;
        this.k = fifthFunction;
        this.l = sixthFunction;
        this.m = changed;
        this.n = changed1;
        this.o = defaultFlags;
    }

    /**
     * Kind 6 is the only one that stores a List, in b. invoke casts it back to List without
     * inspecting its contents, so an empty list is forwarded as-is.
     */
    public i(List products, Function1 firstCallback, Function1 secondCallback, Function2 thirdCallback, Function3 fourthCallback, Function1 fifthCallback, Boolean flag, Function0 sixthCallback, Function0 seventhCallback, Function0 eighthCallback, Function1 ninthCallback, Function0 tenthCallback, int changed, int changed1, int defaultFlags) {
        this.a = 6;
        this.b = products;
        this.g = firstCallback;
        this.h = secondCallback;
        this.p = thirdCallback;
        this.d = fourthCallback;
        this.i = fifthCallback;
        this.e = flag;
        this.c = sixthCallback;
        this.f = seventhCallback;
        this.k = eighthCallback;
        this.j = ninthCallback;
        this.l = tenthCallback;
        this.m = changed;
        this.n = changed1;
        this.o = defaultFlags;
    }

    /**
     * Kind 4 spreads its three strings over i, j and l, and stores the store model in k; each is
     * cast back to its own type in invoke.
     */
    public i(Modifier modifier, AddressData address, Function0 firstCallback, Function2 secondCallback, Function2 thirdCallback, Function2 fourthCallback, String firstText, Function1 fifthCallback, String secondText, Function1 sixthCallback, ChooseCheckoutStoreUIModel storeModel, String thirdText, int changed, int changed1, int defaultFlags) {
        this.a = 4;
        this.d = modifier;
        this.b = address;
        this.p = firstCallback;
        this.e = secondCallback;
        this.c = thirdCallback;
        this.f = fourthCallback;
        this.i = firstText;
        this.g = fifthCallback;
        this.j = secondText;
        this.h = sixthCallback;
        this.k = storeModel;
        this.l = thirdText;
        this.m = changed;
        this.n = changed1;
        this.o = defaultFlags;
    }

    /**
     * Kind 3 is the only kind that keeps a SearchProductResponse.Facet, in i, and it places the
     * NavHostController in b, the slot most other kinds use for their first argument.
     */
    public i(Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Function1 fourthCallback, Function0 fifthCallback, Function0 sixthCallback, SearchProductResponse.Facet facet, NavHostController navController, Function0 seventhCallback, Function1 eighthCallback, Function0 ninthCallback, Function0 tenthCallback, int changed, int changed1, int defaultFlags) {
        this.a = 3;
        this.p = firstCallback;
        this.d = secondCallback;
        this.e = thirdCallback;
        this.g = fourthCallback;
        this.c = fifthCallback;
        this.f = sixthCallback;
        this.i = facet;
        this.b = navController;
        this.j = seventhCallback;
        this.h = eighthCallback;
        this.k = ninthCallback;
        this.l = tenthCallback;
        this.m = changed;
        this.n = changed1;
        this.o = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Each case rebuilds its target's argument list in the exact order its constructor
        // received them. Kind 6 and any value outside 0 to 5 fall to the default branch.
        switch (this.a) {
            case 0:
                return NavHostKt.g((NavHostController) this.b, this.p, (Modifier) this.d, (Alignment) this.e, (KClass) this.c, (Map) this.f, this.g, this.h, (Function1) this.i, (Function1) this.j, (Function1) this.k, (Function1) this.l, this.m, this.n, this.o, (Composer) composer, ((Integer) changedFlags).intValue());
            case 1:
                return NavHostKt.h((NavHostController) this.b, (KClass) this.c, (Modifier) this.d, (Alignment) this.e, (KClass) this.p, (Map) this.f, this.g, this.h, (Function1) this.i, (Function1) this.j, (Function1) this.k, (Function1) this.l, this.m, this.n, this.o, (Composer) composer, ((Integer) changedFlags).intValue());
            case 2:
                // g and h are forwarded uncast as the fifth and seventh arguments here, while the
                // other callbacks come from d, e, c, i, j and k with casts.
                return ProductListingHostKt.ProductListingHostRestart((ProductListingViewModel) this.b, (CollectionViewModel) this.p, (Function0) this.d, (Function2) this.e, this.g, (Function0) this.c, this.h, (String) this.f, (Function0) this.i, (Function0) this.j, (Function0) this.k, (Boolean) this.l, this.m, this.n, this.o, (Composer) composer, ((Integer) changedFlags).intValue());
            case 3:
                return ProductListingFilterKt.renderFilterHeaderWithFacet((Function0) this.p, (Function0) this.d, (Function0) this.e, this.g, (Function0) this.c, (Function0) this.f, (SearchProductResponse.Facet) this.i, (NavHostController) this.b, (Function0) this.j, this.h, (Function0) this.k, (Function0) this.l, this.m, this.n, this.o, (Composer) composer, ((Integer) changedFlags).intValue());
            case 4:
                return PickByStoreContentKt.updatePickByStoreContent((Modifier) this.d, (AddressData) this.b, (Function0) this.p, (Function2) this.e, (Function2) this.c, (Function2) this.f, (String) this.i, this.g, (String) this.j, this.h, (ChooseCheckoutStoreUIModel) this.k, (String) this.l, this.m, this.n, this.o, (Composer) composer, ((Integer) changedFlags).intValue());
            case 5:
                return CheckoutPaymentScreenKt.recomposeCheckoutPaymentScreen((NavController) this.b, (Modifier) this.d, (Function0) this.p, (CheckoutPaymentViewModel) this.e, (CheckoutViewModel) this.c, (Function0) this.f, (Function0) this.j, (Function2) this.k, this.g, (Function0) this.l, this.h, (Function1) this.i, this.m, this.n, this.o, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                // The flag kept in e is cast to Boolean and forwarded boxed, so null passes
                // through to the collection content just as in kind 2.
                return CollectionsDetailProductsContentKt.renderCollectionsDetailProductsContent((List) this.b, this.g, this.h, (Function2) this.p, (Function3) this.d, (Function1) this.i, (Boolean) this.e, (Function0) this.c, (Function0) this.f, (Function0) this.k, (Function1) this.j, (Function0) this.l, this.m, this.n, this.o, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
