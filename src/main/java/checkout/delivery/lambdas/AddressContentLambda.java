/*
 * Captures the arguments of an address-content composable so it can be run again later. invoke
 * receives a Composer and an integer, then forwards every captured value plus those two to one of
 * two AdressContentKt functions picked by variant. The fields are final, so every call reuses the
 * same modifier, model, actions and flag ints.
 */
package checkout.delivery.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.core.data.ui_model.checkout.DeliveryModesUIModel;
import com.selroren.feature.checkout.ui.screens.delivery.content.address.AdressContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressContentLambda implements Function2 {
    /**
     * Fixed at construction, this decides which of the two targets every invoke reaches.
     */
    public final int variant;
    public final int defaults;
    public final Function1 secondaryAction;
    public final Function1 primaryAction;
    public final int changed;
    public final DeliveryModesUIModel deliveryModesUIModel;
    public final Modifier modifier;

    public AddressContentLambda(Modifier modifier, DeliveryModesUIModel deliveryModesUIModel, Function1 primaryAction, Function1 secondaryAction, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.deliveryModesUIModel = deliveryModesUIModel;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object flagsArgument) {
        int defaults = this.defaults;
        int changed = this.changed;
        // Variant 0 routes to the section function; any other value, not just 1, routes to the
        // content function.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArgument;
                // Unboxing throws NullPointerException if the second argument is null, and the
                // cast throws ClassCastException if it is not an Integer.
                int intValue = (Integer) flagsArgument;
                return AdressContentKt.recomposeCheckoutDeliveryTypeSection(this.modifier, this.deliveryModesUIModel, this.primaryAction, this.secondaryAction, changed, defaults, composer, intValue);
            default:
                return AdressContentKt.recomposeCheckoutDeliveryTypeContent(this.modifier, this.deliveryModesUIModel, this.primaryAction, this.secondaryAction, changed, defaults, (Composer) composerArgument, (Integer) flagsArgument);
        }
    }
}
