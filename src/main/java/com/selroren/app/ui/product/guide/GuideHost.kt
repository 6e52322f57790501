/*
 * Hosts the guide flow: it sets the status bar, runs one-time setup, then shows the main screen.
 * The setup hides status bar padding, logs a screen view, passes the decoded guide code to the
 * view model, logs a bra-guide first step if the type matches, and starts the fetch. When the
 * screen calls back, the host logs the bra-guide type if one is set, then forwards the title and
 * query to onGoToPlp.
 */
package com.selroren.app.ui.product.guide

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.ui.product.guide.screens.main.GuideMainScreen
import com.selroren.core.analytics.firebase.ScreenViewEventType
import com.selroren.core.ui.utils.Logger
import com.selroren.core.ui.utils.findActivity
import com.selroren.feature.home.product.utils.hideStatusBarPadding

/**
 * Host for the guide flow.
 *
 * The [GuideMainScreen] forwards the selected category info (title and query) through
 * [onGoToPlp], so the caller can open the product list.
 */
@Composable
fun GuideHost(
    guideCode: String?,
    redirect: Boolean,
    model: GuideViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onGoToPlp: (title: String, query: String) -> Unit
) {
    val context = LocalContext.current
    // This call sits in the composable body, so it runs again on each recomposition.
    rememberSystemUiController().setStatusBarColor(
        color = Color.Transparent,
        darkIcons = true // Koyu ikonlar kullanmak için
    )

    // Keyed on Unit, this block runs once per entry into composition; later changes to guideCode
    // do not rerun it.
    LaunchedEffect(Unit) {
        hideStatusBarPadding(context.resources, context.findActivity().window)

        // If getInstance() returns null, the safe call skips tracking.
        UserActionTrackingManager.getInstance()?.trackFirebaseScreenView(
            ScreenViewEventType.ProductPages,
            "GuideHost",
        )

        // A null guide code is decoded as an empty string, and it is set before the type check and
        // fetch that follow.
        model.updateGuideCode(Uri.decode(guideCode.orEmpty()))
        if (model.getGuideType() == GuideType.BRA_GUIDE) {
            UserActionTrackingManager.getInstance()?.trackBraGuideFirstStepFirebase()
        }
        model.fetchData()
    }

    GuideMainScreen(
        model = model,
        onAction = { title, query ->
            if (model.getGuideType() == GuideType.BRA_GUIDE) {
               // A null bra guide type skips this event, but navigation below still happens.
               model.getBraGuideType()?.let {
                   UserActionTrackingManager.getInstance()?.trackBraGuideShowProductsFirebase(
                       type = it
                   )
               }
            }

            Logger.d("GuideHost -> goToPLP title:$title query:$query redirect:$redirect")
            onGoToPlp(title.orEmpty(), query.orEmpty())
            Logger.d("GuideHost -> goToPLP dispatched to openPlp")
        },
        onBack = { onBack() },
    )
}
