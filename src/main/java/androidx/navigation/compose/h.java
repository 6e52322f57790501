/*
 * Holds the arguments of one of three composable calls and replays them as a two-argument function
 * taking a Composer and an Integer. The constructors fill the modifier, the untyped slots, two
 * Function1 slots and the ints e and f, and set the kind in a. invoke forwards the saved values in
 * the order the matching constructor took them, followed by the Composer and the unboxed Integer.
 * Nothing changes after construction, so every invocation repeats the same call with the same
 * captured values.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.screens.delivery.CheckoutDeliveryScreenKt;
import com.selroren.feature.checkout.ui.screens.delivery.CheckoutDeliveryViewModel;
import com.selroren.feature.orders.ui.refund.OrderRefundPaymentContentKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class h implements Function2 {
    public final Modifier b;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Function k;
    public final Object l;
    /**
     * Every constructor puts a one-argument callback in both c and d, so invoke passes them
     * without a cast.
     */
    public final Function1 c;
    public final Object m;
    public final Function1 d;
    /**
     * e and f come from the constructor's last two arguments and are passed unchanged into every
     * target call, just before the Composer.
     */
    public final int e;
    public final int f;
    // Selects the target that invoke() forwards to.
    public final int a;

    public h(NavHostController navController, String firstRoute, Modifier modifier, Alignment alignment, String secondRoute, Function1 firstFunction, Function1 secondFunction, Function1 thirdFunction, Function1 fourthFunction, Function1 fifthFunction, int changed, int defaultFlags) {
        this.a = 0;
        this.g = navController;
        this.h = firstRoute;
        this.b = modifier;
        this.j = alignment;
        this.i = secondRoute;
        this.c = firstFunction;
        this.d = secondFunction;
        this.k = thirdFunction;
        this.l = fourthFunction;
        this.m = fifthFunction;
        this.e = changed;
        this.f = defaultFlags;
    }

    /**
     * Kind 1 fills all eight object slots. Its three Function3 callbacks sit in j, k and l and are
     * cast back to Function3 in invoke.
     */
    public h(Modifier modifier, CheckoutDeliveryViewModel deliveryViewModel, CheckoutViewModel checkoutViewModel, Function0 firstCallback, Function3 secondCallback, Function3 thirdCallback, Function3 fourthCallback, Function1 fifthCallback, Function0 sixthCallback, Function1 seventhCallback, int changed, int defaultFlags) {
        this.a = 1;
        this.b = modifier;
        this.g = deliveryViewModel;
        this.h = checkoutViewModel;
        this.i = firstCallback;
        this.j = secondCallback;
        this.k = thirdCallback;
        this.l = fourthCallback;
        this.c = fifthCallback;
        this.m = sixthCallback;
        this.d = seventhCallback;
        this.e = changed;
        this.f = defaultFlags;
    }

    public h(Modifier modifier, String firstText, String secondText, Function1 firstCallback, String thirdText, String fourthText, Function1 secondCallback, String fifthText, String sixthText, Function1 thirdCallback, int changed, int defaultFlags) {
        this.a = 2;
        this.b = modifier;
        this.h = firstText;
        this.i = secondText;
        this.c = firstCallback;
        this.g = thirdText;
        this.j = fourthText;
        this.d = secondCallback;
        this.l = fifthText;
        this.m = sixthText;
        this.k = thirdCallback;
        this.e = changed;
        this.f = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.a) {
            case 0:
                return NavHostKt.u((NavHostController) this.g, (String) this.h, this.b, (Alignment) this.j, (String) this.i, this.c, this.d, (Function1) this.k, (Function1) this.l, (Function1) this.m, this.e, this.f, (Composer) composer, ((Integer) changedFlags).intValue());
            case 1:
                return CheckoutDeliveryScreenKt.replayCheckoutDeliveryScreen(this.b, (CheckoutDeliveryViewModel) this.g, (CheckoutViewModel) this.h, (Function0) this.i, (Function3) this.j, (Function3) this.k, (Function3) this.l, this.c, (Function0) this.m, this.d, this.e, this.f, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                // The default branch covers kind 2 and any other value. The six strings are read
                // from g, h, i, j, l and m in the order the constructor accepted them, not in
                // field-letter order.
                return OrderRefundPaymentContentKt.recomposeContent(this.b, (String) this.h, (String) this.i, this.c, (String) this.g, (String) this.j, this.d, (String) this.l, (String) this.m, (Function1) this.k, this.e, this.f, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
