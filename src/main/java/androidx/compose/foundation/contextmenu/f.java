/*
 * Zero-argument callback that captures one long and passes it to
 * ContextMenuPopupPositionProvider.a when a is 0, or to Time.a for any other selector.
 */
package androidx.compose.foundation.contextmenu;

import coil.util.Time;

import kotlin.jvm.functions.Function0;

public final class f implements Function0 {
    public final int a;
    public final long b;

    public f(long j, int i) {
        this.a = i;
        this.b = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ContextMenuPopupPositionProvider.a(this.b);
            default:
                return Time.a(this.b);
        }
    }
}
