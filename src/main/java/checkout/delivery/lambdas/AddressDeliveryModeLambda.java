/*
 * Adapts a callback that receives a Boolean into a call on AdressContentKt, passing along the
 * captured delivery mode and callback. Variant 0 selects the click handler and any other variant
 * the change handler.
 */
package checkout.delivery.lambdas;

import com.selroren.core.data.ui_model.checkout.DeliveryModesUIModel;
import com.selroren.feature.checkout.ui.screens.delivery.content.address.AdressContentKt;

import kotlin.jvm.functions.Function1;

public final class AddressDeliveryModeLambda implements Function1 {
    public final int variant;
    public final DeliveryModesUIModel.DeliveryMode deliveryMode;
    public final Function1 callback;

    public AddressDeliveryModeLambda(DeliveryModesUIModel.DeliveryMode deliveryMode, Function1 callback, int variant) {
        this.variant = variant;
        this.deliveryMode = deliveryMode;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // The argument must be a non-null Boolean; unboxing null throws NullPointerException
        // before either branch runs.
        boolean booleanValue = ((Boolean) argument).booleanValue();
        switch (this.variant) {
            case 0:
                return AdressContentKt.onDeliveryModeClick(this.deliveryMode, this.callback, booleanValue);
            default:
                return AdressContentKt.onDeliveryModeChanged(this.deliveryMode, this.callback, booleanValue);
        }
    }
}
