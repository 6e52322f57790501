/*
 * Adapts thirty composable content pieces from search results, profile, cart and shared product
 * dialogs to the three-argument Kotlin function shape. Unlike the callback dispatcher, it captures
 * nothing but an integer type, so each branch receives only the receiver, Composer and int passed
 * to invoke. invoke selects the target by type, casts the first argument to the receiver that
 * target takes, and returns the target's result.
 */
package com.selroren.app.ui.product.search.content.result;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.app.ui.profile.ComposableSingletons$AccountMainScreenKt;
import com.selroren.app.ui.profile.address.list.ComposableSingletons$AddressListScreenKt;
import com.selroren.app.ui.profile.favorites.ComposableSingletons$FavoritesScreenKt;
import com.selroren.app.ui.profile.notifications.ComposableSingletons$NotificationsScreenKt;
import com.selroren.app.ui.profile.points.ComposableSingletons$PointDetailScreenKt;
import com.selroren.app.ui.profile.points.ComposableSingletons$PointMovementsScreenKt;
import com.selroren.app.ui.profile.points.ComposableSingletons$PointsScreenKt;
import com.selroren.app.utils.ComposeExtensionsKt;
import com.selroren.core.ui.custom.view.product.ComposableSingletons$AddToCollectionProductBottomDialogKt;
import com.selroren.core.ui.custom.view.product.ComposableSingletons$AddToProductBottomDialogKt;
import com.selroren.core.ui.custom.view.product.ComposableSingletons$FavoriteAddedBottomSheetKt;
import com.selroren.feature.cart.ui.ComposableSingletons$CartScreenKt;
import com.selroren.feature.cart.ui.content.discounts.ComposableSingletons$DiscountCodesScreenKt;

import kotlin.jvm.functions.Function3;

public final class ResultComposableDispatcher implements Function3 {
    /**
     * This is the only state, and it is final, so one instance always dispatches to the same
     * target.
     */
    public final int type;

    public ResultComposableDispatcher(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.type) {
            case 0:
                // Cases 0 and 1 call this package's own singletons class, which is why that class
                // needs no import.
                return ComposableSingletons$ResultContentKt.renderProductsLabel((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ComposableSingletons$ResultContentKt.renderShowAllResultsLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                // Each cast must match the receiver the target was written for: ColumnScope,
                // RowScope, LazyItemScope, AnimatedVisibilityScope or Modifier. A caller must
                // therefore pass the receiver that matches the type it constructed with.
                return ComposableSingletons$AccountMainScreenKt.qrCodeImage((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ComposableSingletons$AccountMainScreenKt.joinForFreeLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ComposableSingletons$AddressListScreenKt.renderLazyItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$FavoritesScreenKt.favoritesEmptyContent((AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return ComposableSingletons$FavoritesScreenKt.lazyItemSpacer((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$FavoritesScreenKt.addToCartLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$FavoritesScreenKt.quickBuyLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$FavoritesScreenKt.notRefundableMessage((AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$FavoritesScreenKt.stockRunningOutMessage((AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return ComposableSingletons$NotificationsScreenKt.invokeLazyItemContent((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return ComposableSingletons$NotificationsScreenKt.invokeEmptyScreenContent((AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                // Targets named separatorItem exist in three different screen classes (types 13,
                // 14 and 18), so the type, not the name, decides which one renders.
                return ComposableSingletons$PointDetailScreenKt.separatorItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                return ComposableSingletons$PointMovementsScreenKt.separatorItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$PointMovementsScreenKt.backgroundSpacer((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                // bottomSpacer exists for both the point movements screen (type 16) and the points
                // screen (type 21).
                return ComposableSingletons$PointMovementsScreenKt.bottomSpacer((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                return ComposableSingletons$PointsScreenKt.qrCodeCard((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                return ComposableSingletons$PointsScreenKt.separatorItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return ComposableSingletons$PointsScreenKt.advantagesLink((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                return ComposableSingletons$PointsScreenKt.advantagesRow((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                return ComposableSingletons$PointsScreenKt.bottomSpacer((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 22:
                return ComposableSingletons$PointsScreenKt.movementsLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23:
                // Cases 23 and 27 receive a Modifier instead of a scope. This one uses the
                // ComposeExtensionsKt imported from the app utils package.
                return ComposeExtensionsKt.bounceClickModifier((Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24:
                return ComposableSingletons$AddToCollectionProductBottomDialogKt.goToCollectionLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 25:
                return ComposableSingletons$AddToProductBottomDialogKt.goToBasketLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26:
                return ComposableSingletons$FavoriteAddedBottomSheetKt.addNewCollectionLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 27:
                // This class is written fully qualified because its simple name clashes with the
                // imported app-level ComposeExtensionsKt that case 23 uses.
                return com.selroren.core.ui.utils.ComposeExtensionsKt.composedModifier((Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 28:
                return ComposableSingletons$CartScreenKt.invokeLambda((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Any type outside 0 to 28, including negative values, reaches this branch and must be
            // given a LazyItemScope.
            default:
                return ComposableSingletons$DiscountCodesScreenKt.invokeDiscountCodesItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
