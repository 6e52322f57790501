/*
 * Captures a switch's checked state, its change callback, a modifier and a changed value, and
 * exposes them as a two-argument function over a Composer and an Integer. Each call re-invokes one
 * of two composable replay functions in CustomSwitchKt with the captured values plus the supplied
 * composer and integer.
 */
package ui.switchbutton;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.core.ui.custom.view.switch_button.CustomSwitchKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
    // Selects which switch composable this lambda forwards to.
    public final int variant;
    public final int changed;

    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;

    public SwitchLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        int changed = this.changed;
        Modifier modifier = this.modifier;
        Function1 onCheckedChange = this.onCheckedChange;
        boolean checked = this.checked;
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument is unboxed from Integer, so a null there throws
                // NullPointerException and a non-Integer throws ClassCastException.
                int intValue = (Integer) obj2;
                return CustomSwitchKt.replayCustomSwitchGrey(checked, onCheckedChange, modifier, changed, composer, intValue);
            // Any variant but 0 replays the plain switch rather than the grey one.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return CustomSwitchKt.replayCustomSwitch(checked, onCheckedChange, modifier, changed, composer2, intValue2);
        }
    }
}
