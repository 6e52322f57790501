package com.selroren.app.ui.product.listing.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.selroren.app.ui.product.listing.actions.ProductListingNavigationActions
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.PlpUIState
import com.selroren.feature.plp.utils.ProductListingContentType
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlinx.coroutines.CoroutineScope

// Public entry points that forward their arguments unchanged to the lambda bodies
// defined elsewhere in this file.

fun openProductListingPanel() {
    productListingLambda14Action()
}

fun handleProductSizes(sizeData: ProductSizeData) {
    refreshDrawerSizesLambda0Action(sizeData)
}

/**
 * The state holders arrive as MutableState objects rather than plain values, so the body gets the
 * caller's own state. A write through any of them recomposes wherever the caller reads that state.
 */
@Composable
fun showProductListingNavigation(
    stateHolder1: MutableState<Any?>,
    drawerState: DrawerState,
    navigationActions: ProductListingNavigationActions,
    contentType: ProductListingContentType,
    items1: List<Any?>,
    uiState: PlpUIState,
    navController: NavHostController,
    text1: String,
    onAction1: () -> Unit,
    onAction2: () -> Unit,
    onAction3: () -> Unit,
    onAction4: () -> Unit,
    onValue1: (Any?) -> Unit,
    onValue2: (Any?) -> Unit,
    onValue3: (Any?) -> Unit,
    onAction5: () -> Unit,
    onAction6: () -> Unit,
    onPair1: (Any?, Any?) -> Unit,
    onPair2: (Any?, Any?) -> Unit,
    onValue4: (Any?) -> Unit,
    onTriple: (Any?, Any?, Any?) -> Unit,
    stateHolder2: MutableState<Any?>,
    onPair3: (Any?, Any?) -> Unit,
    onPair4: (Any?, Any?) -> Unit,
    onPair5: (Any?, Any?) -> Unit,
    onValue5: (Any?) -> Unit,
    stateHolder3: MutableState<Any?>,
    onValue6: (Any?) -> Unit,
    onAction7: () -> Unit,
    onAction8: () -> Unit,
    stateHolder4: MutableState<Any?>,
    stateHolder5: MutableState<Any?>,
    stateHolder6: MutableState<Any?>,
    stateHolder7: MutableState<Any?>,
    stateHolder8: MutableState<Any?>,
    onAction9: () -> Unit,
    flag1: Boolean,
    onValue7: (Any?) -> Unit,
    onAction10: () -> Unit,
    onAction11: () -> Unit,
    text2: String,
    onValue8: (Any?) -> Unit,
    text3: String,
    onValue9: (Any?) -> Unit,
    items2: List<Any?>,
    flag2: Boolean,
    collectionViewModel: CollectionViewModel,
    stateHolder9: MutableState<Any?>,
    onPair6: (Any?, Any?) -> Unit,
    onPair7: (Any?, Any?) -> Unit,
    gridState: LazyGridState,
    optionalFlag: Boolean?,
    onAction12: () -> Unit,
    onAction13: () -> Unit,
    onValue10: (Any?) -> Unit,
) {
    // Every argument is passed positionally in declaration order. Many share a type (() -> Unit,
    // (Any?) -> Unit, (Any?, Any?) -> Unit, MutableState<Any?>), so adding, removing or swapping
    // one still compiles while shifting every later callback by one. Change the signature and this
    // call together. optionalFlag goes through as given, null included, with no default applied
    // here.
    navigationWrapperLambda20Action(
        stateHolder1,
        drawerState,
        navigationActions,
        contentType,
        items1,
        uiState,
        navController,
        text1,
        onAction1,
        onAction2,
        onAction3,
        onAction4,
        onValue1,
        onValue2,
        onValue3,
        onAction5,
        onAction6,
        onPair1,
        onPair2,
        onValue4,
        onTriple,
        stateHolder2,
        onPair3,
        onPair4,
        onPair5,
        onValue5,
        stateHolder3,
        onValue6,
        onAction7,
        onAction8,
        stateHolder4,
        stateHolder5,
        stateHolder6,
        stateHolder7,
        stateHolder8,
        onAction9,
        flag1,
        onValue7,
        onAction10,
        onAction11,
        text2,
        onValue8,
        text3,
        onValue9,
        items2,
        flag2,
        collectionViewModel,
        stateHolder9,
        onPair6,
        onPair7,
        gridState,
        optionalFlag,
        onAction12,
        onAction13,
        onValue10,
    )
}

fun openProductListingSheet() {
    productListingLambda8Action()
}

/**
 * Composable, so it can only be called during composition. The plain functions in this file, such
 * as the facet and dismiss forwards, can be called from event callbacks.
 */
@Composable
fun refreshDrawerSizes(
    uiState: PlpUIState,
    onValue: (Any?) -> Unit,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    text: String,
) {
    refreshDrawerSizesLambda1Action(
        uiState,
        onValue,
        coroutineScope,
        drawerState,
        text,
    )
}

fun selectFacetNavigation(navController: NavHostController, facet: SearchProductResponse.Facet) {
    navigationWrapperLambda20FacetAction(navController, facet)
}

fun applySortNavigation(sort: SearchProductResponse.Sort) {
    navigationWrapperLambda4Action(sort)
}

fun closeProductListingPanel() {
    productListingLambda2Action()
}

fun refreshDrawerFacet(onValue: (Any?) -> Unit, navController: NavHostController, facetData: FacetData) {
    refreshDrawerLambda6FacetAction(onValue, navController, facetData)
}

fun dismissNavigationWrapper() {
    navigationWrapperLambda1Action()
}

fun navHostFacetData(facetData: FacetData) {
    navHostLambda7Action(facetData)
}

fun appContentSubCategory(subCategory: SearchProductResponse.SubCategory) {
    appContentLambda6Action(subCategory)
}

/**
 * Names and body numbers run opposite here: navHostDismissFirst forwards to navHostLambda1Action
 * and navHostDismissSecond to navHostLambda0Action. Keep that pairing when renaming either one.
 */
fun navHostDismissFirst() {
    navHostLambda1Action()
}

fun navHostDismissSecond() {
    navHostLambda0Action()
}

@Composable
fun showProductListingNavHost(
    navController: NavHostController,
    modifier: Modifier,
    stateHolder1: MutableState<Any?>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    items: List<Any?>,
    onValue1: (Any?) -> Unit,
    uiState: PlpUIState,
    onValue2: (Any?) -> Unit,
    onAction1: () -> Unit,
    onAction2: () -> Unit,
    onAction3: () -> Unit,
    onPair1: (Any?, Any?) -> Unit,
    onPair2: (Any?, Any?) -> Unit,
    onValue3: (Any?) -> Unit,
    onValue4: (Any?) -> Unit,
    onValue5: (Any?) -> Unit,
    stateHolder2: MutableState<Any?>,
    onPair3: (Any?, Any?) -> Unit,
    onValue6: (Any?) -> Unit,
    collectionViewModel: CollectionViewModel,
    stateHolder3: MutableState<Any?>,
    stateHolder4: MutableState<Any?>,
    onAction4: () -> Unit,
    stateHolder5: MutableState<Any?>,
    stateHolder6: MutableState<Any?>,
    onValue7: (Any?) -> Unit,
    onAction5: () -> Unit,
) {
    // Same rule as the longer forward above: positional, in declaration order, with repeated types
    // the compiler cannot tell apart.
    navHostLambda22Action(
        navController,
        modifier,
        stateHolder1,
        coroutineScope,
        drawerState,
        items,
        onValue1,
        uiState,
        onValue2,
        onAction1,
        onAction2,
        onAction3,
        onPair1,
        onPair2,
        onValue3,
        onValue4,
        onValue5,
        stateHolder2,
        onPair3,
        onValue6,
        collectionViewModel,
        stateHolder3,
        stateHolder4,
        onAction4,
        stateHolder5,
        stateHolder6,
        onValue7,
        onAction5,
    )
}

@Composable
fun refreshDrawerState(
    drawerState: DrawerState,
    onAction1: () -> Unit,
    uiState: PlpUIState,
    text: String,
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    onAction2: () -> Unit,
    onValue1: (Any?) -> Unit,
    onValue2: (Any?) -> Unit,
    onAction3: () -> Unit,
    onPair1: (Any?, Any?) -> Unit,
    onPair2: (Any?, Any?) -> Unit,
    onValue3: (Any?) -> Unit,
) {
    // Arguments go out in a different order from this function's own parameters: uiState and text
    // lead, drawerState follows, onAction1 moves to after navController, and onAction2 moves to
    // after onValue2. Several of these share a type, so a reordering here would still compile and
    // hand a callback to the wrong slot. Keep this call matched to the callee's order, not to the
    // signature above.
    refreshDrawerLambda6Action(
        uiState,
        text,
        drawerState,
        coroutineScope,
        navController,
        onAction1,
        onValue1,
        onValue2,
        onAction2,
        onAction3,
        onPair1,
        onPair2,
        onValue3,
    )
}

/**
 * Takes the items list and two separate value callbacks. Both callbacks have the type (Any?) ->
 * Unit, so passing them in swapped order compiles without complaint.
 */
@Composable
fun refreshDrawerSortList(
    items: List<Any?>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    onValue1: (Any?) -> Unit,
    onValue2: (Any?) -> Unit,
) {
    refreshDrawerSortLambda1Action(items, coroutineScope, drawerState, onValue1, onValue2)
}

fun appContentCategories(items: List<Any?>) {
    appContentLambda12Action(items)
}

@Composable
fun navigationWrapperNavigate(
    drawerState: DrawerState,
    onAction1: () -> Unit,
    uiState: PlpUIState,
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    onValue1: (Any?) -> Unit,
    onAction2: () -> Unit,
    onPair1: (Any?, Any?) -> Unit,
    onPair2: (Any?, Any?) -> Unit,
    onValue2: (Any?) -> Unit,
) {
    navigationWrapperLambda18Call(
        drawerState,
        onAction1,
        uiState,
        coroutineScope,
        navController,
        onValue1,
        onAction2,
        onPair1,
        onPair2,
        onValue2,
    )
}

fun navigationWrapperFacet(facetData: FacetData) {
    navigationWrapperLambda6Action(facetData)
}

fun refreshDrawerCollections(items: List<Any?>) {
    refreshDrawerLambda2Action(items)
}

fun navigationWrapperFacetNavigate(onValue: (Any?) -> Unit, navController: NavHostController, facetData: FacetData) {
    navigationWrapperLambda18FacetAction(onValue, navController, facetData)
}

fun navHostResetState(stateHolder: MutableState<Any?>) {
    navHostLambda22ResetAction(stateHolder)
}

fun refreshDrawerSortSelection(sort: SearchProductResponse.Sort) {
    refreshDrawerSortLambda0Action(sort)
}

fun navigationWrapperOptions(optionsBuilder: NavOptionsBuilder) {
    navigationWrapperLambda18OptionsAction(optionsBuilder)
}

fun refreshDrawerCollection(
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    onValue: (Any?) -> Unit,
    text: String,
) {
    refreshDrawerCollectionLambdaAction(coroutineScope, drawerState, onValue, text)
}

fun productListingLambdaSeven() {
    productListingLambda7Action()
}

fun appContentLambdaEight() {
    appContentLambda8Action()
}

fun productListingLambdaThirteen(items: List<Any?>) {
    productListingLambda13Action(items)
}

fun refreshDrawerOptions(optionsBuilder: NavOptionsBuilder) {
    refreshDrawerLambda6OptionsAction(optionsBuilder)
}

@Composable
fun navHostAnimatedStateCollection(
    drawerState: DrawerState,
    stateHolder: MutableState<Any?>,
    coroutineScope: CoroutineScope,
    uiState: PlpUIState,
    onValue: (Any?) -> Unit,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    navHostAnimatedStateLambdaAction(
        drawerState,
        stateHolder,
        coroutineScope,
        uiState,
        onValue,
        animatedScope,
        backStackEntry,
    )
}

@Composable
fun navHostAnimatedCollection(
    stateHolder: MutableState<Any?>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    items: List<Any?>,
    onValue: (Any?) -> Unit,
    navController: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    navHostAnimatedLambdaAction(
        stateHolder,
        coroutineScope,
        drawerState,
        items,
        onValue,
        navController,
        animatedScope,
        backStackEntry,
    )
}

fun navigationWrapperLambdaTwo() {
    navigationWrapperLambda2Action()
}

fun navHostLambdaThree() {
    navHostLambda3Action()
}

fun navigationWrapperCategories(items: List<Any?>) {
    navigationWrapperLambda14Action(items)
}
