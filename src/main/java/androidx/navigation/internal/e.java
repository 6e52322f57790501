/*
 * Wraps a string in a no-argument function. invoke passes the stored string to a static helper
 * picked by the selector: 0 picks the navigation helper, and any other value picks the text-input
 * helper. The helper's result is returned.
 */
package androidx.navigation.internal;

// No-argument function bound to a string; the index picks which body runs.
public final class e implements kotlin.jvm.functions.Function0 {
    public final int a;
    public final java.lang.String b;

    public e(java.lang.String argument, int selector) {
        super();
        this.a = selector;
        this.b = argument;
    }

    @Override
    public final java.lang.Object invoke() {
        return switch (this.a) {
            case 0 -> androidx.navigation.internal.NavDestinationImpl.b(this.b);
            default -> com.selroren.core.ui.custom.view.text.CustomTextInputFieldKt.createTextInputValue(this.b);
        };
    }
}
