/*
 * Three-argument function object that carries a Context, casts its arguments to concrete types and
 * forwards them to one of four targets chosen by lambdaId. Ids 0, 1 and the default expect an
 * AnimatedVisibilityScope, a Composer and an Integer. Id 2 instead expects a List and two Strings
 * and goes to the cart sharing function. The Context is captured once and reused on every call.
 */
package com.selroren.app.ui.more.screens.e_news;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import com.selroren.app.ui.product.detail.components.ProductDetailExplanationComponentKt;
import com.selroren.feature.cart.ui.CartScreenKt;
import com.selroren.feature.orders.ui.detail.OrderDetailContentItemKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class NewsSubscriptionComposableLambda implements Function3 {
    public final int lambdaId;
    /**
     * Passed as the first argument to every target, so all four cases depend on it.
     */
    public final Context context;

    public NewsSubscriptionComposableLambda(Context context, int lambdaId) {
        this.lambdaId = lambdaId;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                // Unboxing a null Integer throws NullPointerException. Otherwise the int is passed
                // through unchanged with the scope and composer.
                int intValue = ((Integer) obj3).intValue();
                return NewsSubscriptionScreenKt.animatedSuccessContent(this.context, animatedVisibilityScope, composer, intValue);
            case 1:
                AnimatedVisibilityScope animatedVisibilityScope2 = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return ProductDetailExplanationComponentKt.recomposeCareGuideLink(this.context, animatedVisibilityScope2, composer2, intValue2);
            // This is the only case with a different argument shape. A caller using id 2 must pass
            // a list and two strings, or the casts throw ClassCastException.
            case 2:
                List list = (List) obj;
                String str = (String) obj2;
                String str2 = (String) obj3;
                return CartScreenKt.shareCartItems(this.context, list, str, str2);
            // Covers id 3 and any other unlisted value, with the same argument shape as cases 0
            // and 1.
            default:
                AnimatedVisibilityScope animatedVisibilityScope3 = (AnimatedVisibilityScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return OrderDetailContentItemKt.delayCallCenterContent(this.context, animatedVisibilityScope3, composer3, intValue3);
        }
    }
}
