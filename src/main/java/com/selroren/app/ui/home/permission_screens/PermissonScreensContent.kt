/*
 * Shows a horizontal pager of permission pages, each identified by an Int in `list`, with a
 * Later/Allow button row underneath. One `PagerState` is shared. The pager renders the page, and
 * the buttons read `currentPage` to decide which identifier they report. Each answer goes to the
 * caller and then either animates to the next page or, on the last page, ends the flow through
 * `onSlideFinished`. Two top-level helpers check whether the fine location and notification
 * permissions are granted.
 */
package com.selroren.app.ui.home.permission_screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.selroren.core.data.ui.permission.PermissionUIData
import com.selroren.core.ui.custom.view.CustomLottieView
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.heightPercent
import kotlinx.coroutines.launch

/**
 * Passes the answer for the visible page to the caller, then moves on. `onSlideFinished` gets true
 * only when the answer on the final page was Allow; answers on earlier pages have no effect on
 * that flag.
 */
@Composable
fun PermissionScreensContent(
    modifier: Modifier = Modifier,
    list: List<Int>?,
    onDeniedPermission: (permissionScreenDetailIdentifier: Int) -> Unit,
    onAllowedPermission: (permissionScreenDetailIdentifier: Int) -> Unit,
    onSlideFinished: (arePermissionsGiven: Boolean) -> Unit
) {

    // `animateScrollToPage` is a suspend function, so the click handlers need a scope tied to this
    // composition to launch it.
    val coroutineScope = rememberCoroutineScope()
    // Read once here and passed down, so that `heightPercent` in the pager sizes against the
    // current screen configuration.
    val config = LocalConfiguration.current
    // A null list gives zero pages. In that case `PermissionButtons` finds no identifier and
    // disables both buttons, so neither handler can run.
    val pagerState = rememberPagerState(pageCount = { list?.size ?: 0 })

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caller's modifier goes to the pager only; the surrounding Column always uses its own
        // full-width modifier.
        PermissionPager(modifier, list, pagerState, config)
        // Each answer moves to the next page; on the last page the slides are finished.
        PermissionButtons(
            list, pagerState,
            remember(
                onDeniedPermission,
                pagerState,
                coroutineScope,
                onSlideFinished
            ) { { permissionScreenDetailIdentifier: Int ->
                onDeniedPermission(
                    permissionScreenDetailIdentifier
                )
                // `canScrollForward` is false only on the last page. For example, with three
                // identifiers and `currentPage` 2, Later skips the scroll and calls
                // `onSlideFinished(false)`.
                if (pagerState.canScrollForward)
                    // The scroll runs asynchronously, so the handler returns before the page
                    // changes. The buttons still hold the old identifier until recomposition.
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                else
                    onSlideFinished(false)
            } },
            remember(
                onAllowedPermission,
                pagerState,
                coroutineScope,
                onSlideFinished
            ) { { permissionScreenDetailIdentifier: Int ->
                onAllowedPermission(
                    permissionScreenDetailIdentifier
                )
                // Same branching as the deny handler, except that reaching the end reports true.
                if (pagerState.canScrollForward)
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                else
                    onSlideFinished(true)
            } }
        )
    }
}

/**
 * Builds every page's content from its identifier alone; it keeps no state of its own beyond the
 * shared pager state.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
private fun PermissionPager(
    modifier: Modifier,
    list: List<Int>?,
    pagerState: PagerState,
    config: Configuration
) {
    // The page count comes from the list size, so when the list is non-null, `idx` always stays
    // within `0 until list.size`.
    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .fillMaxWidth()
            .heightPercent(0.8f, config)
    ) { idx ->
        val permissionUIData = PermissionUIData(list?.get(idx) ?: 0)
        // This detail supplies every resource shown on the page: the animation, the title and the
        // info rows.
        val permissionScreenDetail = permissionUIData.getDetail()

        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomLottieView(
                rawRes = permissionScreenDetail.pageIcon,
                modifier = Modifier.height(100.dp)
            )

            Spacer(Modifier.height(40.dp))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(permissionScreenDetail.pageTitle),
                style = TextStyle(
                    color = pinkfa5372,
                    fontSize = 16.sp,
                    fontFamily = Type.workSansRegular
                ),
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(40.dp))

            // Emits one white card per info row, in list order. Each card adds its own 16dp gap
            // below itself.
            permissionScreenDetail.infoRows.forEach {
                PermissionInfoRow(it.iconId, it.descriptionId)
            }
        }
    }
}

/**
 * Disables both buttons whenever the current page has no identifier, whether because the list is
 * null or `currentPage` lies past its end.
 */
@Composable
private fun PermissionButtons(
    list: List<Int>?,
    state: PagerState,
    onDeniedPermission: (permissionScreenDetailIdentifier: Int) -> Unit,
    onAllowedPermission: (permissionScreenDetailIdentifier: Int) -> Unit
) {

    // `getOrNull` returns null instead of throwing when the page index is out of range, and that
    // null drives `isButtonEnabled`.
    val currentPermissionScreenDetailIdentifier: Int? = list?.getOrNull(state.currentPage)
    val isButtonEnabled: Boolean = (currentPermissionScreenDetailIdentifier != null)

    Row(
        modifier = Modifier.fillMaxWidth(0.83f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Takes 48% of the Row's width. The Row is itself 83% of its parent's width.
        OutlinedButton(
            onClick = {
                currentPermissionScreenDetailIdentifier?.let { onDeniedPermission(it) }
            },
            modifier = Modifier
                .fillMaxWidth(0.48f)
                .height(44.dp),
            enabled = isButtonEnabled,
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = Color.White
            ),
            border = BorderStroke(1.dp, pinkfa5372)
        ) {
            laterButtonContent()
        }

        Spacer(Modifier.width(10.dp))

        // Row measures its children one after another, so this 0.98 fraction applies to the width
        // left after the outlined button and the spacer.
        Button(
            onClick = {
                currentPermissionScreenDetailIdentifier?.let { onAllowedPermission(it) }
            },
            modifier = Modifier
                .fillMaxWidth(0.98f)
                .height(44.dp),
            enabled = isButtonEnabled,
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(
                contentColor = pinkfa5372
            )
        ) {
            allowButtonContent()
        }
    }
}

@Composable
private fun PermissionInfoRow(@DrawableRes iconId: Int, @StringRes descriptionId: Int) {

    // The modifier order matters: clip comes before background so the white fill gets rounded
    // corners, and padding comes after background so the inset stays inside the white area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(5.dp))
            .background(Color.White)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is decorative, since `contentDescription` is null; the text next to it carries
        // the meaning.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.size(44.dp),
        )

        Spacer(Modifier.width(16.dp))

        Text(
            text = stringResource(descriptionId),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterVertically),
            style = TextStyle(
                color = textColorNavyBlue,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular
            ),
            textAlign = TextAlign.Start
        )
    }

    // This spacer sits outside the Row, so it is emitted into the page's Column and separates
    // consecutive cards.
    Spacer(Modifier.height(16.dp))
}

/**
 * Checks only `ACCESS_FINE_LOCATION`; a grant of coarse location alone makes this return false.
 */
fun hasLocationPermission(context: Context) = ContextCompat.checkSelfPermission(
    context, Manifest.permission.ACCESS_FINE_LOCATION
) == PackageManager.PERMISSION_GRANTED

/**
 * `POST_NOTIFICATIONS` is a runtime permission only from API 33 (TIRAMISU) onward, so the check
 * runs only on those versions.
 */
fun hasNotificationPermission(context: Context) = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU).let {
    if (it) {
        ContextCompat.checkSelfPermission(
            context, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        // Below API 33 there is no runtime notification permission to request, so the function
        // reports it as granted.
        true
    }
}
