/*
 * A Compose screen where the user types, speaks or scans a product query and then sees either
 * suggestion content or a result list. SearchProductScreen reads uiState and favoriteState from
 * the view model and sends every user input back as a SearchProductUIEvents value. Running a
 * search and navigating are left to the callbacks the caller passes in. Effects run the screen's
 * start-up barcode or voice action once, apply an incoming barcode result once, and debounce the
 * query for analytics. Window insets give the keyboard height, which hides the host activity's
 * bottom bar and is passed down to the results content.
 */
package com.selroren.app.ui.product.search

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.ui.product.detail.components.goToProductDetail
import com.selroren.app.ui.product.search.content.result.ResultContent
import com.selroren.app.ui.product.search.content.search.SearchContent
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.data.model.search.SearchActionType
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.text.CustomSearchTextField
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.statusBarHeight
import com.selroren.feature.plp.manager.SearchOperationsManager
import com.selroren.feature.plp.utils.hasPermission
import kotlinx.coroutines.delay

/**
 * How long the trimmed query must stay unchanged before analytics treats it as settled; typing
 * "shoes" and then pausing for 700 ms records "shoes".
 */
private const val GLOBAL_SEARCH_DEBOUNCE_ANALYTICS_MS = 700L

/**
 * Every shown call to onSearch passes "SearchQuery" as the second argument, and popular-search
 * clicks go to onSearchFromSource instead. barcodeResult comes from the caller and is acknowledged
 * through onBarcodeResultConsumed.
 */
@Composable
fun SearchProductScreen(
    onBack: () -> Unit,
    onSearch: (String, String) -> Unit,
    onSearchFromSource: (String, String) -> Unit,
    openBarcodeScreen: () -> Unit,
    barcodeResult: String?,
    onBarcodeResultConsumed: () -> Unit = {},
    viewModel: SearchProductViewModel = hiltViewModel(),
    onStores: () -> Unit,
) {
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val favoriteState = viewModel.favoriteState.collectAsStateWithLifecycle()
    val context: Context = LocalContext.current
    // Kept across recompositions, so a barcode result is turned into a query at most once while
    // the screen stays composed, even if a later value arrives.
    val barcodeAppliedRef = remember { mutableStateOf(false) }
    // Holds the last settled query of at least 3 characters, or "" while the current query is
    // shorter than that.
    val globalSearchDebouncedForAnalytics = remember { mutableStateOf("") }

    // Asks for free-form recognition in the locale from LocaleHelper and shows the voice hint
    // string; the start-up voice action and the voice button both launch this one intent.
    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        putExtra(
            RecognizerIntent.EXTRA_LANGUAGE,
            LocaleHelper.getLocale(context)
        )
        putExtra(
            RecognizerIntent.EXTRA_PROMPT,
            context.getString(
                com.selroren.core.resources.R.string.product_voice_search_hint
            )
        )
    }
    // Only RESULT_OK with a data intent is handled, and only the first entry of EXTRA_RESULTS is
    // searched; a cancelled recognition or an empty list does nothing.
    val voiceLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val spokenResults =
                    result.data
                        ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (!spokenResults.isNullOrEmpty()) {
                    onSearch(spokenResults[0], "SearchQuery")
                }
            }
        }

    // The barcode screen opens only when camera permission is granted; a denial ends the flow
    // silently.
    val permissionLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                openBarcodeScreen()
            }
        }

    // Runs the action the screen was opened with (barcode scan or voice search)
    LaunchedEffect(viewModel) {
        // Keyed on the view model, so this runs once per view model instance and reads actionType
        // as it stands at that moment. ActionDone is sent right after launching, and any other
        // action type is ignored here.
        when (state.value.actionType) {
            SearchActionType.BARCODE.type -> {
                if (hasPermission(context, Manifest.permission.CAMERA)) {
                    openBarcodeScreen()
                } else {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
                viewModel.updateUIEvents(SearchProductUIEvents.ActionDone)
            }

            SearchActionType.VOICE.type -> {
                voiceLauncher.launch(intent)
                viewModel.updateUIEvents(SearchProductUIEvents.ActionDone)
            }
        }
    }

    // Re-runs whenever barcodeResult changes. A null or empty value leaves the flag unset, so a
    // later non-empty value can still apply.
    LaunchedEffect(barcodeResult) {
        if (barcodeAppliedRef.value) return@LaunchedEffect
        if (!barcodeResult.isNullOrEmpty()) {
            viewModel.updateUIEvents(
                SearchProductUIEvents.SearchQuerySelected(barcodeResult),
            )
            barcodeAppliedRef.value = true
            // The caller is told only after the query event has been dispatched.
            onBarcodeResultConsumed()
        }
    }

    // Debounces the query used for search result analytics
    LaunchedEffect(state.value.searchQuery) {
        // The effect restarts on every change of the query. With "ab" the analytics value is
        // cleared at once; with "shoes" it waits 700 ms and then compares again, so a keystroke
        // during the wait either cancels this run or fails the check on the next line.
        val query = state.value.searchQuery.trim()
        if (query.length < 3) {
            globalSearchDebouncedForAnalytics.value = ""
            return@LaunchedEffect
        }
        delay(GLOBAL_SEARCH_DEBOUNCE_ANALYTICS_MS)
        if (state.value.searchQuery.trim() != query) return@LaunchedEffect
        globalSearchDebouncedForAnalytics.value = query
    }

    // Restarts when either the settled query or the product list changes. If "shoes" settles while
    // products are still empty, nothing is tracked until products arrive. The query must still
    // match the current text, and a null tracking manager skips the call.
    LaunchedEffect(globalSearchDebouncedForAnalytics.value, state.value.products) {
        val query = globalSearchDebouncedForAnalytics.value
        if (query.length < 3) return@LaunchedEffect
        if (state.value.products.isEmpty()) return@LaunchedEffect
        if (state.value.searchQuery.trim() != query) return@LaunchedEffect
        UserActionTrackingManager.getInstance()
            ?.trackFirebaseViewSearchResults(
                query,
                state.value.products,
            )
    }

    // A Success favorite state immediately sends ResetFavoriteState from composition; the empty,
    // error and loading states need no action.
    when (val favoriteState = favoriteState.value) {
        is UIState.Empty,
        is UIState.Error,
        is UIState.Loading,
        -> {
            // Do nothing
        }

        is UIState.Success -> {
            viewModel.updateUIEvents(SearchProductUIEvents.ResetFavoriteState)
        }
    }

    val focusManager: FocusManager = LocalFocusManager.current
    val focusRequester = FocusRequester()
    val view = LocalView.current
    // Keyboard height in pixels, 0 while hidden; the insets listener writes it, and both the
    // bottom-bar effect and ResultContent read it.
    val searchKeyboardHeightPx = remember { mutableIntStateOf(0) }
    val activity = context.findActivity()
    // Null when the host activity does not implement MainActivityActions, in which case every
    // bottom-bar call is skipped.
    val mainActivityActions = activity as? MainActivityActions

    if (state.value.isLoading) {
        LoadingDialog()
    }

    // Tracks the keyboard height above the system bars
    DisposableEffect(view) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val systemBarsBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            // The system-bar inset is removed from the IME inset. For example, an IME bottom of
            // 900 px with a 120 px navigation bar gives 780 px, and an IME inset smaller than the
            // bars gives 0.
            val keyboardHeightPx = (imeBottom - systemBarsBottom).coerceAtLeast(0)
            searchKeyboardHeightPx.intValue = keyboardHeightPx

            insets
        }
        // Requests an insets pass now, so the listener gets the current values instead of waiting
        // for the next keyboard change.
        ViewCompat.requestApplyInsets(view)
        onDispose {
            // Removes the listener and shows the bottom bar again, so leaving the screen with the
            // keyboard open does not leave the bar hidden.
            ViewCompat.setOnApplyWindowInsetsListener(view, null)
            mainActivityActions?.showBottomBar()
        }
    }

    // Hides the bottom bar while the keyboard is open
    LaunchedEffect(searchKeyboardHeightPx.intValue) {
        if (searchKeyboardHeightPx.intValue > 0) {
            mainActivityActions?.hideBottomBar()
        } else {
            mainActivityActions?.showBottomBar()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onPrimary)
            .clickable {
                // Tapping any free area of the screen clears focus from the search field.
                focusManager.clearFocus()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(
            Modifier.height(statusBarHeight(context.resources).dp),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .background(color = Color.White)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
            Image(
                modifier =
                    Modifier
                        .size(34.dp)
                        .padding(start = 16.dp)
                        .clickable {
                            onBack()
                        }
                        .height(IntrinsicSize.Min),
                painter = painterResource(id = com.selroren.core.resources.R.drawable.icons_back_arrow),
                contentDescription = "",
            )
            CustomSearchTextField(
                modifier =
                    Modifier
                        .height(34.dp)
                        .focusRequester(focusRequester)
                        .height(60.dp)
                        .onGloballyPositioned { _: LayoutCoordinates ->
                            if (!state.value.textFieldLoaded) {
                                // Focus is requested only on the first layout pass.
                                // TextFieldLoaded sets the state flag, so later layout passes do
                                // not grab focus again.
                                focusRequester.requestFocus()
                                viewModel.updateUIEvents(SearchProductUIEvents.TextFieldLoaded)
                            }
                        }
                        .fillMaxWidth()
                        .padding(
                            horizontal =
                                16.dp,
                        ),
                label = "",
                text = state.value.searchQuery,
                onValueChange = { value ->
                    viewModel.updateUIEvents(
                        SearchProductUIEvents.SearchQueryUpdated(
                            value,
                        ),
                    )
                },
                onDone = {
                    if (state.value.searchQuery.isNotEmpty()) {
                        // An empty query does nothing on the IME action. A query ending in "-"
                        // opens product detail with the raw query text; any other query goes to
                        // onSearch.
                        if (state.value.searchQuery.endsWith("-")) {
                            goToProductDetail(state.value.searchQuery, context)
                        } else {
                            onSearch(state.value.searchQuery, "SearchQuery")
                        }
                    }
                },
                keyboardOptions =
                    KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Search,
                    ),
            )
            }
        }
        // The suggestions block shows only while the product list is empty, and the results column
        // below shows only when it is not, so exactly one of them is visible.
        AnimatedVisibility(
            visible = state.value.products.isEmpty(),
        ) {
            // A search picked here first clears focus and then runs onSearch, while popular-search
            // clicks are passed straight to onSearchFromSource.
            SearchContent(
                onSearchClicked = {
                    focusManager.clearFocus()
                    onSearch(it, "SearchQuery")
                },
                onPopularSearchClicked = onSearchFromSource,
                onAction = { type ->
                    when (type) {
                        SearchActionType.BARCODE -> {
                            // This is the same camera check as the start-up action, but no
                            // ActionDone event is sent.
                            if (hasPermission(context, Manifest.permission.CAMERA)) {
                                openBarcodeScreen()
                            } else {
                                permissionLauncher.launch(Manifest.permission.CAMERA)
                            }
                        }

                        SearchActionType.VOICE -> {
                            voiceLauncher.launch(
                                intent,
                            )
                        }

                        SearchActionType.STORES -> {
                            onStores()
                        }
                    }
                },
                onWidgetFavoriteToggled = { isLiked, id, isFlashSale ->
                    viewModel.updateUIEvents(
                        SearchProductUIEvents.FavoriteClicked(
                            isLiked,
                            id,
                            isFlashSale,
                        ),
                    )
                },
                favorites = state.value.favoriteProducts,
                verticalList = state.value.trendWidgets,
            )
        }
        Column {
            AnimatedVisibility(visible = state.value.products.isNotEmpty()) {
                // The keyboard height is converted to dp with the current density, so 780 px at
                // density 3 becomes 260 dp. The trailing lambda stores the current query as a
                // keyword and then runs it again through onSearch.
                ResultContent(
                    state.value.products,
                    state.value.searchCategoryResults,
                    with(LocalDensity.current) { searchKeyboardHeightPx.intValue.toDp() },
                ) {
                    SearchOperationsManager.storeSearchKeyword(context, state.value.searchQuery)
                    onSearch(state.value.searchQuery, "SearchQuery")
                }
            }
        }
    }
}
