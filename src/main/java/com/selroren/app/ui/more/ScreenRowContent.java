/*
 * Supplies row content as a three-argument function. Compose passes a RowScope, a Composer and an
 * Integer, which are cast and forwarded with the captured Environment. Kind 0 goes to
 * environmentRowContent on the More screen, and any other kind to the not-logged-in account
 * screen's version.
 */
package com.selroren.app.ui.more;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.selroren.app.ui.profile.AccountNoLoginScreenKt;
import com.selroren.core.network.model.Environment;

import kotlin.jvm.functions.Function3;

// Shared lambda class; kind selects which screen's lambda body runs.
public final class ScreenRowContent implements Function3 {
    public final int kind;
    public final Environment environment;

    public ScreenRowContent(Environment environment, int i) {
        this.kind = i;
        this.environment = environment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Argument positions are fixed: scope first, then composer, then the integer. A
                // mismatch fails at the cast.
                return MoreScreenKt.environmentRowContent(this.environment, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return AccountNoLoginScreenKt.environmentRowContent(this.environment, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
