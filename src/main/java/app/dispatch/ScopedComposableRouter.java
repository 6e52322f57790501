/*
 * Adapts a Kotlin three-argument function type to thirteen targets, each of which takes a captured
 * Function1 callback first. The three call-time values mean different things by branch. They are
 * two Strings with a Boolean for checkout flags, three Strings for checkout text fields, a scope,
 * a Composer and an int for Compose content, or a Throwable, an untyped value and a
 * CoroutineContext for the continuation branch. Invoke unpacks and unboxes them per branch, then
 * returns the target's result.
 */
package app.dispatch;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;
import com.selroren.app.ui.product.detail.components.ProductDetailActionsComponentKt;
import com.selroren.app.ui.profile.address.list.AddressListScreenKt;
import com.selroren.app.ui.profile.points.PointDetailScreenKt;
import com.selroren.app.ui.profile.points.PointMovementsScreenKt;
import com.selroren.app.ui.profile.points.PointsScreenKt;
import com.selroren.core.ui.custom.view.topBarView.TopBarViewCategoryKt;
import com.selroren.feature.cart.ui.content.gift.CartGiftItemKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;

// Shared three-argument lambda capturing a callback; branch selects the target call.
public final class ScopedComposableRouter implements Function3 {
    /**
     * 0 to 11 are explicit cases, and any other value falls through to the top bar card content in
     * the default.
     */
    public final int branch;
    /**
     * Passed as the first argument of every target, ahead of the call-time values.
     */
    public final Function1 callback;

    public ScopedComposableRouter(Function1 callback, int branch) {
        this.branch = branch;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value, Object value2, Object value3) {
        switch (branch) {
            case 0: {
                String first = (String) value;
                String second = (String) value2;
                // Unboxing here throws NullPointerException for a null third value and
                // ClassCastException for a non-Boolean, before the target runs.
                boolean booleanValue = ((Boolean) value3).booleanValue();
                return CheckoutGraphKt.notifyCheckoutFlag(this.callback, first, second, booleanValue);
            }
            case 1: {
                String first = (String) value;
                String second = (String) value2;
                boolean booleanValue = ((Boolean) value3).booleanValue();
                return CheckoutGraphKt.notifyCheckoutSwitch(this.callback, first, second, booleanValue);
            }
            case 2: {
                String first = (String) value;
                String second = (String) value2;
                boolean booleanValue = ((Boolean) value3).booleanValue();
                return CheckoutGraphKt.notifyCheckoutCheck(this.callback, first, second, booleanValue);
            }
            case 3: {
                String first = (String) value;
                String second = (String) value2;
                // In branches 3 and 4 the third value stays a String, so a Boolean here fails the
                // cast.
                String third = (String) value3;
                return CheckoutGraphKt.notifyCheckoutTexts(this.callback, first, second, third);
            }
            case 4: {
                String first = (String) value;
                String second = (String) value2;
                String third = (String) value3;
                return CheckoutGraphKt.notifyCheckoutFields(this.callback, first, second, third);
            }
            case 5: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) value;
                Composer composer = (Composer) value2;
                // The Integer third value is unboxed, so null fails here. The scope type differs
                // by branch: AnimatedVisibilityScope for 5 and 6, LazyItemScope for 7 to 9, and
                // ColumnScope for 10 and the default.
                int intValue = ((Integer) value3).intValue();
                return ProductDetailActionsComponentKt.notifyOnSaleContent(this.callback, scope, composer, intValue);
            }
            case 6: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) value;
                Composer composer = (Composer) value2;
                int intValue = ((Integer) value3).intValue();
                return AddressListScreenKt.addEmptyStateContent(this.callback, scope, composer, intValue);
            }
            case 7: {
                LazyItemScope scope = (LazyItemScope) value;
                Composer composer = (Composer) value2;
                int intValue = ((Integer) value3).intValue();
                // Branches 7 to 9 share identical casts, so only the branch number separates them.
                return PointDetailScreenKt.PointDetailTopBar(this.callback, scope, composer, intValue);
            }
            case 8: {
                LazyItemScope scope = (LazyItemScope) value;
                Composer composer = (Composer) value2;
                int intValue = ((Integer) value3).intValue();
                return PointMovementsScreenKt.PointMovementsHeader(this.callback, scope, composer, intValue);
            }
            case 9: {
                LazyItemScope scope = (LazyItemScope) value;
                Composer composer = (Composer) value2;
                int intValue = ((Integer) value3).intValue();
                return PointsScreenKt.pointsScreenItem(this.callback, scope, composer, intValue);
            }
            case 10: {
                ColumnScope scope = (ColumnScope) value;
                Composer composer = (Composer) value2;
                int intValue = ((Integer) value3).intValue();
                return CartGiftItemKt.renderDeleteButton(this.callback, scope, composer, intValue);
            }
            case 11: {
                // This is the only branch that does not cast the second value. value2 goes through
                // as a plain Object, while the first value must be a Throwable and the third a
                // CoroutineContext.
                Throwable error = (Throwable) value;
                CoroutineContext coroutineContext = (CoroutineContext) value3;
                return CancellableContinuationImpl.a(this.callback, error, value2, coroutineContext);
            }
            default: {
                ColumnScope scope = (ColumnScope) value;
                Composer composer = (Composer) value2;
                // Reached by branch 12 and by any out-of-range branch. Its casts expect a
                // ColumnScope, a Composer and an Integer, so a checkout-style String argument
                // routed here fails at the first cast.
                int intValue = ((Integer) value3).intValue();
                return TopBarViewCategoryKt.buildCardContent(this.callback, scope, composer, intValue);
            }
        }
    }
}
