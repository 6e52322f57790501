/*
 * Supplies a three-argument composable block that captures a long and a String. invoke casts the
 * first argument to a layout scope and the second to Composer, and unboxes the third as an int. It
 * then forwards everything to the target picked by the selector.
 */
package com.selroren.app.ui.product.detail.components;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockContentKt;
import com.selroren.app.ui.profile.notifications.NotificationsScreenKt;

import kotlin.jvm.functions.Function3;

public final class ColoredTextContentLambda implements Function3 {
    public final int $r8$classId;
    public final long f$0;
    public final String f$1;

    /**
     * Creates the selector-0 form, whose target takes the long before the String.
     */
    public ColoredTextContentLambda(long j, String str) {
        this.$r8$classId = 0;
        this.f$0 = j;
        this.f$1 = str;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                // Selector 0 expects a RowScope, so a different receiver type throws
                // ClassCastException at this cast.
                return ProductDetailBasketButtonKt.ProductDetailBasketButtonScreen$lambda$31$lambda$28(this.f$0, this.f$1, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                // Selectors 1 and above pass the String before the long and expect a ColumnScope
                // receiver.
                return SearchProductStockContentKt.StockStoreItem$lambda$21(this.f$1, this.f$0, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return NotificationsScreenKt.access$NotificationsEmptyContent$lambda$66(this.f$1, this.f$0, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * The selector comes from the caller here, and the String-then-long parameter order mirrors
     * what the branch 1 and default targets take.
     */
    public ColoredTextContentLambda(String str, long j, int i) {
        this.$r8$classId = i;
        this.f$1 = str;
        this.f$0 = j;
    }
}
