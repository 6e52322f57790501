/*
 * Defines the bottom-bar tabs. Each tab pairs a title string resource, a navigation route string
 * and an icon drawable resource. The icon and title are not stored: they are resolved on each read
 * through the app-wide context provider.
 */
package com.selroren.app.custom.view.bottomBar

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.resources.R
import com.selroren.core.ui.utils.getBitmap

enum class TabItem(@StringRes val titleId: Int, val route: String, @DrawableRes val iconRes: Int) {
    Home(R.string.home_screen_bottom_bar_main_page, "HomeHost", R.drawable.ic_home_tab),
    Categories(
        R.string.home_screen_bottom_bar_categories,
        "categoryMainHost",
        R.drawable.ic_home_tab_categories
    ),
    Cart(R.string.home_screen_bottom_bar_cart, "cart_graph_host", R.drawable.ic_home_tab_cart),
    MyLists(R.string.my_lists, "collections_host", R.drawable.icons_unfavorite),
    Profile(R.string.tabbar_account, "account_host", R.drawable.ic_home_tab_profile),
    ;

    /**
     * The bitmap is decoded again on every access, so callers reading it per frame or per
     * recomposition repeat that work.
     */
    val icon: Bitmap
        get() = getBitmap(AppContextProvider.getContext(), iconRes)
    val title: String
        get() = AppContextProvider.getContext().getString(titleId)
}
