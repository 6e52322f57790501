/*
 * Packages an item, a quantity and a wrapper into a one-argument callback; when invoked with an
 * Experience it forwards all three plus that experience to one of four static cart handlers on
 * QuinWrapper. The variant fixed at construction decides which handler runs on every call.
 */
package analytics.quin;

import com.selroren.core.analytics.quin.wrapper.QuinWrapper;
import com.garvanex.Experience;
import com.garvanex.Item;

import kotlin.jvm.functions.Function1;

public final class QuinItemWrapperRouter implements Function1 {
    // Selects which experience handler this lambda forwards to.
    public final int variant;

    public final Item item;
    public final int quantity;
    public final QuinWrapper quinWrapper;

    public QuinItemWrapperRouter(Item item, int quantity, QuinWrapper quinWrapper, int variant) {
        this.variant = variant;
        this.item = item;
        this.quantity = quantity;
        this.quinWrapper = quinWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        Item item = this.item;
        int quantity = this.quantity;
        QuinWrapper quinWrapper = this.quinWrapper;
        switch (this.variant) {
            case 0:
                return QuinWrapper.handleAddToCartServiceExperience(item, quantity, quinWrapper, (Experience) obj);
            case 1:
                return QuinWrapper.handleAddToCartDetailExperience(item, quantity, quinWrapper, (Experience) obj);
            case 2:
                return QuinWrapper.handleRemoveFromCartExperience(item, quantity, quinWrapper, (Experience) obj);
            // Variants 0 to 2 are matched explicitly; 3 and any other value, including negatives,
            // fall through to the listing add-to-cart handler.
            default:
                return QuinWrapper.handleAddToCartListingExperience(item, quantity, quinWrapper, (Experience) obj);
        }
    }
}
