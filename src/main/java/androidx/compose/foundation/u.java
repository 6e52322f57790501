/*
 * Captures eight values at construction and, when invoked with a receiver, a Composer and a boxed
 * change flag, passes them on to one of two composable functions. Which constructor is used fixes
 * a at 0 or 1, and with it both the field layout and the target. The switch in invoke must agree
 * with that layout, because e, f, g, h and i hold different types depending on the constructor.
 */
package androidx.compose.foundation;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import com.selroren.feature.cart.ui.content.widgets.CartWidgetsContentKt;
import com.selroren.feature.cart.ui.content.widgets.CartWidgetsContentViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda with a receiver; {@link #a} selects which function is called with the captured values.
 */
public final class u implements Function3 {

    /**
     * Set only by the constructors: 0 targets ClickableKt.c and 1 targets
     * CartWidgetsContentKt.favoritesWidgetContent. Any non-zero value takes the default branch.
     */
    public final int a;
    public final boolean b;
    public final Object e;
    public final Object g;
    public final Object f;
    public final Function0 d;
    public final Object h;
    public final boolean c;
    public final Object i;

    /**
     * The target receives the fields in the order b, e, g, f, d, h, c, i. secondArg, stored in f,
     * therefore reaches the call after thirdArg, and callback comes before fourthArg.
     */
    public u(boolean enabled, String firstArg, Role thirdArg, Function0 callback, Function0 fourthArg, Function0 fifthArg, String secondArg, boolean flag) {
        this.a = 0;
        this.b = enabled;
        this.e = firstArg;
        this.g = thirdArg;
        this.f = secondArg;
        this.d = callback;
        this.h = fourthArg;
        this.c = flag;
        this.i = fifthArg;
    }

    /**
     * The fields are read back in the order b, e, f, g, c, d, h, i, which is exactly this
     * constructor's parameter order. Each argument reaches favoritesWidgetContent in the order it
     * was passed.
     */
    public u(boolean enabled, Function1 firstArg, CartWidgetsContentViewModel secondArg, Function1 thirdArg, boolean flag, Function0 callback, State fourthArg, MutableState fifthArg) {
        this.a = 1;
        this.b = enabled;
        this.e = firstArg;
        this.f = secondArg;
        this.g = thirdArg;
        this.c = flag;
        this.d = callback;
        this.h = fourthArg;
        this.i = fifthArg;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (a) {
            case 0: {
                Modifier receiver = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                int $changed = (int) ((Integer)arg3);
                return ClickableKt.c(
                    b,
                    (String) e,
                    (Role) g,
                    (String) f,
                    d,
                    (Function0) h,
                    c,
                    (Function0) i,
                    receiver,
                    composer,
                    $changed
                );
            }
            // Only the second constructor sets a to 1, but any non-zero a lands here. In this
            // branch arg1 must be an AnimatedVisibilityScope, not a Modifier.
            default: {
                AnimatedVisibilityScope receiver = (AnimatedVisibilityScope) arg1;
                Composer composer = (Composer) arg2;
                int $changed = (int) ((Integer)arg3);
                return CartWidgetsContentKt.favoritesWidgetContent(
                    b,
                    (Function1) e,
                    (CartWidgetsContentViewModel) f,
                    (Function1) g,
                    c,
                    d,
                    (State) h,
                    (MutableState) i,
                    receiver,
                    composer,
                    $changed
                );
            }
        }
    }
}
