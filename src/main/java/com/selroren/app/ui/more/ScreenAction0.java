/*
 * Wraps an environment choice as a no-argument function. It captures a selection callback and an
 * Environment, and on invoke hands both to the More screen's onEnvironmentSelected when kind is 0,
 * or otherwise to the not-logged-in account screen's version.
 */
package com.selroren.app.ui.more;

import com.selroren.app.ui.profile.AccountNoLoginScreenKt;
import com.selroren.core.network.model.Environment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared lambda class; kind selects which screen's lambda body runs.
public final class ScreenAction0 implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final Environment environment;

    public ScreenAction0(Function1 function1, Environment environment, int i) {
        this.kind = i;
        this.onSelect = function1;
        this.environment = environment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any kind other than 0 takes the default branch, including negative values.
        switch (this.kind) {
            case 0:
                return MoreScreenKt.onEnvironmentSelected(this.onSelect, this.environment);
            default:
                return AccountNoLoginScreenKt.onEnvironmentSelected(this.onSelect, this.environment);
        }
    }
}
