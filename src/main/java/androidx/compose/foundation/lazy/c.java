/*
 * Holds the arguments of one of five composable calls in an immutable Function2 and replays them
 * when invoked with a Composer and an int. Constructors fill the slots and set the selector a.
 * invokeContent then switches on a, casts the loosely typed slots back, and forwards them,
 * followed by i, j, the composer and the unboxed int. The Modifier in b and the Function1 in h are
 * typed fields, so they are passed without casts in every branch.
 */
package androidx.compose.foundation.lazy;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.selroren.core.data.model.AddressData;
import com.selroren.core.ui.custom.view.web_view.LoadWebViewKt;
import com.selroren.feature.checkout.ui.components.CheckoutAddressItemKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class c implements Function2 {
    // Selects which composable this merged restart lambda calls.
    public final int a;
    /**
     * Every constructor stores its modifier argument here.
     */
    public final Modifier b;
    public final Object c;
    public final Object d;
    public final boolean e;
    public final Object k;
    public final Object l;
    public final Object f;
    /**
     * Second boolean slot; it carries userScrollEnabled, enabled or a second flag, while e carries
     * reverseLayout, checked or the first flag.
     */
    public final boolean g;
    /**
     * Holds the list content, the toggle callback or a first callback, depending on the
     * constructor.
     */
    public final Function1 h;
    /**
     * i and j are the changed and changedDefault ints, forwarded unchanged after the stored
     * arguments.
     */
    public final int i;
    public final int j;

    /**
     * Fixes the selector at 4, which matches no case label, so the default branch calls the
     * checkout address item function.
     */
    public c(Modifier modifier, boolean firstFlag, boolean secondFlag, Function1 callback, String text,
            AddressData address, Function1 secondCallback, Function0 firstAction, Function0 secondAction, int changed,
            int changedDefault) {
        this.a = 4;
        this.b = modifier;
        this.e = firstFlag;
        this.g = secondFlag;
        this.h = callback;
        this.c = text;
        this.d = address;
        this.k = secondCallback;
        this.l = firstAction;
        this.f = secondAction;
        this.i = changed;
        this.j = changedDefault;
    }

    /**
     * Shared by selectors 0 and 1: arrangement and alignment are typed Object so that either
     * orientation fits, and classId must be 0 or 1 to match the casts in invokeContent.
     */
    public c(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean userScrollEnabled,
            Function1 content, int changed, int changedDefault, int classId) {
        this.a = classId;
        this.b = modifier;
        this.c = state;
        this.d = contentPadding;
        this.e = reverseLayout;
        this.k = arrangement;
        this.l = alignment;
        this.f = flingBehavior;
        this.g = userScrollEnabled;
        this.h = content;
        this.i = changed;
        this.j = changedDefault;
    }

    /**
     * Fixes the selector at 3; the url goes into c and the context into d, which case 3 casts back
     * to String and Context.
     */
    public c(String url, Context context, Function1 callback, boolean firstFlag, Modifier modifier,
            ViewGroup.LayoutParams layoutParams, Function1 secondCallback, boolean secondFlag,
            Function1 thirdCallback, int changed, int changedDefault) {
        this.a = 3;
        this.c = url;
        this.d = context;
        this.h = callback;
        this.e = firstFlag;
        this.b = modifier;
        this.k = layoutParams;
        this.l = secondCallback;
        this.g = secondFlag;
        this.f = thirdCallback;
        this.i = changed;
        this.j = changedDefault;
    }

    /**
     * Fixes the selector at 2; here c holds the Shape and d the colors, whereas the list
     * constructor uses the same slots for state and padding.
     */
    public c(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Shape shape,
            IconToggleButtonColors colors, BorderStroke border, MutableInteractionSource interactionSource,
            Function2 content, int changed, int changedDefault) {
        this.a = 2;
        this.e = checked;
        this.h = onCheckedChange;
        this.b = modifier;
        this.g = enabled;
        this.c = shape;
        this.d = colors;
        this.k = border;
        this.l = interactionSource;
        this.f = content;
        this.i = changed;
        this.j = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invokeContent((Composer) obj, (Integer) obj2);
    }

    /**
     * Example: selector 1 casts k to Arrangement.Horizontal and l to Alignment.Vertical and calls
     * LazyDslKt.c, while selector 0 uses the vertical arrangement with the horizontal alignment
     * and calls LazyDslKt.e.
     */
    private Object invokeContent(Composer composer, Integer num) {
        switch (this.a) {
            case 0:
                return LazyDslKt.e(this.b, (LazyListState) this.c, (PaddingValues) this.d, this.e, (Arrangement.Vertical) this.k, (Alignment.Horizontal) this.l, (FlingBehavior) this.f, this.g, this.h, this.i, this.j, composer, num.intValue());
            case 1:
                return LazyDslKt.c(this.b, (LazyListState) this.c, (PaddingValues) this.d, this.e, (Arrangement.Horizontal) this.k, (Alignment.Vertical) this.l, (FlingBehavior) this.f, this.g, this.h, this.i, this.j, composer, num.intValue());
            case 2:
                return IconButtonKt.l(this.e, this.h, this.b, this.g, (Shape) this.c, (IconToggleButtonColors) this.d, (BorderStroke) this.k, (MutableInteractionSource) this.l, (Function2) this.f, this.i, this.j, composer, num.intValue());
            case 3:
                return LoadWebViewKt.recomposeLoadWebView((String) this.c, (Context) this.d, this.h, this.e, this.b, (ViewGroup.LayoutParams) this.k, (Function1) this.l, this.g, (Function1) this.f, this.i, this.j, composer, num.intValue());
            // Reached by selector 4 and by any value other than 0 to 3.
            default:
                return CheckoutAddressItemKt.recomposeCheckoutAddressItem(this.b, this.e, this.g, this.h, (String) this.c, (AddressData) this.d, (Function1) this.k, (Function0) this.l, (Function0) this.f, this.i, this.j, composer, num.intValue());
        }
    }
}
