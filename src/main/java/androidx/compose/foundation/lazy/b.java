/*
 * Stores the arguments of one of ten composable calls in an immutable Function2 so that the call
 * can be replayed with a fresh Composer and int. Each constructor writes its arguments into the
 * shared slots and either fixes the selector a or takes it as classId. invoke switches on a, casts
 * each slot back to the type the chosen target expects, and forwards it, followed by h, i, the
 * composer and the unboxed int. Slot placement differs per constructor, so a constructor and its
 * case must change together.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import com.selroren.app.custom.view.product.ProductNotFoundScreenKt;
import com.selroren.core.data.ui.WidgetComponentProductUIModel;
import com.selroren.core.ui.base.PlpUIState;
import com.selroren.core.ui.custom.view.widget.WidgetItemKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessViewModel;
import com.selroren.feature.profile.collections.CollectionViewModel;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class b implements Function2 {
    // Selects which composable this merged restart lambda calls.
    public final int a;
    /**
     * Slots b, c, d, f, g, j and k are typed Object, so each read in the switch needs a cast; c,
     * for example, holds a LazyListState for selectors 0 and 1 but a String for selector 9.
     */
    public final Object b;
    public final Object c;
    public final Object d;
    /**
     * Only boolean slot; depending on the constructor it carries reverseLayout, enabled,
     * showModeToggle or another flag.
     */
    public final boolean e;
    public final Object j;
    public final Object k;
    public final Object f;
    public final Object g;
    /**
     * h and i hold the changed and changedDefault ints and are forwarded untouched, just before
     * the composer, in every target call.
     */
    public final int h;
    public final int i;

    /**
     * Fixes the selector at 9, which matches no case label, so invocation reaches the default
     * branch and the order-success screen call.
     */
    public b(Modifier modifier, String text, boolean enabled, Function0 onClick, Function1 firstCallback,
            Function1 secondCallback, CheckoutOrderSuccessViewModel orderSuccessViewModel,
            CollectionViewModel collectionViewModel, int changed, int changedDefault) {
        this.a = 9;
        this.b = modifier;
        this.c = text;
        this.e = enabled;
        this.d = onClick;
        this.g = firstCallback;
        this.j = secondCallback;
        this.k = orderSuccessViewModel;
        this.f = collectionViewModel;
        this.h = changed;
        this.i = changedDefault;
    }

    /**
     * Shared by selectors 0 and 1: arrangement and alignment are typed Object so that either
     * orientation's pair fits, and classId must be 0 or 1 for the casts in invokeContent to
     * succeed.
     */
    public b(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Object arrangement, Object alignment, FlingBehavior flingBehavior, Function1 content, int changed,
            int changedDefault, int classId) {
        this.a = classId;
        this.b = modifier;
        this.c = state;
        this.d = contentPadding;
        this.e = reverseLayout;
        this.j = arrangement;
        this.k = alignment;
        this.f = flingBehavior;
        this.g = content;
        this.h = changed;
        this.i = changedDefault;
    }

    /**
     * Fixes the selector at 3; modifier goes into b and state into c, matching what case 3 reads
     * rather than the parameter order.
     */
    public b(ToggleableState state, Function0 onClick, Stroke checkDrawStroke, Stroke outlineStroke, Modifier modifier,
            boolean enabled, CheckboxColors colors, MutableInteractionSource interactionSource, int changed,
            int changedDefault) {
        this.a = 3;
        this.c = state;
        this.d = onClick;
        this.j = checkDrawStroke;
        this.k = outlineStroke;
        this.b = modifier;
        this.e = enabled;
        this.f = colors;
        this.g = interactionSource;
        this.h = changed;
        this.i = changedDefault;
    }

    /**
     * Fixes the selector at 8; onClick lands in j and the second Function1 in f, which is where
     * case 8 reads them.
     */
    public b(WidgetComponentProductUIModel product, Function2 firstAction, Function2 secondAction, Function0 onClick,
            Function1 firstCallback, boolean enabled, Function2 thirdAction, Function1 secondCallback, int changed,
            int changedDefault) {
        this.a = 8;
        this.b = product;
        this.c = firstAction;
        this.d = secondAction;
        this.j = onClick;
        this.g = firstCallback;
        this.e = enabled;
        this.k = thirdAction;
        this.f = secondCallback;
        this.h = changed;
        this.i = changedDefault;
    }

    /**
     * Shared by selectors 4 and 5: state is typed Object so it can hold a DatePickerState for 4 or
     * a DateRangePickerState for 5, so classId must match the state's actual type.
     */
    public b(Object state, Modifier modifier, DatePickerFormatter formatter, DatePickerColors colors, Function2 title,
            Function2 headline, boolean showModeToggle, FocusRequester focusRequester, int changed,
            int changedDefault, int classId) {
        this.a = classId;
        this.c = state;
        this.b = modifier;
        this.d = formatter;
        this.j = colors;
        this.k = title;
        this.f = headline;
        this.e = showModeToggle;
        this.g = focusRequester;
        this.h = changed;
        this.i = changedDefault;
    }

    /**
     * Shared by selectors 2 and 6: colors, elevationOrBorder and content are loosely typed so they
     * can carry CardColors, CardElevation and a Function3 for 2, or IconButtonColors, BorderStroke
     * and a Function2 for 6.
     */
    public b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, Object colors,
            Object elevationOrBorder, MutableInteractionSource interactionSource, Function content, int changed,
            int changedDefault, int classId) {
        this.a = classId;
        this.c = onClick;
        this.b = modifier;
        this.e = enabled;
        this.d = shape;
        this.j = colors;
        this.k = elevationOrBorder;
        this.f = interactionSource;
        this.g = content;
        this.h = changed;
        this.i = changedDefault;
    }

    /**
     * Fixes the selector at 7; the two strings go into j and f, and case 7 casts them back to
     * String in that order.
     */
    public b(Function0 firstAction, Function0 secondAction, PlpUIState.Success state, Function1 callback,
            String firstText, Function0 thirdAction, String secondText, boolean enabled, int changed,
            int changedDefault) {
        this.a = 7;
        this.b = firstAction;
        this.c = secondAction;
        this.d = state;
        this.g = callback;
        this.j = firstText;
        this.k = thirdAction;
        this.f = secondText;
        this.e = enabled;
        this.h = changed;
        this.i = changedDefault;
    }

    /**
     * Casts the first argument to Composer and the second to Integer; a null Integer fails when it
     * is unboxed in invokeContent.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invokeContent((Composer) obj, (Integer) obj2);
    }

    /**
     * Returns whatever the selected target returns. Example: new b(modifier, state, padding,
     * false, arrangement, alignment, fling, content, 0, 0, 1) sets a to 1, so case 1 casts j to
     * Arrangement.Horizontal and k to Alignment.Vertical and calls LazyDslKt.a.
     */
    private Object invokeContent(Composer composer, Integer num) {
        switch (this.a) {
            case 0:
                return LazyDslKt.d((Modifier) this.b, (LazyListState) this.c, (PaddingValues) this.d, this.e, (Arrangement.Vertical) this.j, (Alignment.Horizontal) this.k, (FlingBehavior) this.f, (Function1) this.g, this.h, this.i, composer, num.intValue());
            case 1:
                return LazyDslKt.a((Modifier) this.b, (LazyListState) this.c, (PaddingValues) this.d, this.e, (Arrangement.Horizontal) this.j, (Alignment.Vertical) this.k, (FlingBehavior) this.f, (Function1) this.g, this.h, this.i, composer, num.intValue());
            case 2:
                return CardKt.f((Function0) this.c, (Modifier) this.b, this.e, (Shape) this.d, (CardColors) this.j, (CardElevation) this.k, (MutableInteractionSource) this.f, (Function3) this.g, this.h, this.i, composer, num.intValue());
            case 3:
                return CheckboxKt.c((ToggleableState) this.c, (Function0) this.d, (Stroke) this.j, (Stroke) this.k, (Modifier) this.b, this.e, (CheckboxColors) this.f, (MutableInteractionSource) this.g, this.h, this.i, composer, num.intValue());
            case 4:
                return DatePickerKt.D((DatePickerState) this.c, (Modifier) this.b, (DatePickerFormatter) this.d, (DatePickerColors) this.j, (Function2) this.k, (Function2) this.f, this.e, (FocusRequester) this.g, this.h, this.i, composer, num.intValue());
            case 5:
                // Differs from case 4 only in casting c to DateRangePickerState and calling
                // DateRangePickerKt.e.
                return DateRangePickerKt.e((DateRangePickerState) this.c, (Modifier) this.b, (DatePickerFormatter) this.d, (DatePickerColors) this.j, (Function2) this.k, (Function2) this.f, this.e, (FocusRequester) this.g, this.h, this.i, composer, num.intValue());
            case 6:
                return IconButtonKt.s((Function0) this.c, (Modifier) this.b, this.e, (Shape) this.d, (IconButtonColors) this.j, (BorderStroke) this.k, (MutableInteractionSource) this.f, (Function2) this.g, this.h, this.i, composer, num.intValue());
            case 7:
                return ProductNotFoundScreenKt.updateProductNotFoundScreen((Function0) this.b, (Function0) this.c, (PlpUIState.Success) this.d, (Function1) this.g, (String) this.j, (Function0) this.k, (String) this.f, this.e, this.h, this.i, composer, num.intValue());
            case 8:
                return WidgetItemKt.renderWidgetItem((WidgetComponentProductUIModel) this.b, (Function2) this.c, (Function2) this.d, (Function0) this.j, (Function1) this.g, this.e, (Function2) this.k, (Function1) this.f, this.h, this.i, composer, num.intValue());
            // Reached by selector 9 and by any value outside 0 to 8, so a classId constructor
            // given such a value would have its slots cast as the order-success arguments.
            default:
                return CheckoutOrderSuccessScreenKt.recomposeCheckoutOrderSuccessScreen((Modifier) this.b, (String) this.c, this.e, (Function0) this.d, (Function1) this.g, (Function1) this.j, (CheckoutOrderSuccessViewModel) this.k, (CollectionViewModel) this.f, this.h, this.i, composer, num.intValue());
        }
    }
}
