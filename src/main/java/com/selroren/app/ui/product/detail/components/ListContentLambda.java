/*
 * Wraps a two-argument composable call that captures an int and a List. It forwards both, followed
 * by the Composer and the unboxed int, to one of three targets chosen by the selector.
 */
package com.selroren.app.ui.product.detail.components;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.profile.bugreport.BugReportScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final int $r8$classId;
    public final int f$0;
    public final List f$1;

    /**
     * Takes the list before the int, but invoke passes the int first.
     */
    public ListContentLambda(List list, int i, int i2) {
        this.$r8$classId = i2;
        this.f$1 = list;
        this.f$0 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Reads the fields into locals once before the switch, so each branch passes the same
        // values.
        int i = this.$r8$classId;
        int i2 = this.f$0;
        List list = this.f$1;
        switch (i) {
            case 0:
                return ProductDetailExplanationComponentKt.ProductDetailExplanationComponent$lambda$1(i2, list, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ProductDetailVariantsComponentsKt.access$ProductDetailGalaxyTabScreen$lambda$36(i2, list, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Selectors 2 and above, and any negative value, reach this target.
                return BugReportScreenKt.access$SelectItemContent$lambda$47(i2, list, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
