/*
 * Draws the app's five-tab bottom navigation bar and keeps it in step with a NavHostController.
 * AppBottomBar reads the selected tab from currentTabItemAsState, which listens for destination
 * changes and maps each one to a tab. Taps go through navigateToTabItem, which either switches
 * tabs, with or without saved stack state, or steps back within the current tab. The bar also
 * shows a cart count badge and, on the Profile tab, a name taken from the passed value or from
 * UserAccountManager. Visibility, measured size and the bottom inset are written to the debug log
 * under one tag.
 */
package com.selroren.app.custom.view.bottomBar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.Logger
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.vibrate
import java.util.Locale

private const val BOTTOM_BAR_DEBUG_TAG = "BottomBarDebug"

/**
 * The order here fixes each tab's index in AppBottomBar (1 Categories, 2 Cart, 3 MyLists, 4
 * Profile). The click handling and the badge check there use these positions, so reordering the
 * list changes which tab gets which behaviour.
 */
val bottomBarItems = listOf(
    TabItem.Home,
    TabItem.Categories,
    TabItem.Cart,
    TabItem.MyLists,
    TabItem.Profile
)

/**
 * Renders nothing when shouldBottomBarVisible is false; otherwise each tab takes an equal share of
 * the row width. A non-empty currentUserName wins over the account's display name for the Profile
 * label.
 */
@Composable
fun BoxScope.AppBottomBar(
    controller: NavHostController,
    shouldBottomBarVisible: Boolean,
    cartCount: Int,
    currentUserName: String,
    modifier: Modifier = Modifier
) {
    val selectedTab by controller.currentTabItemAsState()
    val context = LocalContext.current
    val density = LocalDensity.current
    val navBackStackEntry by controller.currentBackStackEntryAsState()
    // Stays null when both sources are empty, so the Profile tab falls back to its string resource
    // title.
    var displayUserName: String? = null
    if (currentUserName.isNotEmpty()) {
        // Lowercases the name and then capitalises only its first character, so "ANNA MARIA"
        // becomes "Anna maria"; the Profile label later capitalises each word.
        displayUserName = currentUserName.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
    } else if (UserAccountManager.getInstance().userAccount != null) {
        val accountDisplayName = UserAccountManager.getInstance().userAccount?.userDisplayName
        if (!accountDisplayName.isNullOrEmpty()) {
            val userDisplayName = UserAccountManager.getInstance().userAccount?.userDisplayName.toString()
            // Only the first space-separated word is kept, so "mary ann" ends up as "Mary".
            val firstName = if (userDisplayName.contains(" ")) {
                userDisplayName.split(" ")[0]
            } else {
                userDisplayName
            }
            displayUserName = firstName.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
        }
    }

    val navigationBarInsets = WindowInsets.navigationBars
    // Bottom navigation-bar inset in pixels; it is used only in the log lines.
    val navInsetBottomPx = navigationBarInsets.getBottom(density)

    // Logs once whenever any of these keys changes, not on every recomposition.
    LaunchedEffect(
        shouldBottomBarVisible,
        selectedTab,
        navBackStackEntry?.destination?.route,
        cartCount,
        displayUserName,
        navInsetBottomPx
    ) {
        val currentRoute = navBackStackEntry?.destination?.route
        Logger.d(
            BOTTOM_BAR_DEBUG_TAG,
            "appBottomBar state visible=$shouldBottomBarVisible route=$currentRoute selected=$selectedTab cartCount=$cartCount displayUserName=$displayUserName navInsetBottomPx=$navInsetBottomPx"
        )
    }

    if (shouldBottomBarVisible) {
        Row(
            modifier = modifier
                .padding(vertical = 8.dp, horizontal = 8.dp)
                .onGloballyPositioned { row ->
                    Logger.d(
                        BOTTOM_BAR_DEBUG_TAG,
                        "appBottomBar rowMeasured heightPx=${row.size.height} widthPx=${row.size.width} navInsetBottomPx=$navInsetBottomPx"
                    )
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // index is compared against fixed positions below, so it must match the order of
            // bottomBarItems.
            bottomBarItems.forEachIndexed { index, item ->
                val isSelected = item == selectedTab
                // weight(1f) splits the row width evenly. The two weighted spacers centre the icon
                // and label within the 56dp height even though the arrangement is Top.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(56.dp)
                        .clickable(
                            interactionSource = NoRippleInteractionSource,
                            indication = null
                        ) {
                            // The phone vibrates on every tap, including taps that the route
                            // checks below then ignore.
                            context.findActivity().vibrate()
                            // isSelected is negated into restoreTabStack. Tapping another tab
                            // saves the current stack and restores that tab's saved one. Tapping
                            // the already selected tab navigates without saving or restoring,
                            // which returns a nested screen to the tab root, or does nothing when
                            // the tab root is already shown.
                            when (index) {
                                // Taps on Categories, Cart and MyLists are dropped while the
                                // current route equals the literal checked in that branch; Home
                                // always goes through to navigateToTabItem.
                                1 ->
                                    if (navBackStackEntry?.destination?.route != "category") {
                                        controller.navigateToTabItem(item, !isSelected)
                                    }

                                2 ->
                                    if (navBackStackEntry?.destination?.route != "cart_screen") {
                                        controller.navigateToTabItem(item, !isSelected)
                                    }

                                3 ->
                                    if (navBackStackEntry?.destination?.route != "collections") {
                                        controller.navigateToTabItem(item, !isSelected)
                                    }

                                // For Profile, state is neither saved nor restored when the tap
                                // comes from the "collections" route, even if Profile is not
                                // selected.
                                4 ->
                                    if (navBackStackEntry?.destination?.route != "account") {
                                        controller.navigateToTabItem(
                                            item,
                                            !isSelected && navBackStackEntry?.destination?.route != "collections"
                                        )
                                    }

                                else ->
                                    controller.navigateToTabItem(item, !isSelected)
                            }
                        },
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    Spacer(Modifier.weight(1f))
                    Box(contentAlignment = Alignment.TopStart) {
                        Icon(
                            bitmap = item.icon.asImageBitmap(),
                            contentDescription = stringResource(id = item.titleId),
                            modifier = Modifier.size(20.dp),
                            tint = if (isSelected) productPriceColor else textColorNavyBlue
                        )
                        // The badge appears only at the Cart position and only for positive
                        // counts, so zero or a negative count shows no number.
                        if (cartCount > 0 && index == 2) {
                            val textStyle = CustomTextStyle.normalPinkSmall.copy(fontSize = 9.sp)
                            Text(
                                text = cartCount.toString(),
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(top = 4.dp),
                                style = textStyle
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = if (index == 4 && displayUserName != null && displayUserName.isNotEmpty()) {
                            displayUserName.split(" ").joinToString(" ") {
                                it.lowercase(Locale.ROOT).replaceFirstChar { first -> first.uppercase(Locale.ROOT) }
                            }
                        } else {
                            stringResource(id = item.titleId)
                        },
                        color = if (isSelected) productPriceColor else textColorNavyBlue,
                        fontSize = 9.sp,
                        fontFamily = Type.workSansRegular,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Returns a state that starts at Home, is kept across saved-instance restore by rememberSaveable,
 * and is updated by a destination listener, so readers recompose when the tab changes.
 */
@Composable
fun NavController.currentTabItemAsState(): State<TabItem> {
    val currentTabItem = rememberSaveable { mutableStateOf(TabItem.Home) }

    // The effect is keyed on the controller, so a different controller removes the old listener
    // and adds a new one.
    DisposableEffect(this) {
        // Map the destination hierarchy to its top-level tab, falling back to Home.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            when {
                // These checks run in order and the first match wins. hierarchy covers the
                // destination and its parent graphs, so a nested screen maps to the tab whose
                // route appears among them.
                destination.hierarchy.any { it.route == TabItem.Categories.route } -> {
                    if (currentTabItem.value != TabItem.Categories) {
                        currentTabItem.value = TabItem.Categories
                    }
                }

                destination.hierarchy.any { it.route == TabItem.Cart.route } ->
                    currentTabItem.value = TabItem.Cart

                destination.hierarchy.any { it.route == TabItem.MyLists.route } ->
                    currentTabItem.value = TabItem.MyLists

                destination.hierarchy.any { it.route == TabItem.Profile.route } ->
                    currentTabItem.value = TabItem.Profile

                else ->
                    currentTabItem.value = TabItem.Home
            }
        }
        this@currentTabItemAsState.addOnDestinationChangedListener(listener)
        // Removing the listener on dispose stops it from writing to the state after this
        // composition has left.
        onDispose {
            this@currentTabItemAsState.removeOnDestinationChangedListener(listener)
        }
    }
    return currentTabItem
}

/**
 * When restoreTabStack is true, switching saves the stack being left and restores the target tab's
 * saved stack; when it is false, the target opens with neither.
 */
fun NavHostController.navigateToTabItem(item: TabItem, restoreTabStack: Boolean) {
    if (currentBackStackEntry?.destination?.route != item.route) {
        navigate(item.route) {
            // Pops every entry above the graph's start destination so that tab switches do not
            // pile up on the back stack; saveState keeps the popped entries so a later
            // restoreState can bring them back.
            popUpTo(graph.findStartDestination().id) {
                saveState = restoreTabStack
            }
            // Prevents a second copy of the target when it is already at the top of the stack.
            launchSingleTop = true
            restoreState = restoreTabStack
        }
        return
    }
    // The tab is already shown: go to the previous entry's route with its state restored.
    if (restoreTabStack && previousBackStackEntry != null) {
        // There is no popUpTo here, so the previous route is pushed as a new entry on top of the
        // current one.
        previousBackStackEntry?.destination?.route?.let { previousRoute ->
            navigate(previousRoute) {
                restoreState = true
            }
        }
    }
}
