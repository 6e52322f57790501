/*
 * Captures a text, an enabled flag and a long color, and renders them through one of four helpers
 * chosen by $switching_field when invoked with a scope, a Composer and Integer flags. Cases 0 and
 * the default expect a ColumnScope, while cases 1 and 2 expect a RowScope.
 */
package com.selroren.app.ui.profile.bugreport;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButtonKt;
import com.selroren.core.ui.custom.view.product.badge.BadgeTextViewKt;

import kotlin.jvm.functions.Function3;

public final class ParamsComposableLambda implements Function3 {

    /**
     * Fixed per instance: values 0 to 2 pick their own case, and every other value, 3 included,
     * takes the badge text branch.
     */
    public final int $switching_field;
    public final boolean enabled;
    public final long color;
    public final String text;

    // Defaults to the badge text content.
    public ParamsComposableLambda(String text, boolean enabled, long color) {
        // 3 matches no case label, so this instance always reaches the default branch in invoke.
        this.$switching_field = 3;
        this.text = text;
        this.enabled = enabled;
        this.color = color;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // A scope of the wrong type for the branch, such as a RowScope in case 0, fails the cast
        // with ClassCastException.
        switch (this.$switching_field) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return BugReportScreenKt.columnTextContent(this.text, this.enabled, this.color, scope, composer, intValue);
                }
            case 1:
                {
                    RowScope scope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    // Order here is enabled, color, text, unlike the text-first order of case 0
                    // and the default branch.
                    return CustomSelrorenButtonKt.filledLabelContent(this.enabled, this.color, this.text, scope, composer, intValue);
                }
            case 2:
                {
                    RowScope scope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return CustomSelrorenButtonKt.outlinedLabelContent(this.enabled, this.color, this.text, scope, composer, intValue);
                }
            default:
                {
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    return BadgeTextViewKt.invokeBadgeTextContent(this.text, this.enabled, this.color, scope, composer, intValue);
                }
        }
    }

    /**
     * Lets the caller pick the branch; color comes before enabled here, the reverse of the other
     * constructor.
     */
    public ParamsComposableLambda(String text, int switchingField, long color, boolean enabled) {
        this.$switching_field = switchingField;
        this.enabled = enabled;
        this.color = color;
        this.text = text;
    }
}
