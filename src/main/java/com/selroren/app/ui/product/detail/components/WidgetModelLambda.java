/*
 * Binds a WidgetUIModel to a one-argument callback. invoke passes the widget and its argument to
 * one of two carousel helpers in ProductDetailWidgetsComponentKt, as picked by the selector.
 */
package com.selroren.app.ui.product.detail.components;

import com.selroren.core.data.ui.WidgetComponentProductUIModel;
import com.selroren.core.data.ui_model.WidgetUIModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WidgetModelLambda implements Function1 {
    public final int $r8$classId;
    public final WidgetUIModel f$0;

    public WidgetModelLambda(WidgetUIModel widgetUIModel, int i) {
        this.$r8$classId = i;
        this.f$0 = widgetUIModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Selector 0 expects one WidgetComponentProductUIModel, and any other selector
                // expects a List; a mismatched argument fails at the cast.
                return ProductDetailWidgetsComponentKt.ProductDetailCarouselWidgetComponent$lambda$2$lambda$1(this.f$0, (WidgetComponentProductUIModel) obj);
            default:
                return ProductDetailWidgetsComponentKt.ProductDetailInstagramCarouselWidgetComponent$lambda$5$lambda$4(this.f$0, (List) obj);
        }
    }
}
