/*
 * Renders the screen shown when no user is signed in: a top bar, an animation, a sign-in prompt
 * with a login button and, when used as the account tab, a list of support and other actions.
 * getItems builds that list from login state, the current hour, remote config values, the language
 * and the build's version name. NoLoginScreen routes each tapped item by its action type to a
 * caller callback, the store page, setLanguage or the environment picker. The picker is opened and
 * closed only through the isEnvironmentDialogVisible state that NoLoginScreen holds.
 * BugReportEntry is a separate block with a bug report button and a version label read from the
 * package manager.
 */
package com.selroren.app.ui.profile

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.LocaleListCompat
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.profile.utils.getRemoteConfigProvider
import com.selroren.app.ui.profile.utils.supportWorkingHoursContains
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.data.ui.MoreClickableComponentUIModel
import com.selroren.core.data.ui.MoreScreenActionType
import com.selroren.core.data.ui.MoreScreenCategoryType
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.network.model.Environment
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.CustomLottieView
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.more.ClickableItemWithIcon
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.openGooglePlay
import java.util.Calendar

/**
 * titleRes controls the title, back icon, animation and list. Null gives the tabbar_account title,
 * no back icon, fav_ani and no list. Exactly tabbar_account gives the same title, no back icon,
 * hesabim_giris_yap and the list. Any other id gives that title, a back icon, fav_ani and no list.
 */
@Composable
fun NoLoginScreen(
    @StringRes titleRes:Int ? =null,
    environment: Environment,
    onEnvironmentSelected: (Context, Environment) -> Unit,
    onLoginClick: () -> Unit,
    onBackClick: () -> Unit,
    onNavigate: (String) -> Unit = {},
    onOpenProductListing: (String, String) -> Unit = {_, _ ->})
{
    val context = LocalContext.current
    // This is remembered so it survives recomposition. Only the CHANGE_ENVIRONMENT item sets it to
    // true, and dismissing or picking an environment sets it back to false.
    val isEnvironmentDialogVisible = remember { mutableStateOf(false) }
    val configuration = LocalConfiguration.current
    val title = if (titleRes != null) {
        stringResource(id = titleRes)
    } else {
        stringResource(id = R.string.tabbar_account)
    }
    val isShowBackButton = if (titleRes == null || titleRes == R.string.tabbar_account) {
        false
    } else {
        true
    }
    // Only an exact tabbar_account id gets the account animation. Null and every other id fall to
    // fav_ani.
    val fileId = if (titleRes == null || titleRes != R.string.tabbar_account) {
        R.raw.fav_ani
    } else {
        R.raw.hesabim_giris_yap
    }

    // The dialog is composed only while the flag is true. Selecting an entry passes this screen's
    // context to the caller first, then hides the dialog.
    if (isEnvironmentDialogVisible.value) {
        EnvironmentSelectionDialog(
            onDismiss = { isEnvironmentDialogVisible.value = false },
            environment = environment,
            onSelect = { environment ->
                onEnvironmentSelected(context, environment)
                isEnvironmentDialogVisible.value = false
            }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize().background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The back icon shows only when isShowBackButton is true. It calls onBackClick.
        TopBarView(
            TopBarComponentUIModel(
                title = title,
                shouldShowBackIcon = isShowBackButton
            ),
            onBack = onBackClick
        )
        Separator()
        // Only this inner column scrolls, so the top bar and separator above stay fixed while the
        // content moves.
        Column(
            modifier = Modifier
                .fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            CustomLottieView(
                rawRes = fileId,
                modifier = Modifier
                    .wrapContentWidth()
                    .heightPercent(0.25f, configuration)
                    .padding(vertical = 20.dp),
            )
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.havent_logged_in_yet),
                    modifier = Modifier.fillMaxWidth(),
                    style = CustomTextStyle.regularNavyBlueLarge.copy(textAlign = TextAlign.Center)
                )
                Spacer(modifier = Modifier.height(10.dp))

                Text(
                    text = stringResource(id = R.string.suggest_login_description_text),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = CustomTextStyle.regularLightGreySmall.copy(textAlign = TextAlign.Center)
                )

                Spacer(modifier = Modifier.height(30.dp))
            }

            CustomSelrorenButton(
                outlined = false,
                text = stringResource(id = R.string.login_title),
                onClick = onLoginClick,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            Spacer(modifier = Modifier.height(60.dp))

            // This compares against the id itself. A null titleRes shows the same title as the
            // account tab but does not show the list.
            if (titleRes == R.string.tabbar_account) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // getItems puts SUPPORT first and OTHERS second with buildMap, which keeps
                    // insertion order, so the support section always renders above the other
                    // section.
                    getItems().forEach { (category, items) ->
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 10.dp,
                            color = transparentGrayBackgroundColor
                        )
                        // Only SUPPORT gets its own heading. OTHERS, and any other category, gets
                        // the generic "other" heading.
                        Text(
                            text = when (category) {
                                MoreScreenCategoryType.SUPPORT -> stringResource(id = R.string.support)
                                else -> stringResource(id = R.string.other)
                            },
                            modifier = Modifier.padding(top = 16.dp, start = 16.dp, bottom = 16.dp),
                            style = TextStyle(
                                color = textColorNavyBlue,
                                fontSize = 12.sp,
                                fontFamily = Type.workSansRegular
                            ),
                        )

                        items.forEach { item ->
                            ClickableItemWithIcon(model = item, onClick = {
                                when (item.actionType) {
                                    // The item's title doubles as the title of the listing that is
                                    // opened.
                                    MoreScreenActionType.OPEN_PLP -> {
                                        onOpenProductListing(
                                            item.query.toString(),
                                            item.title
                                        )
                                    }

                                    MoreScreenActionType.OPEN_DETAIL_SCREEN -> {
                                        // A null route reaches onNavigate as the text
                                        // "null".
                                        onNavigate(item.route.toString())

                                    }

                                    // setLanguage relaunches the app with a cleared task, so this
                                    // screen is torn down right after the tap.
                                    MoreScreenActionType.CHANGE_LANGUAGE -> {
                                        setLanguage(context)
                                    }

                                    MoreScreenActionType.RATE_APP -> {
                                        openGooglePlay(context)
                                    }

                                    // Login state is read again when the item is tapped, not when
                                    // the list is built. A signed-out user goes to the item's own
                                    // route ("more_order_track" from getItems), and a signed-in
                                    // user goes to "more_orders_host".
                                    MoreScreenActionType.OPEN_ORDER_TRACK -> {
                                        if (UserAccountManager.getInstance().isLogged().not()) {
                                            onNavigate(item.route.toString())
                                        } else {
                                            onNavigate("more_orders_host")
                                        }
                                    }

                                    MoreScreenActionType.CHANGE_ENVIRONMENT -> {
                                        // Setting the state recomposes NoLoginScreen, which then
                                        // draws EnvironmentSelectionDialog above the content.
                                        isEnvironmentDialogVisible.value = true
                                    }
                                }
                            })

                        }
                    }
                    Spacer(modifier = Modifier.height(150.dp))
                }

            }
        }

    }
}
/**
 * Returns the app's versionName, or "-" when it is null or when the lookup throws anything. On API
 * 33 and up it uses the PackageInfoFlags overload, and below that the int-flags overload.
 */
private fun getAppVersionName(context: Context): String {
    return try {
        val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0)
        }
        packageInfo.versionName ?: "-"
    } catch (e: Throwable) {
        "-"
    }
}
/**
 * Every recomposition of the caller rebuilds both lists. The hour and login state are plain reads,
 * not observed state, so a change in either shows up only when something else triggers
 * recomposition.
 */
@Composable
fun getItems(): Map<MoreScreenCategoryType, List<MoreClickableComponentUIModel>> {
    val context = LocalContext.current
    // The provider is created once per context. A null provider makes linkWhatsappSupport null,
    // which suppresses the WhatsApp item.
    val remoteConfigProvider = remember(context) { getRemoteConfigProvider(context) }
    return buildMap {
        val calendar = Calendar.getInstance()
        // HOUR_OF_DAY is 0 to 23 in the default time zone. For example, at 14:30 this is 14, and
        // the WhatsApp item appears only if supportWorkingHoursContains(14) is true and the link
        // is non-empty.
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val itemOptionsSupport: MutableList<MoreClickableComponentUIModel> =
            buildList {
                val linkWhatsappSupport = remoteConfigProvider?.linkWhatsappSupport
                // WhatsApp support is only offered during support working hours
                if (supportWorkingHoursContains(currentHour)) {
                    if (!linkWhatsappSupport.isNullOrEmpty()) {
                        add(
                            MoreClickableComponentUIModel(
                                actionType = MoreScreenActionType.OPEN_DETAIL_SCREEN,
                                categoryType = MoreScreenCategoryType.SUPPORT,
                                route = "more_whatsapp",
                                title = stringResource(id = R.string.whatsapp_support),
                                icon = ImageVector.vectorResource(R.drawable.icons_whatsapp),
                            ),
                        )
                    }
                }

                // Signed-in users get help and stores. Signed-out users also get order tracking
                // between them, so the support list holds 2 to 4 items once the optional WhatsApp
                // entry is counted.
                if (UserAccountManager.getInstance().isLogged()) {
                    add(
                        MoreClickableComponentUIModel(
                            actionType = MoreScreenActionType.OPEN_DETAIL_SCREEN,
                            categoryType = MoreScreenCategoryType.SUPPORT,
                            route = "more_help",
                            title = stringResource(id = R.string.help_screen_help_text),
                            icon = ImageVector.vectorResource(R.drawable.ic_more_help),
                        ),
                    )
                    add(
                        MoreClickableComponentUIModel(
                            actionType = MoreScreenActionType.OPEN_DETAIL_SCREEN,
                            categoryType = MoreScreenCategoryType.SUPPORT,
                            route = "more_stores",
                            title = stringResource(id = R.string.more_screen_stores),
                            icon = ImageVector.vectorResource(R.drawable.ic_stores),
                        ),
                    )

                } else {
                    add(
                        MoreClickableComponentUIModel(
                            actionType = MoreScreenActionType.OPEN_DETAIL_SCREEN,
                            categoryType = MoreScreenCategoryType.SUPPORT,
                            route = "more_help",
                            title = stringResource(id = R.string.help_screen_help_text),
                            icon = ImageVector.vectorResource(R.drawable.ic_more_help),
                        ),
                    )
                    add(
                        MoreClickableComponentUIModel(
                            actionType = MoreScreenActionType.OPEN_ORDER_TRACK,
                            categoryType = MoreScreenCategoryType.SUPPORT,
                            route = "more_order_track",
                            title = stringResource(id = R.string.order_tracking),
                            icon = ImageVector.vectorResource(R.drawable.ic_order_track),
                        ),
                    )
                    add(
                        MoreClickableComponentUIModel(
                            actionType = MoreScreenActionType.OPEN_DETAIL_SCREEN,
                            categoryType = MoreScreenCategoryType.SUPPORT,
                            route = "more_stores",
                            title = stringResource(id = R.string.more_screen_stores),
                            icon = ImageVector.vectorResource(R.drawable.ic_stores),
                        ),
                    )

                }
            }.toMutableList()
        // This list always has rate app, newsletter, corporate and language, plus the environment
        // item in internal builds, so it has 4 or 5 entries.
        val itemOptionsOthers: MutableList<MoreClickableComponentUIModel> =
            buildList {
                add(
                    MoreClickableComponentUIModel(
                        actionType = MoreScreenActionType.RATE_APP,
                        categoryType = MoreScreenCategoryType.OTHERS,
                        route = "",
                        title = stringResource(id = R.string.more_rate_app),
                        icon = ImageVector.vectorResource(R.drawable.ic_app_review),
                    ),
                )
                add(
                    MoreClickableComponentUIModel(
                        actionType = MoreScreenActionType.OPEN_DETAIL_SCREEN,
                        categoryType = MoreScreenCategoryType.OTHERS,
                        route = "more_news",
                        title = stringResource(id = R.string.more_subscription_title),
                        icon = ImageVector.vectorResource(R.drawable.ic_corporate),
                    ),
                )
                add(
                    MoreClickableComponentUIModel(
                        actionType = MoreScreenActionType.OPEN_DETAIL_SCREEN,
                        categoryType = MoreScreenCategoryType.OTHERS,
                        route = "more_corporate",
                        title = stringResource(id = R.string.corporate_screen_text),
                        icon = ImageVector.vectorResource(R.drawable.ic_corporate),
                    ),
                )
                // The label names the language a tap switches to. Only an exact "tr" locale shows
                // the English label; any other value, including null, shows the Turkish label.
                add(
                    MoreClickableComponentUIModel(
                        actionType = MoreScreenActionType.CHANGE_LANGUAGE,
                        categoryType = MoreScreenCategoryType.OTHERS,
                        route = "",
                        title = if (LocaleHelper.getLocale() == "tr") {
                            stringResource(id = R.string.language_english)
                        } else {
                            stringResource(id = R.string.language_turkish)
                        },
                        icon = ImageVector.vectorResource(R.drawable.ic_language)
                    ),
                )
                // The environment switcher appears only when the version name carries an internal
                // marker, as checked by isInternalBuildVariant.
                if (isInternalBuildVariant(context)) {
                    add(
                        MoreClickableComponentUIModel(
                            actionType = MoreScreenActionType.CHANGE_ENVIRONMENT,
                            categoryType = MoreScreenCategoryType.OTHERS,
                            route = "",
                            title = stringResource(id = R.string.change_environment),
                            icon = ImageVector.vectorResource(R.drawable.ic_logo)
                        ),
                    )
                }


            }.toMutableList()
        // Both keys are always present, even if a list were empty. The insertion order here sets
        // the section order on screen.
        put(MoreScreenCategoryType.SUPPORT, itemOptionsSupport)
        put(MoreScreenCategoryType.OTHERS, itemOptionsOthers)
    }
}
// Internal builds carry a -dev, -staging or -prodtest marker in their version name.
fun isInternalBuildVariant(context: Context): Boolean {
    // This holds the whole version name, lowercased. A failed lookup or a null versionName gives
    // "", which matches no marker and returns false.
    val versionName = try {
        // API 33 and up need the PackageInfoFlags overload; older levels take the int-flags
        // overload.
        val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0)
        }
        (packageInfo.versionName ?: "").lowercase()
    } catch (e: Throwable) {
        ""
    }
    // The match is on a substring anywhere in the name. For example, "3.2.0-Staging" lowercases to
    // "3.2.0-staging" and returns true, while "3.2.0" returns false.
    return versionName.contains("-dev") || versionName.contains("-staging") || versionName.contains("-prodtest")
}
/**
 * Shows one full-width button per Environment entry, in declaration order. The current environment
 * is pink and the rest are dark gray. A tap goes to onSelect, and tapping outside goes to
 * onDismiss; neither closes the dialog by itself, so the caller must clear its visibility flag.
 */
@Composable
fun EnvironmentSelectionDialog(
    onDismiss: () -> Unit,
    environment: Environment,
    onSelect: (Environment) -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(text = "Select Environment")
        },
        buttons = {
            Column(horizontalAlignment = Alignment.Start) {
                // A divider follows every button, including the last.
                Environment.entries.forEach { env ->
                    Button(
                        onClick = { onSelect(env) },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (env == environment) pinkfa5372 else Color.DarkGray
                        )
                    ) {
                        Text(text = env.name, modifier = Modifier.padding(4.dp), fontSize = 16.sp)
                    }
                    HorizontalDivider(thickness = 1.dp, color = Color.DarkGray)
                }
            }
        },
        backgroundColor = Color.White
    )
}
/**
 * Null or blank input defaults to "tr". Otherwise the code is lowercased, hyphens become
 * underscores, and underscores at either end are trimmed. For example, "EN-" becomes "en_" and
 * then "en", and "en-US" becomes "en_us".
 */
private fun normalizeLanguageCode(language: String?): String {
    val raw = language?.takeIf { it.isNotBlank() }?.lowercase() ?: "tr"
    return raw.replace('-', '_').trim('_')
}
// Switches between Turkish and English and relaunches the app.
fun setLanguage(context: Context) {
    // Only an exact "tr" after normalizing counts as Turkish. For example, "tr-TR" normalizes to
    // "tr_tr", so the target is also "tr".
    val normalizedLanguage = normalizeLanguageCode(LocaleHelper.getLocale())
    // This toggles between the two languages: "tr" goes to "en", and anything else goes to "tr".
    val targetLanguage = if (normalizedLanguage == "tr") "en" else "tr"
    LocaleHelper.setLocale(context, targetLanguage)
    // The target is saved through LocaleHelper and also applied as the per-app locale through
    // AppCompat, so both agree before the relaunch.
    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(targetLanguage))
    // The launch intent can be null; in that case the flags are skipped and null is passed to
    // startActivity.
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
    // NEW_TASK with CLEAR_TASK ends the existing task and starts the launcher activity fresh, so
    // every screen is recreated under the new locale. NEW_TASK is also required when the context
    // is not an Activity.
    intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    context.startActivity(intent)
}
/**
 * Stacks an outlined bug report button, a subtitle and a chip showing the version. onClick is
 * passed straight to the button.
 */
@Composable
fun BugReportEntry(onClick: () -> Unit) {
    val context = LocalContext.current
    // The package lookup runs once per context, not on every recomposition. A failed lookup shows
    // "v-".
    val versionLabel = remember(context) { "v" + getAppVersionName(context) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CustomSelrorenButton(
            text = stringResource(id = R.string.bug_report_button_title),
            outlined = true,
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
        )

        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(id = R.string.bug_report_button_subtitle),
            style = CustomTextStyle.regularLightGreySmall,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        Spacer(modifier = Modifier.height(6.dp))
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(productPriceBgColor, RoundedCornerShape(6.dp))
                .padding(horizontal = 10.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative
            // and read only the version text.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_app_review),
                contentDescription = null,
                modifier = Modifier.padding(end = 6.dp),
                tint = productPriceColor
            )
            Text(
                text = versionLabel,
                style = CustomTextStyle.regularNavyBlueSmall
            )
        }

    }
}
