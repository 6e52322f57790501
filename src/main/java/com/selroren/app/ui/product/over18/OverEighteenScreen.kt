/*
 * Shows a full-screen black age gate that asks the user to confirm they are over eighteen. While
 * shown, it switches the window to edge-to-edge with a transparent status bar and light status bar
 * icons, and hides the bottom bar once. The accept button, the close icon and system back all go
 * through recordOverEighteenChoice. That function hands the boolean to the previous screen under
 * "over18_result", stores it through UserAccountManager, and then pops this screen.
 */
package com.selroren.app.ui.product.over18

import android.app.Activity
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.resources.R
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.noRippleClick

@Composable
fun OverEighteenScreen(
    controller: NavController,
    onBottomBarVisibleChanged: (Boolean) -> Unit = {}
) {
    val configuration = LocalConfiguration.current
    val activity = LocalContext.current.findActivity()

    // Keyed on activity, so onDispose undoes the edge-to-edge and icon settings when the screen
    // leaves composition or the activity changes.
    DisposableEffect(activity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Transparent status bar
        window.statusBarColor = 0
        // False asks for light status bar icons so they stay visible on the black surface.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false

        onDispose {
            // The window is read again at dispose time instead of reusing the one captured when
            // the effect started.
            val restoredWindow = activity.window
            WindowCompat.setDecorFitsSystemWindows(restoredWindow, true)
            WindowInsetsControllerCompat(restoredWindow, restoredWindow.decorView).isAppearanceLightStatusBars = true
        }
    }

    // System back counts as declining: it records false and pops, replacing the default pop that
    // would leave no result.
    BackHandler {
        recordOverEighteenChoice(
            controller = controller,
            activity = activity,
            accepted = false
        )
    }
    // The Unit key runs this once per entry into composition; this file never passes true, so
    // showing the bar again is left to other code.
    LaunchedEffect(Unit) {
        onBottomBarVisibleChanged(false)
    }
    Surface(modifier = Modifier.fillMaxSize(), color = Color.Black) {
        OverEighteenContent(configuration, controller, activity)
    }
}

@Composable
private fun OverEighteenContent(
    configuration: Configuration, controller: NavController, activity: Activity
) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The background image is sized by heightPercent with 0.65 and the current configuration,
        // and is pinned to the top-start behind the centered column.
        Image(
            painterResource(R.drawable.bg_ma_vie_privee),
            null,
            Modifier.heightPercent(0.65f, configuration).fillMaxWidth()
                .align(Alignment.TopStart),
        )
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(R.drawable.logo_privee),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(60.dp))
            // This is the only path that records acceptance.
            Button(
                onClick = {
                    recordOverEighteenChoice(
                        controller, activity, accepted = true
                    )
                },
                modifier = Modifier.height(35.dp).wrapContentWidth().align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White, contentColor = Color.Black
                )
            ) {
                overEighteenLabel()
            }
        }
        // Declared last, so it draws above both images. Padding comes before size, so it offsets
        // the 24 dp white circle 50 dp down and 16 dp in from the top-end corner instead of
        // enlarging the circle.
        Image(painterResource(R.drawable.ico_close_bg_circle_white),
            null,
            Modifier.align(Alignment.TopEnd)
                .padding(start = 100.dp, top = 50.dp, end = 16.dp, bottom = 50.dp).size(24.dp)
                .background(Color.White, RoundedCornerShape(50.dp))
                .noRippleClick {
                    recordOverEighteenChoice(
                        controller, activity, accepted = false
                    )
                }
        )
    }
}

/**
 * The result must be written before popBackStack, because previousBackStackEntry points elsewhere
 * once this entry is popped. If there is no previous entry, the safe calls skip the write, but the
 * choice is still stored and the pop still runs.
 */
private fun recordOverEighteenChoice(
    controller: NavController, activity: Activity, accepted: Boolean
) {
    controller.previousBackStackEntry?.savedStateHandle?.set(
        "over18_result", accepted
    )
    UserAccountManager.getInstance().setOverEighteenAccepted(activity, accepted)
    // The boolean that reports whether anything was popped is ignored.
    controller.popBackStack()
}
