/*
 * Wraps a no-argument size-selection action that captures a Function2, a ProductSizeData and a
 * MutableState. On invoke it forwards them in that order to the product detail size item helper or
 * one of two checkable size helpers, and returns that helper's result.
 */
package com.selroren.app.ui.product.detail.components;

import androidx.compose.runtime.MutableState;

import com.selroren.core.data.product.listing.ProductSizeData;
import com.selroren.core.ui.custom.view.filter.CheckableItemSizesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizeSelectionLambda implements Function0 {
    public final int $r8$classId;
    public final Function2 f$0;
    public final MutableState f$1;
    public final ProductSizeData f$2;

    /**
     * invoke passes the values in this parameter order (callback, size, state), even though the
     * fields are numbered f$0, f$2, f$1.
     */
    public SizeSelectionLambda(Function2 function2, ProductSizeData productSizeData, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.f$0 = function2;
        this.f$2 = productSizeData;
        this.f$1 = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return ProductDetailSizeComponentKt.ProductDetailSizeSelectionItem$lambda$23(this.f$0, this.f$2, this.f$1);
            case 1:
                // Selector 1 and the default branch both belong to CheckableItemSizesContent but
                // call different helpers, so they are not interchangeable.
                return CheckableItemSizesKt.access$CheckableItemSizesContent$lambda$13(this.f$0, this.f$2, this.f$1);
            default:
                return CheckableItemSizesKt.access$CheckableItemSizesContent$lambda$6(this.f$0, this.f$2, this.f$1);
        }
    }
}
