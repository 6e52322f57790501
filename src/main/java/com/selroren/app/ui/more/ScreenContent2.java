/*
 * Adapts composable environment content to a two-argument function. Compose passes a Composer and
 * an Integer, which are cast and forwarded with the captured callback and Environment. Kind 0 goes
 * to the More screen's environmentContent, and any other kind to the not-logged-in account
 * screen's version.
 */
package com.selroren.app.ui.more;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.profile.AccountNoLoginScreenKt;
import com.selroren.core.network.model.Environment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared lambda class; kind selects which screen's lambda body runs.
public final class ScreenContent2 implements Function2 {
    public final int kind;
    public final Function1 onSelect;
    public final Environment environment;

    public ScreenContent2(Function1 function1, Environment environment, int i) {
        this.kind = i;
        this.onSelect = function1;
        this.environment = environment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The casts throw ClassCastException for arguments of any other type, and a null
                // second argument fails when it is unboxed.
                return MoreScreenKt.environmentContent(this.onSelect, this.environment, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AccountNoLoginScreenKt.environmentContent(this.onSelect, this.environment, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
