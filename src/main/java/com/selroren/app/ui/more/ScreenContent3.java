/*
 * Wraps a whole screen body as a two-argument composable function. It captures an action, an
 * Environment, a selection callback and a changed value fixed at construction. On invoke it
 * forwards them with the Composer and Integer arguments to screenContent on the More screen for
 * kind 0, or on the not-logged-in account screen otherwise.
 */
package com.selroren.app.ui.more;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.profile.AccountNoLoginScreenKt;
import com.selroren.core.network.model.Environment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared lambda class; kind selects which screen's lambda body runs.
public final class ScreenContent3 implements Function2 {
    public final int kind;
    public final Function0 action;
    public final Environment environment;
    public final Function1 onSelect;
    /**
     * Captured once and passed as-is on every invoke, separately from the per-call Integer
     * argument.
     */
    public final int changed;

    /**
     * Parameter order differs from field order: the fourth parameter is changed and the fifth is
     * kind, so swapping them would route to the wrong screen.
     */
    public ScreenContent3(Function0 function0, Environment environment, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.action = function0;
        this.environment = environment;
        this.onSelect = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return MoreScreenKt.screenContent(this.action, this.environment, this.onSelect, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AccountNoLoginScreenKt.screenContent(this.action, this.environment, this.onSelect, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
