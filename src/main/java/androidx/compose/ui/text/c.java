/*
 * A Kotlin Function1 whose int tag chooses one of thirty one-argument functions in SaversKt;
 * invoke forwards its argument unchanged and returns that function's result.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function1;

public final class c implements Function1 {
    // Selects which saver function runs in invoke.
    public final int a;

    /**
     * Set once, so each invoke on this instance always takes the same branch.
     */
    public c(int i) {
        this.a = i;
    }

    /**
     * No cast happens here: obj goes to the chosen function as a plain Object.
     */
    public final Object invoke(Object obj) {
        return switch (this.a) {
            case 0 -> SaversKt.x(obj);
            case 1 -> SaversKt.k(obj);
            case 2 -> SaversKt.G(obj);
            case 3 -> SaversKt.j0(obj);
            case 4 -> SaversKt.D(obj);
            case 5 -> SaversKt.B(obj);
            case 6 -> SaversKt.c0(obj);
            case 7 -> SaversKt.w(obj);
            case 8 -> SaversKt.L(obj);
            case 9 -> SaversKt.h(obj);
            case 10 -> SaversKt.J(obj);
            case 11 -> SaversKt.b0(obj);
            case 12 -> SaversKt.I(obj);
            case 13 -> SaversKt.f0(obj);
            case 14 -> SaversKt.b(obj);
            case 15 -> SaversKt.d(obj);
            case 16 -> SaversKt.S(obj);
            case 17 -> SaversKt.T(obj);
            case 18 -> SaversKt.q(obj);
            case 19 -> SaversKt.o(obj);
            case 20 -> SaversKt.f(obj);
            case 21 -> SaversKt.i0(obj);
            case 22 -> SaversKt.z(obj);
            case 23 -> SaversKt.F(obj);
            case 24 -> SaversKt.P(obj);
            case 25 -> SaversKt.A(obj);
            case 26 -> SaversKt.E(obj);
            case 27 -> SaversKt.a(obj);
            case 28 -> SaversKt.y(obj);
            // Tag 29 and any tag outside 0 to 28, negatives included, reach this branch, so a
            // mistyped tag runs d0 instead of failing.
            default -> SaversKt.d0(obj);
        };
    }
}
