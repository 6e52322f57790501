/*
 * Holds only a QuinWrapper and turns it into a one-argument callback: each invocation casts the
 * argument to Experience and passes it with the wrapper to one of twelve static QuinWrapper
 * handlers, picked by the variant set at construction. No item or text is captured, so these
 * handlers receive only the wrapper and the experience.
 */
package analytics.quin;

import com.selroren.core.analytics.quin.wrapper.QuinWrapper;
import com.garvanex.Experience;

import kotlin.jvm.functions.Function1;

public final class QuinWrapperRouter implements Function1 {
    // Selects which experience handler this lambda forwards to.
    public final int variant;
    public final QuinWrapper quinWrapper;

    public QuinWrapperRouter(QuinWrapper quinWrapper, int variant) {
        this.variant = variant;
        this.quinWrapper = quinWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        QuinWrapper quinWrapper = this.quinWrapper;
        // The switch is evaluated on every invoke, but variant is final, so a given instance
        // always routes to the same handler.
        switch (this.variant) {
            case 0:
                return QuinWrapper.handleEmptyCartExperience(quinWrapper, (Experience) obj);
            case 1:
                return QuinWrapper.handleAddressExperience(quinWrapper, (Experience) obj);
            case 2:
                return QuinWrapper.handleTestEventExperience(quinWrapper, (Experience) obj);
            case 3:
                return QuinWrapper.handleCheckoutExperience(quinWrapper, (Experience) obj);
            case 4:
                return QuinWrapper.handleContinueShoppingExperience(quinWrapper, (Experience) obj);
            case 5:
                return QuinWrapper.handleDeliveryFeeExperience(quinWrapper, (Experience) obj);
            case 6:
                return QuinWrapper.handlePaymentTypeExperience(quinWrapper, (Experience) obj);
            case 7:
                return QuinWrapper.handleFilterExperience(quinWrapper, (Experience) obj);
            case 8:
                return QuinWrapper.handleGoToCartExperience(quinWrapper, (Experience) obj);
            case 9:
                return QuinWrapper.handlePageViewHomeExperience(quinWrapper, (Experience) obj);
            case 10:
                return QuinWrapper.handleLoginExperience(quinWrapper, (Experience) obj);
            // Any value outside 0 to 10, for example 11 or -1, reaches the comments handler here.
            default:
                return QuinWrapper.handleCommentsExperience(quinWrapper, (Experience) obj);
        }
    }
}
