/*
 * Forwards a Composer and an Integer flags value to one of two fixed composable helpers, picked by
 * $switching_field, with no other captured state.
 */
package com.selroren.app.ui.profile.bugreport;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda implements Function2 {

    public final int $switching_field;

    public ComposableSingletonLambda(int switchingField) {
        this.$switching_field = switchingField;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int switchingField = this.$switching_field;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        // Only 0 selects the placeholder helper; 1 or any other value, negatives included, renders
        // the close icon helper.
        switch (switchingField) {
            case 0:
                return ComposableSingletons$BugReportScreenKt.descriptionPlaceholderContent(composer, intValue);
            default:
                return ComposableSingletons$BugReportScreenKt.closeIconContent(composer, intValue);
        }
    }
}
