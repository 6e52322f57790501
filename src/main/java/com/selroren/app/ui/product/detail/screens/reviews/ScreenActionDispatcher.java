/*
 * Maps a kind number onto one of thirty no-argument actions. Each action hands the stored
 * Function1 to a function in one of the imported screen classes: reviews, stock search, static
 * size guide, zoomed image, guide main and size screens, search content, account, account
 * settings, addresses, notifications and points. Callers build it with the callback and the kind
 * of the action they want, then pass it wherever a Function0 is expected. invoke returns whatever
 * the selected function returns.
 */
package com.selroren.app.ui.product.detail.screens.reviews;

import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockScreenKt;
import com.selroren.app.ui.product.detail.screens.static_guide.StaticSizeGuideScreenKt;
import com.selroren.app.ui.product.detail.screens.zoom_image.ProductDetailZoomImageScreenKt;
import com.selroren.app.ui.product.guide.screens.main.GuideMainScreenKt;
import com.selroren.app.ui.product.guide.screens.sizes.GuideSizeResultScreenKt;
import com.selroren.app.ui.product.guide.screens.sizes.GuideSizeScreenKt;
import com.selroren.app.ui.product.search.content.search.SearchContentKt;
import com.selroren.app.ui.profile.AccountMainScreenKt;
import com.selroren.app.ui.profile.account_settings.AccountSettingsScreenKt;
import com.selroren.app.ui.profile.address.list.AddressListScreenKt;
import com.selroren.app.ui.profile.notifications.NotificationsScreenKt;
import com.selroren.app.ui.profile.points.PointDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenActionDispatcher implements Function0 {
    /**
     * Values 0 to 28 select the explicit cases. 29 and every other value, including negatives,
     * fall to PointDetailScreenKt.
     */
    public final int kind;
    /**
     * This is the only state passed on, and every branch forwards it unchanged as the sole
     * argument.
     */
    public final Function1 callback;

    public ScreenActionDispatcher(Function1 function1, int kind) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases are grouped by screen class: 4 to 8 go to GuideMainScreenKt, 10 to 12 to
        // GuideSizeScreenKt, 13 to 15 to SearchContentKt, 16 to 20 to AccountMainScreenKt, 21 to
        // 23 to AccountSettingsScreenKt, 24 and 25 to AddressListScreenKt, and 26 to 28 to
        // NotificationsScreenKt. Renumbering a case therefore redirects its callers' action to a
        // different function.
        switch (this.kind) {
            case 0:
                return ProductDetailReviewsScreenKt.h(this.callback);
            case 1:
                return SearchProductStockScreenKt.c(this.callback);
            case 2:
                return StaticSizeGuideScreenKt.g(this.callback);
            case 3:
                return ProductDetailZoomImageScreenKt.c(this.callback);
            case 4:
                return GuideMainScreenKt.c(this.callback);
            case 5:
                return GuideMainScreenKt.o(this.callback);
            case 6:
                return GuideMainScreenKt.i(this.callback);
            case 7:
                return GuideMainScreenKt.h(this.callback);
            case 8:
                return GuideMainScreenKt.b(this.callback);
            case 9:
                return GuideSizeResultScreenKt.a(this.callback);
            case 10:
                return GuideSizeScreenKt.e(this.callback);
            case 11:
                return GuideSizeScreenKt.f(this.callback);
            case 12:
                return GuideSizeScreenKt.c(this.callback);
            case 13:
                return SearchContentKt.j(this.callback);
            case 14:
                return SearchContentKt.r(this.callback);
            case 15:
                return SearchContentKt.p(this.callback);
            case 16:
                return AccountMainScreenKt.F(this.callback);
            case 17:
                return AccountMainScreenKt.A(this.callback);
            case 18:
                return AccountMainScreenKt.E(this.callback);
            case 19:
                return AccountMainScreenKt.c(this.callback);
            case 20:
                return AccountMainScreenKt.n(this.callback);
            case 21:
                return AccountSettingsScreenKt.a(this.callback);
            case 22:
                return AccountSettingsScreenKt.e(this.callback);
            case 23:
                return AccountSettingsScreenKt.c(this.callback);
            case 24:
                return AddressListScreenKt.h(this.callback);
            case 25:
                return AddressListScreenKt.f(this.callback);
            case 26:
                return NotificationsScreenKt.r(this.callback);
            case 27:
                return NotificationsScreenKt.f(this.callback);
            case 28:
                return NotificationsScreenKt.n(this.callback);
            // This is the default branch rather than a case for 29, so an unlisted kind runs this
            // action instead of failing.
            default:
                return PointDetailScreenKt.a(this.callback);
        }
    }
}
