/*
 * Shows a full-screen page that loads a path from the production host in a web view, topped either
 * by a title bar or by a floating back button. The path becomes a URL with an isWebview flag and a
 * lowercased locale segment. Links the web view reports as in-app deeplinks are stored in state,
 * then handed to onResult on the next recomposition and cleared. Taps on blank space clear
 * keyboard focus.
 */
package com.selroren.app.ui.home.landing_page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.custom.view.web_view.LoadWebView
import com.selroren.core.ui.shared.EnvironmentViewModel
import com.selroren.core.ui.utils.noRippleClick

@Composable
fun LandingPageWithWebViewScreen(
    viewModel: EnvironmentViewModel = hiltViewModel(),
    path: String,
    title: String? = null,
    onBackClick: () -> Unit,
    onResult: @Composable (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val interactionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current
    // Holds a deeplink reported by the web view; writing it triggers the recomposition that
    // delivers it to onResult.
    val navigate = remember { mutableStateOf<String?>(null) }
    // onResult is composable, so it runs here during composition rather than inside the web view
    // callback; resetting to null stops the same link being delivered again on later
    // recompositions.
    if (navigate.value != null) {
        onResult(navigate.value ?: "")
        navigate.value = null
    }
    // A null, empty or whitespace-only title counts as absent: no top bar, 20dp top padding, and
    // the floating back image below is shown instead.
    val safeTitle = title?.trim()
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(top = if (safeTitle.isNullOrEmpty()) 20.dp else 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!safeTitle.isNullOrEmpty()) {
            // The shown text is the untrimmed title with "slash" replaced by "/" and underscores
            // by spaces, so "Terms_slash_FAQ" reads "Terms / FAQ".
            TopBarView(
                model = TopBarComponentUIModel(
                    title = title?.replace("slash", "/")?.replace("_"," ") ?: stringResource(R.string.app_name), shouldShowBackIcon = true
                ),
                onBackClick,
            )

            Separator()
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The click has no indication, so a tap clears focus without a ripple.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp, top = 30.dp, bottom = 0.dp)
                    .background(color = Color.White)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { focusManager.clearFocus() }),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Adds isWebview=true unless the path already contains isWebview, joining with &
                // if a query exists: "help?x=1" becomes "help?x=1&isWebview=true", and "help"
                // becomes "help?isWebview=true".
                val query = if (path.contains("isWebview")) path else "$path${if(path.contains("?")) "&" else "?"}isWebview=true"
                // With a locale of "EN" the result is the host followed by
                // "/en/help?isWebview=true".
                val url = viewModel.prodUrl() + "/${LocaleHelper.getLocale().lowercase()}" + "/${query}"
                // weight(1f) gives the web view the column's remaining height.
                LoadWebView(
                    url,
                    context, modifier = Modifier.fillMaxSize().weight(1f),
                    onInAppDeeplink = { navigate.value = it }
                )
            }
            // Placed after the content column, so it draws above the web view at the top-left
            // corner.
            if (safeTitle.isNullOrEmpty()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_back_circle),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopStart)
                        .padding(start = 16.dp, top = 32.dp)
                        .size(24.dp).clip(CircleShape).background(
                            color = Color.White
                        ).noRippleClick { onBackClick() }
                )
            }
        }
    }
}
