/*
 * Restart lambda for a guide widget composable. It keeps the modifier, text, item list, selection
 * callback and the changed and defaults ints. When invoked with a Composer and an integer, it
 * calls a GuideWidgetKt function again with all of them. Variant 0 selects the widget function and
 * any other variant the content function.
 */
package ui.guide.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.core.ui.custom.view.guide.GuideWidgetKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GuideWidgetLambda implements Function2 {
    public final int variant;
    public final int changed;
    public final Function1 onItemSelected;
    public final int defaults;
    /**
     * The list is held by reference, so changes made to this ArrayList after construction are seen
     * on the next invoke.
     */
    public final ArrayList items;
    public final String text;
    public final Modifier modifier;

    public GuideWidgetLambda(Modifier modifier, String text, ArrayList items, Function1 onItemSelected, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.text = text;
        this.items = items;
        this.onItemSelected = onItemSelected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object flagsArgument) {
        // changed and defaults come from construction, while the integer passed to invoke is
        // supplied per call, so both sets of flags reach the target.
        int defaults = this.defaults;
        int changed = this.changed;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArgument;
                int intValue = (Integer) flagsArgument;
                return GuideWidgetKt.recomposeGuideWidget(this.modifier, this.text, this.items, this.onItemSelected, changed, defaults, composer, intValue);
            default:
                return GuideWidgetKt.recomposeGuideWidgetContent(this.modifier, this.text, this.items, this.onItemSelected, changed, defaults, (Composer) composerArgument, (Integer) flagsArgument);
        }
    }
}
