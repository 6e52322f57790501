/*
 * Runs a step-by-step guide flow (options, under-bust and middle-bust size entry, size result, and
 * three category steps ending in a category result) inside a nested NavController owned by
 * GuideMainScreen. Every navigation command, from buttons, system back or state results, passes as
 * a string through one dispatcher lambda, which pops, navigates or hands "guide_next_step" to
 * onNextStep. onNextStep either navigates directly or starts a view-model request, and when that
 * request's state reports success, the screen advances on recomposition and resets the state so
 * the step fires once. On each composition, setContentTitle writes the header text and button
 * visibility for the current route. While the main guide data loads a full-screen overlay is
 * shown; any other request shows a loading dialog.
 */
package com.selroren.app.ui.product.guide.screens.main

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.ui.product.guide.GuideType
import com.selroren.app.ui.product.guide.GuideViewModel
import com.selroren.core.data.ui.guide.GuideCategoriesUIModel
import com.selroren.core.data.ui.guide.GuideMinMaxChestSizeUIModel
import com.selroren.core.data.ui.guide.GuideUIData
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.toolbar.CollapsingToolBar
import com.selroren.feature.home.product.utils.roundDownToMultipleOf

@Composable
fun GuideMainScreen(
    model: GuideViewModel,
    onAction: (title: String?, route: String?) -> Unit,
    onBack: () -> Unit
) {
    // Each flow is collected with lifecycle awareness; reading .value later in this function
    // subscribes the composition, so a new state triggers recomposition.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val uiStateMinMaxChestSize = model.uiStateMinMaxChestSize.collectAsStateWithLifecycle()
    val uiStateMeasure = model.uiStateMeasure.collectAsStateWithLifecycle()
    val uiStateCategories = model.uiStateCategories.collectAsStateWithLifecycle()

    // Recomputes only when uiState changes and yields null unless the state is a Success, so
    // content below renders nothing until data arrives.
    val guideUIDataState = remember {
        derivedStateOf {
            guideUIData(uiState)
        }
    }

    // This controller is created here and shared with GuideMainContent and onNextStep, so both
    // navigate the same back stack.
    val navController = rememberNavController()
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // Before any back stack entry exists the route counts as "guide_main_host", which the back
    // branch treats as a place to leave the guide.
    val currentRoute = currentBackStackEntry?.destination?.route ?: "guide_main_host"

    val context = LocalContext.current
    val pendingRouteState = remember { mutableStateOf<String?>(null) }

    // Commands handled: "guide_back_pressed" goes back, "guide_next_step" delegates to onNextStep,
    // the route already shown is ignored, and any other string is a route to open, with
    // "guide_restart" mapped to "guide_options".
    val onBackPressedClick: (String) -> Unit = {
        if (it == "guide_back_pressed") {
            // Category sub-steps undo their category content in the model before going back.
            if (currentRoute == "guide_categories_effect" || currentRoute == "guide_categories_style") {
                model.removeBackContentCategories()
            }

            // From the options step or the host the whole guide is left through onBack.
            if (currentRoute == "guide_options" || currentRoute == "guide_main_host") {
                onBack()
            } else {
                // With zero or one option, back on "guide_categories_main" leaves the guide
                // instead of popping; every other route pops. With two or more options every route
                // here pops.
                if ((guideUIDataState.value?.options).isNullOrEmpty() || (guideUIDataState.value?.options)?.size == 1) {
                    if (currentRoute == "guide_categories_main") {
                        onBack()
                    } else {
                        navController.popBackStack()
                    }
                } else {
                    navController.popBackStack()
                }
            }

            // currentRoute was captured for this composition, so after a pop this still names the
            // step being left, here the middle-bust step.
            if (currentRoute == "guide_size_middle_bust") {
                model.setRemoveChooseSize()
            }
        } else if (it == "guide_next_step") {
            onNextStep(model, navController)
        } else if (it == currentRoute) {
        } else {
            // Example: "guide_restart" opens "guide_options"; "guide_categories_style" is opened
            // as given.
            val finalRoute = if (it == "guide_restart") "guide_options" else it

            // Navigate only once the graph is set, otherwise keep the route for later
            val isNavGraphReady = runCatching { navController.graph }.isSuccess
            // Reading graph throws until the NavHost has set it, so a failure means the route must
            // be queued.
            if (isNavGraphReady) {
                // launchSingleTop keeps the same destination from stacking twice on top;
                // restoreState brings back saved state for it if any.
                navController.navigate(finalRoute) {
                    launchSingleTop = true
                    restoreState = true
                }
            } else {
                // Picked up by the LaunchedEffect below once the graph exists.
                pendingRouteState.value = finalRoute
            }

            if (it == "guide_restart") {
                // The restart event is tracked only for the guide whose code equals this value.
                if (guideUIDataState.value?.code == "sutyen") {
                    // Bra Guide Sizing -> Bra Guide Start Over --> Tracking
                    UserActionTrackingManager.instance?.trackBraGuideRestartFirebase(model.getBraGuideType() ?: "")
                }
            }

            // Buttons are reset on every forward move; setContentTitle sets them again for routes
            // it knows on the next composition.
            model.setButtonVisibility(false, true)
        }
    }

    // Runs whenever a new route is queued and clears it only after a successful navigate.
    LaunchedEffect(pendingRouteState.value) {
        val pendingRoute = pendingRouteState.value ?: return@LaunchedEffect
        val isReady = runCatching { navController.graph }.isSuccess
        if (isReady) {
            navController.navigate(pendingRoute) {
                launchSingleTop = true
                restoreState = true
            }
            pendingRouteState.value = null
        }
    }
    // Stored in the model so onNextStep can branch on getCurrentRoute without the composable.
    model.setCurrentRoute(currentRoute)

    // Bra guide measure
    uiStateMeasure.value.successData?.let {
        // A measure result moves to the size result step; resetMeasureState clears the success so
        // this block does not run again on later recompositions.
        if (model.getGuideType() == GuideType.BRA_GUIDE) {
            // Bra Guide Sizing --> Bra Guide Chest Size Selection --> Tracking
            UserActionTrackingManager.instance?.trackBraGuideChestSizeFirebase(model.getBraGuideType() ?: "")
        }
        onBackPressedClick.invoke("guide_size_result")
        model.resetMeasureState()
    }

    // Bra guide min max chest size
    uiStateMinMaxChestSize.value.successData?.let {
        // A min/max chest size result moves from the under-bust step to the middle-bust step, then
        // the state is cleared so this runs once.
        if (model.getGuideType() == GuideType.BRA_GUIDE) {
            // Bra Guide Sizing --> Bra Guide Under Chest Size Selection --> Tracking
            UserActionTrackingManager.instance?.trackBraGuideUnderChestSizeFirebase(model.getBraGuideType() ?: "")
        }
        onBackPressedClick.invoke("guide_size_middle_bust")
        model.resetMinMaxChestSizeState()
    }

    // Bra guide categories success
    uiStateCategories.value.successData?.let {
        // Without a query, move on to the next category step
        if (it.query.isNullOrEmpty()) {
            // Without a query the flow steps main → style → effect. Example: success on
            // "guide_categories_main" opens "guide_categories_style". On "guide_categories_effect"
            // the target equals the current route, so the dispatcher ignores it. Any other route
            // opens "guide_categories_main".
            when (currentRoute) {
                "guide_categories_effect" -> onBackPressedClick.invoke("guide_categories_effect")
                "guide_categories_style" -> onBackPressedClick.invoke("guide_categories_effect")
                "guide_categories_main" -> onBackPressedClick.invoke("guide_categories_style")
                else -> {
                    onBackPressedClick.invoke("guide_categories_main")
                }
            }

        } else {
            // A query means products were found, so the result step opens.
            onBackPressedClick.invoke("guide_categories_result")
        }
        // Clearing the category success stops the same result from navigating again on the next
        // recomposition.
        model.resetCategoryState()
    }

    // Update the header title and description for the current route
    setContentTitle(context, currentRoute, model)

    // True while any of the four requests is in Loading.
    val isAnyLoading = remember {
        derivedStateOf {
            checkLoading(uiState, uiStateMinMaxChestSize, uiStateMeasure, uiStateCategories)
        }
    }

    // Landing pages are shown without the collapsing toolbar
    val entry = navController.currentBackStackEntry
    // The destination route is the template string, so landing pages are matched by containing
    // these patterns.
    val routeString = entry?.destination?.route
    val pattern = "LandingPage/{url}/{title}"
    val pattern2 = "LandingPageWithWebView/{url}/{title}"

    // Non-landing routes get the collapsing toolbar; its back arrow calls onBack directly,
    // bypassing the dispatcher.
    if (routeString == null || !(routeString.contains(pattern) || routeString.contains(pattern2))) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            CollapsingToolBar(
                title = guideUIDataState.value?.title ?: "",
                imageUrl = guideUIDataState.value?.appBarImage.toString(),
                onBackClick = onBack,
                content = {
                    guideUIDataState.value?.let { data ->
                        GuideMainContent(
                            model,
                            data,
                            navController,
                            currentRoute,
                            { value -> onAction(guideUIDataState.value?.plpHeaderTitle ?: "", value) },
                            onBackPressedClick,
                            { onBackPressedClick("guide_restart") },
                            { onBackPressedClick("guide_next_step") }
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface)
            )
        }

    } else {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            guideUIDataState.value?.let {
                GuideMainContent(
                    model,
                    it,
                    navController,
                    currentRoute,
                    { value -> onAction(guideUIDataState.value?.plpHeaderTitle ?: "", value) },
                    onBackPressedClick,
                    { onBackPressedClick("guide_restart") },
                    { onBackPressedClick("guide_next_step") }
                )
            }
        }
    }
    // The full overlay is used only while the main guide data loads; other requests show a dialog
    // over the content.
    if (uiState.value is UIState.Loading) {
        LoadingFullView(visible = isAnyLoading.value)

    } else {
        LoadingDialog(
            showing = isAnyLoading.value
        )
    }

    // System back is always intercepted and routed through the dispatcher rather than the
    // activity.
    BackHandler(true) { onBackPressedClick("guide_back_pressed") }
}


/**
 * Fades the loading overlay in and out as visible changes.
 */
@Composable
fun LoadingFullView(visible: Boolean) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        renderLoadingOverlay()
    }
}

/**
 * Called during composition, so it reruns on every recomposition; routes not listed leave title,
 * description and buttons unchanged.
 */
fun setContentTitle(
    context: Context,
    currentRoute: String,
    guideViewModel: GuideViewModel
) {
    val guideUIData = guideViewModel.guideUIData

    when (currentRoute) {
        "guide_main_host", "guide_options" -> {
            // Title falls back to a string resource; description tries categoryOtherDescription,
            // then guideQuestionForSubCategories, then a resource.
            guideViewModel.setContent(
                newTitle = guideUIData?.categoryOtherTitle
                    ?: context.getString(R.string.hello),
                newDescription = guideUIData?.categoryOtherDescription
                    ?: guideUIData?.guideQuestionForSubCategories
                    ?: context.getString(R.string.how_can_we_help_you),
            )
        }
        "guide_size_middle_bust" -> {
            guideViewModel.setContent(
                newTitle = context.getString(R.string.specify_your_chest_size),
                newDescription = context.getString(R.string.pass_the_tape_measure_from_the_middle_of_the_chest_to_around_your_back),
            )

            guideViewModel.setButtonVisibility(backButtonVisibility = true, nextButtonVisibility = true)
        }

        "guide_size_result" -> {
            guideViewModel.setContent(
                newTitle = context.getString(R.string.size_we_recommend_for_you),
                newDescription = null,
            )
            // Buttons are hidden only for an option of type SIZE; for other types they keep their
            // earlier visibility so next can lead on to categories.
            if (guideViewModel.getSelectedOption()?.typeRoute == GuideUIData.Option.TYPE.SIZE) {
                guideViewModel.setButtonVisibility(backButtonVisibility = false, nextButtonVisibility = false)
            }
        }

        "guide_categories_effect" -> {

            // Uses the last requested category's title, or an empty string when no category was
            // requested yet.
            guideViewModel.setContent(
                newTitle = guideViewModel.getRequestCategories().lastOrNull()?.title ?: "",
                newDescription = guideUIData?.effectCategoryDescription,
            )
            guideViewModel.setButtonVisibility(
                backButtonVisibility = true,
                nextButtonVisibility = true
            )
        }

        "guide_categories_style" -> {
            guideViewModel.setContent(
                newTitle = guideViewModel.getRequestCategories().lastOrNull()?.title ?: "",
                newDescription = guideUIData?.styleCategoryDescription,
            )
            guideViewModel.setButtonVisibility(
                backButtonVisibility = true,
                nextButtonVisibility = true
            )
        }

        "guide_categories_main" -> {
            guideViewModel.setContent(
                newTitle = guideUIData?.mainCategoryTitle,
                newDescription = guideUIData?.mainCategoryDescription,
            )
            guideViewModel.setButtonVisibility(
                backButtonVisibility = true,
                nextButtonVisibility = true
            )
        }


        "guide_categories_result" -> {
            guideViewModel.setContent(
                newTitle = context.getString(R.string.wonderful),
                newDescription = context.getString(R.string.we_found_products_that_you_will_love),
            )

            guideViewModel.setButtonVisibility(
                backButtonVisibility = false,
                nextButtonVisibility = false
            )
        }

        "guide_size_under_bust" -> {
            guideViewModel.setContent(
                newTitle = context.getString(R.string.specify_your_size),
                newDescription = context.getString(R.string.place_the_tape_measure_under_your_chest_and_around_your_back),
            )
            guideViewModel.setButtonVisibility(backButtonVisibility = true, nextButtonVisibility = true)
        }

        else -> {
        }
    }
}

/**
 * Any single Loading state counts as loading across the screen.
 */
private fun checkLoading(
    uiState: State<UIState<GuideUIData>>,
    uiStateMinMaxChestSize: State<UIState<GuideMinMaxChestSizeUIModel>>,
    uiStateMeasure: State<UIState<String>>,
    uiStateCategories: State<UIState<GuideCategoriesUIModel>>
): Boolean {
    return uiState.value is UIState.Loading || uiStateMinMaxChestSize.value is UIState.Loading || uiStateMeasure.value is UIState.Loading || uiStateCategories.value is UIState.Loading
}

/**
 * Returns null for every state that is not a Success.
 */
private fun guideUIData(uiState: State<UIState<GuideUIData>>): GuideUIData? {
    return (uiState.value as? UIState.Success<GuideUIData>)?.data
}

/**
 * Does nothing when guide data is missing or nextButtonEnabled is not true.
 */
fun onNextStep(
    viewModel: GuideViewModel,
    navController: NavController
) {
    val data = viewModel.guideUIData
    val nextActive = data?.nextButtonEnabled == true
    if (data == null || !nextActive) return

    when (viewModel.getCurrentRoute()) {
        "guide_options" -> {
            val selected = viewModel.getSelectedOption()
            // SIZE and BOTH options go through the size steps first; other types go straight to
            // the categories.
            val needsSizeStep = selected?.typeRoute == GuideUIData.Option.TYPE.SIZE ||
                selected?.typeRoute == GuideUIData.Option.TYPE.BOTH
            if (needsSizeStep) {
                viewModel.setRemoveChooseSize()
                navController.navigate("guide_size_under_bust")
            } else {
                navController.navigate("guide_categories_main")
            }
        }

        "guide_size_under_bust" -> {
            // The under-bust size is truncated to an Int before becoming text, e.g. 75.8 becomes
            // "75"; the screen moves on when uiStateMinMaxChestSize reports success.
            viewModel.getChestMinMaxSize(
                underBustSize = data.chooseSize?.underSizeTheChest?.toInt().toString(),
            )
        }

        "guide_size_middle_bust" -> {
            // The middle size goes through roundDownToMultipleOf with 0.5f before becoming text;
            // the screen advances when uiStateMeasure reports success.
            viewModel.getMeasure(
                underBustSize = data.chooseSize?.underSizeTheChest?.toInt().toString(),
                chestSize = data.chooseSize?.middleSizeTheChest?.let {
                    it.roundDownToMultipleOf(0.5f)
                }.toString(),
            )
        }

        "guide_size_result" -> {
            navController.navigate("guide_categories_main")
        }

        "guide_categories_effect",
        "guide_categories_style",
        "guide_categories_main" -> {
            // The next category step is chosen in GuideMainScreen from the response's query and
            // the current route.
            viewModel.getCategories()
        }
    }
}
