/*
 * Adapts four single-argument callbacks to Kotlin's Function1 through one class. The integer given
 * to the constructor is the only state, and it picks the static target that invoke forwards its
 * argument to. The target's return value is returned unchanged.
 */
package com.selroren.app.ui.product.detail;

import androidx.compose.animation.AnimatedContentTransitionScope;

import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.data.ui_model.WidgetProductsUIModel;

import kotlin.jvm.functions.Function1;

public final class ProductDetailSwitchLambda implements Function1 {
    /**
     * Fixed at construction. 0 and 1 reach the favorite-sync helpers, 2 reaches the first host
     * helper, and any other value reaches the second.
     */
    public final int $r8$classId;

    public ProductDetailSwitchLambda(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // The argument is cast to the type the chosen target expects, so a wrong argument
                // type throws ClassCastException here.
                return ProductDetailViewModel$syncPdpFavoriteStates$1.invokeSuspend$lambda$0((WidgetProductsUIModel) obj);
            case 1:
                return ProductDetailViewModel$syncPdpFavoriteStates$1.invokeSuspend$lambda$1((ProductDetailsResponse.ProductReference) obj);
            case 2:
                return ProductDetailHostKt.ProductDetailScreenHost$lambda0((AnimatedContentTransitionScope) obj);
            default:
                return ProductDetailHostKt.ProductDetailScreenHost$lambda1((AnimatedContentTransitionScope) obj);
        }
    }
}
