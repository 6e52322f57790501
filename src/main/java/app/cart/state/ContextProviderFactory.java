/*
 * Turns a stored Context into a no-argument call: invoke picks one of thirty context-taking
 * functions by the variant set at construction and returns whatever that function returns. The
 * targets come from many screens, including navigation graphs, home, shop-to-look, product detail,
 * help, order tracking, search and account settings, plus two functions on coil's ImageSources.
 * Nothing is computed here besides the switch, and no state changes between calls. Repeated
 * invocations of one instance therefore call the same function with the same Context.
 */
package app.cart.state;

import android.content.Context;

import coil.decode.ImageSources;

import com.selroren.app.custom.view.navigation.graphs.account_grapsh.CollectionsNavGraphKt;
import com.selroren.app.custom.view.product.ProductListingProductViewKt;
import com.selroren.app.navigation.MainNavHostKt;
import com.selroren.app.ui.home.main.HomeScreenComponentsKt;
import com.selroren.app.ui.home.shop_to_look.ShopToLookDetailScreenKt;
import com.selroren.app.ui.more.screens.e_news.NewsSubscriptionScreenKt;
import com.selroren.app.ui.more.screens.help.HelpDetailScreenKt;
import com.selroren.app.ui.more.screens.help.HelpScreenKt;
import com.selroren.app.ui.more.screens.order_track.OrderTrackScreenContentKt;
import com.selroren.app.ui.more.screens.order_track.OrderTrackScreenKt;
import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.app.ui.product.detail.ProductDetailScreenKt;
import com.selroren.app.ui.product.detail.components.ProductDetailExplanationComponentKt;
import com.selroren.app.ui.product.detail.components.ProductDetailSustainabilityComponentKt;
import com.selroren.app.ui.product.detail.components.ProductDetailTrustAreaComponentKt;
import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockScreenKt;
import com.selroren.app.ui.product.search.content.search.SearchContentKt;
import com.selroren.app.ui.profile.AccountMainScreenKt;
import com.selroren.app.ui.profile.account_settings.AccountSettingsScreenKt;
import com.selroren.app.ui.profile.account_settings.account_permissions.AccountPermissionsScreenKt;
import com.selroren.app.ui.profile.account_settings.change_email.ChangeEmailScreenKt;
import com.selroren.app.ui.profile.account_settings.change_password.ChangePasswordScreenKt;
import com.selroren.app.ui.profile.account_settings.change_phone.ChangePhoneScreenKt;
import com.selroren.app.ui.profile.account_settings.otp.OtpValidationScreenKt;
import com.selroren.app.ui.profile.account_settings.passive_account.PassiveAccountScreenKt;

import kotlin.jvm.functions.Function0;

public final class ContextProviderFactory implements Function0 {
    // Selects which context action to run.
    public final int variant;
    /**
     * Stored once and handed unchanged to whichever function the variant selects; this class never
     * reads it itself.
     */
    public final Context context;

    /**
     * Argument order is context then id. The id is not validated, so an out-of-range value
     * silently reaches the default branch instead of raising an error.
     */
    public ContextProviderFactory(Context context, int id) {
        this.variant = id;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Ids are matched by explicit case labels, not by position. Renumbering a case therefore
        // changes which action every existing caller with that id triggers.
        switch (variant) {
            case 0:
                return CollectionsNavGraphKt.launchLoginCheck(context);
            case 1:
                return ImageSources.a(context);
            case 2:
                return ImageSources.b(context);
            case 3:
                return ProductListingProductViewKt.contextAction(context);
            case 4:
                return MainNavHostKt.openLogin(context);
            case 5:
                return HomeScreenComponentsKt.openLandingPage(context);
            case 6:
                return ShopToLookDetailScreenKt.openLoginScreen(context);
            // Cases 6 and 7 both call into ShopToLookDetailScreenKt, but with different functions,
            // so the two ids are not interchangeable.
            case 7:
                return ShopToLookDetailScreenKt.openCartScreen(context);
            case 8:
                return NewsSubscriptionScreenKt.onNavigateHome(context);
            case 9:
                return HelpDetailScreenKt.dialHelpAction(context);
            case 10:
                return HelpScreenKt.dialHelpCenter(context);
            case 11:
                return OrderTrackScreenContentKt.dialHelpLine(context);
            case 12:
                return OrderTrackScreenKt.onLoginRequested(context);
            case 13:
                return BikiniCombineScreenKt.handleContextAction(context);
            case 14:
                return ProductDetailScreenKt.openLoginScreen(context);
            case 15:
                return ProductDetailExplanationComponentKt.openCareGuideDeeplink(context);
            case 16:
                return ProductDetailSustainabilityComponentKt.openSustainabilityLandingPage(context);
            case 17:
                return ProductDetailTrustAreaComponentKt.openInstallmentDrawer(context);
            case 18:
                return SearchProductStockScreenKt.openAppSettings(context);
            case 19:
                return SearchContentKt.openFavoritesScreen(context);
            case 20:
                return AccountMainScreenKt.openCheckUser(context);
            case 21:
                return AccountSettingsScreenKt.onDialHelp(context);
            case 22:
                return AccountPermissionsScreenKt.openNotificationSettings(context);
            case 23:
                return ChangeEmailScreenKt.callSupport(context);
            case 24:
                return ChangePasswordScreenKt.dialHelp(context);
            // Cases 25 and 26 share ChangePhoneScreenKt but call different functions with the same
            // Context.
            case 25:
                return ChangePhoneScreenKt.startLoginActivity(context);
            case 26:
                return ChangePhoneScreenKt.dialHelpLine(context);
            case 27:
                return OtpValidationScreenKt.onLogoutClicked(context);
            case 28:
                return PassiveAccountScreenKt.onForgetPasswordClick(context);
            // Covers variant 29 and anything else unmatched; for example id 30 or -1 also runs
            // PassiveAccountScreenKt.onLoginRedirect.
            default:
                return PassiveAccountScreenKt.onLoginRedirect(context);
        }
    }
}
