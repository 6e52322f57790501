/*
 * Implements a no-argument Kotlin function that calls one of twelve static targets and returns
 * that target's result, giving each target only the stored Function1. The id chosen at
 * construction fixes the target. Targets sit on order navigation graphs, cart gift items,
 * corporate and product detail screens, delivery address content and a category top bar.
 */
package lambdas;

import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreOrdersNavGraphKt;
import com.selroren.app.ui.more.screens.corporate.CorporateScreenKt;
import com.selroren.app.ui.more.screens.corporate.CorporateWebViewScreenKt;
import com.selroren.app.ui.product.detail.screens.size_image.ProductDetailSizeImageScreenKt;
import com.selroren.core.ui.custom.view.topBarView.TopBarViewCategoryKt;
import com.selroren.feature.cart.ui.content.gift.CartGiftItemKt;
import com.selroren.feature.checkout.ui.screens.delivery.content.address.AdressContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class NavScreenSupplier implements Function0 {
    // Selects which function invoke() forwards to.
    public final /* synthetic */ int id;
    public final /* synthetic */ Function1 function;

    public /* synthetic */ NavScreenSupplier(Function1 function, int id) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        // No argument is supplied when invoke() runs, so the stored function is the only input;
        // for example, NavScreenSupplier(f, 4) calls CorporateScreenKt.notifyBackPressed(f).
        return switch (this.id) {
            case 0 -> MoreOrdersNavGraphKt.navigateToCancelSuccess(this.function);
            case 1 -> MoreOrdersNavGraphKt.navigateBackFromConsent(this.function);
            case 2 -> CartGiftItemKt.invokeDeleteWithZero(this.function);
            case 3 -> CartGiftItemKt.invokeResetWithZero(this.function);
            case 4 -> CorporateScreenKt.notifyBackPressed(this.function);
            case 5 -> CorporateWebViewScreenKt.notifyBackPressed(this.function);
            case 6 -> AdressContentKt.onStandardDeliverySelected(this.function);
            case 7 -> AdressContentKt.onSameDayDeliverySelected(this.function);
            case 8 -> ProductDetailSizeImageScreenKt.notifyBackPressed(this.function);
            case 9 -> TopBarViewCategoryKt.onSearchClick(this.function);
            case 10 -> TopBarViewCategoryKt.onVoiceClick(this.function);
            // Ids 11 and above, and negative ids, reach onBarcodeClick.
            default -> TopBarViewCategoryKt.onBarcodeClick(this.function);
        };
    }
}
