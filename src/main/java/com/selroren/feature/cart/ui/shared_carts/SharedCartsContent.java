/*
 * A two-argument composable content lambda that renders a product's focus popup. It captures the
 * configuration, the product, its position, a plain action and two product callbacks. The
 * constructor picks the output: the one taking configuration first sets classId 1 and renders
 * productFocusPopupBody, and the one taking the action first sets classId 0 and renders
 * productFocusPopupOverlay. invoke casts the Compose-supplied arguments to Composer and Integer
 * and passes them after the captured values.
 */
package com.selroren.feature.cart.ui.shared_carts;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;

import com.selroren.core.data.model.ProductDetailsResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SharedCartsContent implements Function2 {
    // Chooses which composable invoke renders; set by the constructor used
    public final int classId;
    public final Configuration configuration;
    public final ProductDetailsResponse.Product product;

    /**
     * Passed unchanged to the rendering function; this class does no bounds check on it.
     */
    public final int position;

    public final Function0 action;

    public final Function1 productAction;

    public final Function1 alternateProductAction;

    /**
     * Sets classId 1. The parameter types are the same as the other constructor's but in a
     * different order, and that order alone decides which composable is rendered.
     */
    public SharedCartsContent(Configuration configuration, ProductDetailsResponse.Product product, int position, Function0 action, Function1 productAction, Function1 alternateProductAction) {
        this.classId = 1;
        this.configuration = configuration;
        this.product = product;
        this.position = position;
        this.action = action;
        this.productAction = productAction;
        this.alternateProductAction = alternateProductAction;
    }

    /**
     * Sets classId 0, which selects the overlay.
     */
    public SharedCartsContent(Function0 action, Configuration configuration, ProductDetailsResponse.Product product, int position, Function1 productAction, Function1 alternateProductAction) {
        this.classId = 0;
        this.action = action;
        this.configuration = configuration;
        this.product = product;
        this.position = position;
        this.productAction = productAction;
        this.alternateProductAction = alternateProductAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return SharedCartsScreenKt.productFocusPopupOverlay(this.configuration, this.product, this.position, this.action, this.productAction, this.alternateProductAction, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SharedCartsScreenKt.productFocusPopupBody(this.configuration, this.product, this.position, this.action, this.productAction, this.alternateProductAction, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
