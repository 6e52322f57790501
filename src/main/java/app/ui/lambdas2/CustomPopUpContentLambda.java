/*
 * Captures a pop-up model and three actions so a composable restart block can be replayed as a
 * Function2 that takes a Composer and a changed-flags integer. The selector picks which of four
 * CustomPopUpKt functions receives the captured values, and they are always passed in the same
 * order.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;

import com.selroren.core.data.ui.CustomPopUpComponentUIModel;
import com.selroren.core.ui.custom.view.popup.CustomPopUpKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CustomPopUpContentLambda implements Function2 {
    public final Function0 action1;
    public final Function0 action2;
    public final Function0 action3;
    public final CustomPopUpComponentUIModel model;
    public final int selector;

    public CustomPopUpContentLambda(CustomPopUpComponentUIModel model, Function0 action1, Function0 action2, Function0 action3, int selector) {
        this.selector = selector;
        this.model = model;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument must be a non-null Integer: unboxing null throws
        // NullPointerException, and any other type throws ClassCastException.
        int changed = ((Integer) changedArg).intValue();
        switch (this.selector) {
            case 0:
                return CustomPopUpKt.restartPopUpContent(this.model, this.action1, this.action2, this.action3, composer, changed);
            case 1:
                return CustomPopUpKt.restartPopUpBody(this.model, this.action1, this.action2, this.action3, composer, changed);
            case 2:
                return CustomPopUpKt.restartPopUpButtons(this.model, this.action1, this.action2, this.action3, composer, changed);
            // Any selector other than 0, 1 or 2 restarts the layout function.
            default:
                return CustomPopUpKt.restartPopUpLayout(this.model, this.action1, this.action2, this.action3, composer, changed);
        }
    }
}
