/*
 * Wraps a two-argument composable call. The composer and change flags passed to invoke join the
 * modifier, two strings and two ints captured at construction, and kind picks between a cart
 * disaster item and an order detail item.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.feature.cart.ui.content.disaster.CartDisasterContentKt;
import com.selroren.feature.orders.ui.detail.OrderDetailInfoContentKt;

import kotlin.jvm.functions.Function2;

// Composable lambda that passes its captured values to one of two content functions,
// chosen by kind.
public final class DisasterOrderDetailLambda implements Function2 {

    /**
     * Only 0 selects the cart disaster item, and every other value renders the order detail item.
     */
    public final int kind;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final int index;
    public final int count;

    public DisasterOrderDetailLambda(
            Modifier modifier,
            String title,
            String subtitle,
            int index,
            int count,
            int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.index = index;
        this.count = count;
    }

    /**
     * Both targets take the same seven arguments in the same order, so the branches differ only in
     * the function called. changed is passed on still boxed.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return CartDisasterContentKt.cartDisasterInfoItem(
                        modifier,
                        title,
                        subtitle,
                        index,
                        count,
                        (Composer) composer,
                        (Integer) changed);
            default:
                return OrderDetailInfoContentKt.orderDetailInfoItemUpdate(
                        modifier,
                        title,
                        subtitle,
                        index,
                        count,
                        (Composer) composer,
                        (Integer) changed);
        }
    }
}
