/*
 * Wraps one click callback and, on invoke, forwards it to a click handler chosen by kind for the
 * radio button, tab, collapsing toolbar, top bar or top bar with search. Kinds 0 through 9 each
 * map to their own handler, and every other value, including negatives, goes to the upload click
 * handler. The wrapper adds no logic of its own and returns whatever the chosen handler returns.
 */
package app.ui.radio;

import com.selroren.core.ui.custom.view.radio_button.DefaultRadioButtonKt;
import com.selroren.core.ui.custom.view.tab.CustomTabKt;
import com.selroren.core.ui.custom.view.toolbar.CollapsingToolBarKt;
import com.selroren.core.ui.custom.view.topBarView.TopBarViewKt;
import com.selroren.core.ui.custom.view.topBarView.TopBarViewWithSearchKt;

import kotlin.jvm.functions.Function0;

public final class TopBarCallbackDispatcher implements Function0 {
    public final int kind;
    /**
     * The callback is handed to the handler rather than called here, so that handler decides
     * whether it runs.
     */
    public final Function0 callback;

    public TopBarCallbackDispatcher(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultRadioButtonKt.invokeTextRadioClick(this.callback);
            case 1:
                return CustomTabKt.invokeTabClick(this.callback);
            case 2:
                return CollapsingToolBarKt.invokeOnClick(this.callback);
            case 3:
                return TopBarViewKt.invokeBackClick(this.callback);
            case 4:
                return TopBarViewKt.invokeTitleClick(this.callback);
            case 5:
                return TopBarViewKt.invokeEndClick(this.callback);
            case 6:
                return TopBarViewKt.invokeEndImageClick(this.callback);
            case 7:
                return TopBarViewKt.invokeEnd2Click(this.callback);
            case 8:
                // Kinds 3 and 8 both reach a back-click handler, but each belongs to a different
                // top bar file.
                return TopBarViewWithSearchKt.invokeBackClick(this.callback);
            case 9:
                return TopBarViewWithSearchKt.invokeSearchClick(this.callback);
            default:
                return TopBarViewWithSearchKt.invokeUploadClick(this.callback);
        }
    }
}
