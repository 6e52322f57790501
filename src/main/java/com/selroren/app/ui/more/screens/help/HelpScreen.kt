/*
 * Draws the help screen from the view model's `uiContent` state. `HelpScreen` lays out a
 * status-bar spacer, the top bar and a separator. Only a `Success` state with non-null data goes
 * on to `StatelessHelpScreen`; `Empty`, `Error` and `Loading` draw nothing below the separator.
 * `StatelessHelpScreen` shows a call-center block with a dial button, then one clickable row per
 * help item. Each row gets an icon by matching its title against localized strings, and a click
 * sends a detail route built from the title.
 */
package com.selroren.app.ui.more.screens.help

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.ui.MoreClickableComponentUIModel
import com.selroren.core.data.ui.MoreScreenActionType
import com.selroren.core.data.ui.MoreScreenCategoryType
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui_model.HelpScreenContentUIModel
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.more.ClickableItemWithIcon
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.dialHelp
import com.selroren.core.ui.utils.statusBarHeight

internal val callTextContent: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(R.string.call_text),
        style = TextStyle(
            color = Color.White,
            fontSize = 12.sp,
        ),
    )
}

@Composable
fun HelpScreen(
    onNavigate: (route: String) -> Unit,
    onItemClick: (route: String) -> Unit,
    model: HelpScreenViewModel = hiltViewModel()
) {
    // `collectAsStateWithLifecycle` collects only while the lifecycle is at least `STARTED`, so
    // state changes made in the background show up on return.
    val uiContent by model.uiContent.collectAsStateWithLifecycle()

    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onPrimary),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {

        // `statusBarHeight` gives a raw number that is read as dp here, which pushes the top bar
        // below the system status bar.
        Spacer(
            modifier = Modifier.height(
                statusBarHeight(context.resources).dp
            )
        )

        // The back icon reports the literal route `back_pressed`, so whatever handles `onNavigate`
        // must treat that string as a back action.
        TopBarView(model = TopBarComponentUIModel(
            title = stringResource(id = R.string.help_screen_help_text),
            shouldShowBackIcon = true
        ), onBack = {
            onNavigate("back_pressed")
        })

        Separator()

        // The cast assumes every `Success` payload here is a `HelpScreenContentUIModel`; if `data`
        // is null, the area under the separator stays empty.
        when (uiContent) {
            is UIState.Empty -> {}
            is UIState.Error -> {}
            is UIState.Loading -> {}
            is UIState.Success<*> -> {
                (uiContent as UIState.Success<HelpScreenContentUIModel>).data?.let {
                    StatelessHelpScreen(model = it, onItemClick = onItemClick)
                }
            }
        }
    }
}

@Composable
fun StatelessHelpScreen(
    model: HelpScreenContentUIModel,
    onItemClick: (route: String) -> Unit
) {
    val context = LocalContext.current
    // This function emits its children with no layout of its own, so they stack inside the
    // caller's `Column` and inherit its horizontal centering.
    Spacer(modifier = Modifier.height(30.dp))

    Image(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_call_center),
        contentDescription = "",
        modifier = Modifier.size(40.dp)
    )
    Spacer(modifier = Modifier.height(10.dp))
    Text(
        text = stringResource(id = R.string.more_help_screen_call_center),
        fontFamily = Type.workSansRegular,
        style = TextStyle(
            color = textColorNavyBlue,
            fontSize = 12.sp
        )
    )

    Spacer(modifier = Modifier.height(10.dp))

    Text(
        text = stringResource(id = R.string.more_help_screen_call_center_work_time),
        fontFamily = Type.workSansRegular,
        style = TextStyle(
            color = searchbar_text_color,
            fontSize = 12.sp
        )
    )

    Spacer(modifier = Modifier.height(20.dp))

    Button(
        modifier = Modifier
            .width(220.dp)
            .height(34.dp),
        onClick = {
            dialHelp(context)
        },
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = productPriceColor
        )
    ) {
        callTextContent(this)
    }

    Spacer(modifier = Modifier.height(32.dp))

    // Rows appear in the list's order; an empty `result` leaves only the call-center block.
    model.result.forEach { item ->
        ClickableItemWithIcon(model = MoreClickableComponentUIModel(
            actionType = MoreScreenActionType.OPEN_DETAIL_SCREEN,
            categoryType = MoreScreenCategoryType.OTHERS,
            title = item.title,
            icon = when (item.title) {
                // The icon is chosen by comparing the item title with localized strings, so the
                // title must match the current locale's text exactly. For example, a title equal
                // to `help_screen_delivery` gets `ic_delivery`, while any unmatched title gets a
                // null icon.
                stringResource(id = R.string.help_screen_payment) -> {
                    ImageVector.vectorResource(id = R.drawable.ic_payment_card)
                }

                stringResource(id = R.string.help_screen_delivery) -> {
                    ImageVector.vectorResource(id = R.drawable.ic_delivery)
                }

                stringResource(id = R.string.returns_and_exchanges) -> {
                    ImageVector.vectorResource(
                        id = R.drawable.ic_return_and_change
                    )
                }

                else -> {
                    null
                }
            }
        )) {
            // The title replaces the `{title}` placeholder as is; for example, the title "Payment"
            // gives the route "more_help_detail/Payment".
            onItemClick(
                "more_help_detail/{title}".replace(
                    "{title}",
                    item.title
                )
            )
        }
    }
}
