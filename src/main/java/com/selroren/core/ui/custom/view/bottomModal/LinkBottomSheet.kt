/*
 * Shows a modal bottom sheet that loads the link from LinkBottomSheetData into an embedded web
 * view, with an optional centred title and a close button above it. On first composition a
 * launched effect expands the sheet state and only then sets a local flag that drives
 * AnimatedVisibility. The sheet can close three ways: the sheet's own dismiss request, the close
 * button, or a finished page whose URL contains a fixed host fragment. Each of these hides the
 * sheet state, clears the flag and then calls onDismiss, in that order, so the caller hears of the
 * close only after the hide animation has run.
 */
package com.selroren.core.ui.custom.view.bottomModal

import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.web_view.LoadWebView
import com.selroren.core.ui.theme.overlayScrimColor
import com.selroren.core.ui.theme.tutorialTitleTextColor
import com.selroren.core.ui.theme.Type
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LinkBottomSheet(
    data: LinkBottomSheetData,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Starts false, so the sheet is not composed until show() has returned inside the effect
    // below.
    var showBottomSheet by remember { mutableStateOf(false) }
    // Skipping the partially expanded state means show() goes straight from hidden to fully
    // expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val scope = rememberCoroutineScope()

    // The Unit key runs this once each time the composable enters composition; recompositions do
    // not restart it.
    LaunchedEffect(Unit) {
        // Work started on the remembered scope belongs to the composition's scope rather than to
        // the effect's own coroutine.
        scope.launch {
            sheetState.show()
            showBottomSheet = true
        }
    }

    // The sheet appears and leaves the tree only through this flag, so every close path must clear
    // it.
    AnimatedVisibility(visible = showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = {
                scope.launch {
                    // A scrim tap, a swipe down or back navigation ends up here. hide() suspends
                    // until the animation ends, so the flag and the callback update only
                    // afterwards.
                    sheetState.hide()
                    showBottomSheet = false
                    onDismiss()
                }
            },
            sheetState = sheetState,
            containerColor = Color.White,
            contentColor = Color.White,
            scrimColor = overlayScrimColor,
            dragHandle = null
        ) {
          
            // Caps the sheet's content at 90% of the available height, which leaves part of the
            // scrim visible above it.
            Column(
                modifier = Modifier
                    .fillMaxHeight(0.9f)
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // When there is no title, a weighted Spacer takes its place, so the close
                    // button stays at the right end either way.
                    if (data.title != null) {
                        Text(
                            text = data.title,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 55.dp), 
                            color = tutorialTitleTextColor,
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontFamily = Type.workSansRegular
                            )
                        )
                    } else {
                        Spacer(Modifier.weight(1f))
                    }
                    // Uses the same hide, clear and notify order as the dismiss request, so all
                    // close paths behave alike for the caller.
                    IconButton(
                        onClick = {
                            scope.launch {
                                sheetState.hide()
                                showBottomSheet = false
                                onDismiss()
                            }
                        }
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close_tutorial),
                            contentDescription = "Close icon",
                            modifier = Modifier
                                .size(24.dp)
                                .background(Color.White, shape = RoundedCornerShape(8.dp))
                                .size(20.dp),
                            tint = Color.Black
                        )
                    }
                }


                // The black background shows through until the web view draws its first page.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The link is passed as content, and onPageFinished reports the URL of each
                    // page that finishes loading, redirects included.
                    LoadWebView(
                        content = data.link,
                        context = context,
                        modifier = Modifier.fillMaxSize(),
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ),
                        onPageFinished = { url ->
                            if (url.contains("storefront.example")) {
                                // This is a plain substring test, so a match anywhere in the URL
                                // closes the sheet, even in a query parameter.
                                scope.launch {
                                    sheetState.hide()
                                    showBottomSheet = false
                                    onDismiss()
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
