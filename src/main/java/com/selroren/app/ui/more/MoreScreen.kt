/*
 * Builds the "More" tab. MoreScreen assembles a mutable list of menu items, adds a WhatsApp entry
 * only during set hours, drops order tracking for logged-in users, then groups the items by
 * category and renders each group with MoreCategory. MoreCategory maps each item's action type to
 * a navigation callback, a language switch, the store page, or EnvironmentSelectionDialog, whose
 * choice goes to MoreViewModel.changeEnvironment. setLanguage picks the next supported language
 * and applies it through LocaleHelper and AppCompatDelegate. It then recreates the activity, or
 * relaunches the app if no activity can be found, so the new locale takes effect.
 */
package com.selroren.app.ui.more

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.LocaleListCompat
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.data.ui.MoreClickableComponentUIModel
import com.selroren.core.data.ui.MoreScreenActionType
import com.selroren.core.data.ui.MoreScreenCategoryType
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.network.model.Environment
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.more.ClickableItemWithIcon
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.openGooglePlay
import com.selroren.core.ui.utils.statusBarHeight
import com.selroren.feature.init.AppInitManager
import java.util.Calendar

/**
 * Shows one full-width button per Environment entry and colours the one equal to environment pink,
 * the rest dark grey. A tap only reports the entry through onSelect, so closing the dialog is left
 * to the caller.
 */
@Composable
fun EnvironmentSelectionDialog(
    onDismiss: () -> Unit,
    environment: Environment,
    onSelect: (Environment) -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Column {
                // Buttons follow the enum's declaration order, each followed by a divider.
                Environment.entries.forEach { env ->
                    Button(
                        onClick = { onSelect(env) },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (env == environment) pinkfa5372 else Color.DarkGray
                        )
                    ) {
                        androidx.compose.material3.Text(
                            text = env.name,
                            modifier = Modifier.padding(4.dp),
                            fontSize = 16.sp
                        )
                    }
                    HorizontalDivider(thickness = 1.dp, color = Color.DarkGray)
                }
            }
        },
        title = {
            androidx.compose.material3.Text(
                text = "Environment",
                fontSize = 18.sp,
                color = textColorNavyBlue
            )
        },
        backgroundColor = Color.White,
    )
}

/**
 * Renders one section: a separator (except for EXPLORE), the category title, then one clickable
 * row per item in list order.
 */
@Composable
fun MoreCategory(
    type: MoreScreenCategoryType,
    list: List<MoreClickableComponentUIModel>,
    model: MoreViewModel,
    onNavigate: (String) -> Unit,
    onOpenRoute: (path: String, title: String) -> Unit
) {
    // The when is exhaustive over the three category types, so any new category type needs a title
    // branch here.
    val title = when(type){
        MoreScreenCategoryType.EXPLORE -> stringResource(R.string.common_discover)
        MoreScreenCategoryType.SUPPORT -> stringResource(R.string.support)
        MoreScreenCategoryType.OTHERS -> stringResource(R.string.other)
    }
    val context = LocalContext.current

    // The flag is remembered per MoreCategory call, so each section keeps its own dialog state. It
    // is set only by a CHANGE_ENVIRONMENT click in this section.
    val showEnvDialog = remember { mutableStateOf(false) }
    if (showEnvDialog.value) {
        // The current environment is read from the model on every recomposition, and a selection
        // both changes the environment and closes the dialog in one callback.
        EnvironmentSelectionDialog(
            onDismiss = { showEnvDialog.value = false },
            environment = model.getCurrentEnvironment(),
            onSelect = { newEnv ->
                model.changeEnvironment(context, newEnv)
                showEnvDialog.value = false
            }
        )
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The condition depends only on the section type, so EXPLORE never gets a separator and
        // every later section gets one above its title.
        AnimatedVisibility(type != MoreScreenCategoryType.EXPLORE){
            Separator()
        }
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 0.dp, top = 16.dp, bottom = 16.dp),
            text = title,
            style = TextStyle(color = textColorNavyBlue, fontSize = 12.sp, fontFamily = Type.workSansRegular)
        )
        list.forEach{ item ->
            ClickableItemWithIcon(model = item) {
                when (item.actionType) {
                    // PLP items pass their query, not their route, as the path, together with the
                    // row title.
                    MoreScreenActionType.OPEN_PLP -> onOpenRoute(item.query.toString(), item.title)
                    MoreScreenActionType.OPEN_DETAIL_SCREEN -> onNavigate(item.route.toString())
                    MoreScreenActionType.CHANGE_LANGUAGE -> setLanguage(context)
                    MoreScreenActionType.RATE_APP -> openGooglePlay(context)
                    // Login is checked at click time, separately from the check MoreScreen makes
                    // during composition. Logged-out users go to the item's own route; logged-in
                    // users go to more_orders_host.
                    MoreScreenActionType.OPEN_ORDER_TRACK -> {
                        if (!UserAccountManager.getInstance().isLogged) {
                            onNavigate(item.route.toString())
                        } else {
                            onNavigate("more_orders_host")
                        }
                    }
                    // Setting the flag recomposes this section and shows the dialog declared
                    // above.
                    MoreScreenActionType.CHANGE_ENVIRONMENT -> showEnvDialog.value = true
                }
            }
        }
    }
}

/**
 * The item lists are not remembered, so on every recomposition they are rebuilt and the hour and
 * login checks run again.
 */
@Composable
fun MoreScreen(model: MoreViewModel, onNavigate: (path: String) -> Unit, onOpenRoute: (path: String, title: String) -> Unit, whatsappPhone: String?) {
    // The language row is labelled with the other language: a locale of "tr" shows the English
    // label, and any other value shows the Turkish one.
    val locale = LocaleHelper.getLocale()
    // Mutable, because the WhatsApp item, supportAndOtherItems and the order-tracking removal all change it
    // below.
    val menuItems = arrayListOf(
        MoreClickableComponentUIModel( actionType = MoreScreenActionType.OPEN_PLP, categoryType = MoreScreenCategoryType.EXPLORE, title = stringResource(id = R.string.more_on_sale_text), icon = ImageVector.vectorResource(id = R.drawable.ic_discounts), query = "/c/indirimdekiler"),
        MoreClickableComponentUIModel( actionType = MoreScreenActionType.OPEN_PLP, categoryType = MoreScreenCategoryType.EXPLORE, title = stringResource(id = R.string.more_discount_tent), icon = ImageVector.vectorResource(id = R.drawable.ic_more_screen_discount), query = "/c/mid-season"),
        MoreClickableComponentUIModel( actionType = MoreScreenActionType.OPEN_PLP, categoryType = MoreScreenCategoryType.EXPLORE, title = stringResource(id = R.string.more_new_season), icon = ImageVector.vectorResource(id = R.drawable.ico_fire),  query = "/c/yeni-sezon"),
        MoreClickableComponentUIModel( actionType = MoreScreenActionType.OPEN_PLP, categoryType = MoreScreenCategoryType.EXPLORE, title = stringResource(id = R.string.large_sizes), icon = ImageVector.vectorResource(id = R.drawable.icon_xl), query = ":relevance:allCategories:tum-urunler:isOversize:true"),
    )
    // Three SUPPORT items (help, order tracking, stores) come first, then four OTHERS items (rate,
    // subscription, corporate, language).
    val supportAndOtherItems = arrayListOf(
        MoreClickableComponentUIModel( actionType = MoreScreenActionType.OPEN_DETAIL_SCREEN, categoryType = MoreScreenCategoryType.SUPPORT, title = stringResource(id = R.string.help_screen_help_text), icon = ImageVector.vectorResource(id = R.drawable.ic_more_help), route = "more_help"),
        MoreClickableComponentUIModel( actionType = MoreScreenActionType.OPEN_ORDER_TRACK, categoryType = MoreScreenCategoryType.SUPPORT, title = stringResource(id =R.string.order_tracking), icon = ImageVector.vectorResource(id = R.drawable.ic_order_track), route = "more_order_track"),
        MoreClickableComponentUIModel( actionType = MoreScreenActionType.OPEN_DETAIL_SCREEN, categoryType = MoreScreenCategoryType.SUPPORT, title = stringResource(id = R.string.more_screen_stores), icon = ImageVector.vectorResource(id = R.drawable.ic_stores), route = "more_stores"),
        MoreClickableComponentUIModel( actionType = MoreScreenActionType.RATE_APP, categoryType = MoreScreenCategoryType.OTHERS,  title = stringResource(id = R.string.more_rate_app), icon = ImageVector.vectorResource(id = R.drawable.ic_app_review), route = ""),
        MoreClickableComponentUIModel( actionType = MoreScreenActionType.OPEN_DETAIL_SCREEN, categoryType = MoreScreenCategoryType.OTHERS, title = stringResource(id =R.string.more_subscription_title), icon = ImageVector.vectorResource(id = R.drawable.ic_corporate), route = "more_news"),
        MoreClickableComponentUIModel( actionType = MoreScreenActionType.OPEN_DETAIL_SCREEN, categoryType = MoreScreenCategoryType.OTHERS, title = stringResource(id =R.string.corporate_screen_text), icon = ImageVector.vectorResource(id = R.drawable.ic_corporate), route = "more_corporate"),
        MoreClickableComponentUIModel(actionType = MoreScreenActionType.CHANGE_LANGUAGE, categoryType = MoreScreenCategoryType.OTHERS, title = stringResource(id = if(locale == "tr") R.string.language_english else R.string.language_turkish), icon = ImageVector.vectorResource(id = R.drawable.ic_language), route = "")
    )

    // WhatsApp support is only offered between 09:00 and 21:00
    val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    // HOUR_OF_DAY runs 0 to 23, and 9..20 is inclusive. For example, at 20:59 the hour is 20 and
    // the item is added; at 21:00 the hour is 21 and it is not. A null or empty phone also hides
    // it. Only the route more_whatsapp is stored on the item, not the phone number.
    if(currentHour in 9..20 && !whatsappPhone.isNullOrEmpty()) menuItems.add(MoreClickableComponentUIModel(actionType = MoreScreenActionType.OPEN_DETAIL_SCREEN, categoryType = MoreScreenCategoryType.SUPPORT, title = stringResource(id = R.string.whatsapp_support), icon = ImageVector.vectorResource(id = R.drawable.icons_whatsapp), route = "more_whatsapp"))
    // supportAndOtherItems mixes SUPPORT and OTHERS items. That is fine because grouping collects each category
    // wherever its items sit.
    menuItems.addAll(supportAndOtherItems)

    // The removal matches by route string, so "more_order_track" must stay equal to the route
    // given to the order-tracking item above.
    if (UserAccountManager.getInstance().isLogged) {
        menuItems.removeAll { it.route == "more_order_track" }
    }

    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The value from statusBarHeight is used directly as dp to push the top bar below the
        // status bar.
        Spacer(Modifier.height(statusBarHeight(context.resources).dp))
        TopBarView(model = TopBarComponentUIModel(stringResource(id = R.string.more_screen_title), false))
        Separator()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(color = MaterialTheme.colorScheme.onPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // groupBy keeps keys in the order they first appear, so sections come out EXPLORE,
            // SUPPORT, OTHERS. The WhatsApp item heads SUPPORT because it is added before supportAndOtherItems.
            // Items keep their list order inside each section.
            menuItems.groupBy { it.categoryType }.map { (categoryType, items) ->
                MoreCategory(categoryType, items, model, onNavigate, onOpenRoute)
            }
            // Adds 100dp of blank space after the last section inside the scrolling column.
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}

/**
 * Lowercases the code, turns hyphens into underscores and keeps the part before the first
 * underscore. For example, "en-US" becomes "en_us" and then "en", and "TR" becomes "tr". Null or
 * blank input gives "tr", and a code with no separator is returned whole.
 */
private fun normalizeLanguageCode(language: String?): String {
    if (language.isNullOrBlank()) return "tr"

    return language
        .lowercase()
        .replace('-', '_')
        .substringBefore('_')
}

/**
 * Switches between Turkish and English, called when the CHANGE_LANGUAGE row is clicked.
 */
private fun setLanguage(context: Context) {
    val languageList = AppInitManager.getInstance().languageList
    val currentLocale = normalizeLanguageCode(LocaleHelper.getLocale())
    val supportedCodes = setOf("tr", "en")

    // Walks languageList in order and takes the first normalized code that is "tr" or "en" and
    // differs from the current one; the sequence stops at that first match. Example: with current
    // "tr" and isocodes ["tr_TR", "en-GB"], "tr" is rejected and "en" is chosen. If nothing
    // qualifies, it toggles instead, so any current code other than "tr", such as "de", falls back
    // to "tr".
    val nextLocale = languageList
        .asSequence()
        .mapNotNull { language ->
            normalizeLanguageCode(language.isocode).takeIf {
                it in supportedCodes && it != currentLocale
            }
        }
        .firstOrNull()
        ?: if (currentLocale == "tr") "en" else "tr"

    // The choice is stored through LocaleHelper and also set as the AppCompat application locale,
    // so both read the same language.
    LocaleHelper.setLocale(context, nextLocale)
    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(nextLocale))

    // runCatching turns any exception thrown by findActivity into null, which sends control to the
    // relaunch branch.
    val activity = runCatching { context.findActivity() }.getOrNull()
    if (activity != null) {
        activity.recreate()
    } else {
        // Without an activity, the app restarts from its launch intent. CLEAR_TASK with NEW_TASK
        // drops the existing task and starts a fresh one from a non-activity context.
        val intent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)
            ?.apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        context.startActivity(intent)
    }
}
