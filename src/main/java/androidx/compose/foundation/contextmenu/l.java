/*
 * Stores the arguments of one composable call and replays that call whenever it is invoked as a
 * Function2 with a Composer and an int. Each constructor writes its arguments into the shared
 * slots c, g, h, i and b in its own order and either fixes or accepts the case index a. In each
 * invoke case the casts must read the slots that the matching constructor filled. All fields are
 * final, so an instance repeats the same call with the same captured arguments, and only the
 * Composer and the int change between invocations.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;

import com.selroren.app.data.payment.PaymentModesData;
import com.selroren.core.managers.config.RemoteConfigProvider;
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesKt;
import com.selroren.feature.checkout.ui.CheckoutUIStateModel;
import com.selroren.feature.checkout.ui.screens.delivery.content.address.AdressContentKt;
import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContentKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class l implements Function2 {
    // Selects which composable call invoke performs.
    public final int a;
    /**
     * Holds a Modifier in every case except 6, where the constructor at 103 stores a Function1
     * callback here instead.
     */
    public final Object c;
    /**
     * Generic slot whose type depends on a, for example a String in cases 0 and 8, or a dropdown
     * scope in cases 2 and 4.
     */
    public final Object g;
    public final Object h;
    public final Object i;
    /**
     * Typed as the base Function so it can hold a Function0 in cases 0 to 6 and a Function1 in
     * case 7, case 8 and the default case.
     */
    public final Function b;
    public final boolean d;
    /**
     * Passed, together with f, as the two ints just before the Composer in every target call,
     * unchanged from construction.
     */
    public final int e;
    public final int f;

    /**
     * Fixes a to 7, so invoke always takes the payment content branch with these exact argument
     * types.
     */
    public l(Modifier modifier, CheckoutUIStateModel uiState, PaymentModesData.PaymentModeType paymentModeType, RemoteConfigProvider remoteConfigProvider, Function1 callback, boolean flag, int changed, int defaults) {
        this.a = 7;
        this.c = modifier;
        this.g = uiState;
        this.h = paymentModeType;
        this.i = remoteConfigProvider;
        this.b = callback;
        this.d = flag;
        this.e = changed;
        this.f = defaults;
    }

    /**
     * The caller chooses the case, so the value and otherValue types must suit it. With caseIndex
     * 8, h is cast to PaymentModesData.Type and i to Integer. Any index above 8 reaches the
     * default branch, where both are cast to String.
     */
    public l(Modifier modifier, boolean flag, String text, Object value, Object otherValue, Function1 callback, int changed, int defaults, int caseIndex) {
        this.a = caseIndex;
        this.c = modifier;
        this.d = flag;
        this.g = text;
        this.h = value;
        this.i = otherValue;
        this.b = callback;
        this.e = changed;
        this.f = defaults;
    }

    /**
     * Serves cases 1 and 3, whose casts swap h and i. Case 1 reads h as the interaction source and
     * i as the colors, and case 3 reads them the other way round. The caller must therefore order
     * value and otherValue to match caseIndex, or invoke throws ClassCastException.
     */
    public l(ToggleableState state, Function0 onClick, Modifier modifier, boolean flag, Object value, Object otherValue, int changed, int defaults, int caseIndex) {
        this.a = caseIndex;
        this.g = state;
        this.b = onClick;
        this.c = modifier;
        this.d = flag;
        this.h = value;
        this.i = otherValue;
        this.e = changed;
        this.f = defaults;
    }

    /**
     * Serves cases 2 and 4. The scope must be the material ExposedDropdownMenuBoxScope for index 2
     * and the material3 one for index 4, because each branch casts g to a different class.
     */
    public l(Object scope, boolean flag, Function0 callback, Modifier modifier, ScrollState scrollState, Function3 content, int changed, int defaults, int caseIndex) {
        this.a = caseIndex;
        this.g = scope;
        this.d = flag;
        this.b = callback;
        this.c = modifier;
        this.h = scrollState;
        this.i = content;
        this.e = changed;
        this.f = defaults;
    }

    /**
     * Fixes a to 0, the context menu branch, with the colors in h and the content lambda in i.
     */
    public l(String text, boolean flag, ContextMenuColors colors, Modifier modifier, Function3 content, Function0 callback, int changed, int defaults) {
        this.a = 0;
        this.g = text;
        this.d = flag;
        this.h = colors;
        this.c = modifier;
        this.i = content;
        this.b = callback;
        this.e = changed;
        this.f = defaults;
    }

    /**
     * Fixes a to 6. The Function1 goes into c and the Function0 into b, which the case 6 casts
     * then read back from those same slots.
     */
    public l(List items, Function1 callback, boolean flag, DrawerState drawerState, Function0 action, String text, int changed, int defaults) {
        this.a = 6;
        this.h = items;
        this.c = callback;
        this.d = flag;
        this.i = drawerState;
        this.b = action;
        this.g = text;
        this.e = changed;
        this.f = defaults;
    }

    /**
     * Fixes a to 5. The colors go into g rather than h, and the content is a Function2 stored in
     * i.
     */
    public l(Function0 onClick, Modifier modifier, boolean flag, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int changed, int defaults) {
        this.a = 5;
        this.b = onClick;
        this.c = modifier;
        this.d = flag;
        this.g = colors;
        this.h = interactionSource;
        this.i = content;
        this.e = changed;
        this.f = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        // Each branch reads the slots with the casts its constructor implies. Changing the slot
        // order in a constructor without changing the matching branch breaks at runtime rather
        // than at compile time.
        switch (this.a) {
            case 0:
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                return ContextMenuUiKt.h((String) this.g, this.d, (ContextMenuColors) this.h, (Modifier) this.c, (Function3) this.i, (Function0) this.b, this.e, this.f, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                return CheckboxKt.c((ToggleableState) this.g, (Function0) this.b, (Modifier) this.c, this.d, (MutableInteractionSource) this.h, (CheckboxColors) this.i, this.e, this.f, composer2, intValue);
            case 2:
                Composer composer3 = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                return ExposedDropdownMenuBoxScope.a((ExposedDropdownMenuBoxScope) this.g, this.d, (Function0) this.b, (Modifier) this.c, (ScrollState) this.h, (Function3) this.i, this.e, this.f, composer3, intValue);
            case 3:
                Composer composer4 = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                return androidx.compose.material3.CheckboxKt.b((ToggleableState) this.g, (Function0) this.b, (Modifier) this.c, this.d, (androidx.compose.material3.CheckboxColors) this.h, (MutableInteractionSource) this.i, this.e, this.f, composer4, intValue);
            case 4:
                Composer composer5 = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                return androidx.compose.material3.ExposedDropdownMenuBoxScope.a((androidx.compose.material3.ExposedDropdownMenuBoxScope) this.g, this.d, (Function0) this.b, (Modifier) this.c, (ScrollState) this.h, (Function3) this.i, this.e, this.f, composer5, intValue);
            case 5:
                Composer composer6 = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                return IconButtonKt.d((Function0) this.b, (Modifier) this.c, this.d, (IconButtonColors) this.g, (MutableInteractionSource) this.h, (Function2) this.i, this.e, this.f, composer6, intValue);
            case 6:
                Composer composer7 = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                return ProductListingSelectedSizesKt.recomposeSelectedSizes((List) this.h, (Function1) this.c, this.d, (DrawerState) this.i, (Function0) this.b, (String) this.g, this.e, this.f, composer7, intValue);
            case 7:
                Composer composer8 = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                return PaymentContentKt.recomposePaymentContent((Modifier) this.c, (CheckoutUIStateModel) this.g, (PaymentModesData.PaymentModeType) this.h, (RemoteConfigProvider) this.i, (Function1) this.b, this.d, this.e, this.f, composer8, intValue);
            case 8:
                Composer composer9 = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                return PaymentContentKt.renderPaymentOption((Modifier) this.c, this.d, (String) this.g, (PaymentModesData.Type) this.h, (Integer) this.i, (Function1) this.b, this.e, this.f, composer9, intValue);
            // Reached for any a outside 0 to 8. Only the constructor at 55 can produce such a
            // value, so this branch expects c, d, g, h, i and b to have been filled in that
            // constructor's order.
            default:
                Composer composer10 = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                return AdressContentKt.recomposeDeliveryTypeItem((Modifier) this.c, this.d, (String) this.g, (String) this.h, (String) this.i, (Function1) this.b, this.e, this.f, composer10, intValue);
        }
    }
}
