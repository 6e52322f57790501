/*
 * Wraps a three-argument composable block that captures an Android Context and a String. invoke
 * casts its receiver to the scope type the selected target needs. It then forwards the Context,
 * the String, the Composer and the unboxed int.
 */
package com.selroren.app.ui.product.detail.components;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.selroren.app.ui.profile.bugreport.BugReportScreenKt;

import kotlin.jvm.functions.Function3;

public final class ContextTextContentLambda implements Function3 {
    public final int $r8$classId;
    public final String f$0;
    public final Context f$1;

    /**
     * Fields are numbered in reverse of this parameter order, but invoke still passes the Context
     * first and the String second.
     */
    public ContextTextContentLambda(Context context, String str, int i) {
        this.$r8$classId = i;
        this.f$1 = context;
        this.f$0 = str;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                // Selector 0 expects an AnimatedVisibilityScope, and any other selector expects a
                // LazyItemScope; a mismatch throws ClassCastException at the cast.
                return ProductDetailSustainabilityComponentKt.ProductDetailSustainabilityComponent$lambda$0(this.f$1, this.f$0, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return BugReportScreenKt.access$BugReportListItem$lambda$0(this.f$1, this.f$0, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
