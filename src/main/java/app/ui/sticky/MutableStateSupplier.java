/*
 * Binds a MutableState to a function with no arguments. On invoke it hands the state to the
 * discount code sticky updater for kind 0, or to the account main screen updater for any other
 * kind, and returns that updater's result.
 */
package app.ui.sticky;

import androidx.compose.runtime.MutableState;

import com.selroren.app.ui.profile.AccountMainScreenKt;
import com.selroren.core.ui.custom.view.product.sticky.DiscountCodeStickyKt;

import kotlin.jvm.functions.Function0;

public final class MutableStateSupplier implements Function0 {
    public final int kind;
    /**
     * Held by reference, so every invoke passes the same state object.
     */
    public final MutableState state;

    public MutableStateSupplier(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DiscountCodeStickyKt.updateDiscountCodeState(this.state);
            default:
                return AccountMainScreenKt.updateAccountMainState(this.state);
        }
    }
}
