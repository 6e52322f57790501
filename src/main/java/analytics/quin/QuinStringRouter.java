/*
 * Binds a string and a wrapper into a callback that takes an Experience and hands it to the
 * discount-code handler for variant 0 or the listing page-view handler otherwise.
 */
package analytics.quin;

import com.selroren.core.analytics.quin.wrapper.QuinWrapper;
import com.garvanex.Experience;

import kotlin.jvm.functions.Function1;

public final class QuinStringRouter implements Function1 {
    // Selects which experience handler this lambda forwards to.
    public final int variant;
    public final String str;
    public final QuinWrapper quinWrapper;

    public QuinStringRouter(String str, QuinWrapper quinWrapper, int variant) {
        this.variant = variant;
        this.str = str;
        this.quinWrapper = quinWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = this.str;
        QuinWrapper quinWrapper = this.quinWrapper;
        switch (this.variant) {
            case 0:
                // The argument is cast to Experience, so passing any other type throws
                // ClassCastException before the handler runs.
                return QuinWrapper.handleDiscountCodeExperience(str, quinWrapper, (Experience) obj);
            default:
                return QuinWrapper.handlePageViewListingExperience(str, quinWrapper, (Experience) obj);
        }
    }
}
