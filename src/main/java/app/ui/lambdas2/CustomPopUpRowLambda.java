/*
 * Binds a pop-up model into a Function3 row lambda that receives a RowScope, a Composer and a
 * changed-flags integer, then forwards these with the model to one of two CustomPopUpKt functions.
 */
package app.ui.lambdas2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.selroren.core.data.ui.CustomPopUpComponentUIModel;
import com.selroren.core.ui.custom.view.popup.CustomPopUpKt;

import kotlin.jvm.functions.Function3;

public final class CustomPopUpRowLambda implements Function3 {
    public final CustomPopUpComponentUIModel model;
    public final int selector;

    public CustomPopUpRowLambda(CustomPopUpComponentUIModel model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int selector = this.selector;
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Only selector 0 picks the row content; every other value, not just 1, goes to the row
        // actions function.
        switch (selector) {
            case 0:
                return CustomPopUpKt.popUpRowContent(this.model, rowScope, composer, changed);
            default:
                return CustomPopUpKt.popUpRowActions(this.model, rowScope, composer, changed);
        }
    }
}
