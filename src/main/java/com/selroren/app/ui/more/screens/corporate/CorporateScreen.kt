/*
 * Renders the Corporate page of the More section. From top to bottom it shows a spacer the height
 * of the status bar, a top bar with a back icon, a separator, and one clickable row for each entry
 * in a local list. Back presses are sent as "back_pressed" through the navigate callback. Row taps
 * do not use navigate; they call openLandingPage on the hosting activity. Each row's route value
 * ("1" or anything else) picks the web page and title passed to that call.
 */
package com.selroren.app.ui.more.screens.corporate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selroren.core.data.ui.MoreClickableComponentUIModel
import com.selroren.core.data.ui.MoreScreenActionType
import com.selroren.core.data.ui.MoreScreenCategoryType
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.more.ClickableItemWithIcon
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.statusBarHeight

@Composable
fun CorporateScreen(navigate: (String) -> Unit) {

    val context = LocalContext.current

    // The list is rebuilt on every recomposition because stringResource can only be called during
    // composition. Here route is only a key that onClick tests; it is not a navigation
    // destination.
    val list: ArrayList<MoreClickableComponentUIModel> = arrayListOf(
        MoreClickableComponentUIModel(
            actionType = MoreScreenActionType.OPEN_DETAIL_SCREEN,
            categoryType = MoreScreenCategoryType.OTHERS,
            route = "1",
            title = stringResource(id = R.string.help_screen_sustainability_text)
        ),
        MoreClickableComponentUIModel(
            actionType = MoreScreenActionType.OPEN_DETAIL_SCREEN,
            categoryType = MoreScreenCategoryType.OTHERS,
            route = "2",
            title = stringResource(id = R.string.more_investors_text)
        ),
    )
    Column(modifier = Modifier.fillMaxSize().background(color = MaterialTheme.colorScheme.onPrimary), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The number from statusBarHeight is converted with .dp, so it is taken as a dp count. The
        // spacer below uses it to push the content out from under the status bar.
        val statusBarHeightDp = statusBarHeight(context.resources).dp

        Spacer(modifier = Modifier.height(statusBarHeightDp))

        TopBarView(TopBarComponentUIModel(title = stringResource(id = R.string.corporate_screen_text), shouldShowBackIcon = true), onBack = {
            navigate.invoke("back_pressed")
        })

        Separator()

        for(item in list){
            ClickableItemWithIcon(model = item, onClick = {
                context.findActivity()?.let { activity ->
                    (activity as? MainActivityActions)?.openLandingPage(
                        url = if (item.route == "1") {
                            "https://www.shop.example/tr/surdurulebilirlik"
                        } else {
                            "https://www.shop.example/tr/yatirimci-iliskileri"
                        },
                        title = context.getString(if (item.route == "1") R.string.help_screen_sustainability_text else R.string.more_investors_text),
                        bottomTabSelected = true
                    )
                }
            })
        }
    }
}
