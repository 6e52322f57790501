/*
 * A single Function0 class that serves as many different zero-argument callbacks, choosing one by
 * the integer fixed at construction. Each call to invoke switches on that integer, forwards to
 * exactly one static method and returns its result unchanged. The object holds no other state, so
 * an instance always reaches the same target and can be invoked any number of times. Selectors 0
 * to 15 call SafeActivityEmbeddingComponentProvider methods and box their boolean result, 16 to 28
 * call assorted static factories, and every other value falls to the FavoritesManager default.
 */
package androidx.window.embedding;

import androidx.window.layout.WindowInfoTracker;

import coil.ImageLoader;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.selroren.app.custom.view.bottomBar.AppBottomBarKt;
import com.selroren.app.custom.view.product.ProductNotFoundScreenKt;
import com.selroren.app.custom.view.quickFilter.QuickFilterKt;
import com.selroren.app.managers.CollectionsManager;
import com.selroren.app.managers.FavoritesManager;

import kotlin.jvm.functions.Function0;

public final class s implements Function0 {
    /**
     * Selector fixed at construction; it picks the branch in invoke and never changes. There is no
     * range check, so an out-of-range value quietly takes the default branch instead of failing.
     */
    public final int a;

    public s(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Holds the primitive result of cases 0 to 15; returning it from an Object method
        // autoboxes it, so callers receive Boolean.TRUE or Boolean.FALSE rather than a primitive.
        boolean valid;
        switch (this.a) {
            case 0:
                valid = SafeActivityEmbeddingComponentProvider.z();
                return valid;
            case 1:
                valid = SafeActivityEmbeddingComponentProvider.i0();
                return valid;
            case 2:
                valid = SafeActivityEmbeddingComponentProvider.G();
                return valid;
            case 3:
                valid = SafeActivityEmbeddingComponentProvider.r();
                return valid;
            case 4:
                valid = SafeActivityEmbeddingComponentProvider.Y();
                return valid;
            case 5:
                valid = SafeActivityEmbeddingComponentProvider.m();
                return valid;
            case 6:
                valid = SafeActivityEmbeddingComponentProvider.X();
                return valid;
            case 7:
                valid = SafeActivityEmbeddingComponentProvider.D();
                return valid;
            case 8:
                valid = SafeActivityEmbeddingComponentProvider.q();
                return valid;
            case 9:
                valid = SafeActivityEmbeddingComponentProvider.B();
                return valid;
            case 10:
                valid = SafeActivityEmbeddingComponentProvider.h0();
                return valid;
            case 11:
                valid = SafeActivityEmbeddingComponentProvider.J();
                return valid;
            case 12:
                valid = SafeActivityEmbeddingComponentProvider.f();
                return valid;
            case 13:
                valid = SafeActivityEmbeddingComponentProvider.v();
                return valid;
            case 14:
                valid = SafeActivityEmbeddingComponentProvider.W();
                return valid;
            case 15:
                valid = SafeActivityEmbeddingComponentProvider.a0();
                return valid;
            // From here on each case returns the callee's object directly, with no boxing step.
            case 16:
                return WindowInfoTracker.Companion.a();
            case 17:
                return ImageLoader.Builder.a();
            case 18:
                return CrashlyticsWorkers.Companion.c();
            case 19:
                return CrashlyticsWorkers.Companion.a();
            case 20:
                return CrashlyticsWorkers.Companion.b();
            case 21:
                return AppBottomBarKt.createTabItemState();
            case 22:
                return ProductNotFoundScreenKt.noOpAction();
            case 23:
                return ProductNotFoundScreenKt.noOpUnit();
            case 24:
                return QuickFilterKt.unitQuickFilterCallback();
            case 25:
                return QuickFilterKt.unitQuickFilterAction();
            case 26:
                return QuickFilterKt.createFalseMutableState();
            case 27:
                return QuickFilterKt.unitQuickFilterRowAction();
            case 28:
                return CollectionsManager.getCacheDaoInstance();
            // Reached for 29 and for any value not listed above, e.g. both 42 and -1 end here.
            default:
                return FavoritesManager.obtainSharedCacheDao();
        }
    }
}
