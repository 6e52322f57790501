/*
 * Bridges Compose with fragments and navigation-scoped view models. FragmentContainer hosts
 * fragment transactions inside an AndroidView whose container id survives recomposition and state
 * restoration. sharedViewModel picks a back stack entry as the ViewModel store owner, preferring
 * the parent graph's entry so sibling destinations get the same instance.
 */
package com.selroren.app.utils

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController


/**
 * Embeds a FragmentContainerView and runs commit against it only when no fragment is already
 * attached to the saved container id.
 */
@Composable
@UiComposable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    fragmentManager: FragmentManager,
    commit: FragmentTransaction.(containerId: Int) -> Unit
) {
    // rememberSaveable keeps the same id after recreation, so findFragmentById finds the earlier
    // fragment instead of committing a duplicate.
    val containerId by rememberSaveable { mutableStateOf(View.generateViewId()) }
    AndroidView(
        factory = { context ->
            // Reuse the fragment's existing view, detaching it from its previous parent
            fragmentManager.findFragmentById(containerId)
                ?.view?.also { prevView ->
                    (prevView.parent as? ViewGroup)?.removeView(prevView)
                }
                ?: FragmentContainerView(context).apply {

                    // The id must be assigned before the transaction is built, because commit
                    // receives it as the container to add fragments into.
                    id = containerId

                    val transaction = fragmentManager.beginTransaction()
                    commit(transaction, id)
                    // commit() is asynchronous, so the fragment's view is attached after the
                    // factory returns.
                    transaction.commit()

                }
        },
        modifier = modifier,
    )
}


/**
 * Returns a new instance on each call, so callers share no state unless they keep the result.
 */
fun MultipleEventsCutter.Companion.get(): MultipleEventsCutter = MultipleEventsCutterImpl()

/**
 * Returns a Hilt ViewModel scoped to the parent navigation graph's back stack entry,
 * falling back to [navBackStackEntry] when the parent entry is unavailable or not yet created.
 */
@Composable
inline fun <reified T : ViewModel> sharedViewModel(
    navBackStackEntry: NavBackStackEntry,
    navController: NavController
): T {
    // Null when the destination has no parent graph, which leads straight to the fallback below.
    val parentGraphRoute = navBackStackEntry.destination.parent?.route
    val parentNavGraphEntry = remember(navBackStackEntry) {
        // getBackStackEntry throws when the route is not on the back stack, and runCatching turns
        // that into the fallback entry.
        runCatching {
            parentGraphRoute?.let { navController.getBackStackEntry(it) } ?: navBackStackEntry
        }.getOrDefault(navBackStackEntry)
    }

    val parentSharedEntry = remember(parentNavGraphEntry) {
        // An entry below CREATED is not yet created or is already destroyed, so the current entry
        // owns the ViewModel instead.
        parentNavGraphEntry.takeIf { it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) }
            ?: navBackStackEntry
    }
    return hiltViewModel<T>(viewModelStoreOwner = parentSharedEntry)
}
