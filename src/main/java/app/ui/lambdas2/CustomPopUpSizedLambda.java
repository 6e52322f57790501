/*
 * Captures a pop-up model, three actions and two extra integers so a sized pop-up composable can
 * be restarted as a Function2 of a Composer and changed flags. The selector chooses between two
 * CustomPopUpKt functions that take the same argument list.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;

import com.selroren.core.data.ui.CustomPopUpComponentUIModel;
import com.selroren.core.ui.custom.view.popup.CustomPopUpKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CustomPopUpSizedLambda implements Function2 {
    public final Function0 action1;
    public final Function0 action2;
    public final Function0 action3;
    public final int firstInt;
    public final CustomPopUpComponentUIModel model;
    public final int secondInt;
    public final int selector;

    /**
     * Parameters arrive in the order the targets expect: action1, then model, then action2 and
     * action3, then firstInt and secondInt. Swapping the two ints would still compile but would
     * pass the wrong values.
     */
    public CustomPopUpSizedLambda(Function0 action1, CustomPopUpComponentUIModel model, Function0 action2, Function0 action3, int firstInt, int secondInt, int selector) {
        this.selector = selector;
        this.action1 = action1;
        this.model = model;
        this.action2 = action2;
        this.action3 = action3;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (this.selector) {
            case 0:
                return CustomPopUpKt.restartSizedPopUp(this.action1, this.model, this.action2, this.action3, this.firstInt, this.secondInt, composer, changed);
            default:
                return CustomPopUpKt.restartSizedPopUpContent(this.action1, this.model, this.action2, this.action3, this.firstInt, this.secondInt, composer, changed);
        }
    }
}
