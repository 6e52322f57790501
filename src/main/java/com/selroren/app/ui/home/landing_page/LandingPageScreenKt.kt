/*
 * Shows a landing page whose content comes from the view model's UI state or from the supplied
 * local data. A top bar with a back icon appears when the title is not blank; otherwise a round
 * back image floats over the content. On an error, or on success with no columns, the screen hands
 * the URL (the url parameter first, then the view model's) and the title to callBack, or goes back
 * if neither URL exists. A link tapped in the content is kept in remembered state, and the next
 * recomposition passes it to popup.
 */
package com.selroren.app.ui.home.landing_page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui.main.LandingPageUIData
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.noRippleClick

@Composable
fun LandingPageScreen(
    model: LandingPageViewModel = hiltViewModel<LandingPageViewModel>(),
    url: String? = null,
    localData: LandingPageUIData? = null,
    popup: @Composable (String) -> Unit,
    onBackClick: () -> Unit,
    callBack: (url: String, identifier: String?) -> Unit
) {

    // The state is collected while the lifecycle is at least started, and each new value
    // recomposes this function.
    val state by model.uiState.collectAsStateWithLifecycle()

    // This call sits directly in the composable body, so it runs on every recomposition, not only
    // the first.
    model.setLocalData(localData)

    val title = model.title
    // This state is written by the content's click lambda and read at the top of the next
    // recomposition; remember keeps it across those passes.
    var deepLinkURL by remember { mutableStateOf<String?>(null) }

    // Shows the popup for a link picked in the content, then clears it
    deepLinkURL?.let {
        popup(it)
        deepLinkURL = null
    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = if (title?.trim().isNullOrEmpty()) 0.dp else 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {

        if (!title?.trim().isNullOrEmpty()) {
            TopBarView(
                model = TopBarComponentUIModel(
                    title = title?.let {
                        // Example: "my_offers_slash_new" becomes "my_offers_/_new" after the first
                        // replace and "my offers / new" after the second.
                        it.replace("slash", "/")
                            .replace("_", " ")
                    } ?: stringResource(R.string.app_name),
                    shouldShowBackIcon = true,
                ),
                onBack = onBackClick
            )

            Separator()
        }


        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White),
            contentAlignment = Alignment.TopStart

        ) {

            // Binding the state to a local val lets the Success branch smart-cast and read data.
            when (val currentState = state) {

                is UIState.Error -> {
                    (url ?: model.url)?.let {
                        callBack(
                            it,
                            title
                        )
                    } ?: kotlin.run {
                        onBackClick()
                    }
                    model.resetState()
                }

                is UIState.Loading -> LoadingDialog()
                is UIState.Empty -> Unit
                is UIState.Success -> {
                    // Local data takes precedence over the state's data, even when the state holds
                    // its own columns.
                    val deepLinkDataList = (localData ?: currentState.data)?.columns
                    if (!deepLinkDataList.isNullOrEmpty()) {
                        // Storing the link changes remembered state, which triggers the
                        // recomposition that shows the popup.
                        LandingPageScreenContent(list = deepLinkDataList) {
                            deepLinkURL = it
                        }
                    } else {
                        (url ?: model.url)?.let {
                            callBack(
                                it,
                                title
                            )
                        } ?: kotlin.run {
                            onBackClick()
                        }
                    }
                }

            }

            // The image is placed after the state content inside the Box, so it draws on top of
            // that content at the top-left.
            if (title?.trim().isNullOrEmpty()) {
                Image(
                    painter = painterResource(id = com.selroren.core.resources.R.drawable.ic_back_circle),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 16.dp, top = 32.dp)
                        .size(24.dp)
                        .clip(RoundedCornerShape(50))
                        .background(Color.White)
                        .noRippleClick(onClick = onBackClick)
                )
            }
        }
    }

}
