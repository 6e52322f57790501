/*
 * Captures three objects and a boolean so a composable body or a modifier factory can later run
 * with the receiver, Composer and boxed int that Function3.invoke supplies. The kind in a picks
 * the target. The captured values live in the untyped slots e, c and d plus the boolean b, and
 * each branch casts them back in the order its target wants, appending the three invoke arguments
 * last. Kinds 0 to 2 receive a Modifier as receiver, kinds 3, 5 and 6 a lazy-item or column scope,
 * and kind 4 and the default an AnimatedVisibilityScope.
 */
package androidx.compose.foundation;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.state.ToggleableState;

import com.selroren.app.custom.view.quickFilter.QuickFilterKt;
import com.selroren.app.ui.user.reset_password.ResetPasswordScreenKt;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.feature.checkout.ui.CheckoutDeliveryType;
import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.screens.delivery.content.address.AdressContentKt;
import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContentKt;
import com.selroren.feature.checkout.ui.screens.payment.content.pay_at_door.PayAtDoorContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class w implements Function3 {
    // Selects which captured lambda body invoke runs.
    public final int a;
    public final Object c;
    /**
     * b is the one captured boolean. Branch 0 passes it first, branches 1 to 5 and the default
     * pass it second, and branch 6 passes it fourth.
     */
    public final boolean b;
    public final Object e;
    public final Object d;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composer, Object changed) {
        // No branch checks types. A receiver of the wrong kind throws ClassCastException at its
        // cast, and a null changed value throws on unboxing.
        switch (this.a) {
            case 0:
                // For kind 0, the dedicated constructor and the generic one agree on slots: e
                // holds the label, c the Role and d the click callback. Either constructor can
                // therefore build this kind.
                String label = (String) this.e;
                Role role = (Role) this.c;
                Function0 onClick = (Function0) this.d;
                return ClickableKt.b(this.b, label, role, onClick, (Modifier) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                ToggleableState toggleableState = (ToggleableState) this.e;
                Role toggleRole = (Role) this.c;
                Function0 action = (Function0) this.d;
                return ToggleableKt.a(toggleableState, this.b, toggleRole, action, (Modifier) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                TextFieldScrollerPosition scrollerPosition = (TextFieldScrollerPosition) this.e;
                OverscrollEffect overscrollEffect = (OverscrollEffect) this.c;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.d;
                return TextFieldScrollKt.b(scrollerPosition, this.b, overscrollEffect, interactionSource, (Modifier) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                SearchProductResponse.Facet facet = (SearchProductResponse.Facet) this.e;
                Function1 firstFacetAction = (Function1) this.c;
                Function1 secondFacetAction = (Function1) this.d;
                return QuickFilterKt.facetItemContent(facet, this.b, firstFacetAction, secondFacetAction, (LazyItemScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                Function0 resetAction = (Function0) this.d;
                Context context = (Context) this.e;
                State resetState = (State) this.c;
                // Kind 4 reads the action from d and the Context from e, matching its dedicated
                // constructor. Building it through the generic constructor would need the Context
                // first, the state second and the action third.
                return ResetPasswordScreenKt.animatedResetPasswordContent(resetAction, this.b, context, resetState, (AnimatedVisibilityScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                Configuration configuration = (Configuration) this.c;
                String primaryVisa = (String) this.e;
                String secondaryText = (String) this.d;
                // Kind 5 passes its Configuration from c first. The two Strings are only cast, so
                // a null String reaches the target.
                return PaymentContentKt.paymentColumnContent(configuration, this.b, primaryVisa, secondaryText, (ColumnScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                Modifier modifier = (Modifier) this.e;
                CheckoutDeliveryType checkoutDeliveryType = (CheckoutDeliveryType) this.c;
                Function1 onDeliveryAction = (Function1) this.d;
                // Kind 6 is the only branch that passes the boolean after all three captured
                // objects.
                return AdressContentKt.addressColumnContent(modifier, checkoutDeliveryType, onDeliveryAction, this.b, (ColumnScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            // Serves kind 7 and any other kind handed to the generic constructor, which does not
            // range-check it.
            default:
                State payAtDoorState = (State) this.e;
                CheckoutViewModel checkoutViewModel = (CheckoutViewModel) this.c;
                Function1 payAtDoorAction = (Function1) this.d;
                return PayAtDoorContentKt.animatedPayAtDoorContent(payAtDoorState, this.b, checkoutViewModel, payAtDoorAction, (AnimatedVisibilityScope) receiver, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Kind 5 keeps the Configuration in c and the two Strings in e and d, which is the order
     * branch 5 casts them in.
     */
    public w(Configuration configuration, boolean flag, String primaryVisa, String secondaryText) {
        this.a = 5;
        this.c = configuration;
        this.b = flag;
        this.e = primaryVisa;
        this.d = secondaryText;
    }

    /**
     * Kind 6 puts the modifier in e, the delivery type in c and the callback in d, the same slot
     * order as the generic constructor.
     */
    public w(Modifier modifier, CheckoutDeliveryType checkoutDeliveryType, Function1 onDeliveryAction, boolean flag) {
        this.a = 6;
        this.e = modifier;
        this.c = checkoutDeliveryType;
        this.d = onDeliveryAction;
        this.b = flag;
    }

    /**
     * Serves kinds without a dedicated constructor: first lands in e, second in c and third in d.
     * Callers must order their arguments to match the branch that kind selects.
     */
    public w(Object first, boolean flag, Object second, Object third, int kind) {
        this.a = kind;
        this.e = first;
        this.b = flag;
        this.c = second;
        this.d = third;
    }

    /**
     * Kind 4 is the one dedicated constructor whose first parameter goes to d instead of e.
     */
    public w(Function0 resetAction, boolean flag, Context context, State resetState) {
        this.a = 4;
        this.d = resetAction;
        this.b = flag;
        this.e = context;
        this.c = resetState;
    }

    /**
     * Kind 0 stores the label in e, the Role in c and onClick in d, matching the generic
     * constructor's first, second and third slots.
     */
    public w(boolean flag, String label, Role role, Function0 onClick) {
        this.a = 0;
        this.b = flag;
        this.e = label;
        this.c = role;
        this.d = onClick;
    }
}
