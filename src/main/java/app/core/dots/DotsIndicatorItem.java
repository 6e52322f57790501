/*
 * Per-item content for a lazy list of indicator dots. Each invocation receives the item scope, the
 * item's index, a Composer and a changed-flags int. It hands them, with the stored selected index,
 * item count and two colors, to DotsIndicatorKt.indicatorDot.
 */
package app.core.dots;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.selroren.core.ui.custom.view.dotsIndicator.DotsIndicatorKt;

import kotlin.jvm.functions.Function4;

public final class DotsIndicatorItem implements Function4 {
    public final int selectedIndex;
    public final int itemCount;
    public final long selectedColor;
    public final long unselectedColor;

    public DotsIndicatorItem(int selectedIndex, int itemCount, long selectedColor, long unselectedColor) {
        this.selectedIndex = selectedIndex;
        this.itemCount = itemCount;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        int intValue = ((Integer) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int intValue2 = ((Integer) changedArg).intValue();
        // Argument order differs from the constructor: the two colors come before itemCount, and
        // the scope comes before the per-item index.
        return DotsIndicatorKt.indicatorDot(this.selectedIndex, this.selectedColor, this.unselectedColor, this.itemCount, scope, intValue, composer, intValue2);
    }
}
