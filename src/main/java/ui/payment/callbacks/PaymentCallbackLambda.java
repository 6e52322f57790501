/*
 * A one-argument callback shared by several unrelated call sites. It captures three untyped values
 * and, when invoked, casts them and its argument to the types expected by the target that variant
 * selects. Variants 0 to 4 map to a pay-at-door option selector, MasterPass view creation,
 * MasterPass view binding, BasicDerAdapter writing to a BufferedSink, and a
 * signal-credential-state response handler. Any other value reaches the discount-code sticky
 * positioning handler. Nothing checks the types before the casts, so each variant must be built
 * with values of matching types.
 */
package ui.payment.callbacks;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;

import com.google.android.gms.identitycredentials.SignalCredentialStateResponse;
import com.selroren.app.data.payment.PaymentModesData;
import com.selroren.core.ui.custom.view.payment.masterpass.CustomMasterPassEditTextKt;
import com.selroren.core.ui.custom.view.payment.masterpass.MASTERPASS_EDITTEXT_TYPE;
import com.selroren.core.ui.custom.view.product.sticky.DiscountCodeStickyKt;
import com.selroren.feature.checkout.ui.screens.payment.content.pay_at_door.PayAtDoorContentKt;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

import okhttp3.tls.internal.der.BasicDerAdapter;
import okhttp3.tls.internal.der.DerWriter;

import okio.BufferedSink;

public final class PaymentCallbackLambda implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The constructor takes variant in the second position, between first and second, so call
     * sites must be read against that order rather than the field order.
     */
    public PaymentCallbackLambda(Object first, int variant, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                return PayAtDoorContentKt.selectPaymentOption((PaymentModesData.PaymentModeType) this.first, (PaymentModesData.PaymentModeType) this.second, (Function1) this.third, (Boolean) argument);
            case 1:
                // Variants 1 and 2 pair up: 1 builds the view from a Context and 2 updates an
                // existing View, both with the same type and String. The third value, though, is a
                // Function1 when creating the view and a String when binding it.
                return CustomMasterPassEditTextKt.createMasterPassView((MASTERPASS_EDITTEXT_TYPE) this.first, (String) this.second, (Function1) this.third, (Context) argument);
            case 2:
                return CustomMasterPassEditTextKt.bindMasterPassView((MASTERPASS_EDITTEXT_TYPE) this.first, (String) this.second, (String) this.third, (View) argument);
            case 3:
                // The third value is passed without a cast, so any Object is accepted at this
                // point.
                return BasicDerAdapter.a((BasicDerAdapter) this.first, (DerWriter) this.second, this.third, (BufferedSink) argument);
            case 4:
                return SignalCredentialStateController.e((Executor) this.first, (SignalCredentialStateController) this.second, (CredentialManagerCallback) this.third, (SignalCredentialStateResponse) argument);
            default:
                // Here the first value must be a Density and both the second and third must be
                // MutableState instances.
                return DiscountCodeStickyKt.onStickyGloballyPositioned((Density) this.first, (MutableState) this.second, (MutableState) this.third, (LayoutCoordinates) argument);
        }
    }
}
