/*
 * Captures a flag and six values and, when invoked with a receiver, a Composer and a boxed change
 * flag, calls one of three composable functions with them. Each constructor sets a to 0, 1 or 2
 * and stores its arguments into d, e, f, g, h and c in a layout that the matching branch of invoke
 * reads back with casts. The receiver type differs by branch: a Modifier for 0, a ColumnScope for
 * 1 and an AnimatedVisibilityScope for any other value.
 */
package androidx.compose.foundation;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.semantics.Role;

import com.selroren.core.data.model.AddressData;
import com.selroren.core.data.response.crm.CouponsAndCampaignsData;
import com.selroren.feature.checkout.ui.screens.delivery.content.address.AdressContentKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda with a receiver; {@link #a} selects which function is called with the captured values.
 */
public final class v implements Function3 {

    public final int a;
    public final Object d;
    public final boolean b;
    public final Object e;
    public final Object f;
    /**
     * Typed as Function so it can hold the Function0 of the first two layouts and the Function2 of
     * the third. Each branch casts it to the type its target expects.
     */
    public final Function c;
    public final Object g;
    public final Object h;

    /**
     * ClickableKt.d receives the fields as b, d, f, e, c, g, h. The call order is therefore flag,
     * firstArg, thirdArg, secondArg, sixthArg, fourthArg, fifthArg.
     */
    public v(boolean flag, String firstArg, Role thirdArg, Function0 sixthArg, Function0 fourthArg, Function0 fifthArg, String secondArg) {
        this.a = 0;
        this.b = flag;
        this.d = firstArg;
        this.f = thirdArg;
        this.e = secondArg;
        this.c = sixthArg;
        this.g = fourthArg;
        this.h = fifthArg;
    }

    /**
     * The fields are read back as d, b, e, f, g, h, c, which is this constructor's parameter
     * order. renameDiscountCardContent receives the values in the order they were passed, with
     * sixthArg last.
     */
    public v(CouponsAndCampaignsData.Item firstArg, boolean flag, MutableState secondArg, ClipboardManager thirdArg, Context fourthArg, Function1 fifthArg, Function0 sixthArg) {
        this.a = 1;
        this.d = firstArg;
        this.b = flag;
        this.e = secondArg;
        this.f = thirdArg;
        this.g = fourthArg;
        this.h = fifthArg;
        this.c = sixthArg;
    }

    /**
     * The call order is firstArg, flag, secondArg, thirdArg, sixthArg, fourthArg, fifthArg. Both
     * AddressData values pass their casts either way, so exchanging firstArg and fifthArg would
     * change which address the target receives first and which last, without any error.
     */
    public v(AddressData firstArg, boolean flag, Function1 secondArg, Function2 thirdArg, Function2 sixthArg, Function2 fourthArg, AddressData fifthArg) {
        this.a = 2;
        this.d = firstArg;
        this.b = flag;
        this.e = secondArg;
        this.f = thirdArg;
        this.c = sixthArg;
        this.g = fourthArg;
        this.h = fifthArg;
    }

    /**
     * arg2 must be a non-null Integer, since every branch unboxes it. The branch then casts arg1
     * to the receiver type its target takes.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (a) {
            case 0: {
                Modifier receiver = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                int $changed = (int) ((Integer)arg3);

                return ClickableKt.d(
                    b,
                    (String) d,
                    (Role) f,
                    (String) e,
                    (Function0) c,
                    (Function0) g,
                    (Function0) h,
                    receiver,
                    composer,
                    $changed
                );
            }
            // Reached only when a is 1. Here arg1 is the ColumnScope receiver, and it is passed
            // after all seven captured values.
            case 1: {
                ColumnScope $this$item = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int $changed = (int) ((Integer)arg3);
                return PersonalizedDiscountScreenKt.renameDiscountCardContent(
                    (CouponsAndCampaignsData.Item) d,
                    b,
                    (MutableState) e,
                    (ClipboardManager) f,
                    (Context) g,
                    (Function1) h,
                    (Function0) c,
                    $this$item,
                    composer,
                    $changed
                );
            }
            // Reached for a = 2 from the third constructor, and for any value other than 0 or 1.
            // arg1 must be an AnimatedVisibilityScope.
            default: {
                AnimatedVisibilityScope receiver = (AnimatedVisibilityScope) arg1;
                Composer composer = (Composer) arg2;
                int $changed = (int) ((Integer)arg3);
                return AdressContentKt.deliveryAddressContent(
                    (AddressData) d,
                    b,
                    (Function1) e,
                    (Function2) f,
                    (Function2) c,
                    (Function2) g,
                    (AddressData) h,
                    receiver,
                    composer,
                    $changed
                );
            }
        }
    }
}
