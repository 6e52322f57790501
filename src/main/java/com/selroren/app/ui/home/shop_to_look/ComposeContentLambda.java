/*
 * Adapts one stored no-argument callback into a two-argument function, and an int mode picks which
 * of thirteen target functions receives it. Each invoke call casts its two arguments and forwards
 * them, together with the callback, to the chosen target. It returns that target's result
 * unchanged. Most modes expect a Composer and an Integer, but two expect a String and a Boolean,
 * so the caller must pair the mode with matching argument types.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.product.listing.filter.ProductListingFilterKt;
import com.selroren.app.ui.profile.bugreport.BugReportScreenKt;
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesKt;
import com.selroren.core.ui.custom.view.text.CustomTextInputFieldKt;
import com.selroren.feature.cart.ui.content.widgets.CartWidgetsContentKt;
import com.selroren.feature.profile.collections.CollectionsHeaderViewKt;
import com.selroren.feature.profile.collections.PDPCollectionsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Fixed at construction. Values 0 to 11 select their own case, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int mode;
    /**
     * Passed as the first argument to every target except in modes 7 and 8, where it is passed
     * last.
     */
    public final Function0 onClick;

    public ComposeContentLambda(int i, Function0 function0) {
        this.mode = i;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object buttonContent;
        Object shopToLookTopBarContent;
        Object handleWidgetAction;
        Object invokeOnWidgetAction;
        switch (this.mode) {
            case 0:
                shopToLookTopBarContent = ShopToLookDetailScreenKt.shopToLookTopBarContent(this.onClick, (Composer) obj, (Integer) obj2);
                return shopToLookTopBarContent;
            case 1:
                buttonContent = ProductListingFilterKt.renderFilterBackButton(this.onClick, (Composer) obj, (Integer) obj2);
                return buttonContent;
            case 2:
                shopToLookTopBarContent = ProductListingFilterKt.filterHeaderCloseButton(this.onClick, (Composer) obj, (Integer) obj2);
                return shopToLookTopBarContent;
            case 3:
                shopToLookTopBarContent = BugReportScreenKt.bugReportCloseButton(this.onClick, (Composer) obj, (Integer) obj2);
                return shopToLookTopBarContent;
            case 4:
                shopToLookTopBarContent = ProductListingSelectedSizesKt.selectedSizesActionContent(this.onClick, (Composer) obj, (Integer) obj2);
                return shopToLookTopBarContent;
            case 5:
                shopToLookTopBarContent = ProductListingSelectedSizesKt.closeIconContent(this.onClick, (Composer) obj, (Integer) obj2);
                return shopToLookTopBarContent;
            case 6:
                shopToLookTopBarContent = CustomTextInputFieldKt.drawEditIcon(this.onClick, (Composer) obj, (Integer) obj2);
                return shopToLookTopBarContent;
            // Modes 7 and 8 read the arguments as a String and a Boolean and put the callback
            // after them, unlike the Composer-based cases.
            case 7:
                handleWidgetAction = CartWidgetsContentKt.handleWidgetAction((String) obj, (Boolean) obj2, this.onClick);
                return handleWidgetAction;
            case 8:
                invokeOnWidgetAction = CartWidgetsContentKt.invokeOnWidgetAction((String) obj, (Boolean) obj2, this.onClick);
                return invokeOnWidgetAction;
            case 9:
                shopToLookTopBarContent = CollectionsHeaderViewKt.HeaderActionButton(this.onClick, (Composer) obj, (Integer) obj2);
                return shopToLookTopBarContent;
            case 10:
                buttonContent = CollectionsHeaderViewKt.HeaderCloseButton(this.onClick, (Composer) obj, (Integer) obj2);
                return buttonContent;
            case 11:
                shopToLookTopBarContent = PDPCollectionsScreenKt.renderCloseIcon(this.onClick, (Composer) obj, (Integer) obj2);
                return shopToLookTopBarContent;
            // Reached by mode 12 and by any value outside 0 to 11.
            default:
                shopToLookTopBarContent = PDPCollectionsScreenKt.renderBackButton(this.onClick, (Composer) obj, (Integer) obj2);
                return shopToLookTopBarContent;
        }
    }
}
