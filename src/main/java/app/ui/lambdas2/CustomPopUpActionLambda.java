/*
 * Wraps one of four pop-up click handlers from CustomPopUpKt as a no-argument Function0, passing
 * the same two captured actions to whichever handler the selector picks; invoke returns that
 * handler's result.
 */
package app.ui.lambdas2;

import com.selroren.core.ui.custom.view.popup.CustomPopUpKt;

import kotlin.jvm.functions.Function0;

public final class CustomPopUpActionLambda implements Function0 {
    public final Function0 action1;
    public final Function0 action2;
    public final int selector;

    public CustomPopUpActionLambda(Function0 action1, Function0 action2, int selector) {
        this.selector = selector;
        this.action1 = action1;
        this.action2 = action2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return CustomPopUpKt.onPrimaryActionClick(this.action1, this.action2);
            case 1:
                return CustomPopUpKt.onSecondaryActionClick(this.action1, this.action2);
            case 2:
                return CustomPopUpKt.onCloseClick(this.action1, this.action2);
            // Selector 3 and any value other than 0, 1 or 2 go to the dismiss handler.
            default:
                return CustomPopUpKt.onDismissRequest(this.action1, this.action2);
        }
    }
}
