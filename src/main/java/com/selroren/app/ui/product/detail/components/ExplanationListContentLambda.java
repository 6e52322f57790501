/*
 * Wraps a three-argument composable block that captures only a List. invoke forwards the list with
 * a receiver scope, the Composer and the unboxed int to the target the selector names. The
 * branches differ in the scope they expect: flow-row, animated-visibility or column.
 */
package com.selroren.app.ui.product.detail.components;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import com.selroren.app.ui.profile.bugreport.BugReportScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ExplanationListContentLambda implements Function3 {
    public final int $r8$classId;
    /**
     * Passed unchanged to whichever target runs, and its element type is not checked here.
     */
    public final List f$0;

    public ExplanationListContentLambda(List list, int i) {
        this.$r8$classId = i;
        this.f$0 = list;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                // Selector 0 requires a FlowRowScope receiver, and a mismatched scope fails at
                // this cast with ClassCastException.
                return ProductDetailExplanationComponentKt.ProductDetailExplanationBodyContentForNotes$lambda$13(this.f$0, (FlowRowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ProductDetailExplanationComponentKt.ProductDetailAboutViewScreen$lambda$94(this.f$0, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Any selector other than 0 or 1 lands here and needs a ColumnScope.
                return BugReportScreenKt.access$SelectItemContent$lambda$50(this.f$0, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
