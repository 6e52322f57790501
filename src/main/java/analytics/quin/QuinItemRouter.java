/*
 * Adapts a fixed item and wrapper into a one-argument callback that receives an Experience and
 * forwards it, with both captured values, to one of two static QuinWrapper handlers chosen by
 * variant.
 */
package analytics.quin;

import com.selroren.core.analytics.quin.wrapper.QuinWrapper;
import com.garvanex.Experience;
import com.garvanex.Item;

import kotlin.jvm.functions.Function1;

public final class QuinItemRouter implements Function1 {
    // Selects which experience handler this lambda forwards to.
    public final int variant;
    public final Item item;
    public final QuinWrapper quinWrapper;

    public QuinItemRouter(Item item, QuinWrapper quinWrapper, int variant) {
        this.variant = variant;
        this.item = item;
        this.quinWrapper = quinWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        Item item = this.item;
        QuinWrapper quinWrapper = this.quinWrapper;
        switch (this.variant) {
            case 0:
                return QuinWrapper.handleAddToFavoritesExperience(item, quinWrapper, (Experience) obj);
            // Any variant other than 0 lands here, so an unknown value picks the page-view detail
            // handler rather than failing.
            default:
                return QuinWrapper.handlePageViewDetailExperience(item, quinWrapper, (Experience) obj);
        }
    }
}
