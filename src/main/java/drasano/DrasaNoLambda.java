/*
 * Binds a tap on one guide option to the screen logic by forwarding the captured option,
 * GuideViewModel, MutableState and follow-up callback unchanged to DrasaNoScreenKt. Variant 0
 * handles a tap on the last option and any other variant a tap on an ordinary option. The
 * MutableState is passed by reference, so the handler works on the creator's state holder rather
 * than a copy.
 */
package drasano;

import androidx.compose.runtime.MutableState;

import com.selroren.app.ui.product.guide.GuideViewModel;
import com.selroren.app.ui.product.guide.screens.DrasaNoScreenKt;
import com.selroren.core.data.ui.guide.GuideUIData;

import kotlin.jvm.functions.Function0;

public final class DrasaNoLambda implements Function0 {
    public final int variant;
    public final GuideUIData.Option option;
    public final GuideViewModel guideViewModel;
    public final Function0 callback;
    public final MutableState state;

    public DrasaNoLambda(GuideUIData.Option option, GuideViewModel guideViewModel, MutableState state, Function0 callback, int variant) {
        this.variant = variant;
        this.option = option;
        this.guideViewModel = guideViewModel;
        this.state = state;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        Function0 function0 = this.callback;
        // The state and callback are read into locals before the switch, so both branches pass the
        // same two values.
        switch (this.variant) {
            case 0:
                return DrasaNoScreenKt.onLastOptionTap(this.option, this.guideViewModel, mutableState, function0);
            default:
                return DrasaNoScreenKt.onOptionTap(this.option, this.guideViewModel, mutableState, function0);
        }
    }
}
