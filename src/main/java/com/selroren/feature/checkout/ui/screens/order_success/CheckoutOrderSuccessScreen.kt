/*
 * Builds parts of the checkout order-success screen in Jetpack Compose: a "my purchases" card, the
 * scrolling body and a header banner. The body stacks the banner, a success animation, the order
 * number, an optional survey entry, the action buttons and that card. MyPurchasesProducts emits
 * its Box, Column and Row layout nodes directly through the Composer, so every startReusableNode
 * needs a matching endNode in reverse order, and the restart group must be closed before the
 * function returns. The selected product and the login-popup flag live in MutableState holders
 * owned by the caller, and the small top-level functions read or set them and forward clicks to
 * the view models. The CheckoutManager singleton supplies the fallback product list and the order
 * number used to open the order detail.
 */
package com.selroren.feature.checkout.ui.screens.order_success

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border_xT4_qwU
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding_3ABfNKs
import androidx.compose.foundation.layout.padding_VpY3zN4
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape_0680j_4
import androidx.compose.material.e1
import androidx.compose.material3.HorizontalDivider_9IZ8Weo
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.selroren.app.managers.CheckoutManager
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.feature.profile.collections.CollectionViewModel
import unnamed.MiscHelpers
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.heightPercent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import com.selroren.app.custom.view.product.StringParamComposable
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.ImageDownloaderUtil
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextAlign
import com.selroren.core.ui.custom.view.web_view.SurveyWebView
import com.selroren.core.ui.theme.Pinkfa5372
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.theme.TutorialTitleTextColor
import com.selroren.core.ui.theme.Type

/**
 * Hands null for the selected-product holder to CheckoutOrderSuccessScreen_lambda_16 before the
 * view model gets ResetFavoriteChannel, so both steps run from the one callback in that order.
 */
private fun resetFavoriteChannelAction(model: CheckoutOrderSuccessViewModel, state: MutableState<ProductUIModel?>) {
    CheckoutOrderSuccessScreen_lambda_16(state, null)
    model.onEvent(CheckoutOrderSuccessEvent.ResetFavoriteChannel)
}

/**
 * Acts only while a product is selected; with a null selection nothing reaches either view model.
 * The login callback is passed on rather than run here, so the popup flag changes only if
 * handleCollectionAction calls it.
 */
private fun selectedProductCollectionAction(
    state: MutableState<ProductUIModel?>,
    model: CheckoutOrderSuccessViewModel,
    model1: CollectionViewModel,
    state1: MutableState<Boolean>
) {
    val model2 = CheckoutOrderSuccessScreen_lambda_15(state)
    if (model2 != null) {
        handleCollectionAction(model2, model, model1, { setLoginPopupVisible(state1) })
    }
}

/**
 * Sets the popup flag to true through CheckoutOrderSuccessScreen_lambda_13; showLoginPopup exposes
 * this same action publicly.
 */
private fun setLoginPopupVisible(state: MutableState<Boolean>) {
    CheckoutOrderSuccessScreen_lambda_13(state, true)
}

/**
 * Restart path for the screen. OR-ing 1 into the flags sets the force bit, so the rerun executes
 * the body instead of skipping it, while the default mask i2 passes through unchanged.
 */
private fun checkoutOrderSuccessScreenUpdate(
    modifier: Modifier,
    s1: String,
    z: Boolean,
    function: () -> Unit,
    function1: (String) -> Unit,
    function2: (ProductUIModel) -> Unit,
    model: CheckoutOrderSuccessViewModel,
    model1: CollectionViewModel,
    i1: Int,
    i2: Int,
    composer: Composer,
    i3: Int
) {
    CheckoutOrderSuccessScreen(
        modifier, s1, z, function, function1, function2, model, model1, composer,
        updateChangedFlags(i1 or 1), i2
    )
}

private fun setBooleanState(state: MutableState<Boolean>, z: Boolean) {
    state.value = z
}

/**
 * These readers take the State holder and read .value at the point of use, which is where Compose
 * records the read that later triggers recomposition.
 */
private fun readOrderSuccessState(state: State<CheckoutOrderSuccessUIStateModel>): CheckoutOrderSuccessUIStateModel {
    return state.value
}

private fun readProductActionState(state: State<UIState<ProductActionSuccessType>>): UIState<ProductActionSuccessType> {
    return state.value
}

private fun readBooleanState(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun animatedOrderSuccessContent(
    function: () -> Unit,
    scope: AnimatedVisibilityScope,
    composer: Composer,
    i1: Int
) {
    OrderSuccessContent_lambda_0_0_0_1(function, scope, composer, i1)
}

fun invokeProductItemClick(function: (ProductUIModel) -> Unit, model: ProductUIModel) {
    ProductItemRow_lambda_1_0_0_0(function, model)
}

fun previewCheckoutOrderSuccess(i1: Int, composer: Composer, i2: Int) {
    CheckoutOrderSuccessPreview_lambda_0(i1, composer, i2)
}

fun showLoginPopup(state: MutableState<Boolean>) {
    setLoginPopupVisible(state)
}

fun handleHomeNavigation(actions: MainActivityActions, z: Boolean) {
    goToHomeScreen_lambda_0(actions, z)
}

/**
 * Public forwarder with identical arguments, so every restart goes through the one function that
 * sets the force bit.
 */
fun recomposeCheckoutOrderSuccessScreen(
    modifier: Modifier,
    s1: String,
    z: Boolean,
    function: () -> Unit,
    function1: (String) -> Unit,
    function2: (ProductUIModel) -> Unit,
    model: CheckoutOrderSuccessViewModel,
    model1: CollectionViewModel,
    i1: Int,
    i2: Int,
    composer: Composer,
    i3: Int
) {
    checkoutOrderSuccessScreenUpdate(modifier, s1, z, function, function1, function2, model, model1, i1, i2, composer, i3)
}

fun productItemRowContent(
    scope: ColumnScope,
    model: ProductUIModel,
    function: (String) -> Unit,
    function1: (ProductUIModel) -> Unit,
    modifier: Modifier,
    i1: Int,
    i2: Int,
    composer: Composer,
    i3: Int
) {
    ProductItemRow_lambda_0(scope, model, function, function1, modifier, i1, i2, composer, i3)
}

fun resetSelectedProduct(state: MutableState<ProductUIModel?>) {
    CheckoutOrderSuccessScreen_lambda_36_0_0(state)
}

fun emptyClickAction() {
    CheckoutOrderSuccessScreen_lambda_0_0()
}

fun handleSelectedCollectionAction(
    state: MutableState<ProductUIModel?>,
    model: CheckoutOrderSuccessViewModel,
    model1: CollectionViewModel,
    state1: MutableState<Boolean>
) {
    selectedProductCollectionAction(state, model, model1, state1)
}

fun onSurveySheetSized(function: (String) -> Unit, size: IntSize) {
    SurveyBottomSheetContent_oKE7A98_lambda_0_0_0(function, size)
}

fun invokeCollectionDrawerAction(function: () -> Unit) {
    AnimatedCollectionDrawer_lambda_6_1_0(function)
}

/**
 * Draws a bordered card with a "my purchases" title, a tappable link to the order detail, a
 * divider and one ProductItemRow per product. i1 is the changed-flags word: a force bit at bit 0,
 * then three bits per parameter. i2 is the default mask, in which bit 0 means the list was left
 * out.
 */
@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun MyPurchasesProducts(
    list: List<ProductUIModel>?,
    function: (String) -> Unit,
    function1: (ProductUIModel) -> Unit,
    s1: String?,
    composer: Composer,
    i1: Int,
    i2: Int
) {
    // The group key identifies this call site, so Compose can match it against the previous
    // composition's slots when it skips or restarts this function.
    val composer1 = composer.startRestartGroup(-1319856170)
    val i3 = i2 and 1
    var i4: Int
    var list1: List<ProductUIModel>?
    if (i3 != 0) {
        i4 = i1 or 6
        list1 = list
    } else if ((i1 and 6) == 0) {
        list1 = list
        i4 = (if (composer1.changedInstance(list)) 4 else 2) or i1
    } else {
        list1 = list
        i4 = i1
    }
    // The other three parameters each get a 3-bit slot the same way: function at 0x30, function1
    // at 0x180 and s1 at 0xc00. In each pair of values, the higher one means changed.
    if ((i1 and 0x30) == 0) {
        i4 = i4 or (if (composer1.changedInstance(function)) 32 else 16)
    }
    if ((i1 and 0x180) == 0) {
        i4 = i4 or (if (composer1.changedInstance(function1)) 256 else 128)
    }
    if ((i1 and 0xc00) == 0) {
        i4 = i4 or (if (composer1.changed(s1)) 2048 else 1024)
    }
    // The mask 0x493 keeps the force bit and the low bit of every slot. If all four arguments are
    // unchanged, i4 = 2|16|128|1024 = 1170, the masked value equals 1170 and skipToGroupEnd skips
    // the body. If s1 changed (2048), i4 = 2194, the masked value is 146 and the body runs.
    if (composer1.shouldExecute((i4 and 0x493) != 1170, i4 and 1)) {
        // A defaulted list becomes empty here, and the check further down treats an empty list the
        // same as a null one.
        list1 = if (i3 != 0) emptyList() else list1
        if (isTraceInProgress()) {
            traceEventStart(
                -1319856170, i4, -1,
                "com.selroren.feature.checkout.ui.screens.order_success.MyPurchasesProducts (CheckoutOrderSuccessScreen.kt:882)"
            )
        }
        // Read from the composition so the detail link can open the order detail with this
        // Context.
        val context: Context = composer1.consume(LocalContext)
        val companion = Modifier
        val modifier = companion.fillMaxWidth()
        val f = 16f
        // Outer Box: full width with a 16 dp margin, then a 1 dp searchbar_bg border with 5 dp
        // rounded corners. The padding comes before the border, so the border sits inside the
        // margin.
        val modifier1 = modifier.padding_3ABfNKs(Dp.constructor_impl(f))
        val f1 = 1f
        val modifier2 = modifier1.border_xT4_qwU(
            Dp.constructor_impl(f1), searchbar_bg,
            RoundedCornerShape_0680j_4(Dp.constructor_impl(5f))
        )
        val companion1 = Alignment
        val policy = maybeCachedBoxMeasurePolicy(companion1.topStart, false)
        // The composite key hash is folded into an Int and stored on the node, tying the node to
        // this position in the composition.
        val hashCode = currentCompositeKeyHashCode(composer1, 0).toLong().hashCode()
        val currentCompositionLocalMap = composer1.currentCompositionLocalMap
        val modifier3 = composer1.materializeModifier(modifier2)
        val companion2 = ComposeUiNode
        val constructor = companion2.constructor
        // invalidApplier throws when no applier is attached, so nodes are emitted only into a UI
        // tree.
        if (composer1.applier == null) {
            invalidApplier()
        }
        // On first composition a new layout node is created. On later passes the existing node is
        // reused, and the Updater calls below refresh its measure policy, composition locals and
        // modifier.
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(constructor)
        } else {
            composer1.useNode()
        }
        val composer2 = Updater.constructor_impl(composer1)
        MiscHelpers.applyMeasurePolicyAndLocals(companion2, composer2, policy, composer2, currentCompositionLocalMap)
        Updater.set_impl_2(composer2, modifier3, MiscHelpers.initNodeUpdater(companion2, composer2, hashCode, composer2))
        val instance = BoxScopeInstance
        val arrangement = Arrangement
        // Inner Column with no padding, holding the header row, the divider and the product list
        // in that order.
        val policy1 = columnMeasurePolicy(arrangement.Top, companion1.start, composer1, 0)
        val hashCode1 = currentCompositeKeyHashCode(composer1, 0).toLong().hashCode()
        val currentCompositionLocalMap1 = composer1.currentCompositionLocalMap
        val modifier4 = composer1.materializeModifier(companion)
        val constructor1 = companion2.constructor
        if (composer1.applier == null) {
            invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(constructor1)
        } else {
            composer1.useNode()
        }
        val composer3 = Updater.constructor_impl(composer1)
        MiscHelpers.applyMeasurePolicyAndLocals(companion2, composer3, policy1, composer3, currentCompositionLocalMap1)
        Updater.set_impl_2(composer3, modifier4, MiscHelpers.initNodeUpdater(companion2, composer3, hashCode1, composer3))
        val instance1 = ColumnScopeInstance
        // Header Row, padded 16 dp on every side. The title takes weight 1, so the link text stays
        // at the end edge whatever the title's length.
        val modifier5 = companion.padding_3ABfNKs(Dp.constructor_impl(f))
        val policy2 = rowMeasurePolicy(arrangement.Start, companion1.top, composer1, 0)
        val hashCode2 = currentCompositeKeyHashCode(composer1, 0).toLong().hashCode()
        val currentCompositionLocalMap2 = composer1.currentCompositionLocalMap
        val modifier6 = composer1.materializeModifier(modifier5)
        val constructor2 = companion2.constructor
        if (composer1.applier == null) {
            invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(constructor2)
        } else {
            composer1.useNode()
        }
        val composer4 = Updater.constructor_impl(composer1)
        MiscHelpers.applyMeasurePolicyAndLocals(companion2, composer4, policy2, composer4, currentCompositionLocalMap2)
        Updater.set_impl_2(composer4, modifier6, MiscHelpers.initNodeUpdater(companion2, composer4, hashCode2, composer4))
        val instance2 = RowScopeInstance
        val s2 = stringResource(com.selroren.core.resources.R.string.my_purchases, composer1, 0)
        val companion3 = CustomTextStyle
        val regularNavyBlueMedium: TextStyle = companion3.regularNavyBlueMedium
        Text_Nvy7gAk(
            s2, with(instance2) { companion.weight(1.0f) }, 0L, null, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, regularNavyBlueMedium, composer1, 0, 0,
            131068
        )
        e1.w(f, companion, composer1, 6)
        val s3 = stringResource(com.selroren.core.resources.R.string.go_to_order_detail_message, composer1, 0)
        val regularPinkMedium: TextStyle = companion3.regularPinkMedium
        // The click lambda is remembered and rebuilt only when the Context instance changes or
        // s1's slot reads 2048 (changed); otherwise the link keeps the same lambda across
        // recompositions.
        val z = composer1.changedInstance(context) or ((i4 and 0x1c00) == 2048)
        var o: Any? = composer1.rememberedValue()
        if (z || o == Composer.Empty) {
            o = { openOrderDetailFromPurchases(context, s1) }
            composer1.updateRememberedValue(o)
        }
        Text_Nvy7gAk(
            s3, noRippleClick(companion, o as () -> Unit), 0L, null, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, regularPinkMedium, composer1, 0, 0, 131068
        )
        // Closes the Row. The three endNode calls further down close the list column, the inner
        // Column and the Box, in reverse of their opening order.
        composer1.endNode()
        val constructor_impl = Dp.constructor_impl(f1)
        val searchbarBg = searchbar_bg
        // A 1 dp full-width divider in the border color separates the header from the products.
        HorizontalDivider_9IZ8Weo(companion.fillMaxWidth(), constructor_impl, searchbarBg, composer1, 54, 0)
        // Product list column with 16 dp horizontal and 8 dp vertical padding.
        val modifier7 = companion.padding_VpY3zN4(Dp.constructor_impl(f), Dp.constructor_impl(8f))
        val policy3 = columnMeasurePolicy(arrangement.Top, companion1.start, composer1, 0)
        val hashCode3 = currentCompositeKeyHashCode(composer1, 0).toLong().hashCode()
        val currentCompositionLocalMap3 = composer1.currentCompositionLocalMap
        val modifier8 = composer1.materializeModifier(modifier7)
        val constructor3 = companion2.constructor
        if (composer1.applier == null) {
            invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(constructor3)
        } else {
            composer1.useNode()
        }
        val composer5 = Updater.constructor_impl(composer1)
        MiscHelpers.applyMeasurePolicyAndLocals(companion2, composer5, policy3, composer5, currentCompositionLocalMap3)
        Updater.set_impl_2(composer5, modifier8, MiscHelpers.initNodeUpdater(companion2, composer5, hashCode3, composer5))
        // Without a given list, the products of the current checkout are shown
        val iterable: Iterable<ProductUIModel> =
            if (list1 == null || list1.isEmpty()) CheckoutManager.getInstance().products else list1
        // A replace group wraps the loop, so a change in how many rows are emitted replaces this
        // block as a whole.
        composer1.startReplaceGroup(1637903558)
        // Each product becomes one ProductItemRow in the list column. If the fallback checkout
        // list is also empty, the card shows its header and divider with no rows.
        for (model in iterable) {
            // Shifting by 3 moves this call's flags for function and function1 up one slot. The
            // masks 0x380 and 0x1c00 then place them on ProductItemRow's third and fourth
            // parameters, and 6 marks the column scope as static. The null modifier is paired with
            // default mask 8.
            val i5 = i4 shl 3
            ProductItemRow(
                instance1, model, function, function1, null, composer1,
                (i5 and 0x380) or 6 or (i5 and 0x1c00), 8
            )
        }
        composer1.endReplaceGroup()
        composer1.endNode()
        composer1.endNode()
        composer1.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer1.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing read here can invalidate this group. Otherwise the
    // registered lambda reruns the function with the same arguments through
    // myPurchasesProductsUpdate.
    val scope: ScopeUpdateScope? = composer1.endRestartGroup()
    scope?.updateScope { updatedComposer, i3Changed ->
        myPurchasesProductsUpdate(list1, function, function1, s1, i1, i2, updatedComposer, i3Changed)
    }
}

/**
 * Needs an order number from CheckoutManager, and the tap does nothing while none is set. s1 is
 * passed through as openOrderDetail's third argument.
 */
private fun openOrderDetailFromPurchases(context: Context, s1: String?) {
    val orderNo = CheckoutManager.getInstance().orderNo
    if (orderNo != null) {
        openOrderDetail(context, orderNo, s1)
    }
}

/**
 * Restart path for MyPurchasesProducts. It sets the force bit so the rerun is not skipped, and it
 * keeps the original default mask, so a list that was left out is again replaced with an empty
 * one.
 */
private fun myPurchasesProductsUpdate(
    list: List<ProductUIModel>?,
    function: (String) -> Unit,
    function1: (ProductUIModel) -> Unit,
    s1: String?,
    i1: Int,
    i2: Int,
    composer: Composer,
    i3: Int
) {
    MyPurchasesProducts(list, function, function1, s1, composer, updateChangedFlags(i1 or 1), i2)
}

// Scaffold body of OrderSuccessContent, laid out inside the scaffold's content padding.
@Composable
private fun OrderSuccessContentBody(
    modifier: Modifier,
    showTopBar: Boolean,
    progress: Float,
    configuration: Configuration,
    orderNumber: String,
    clipboardManager: ClipboardManager,
    showSurvey: Boolean,
    onSurveyClick: () -> Unit,
    onBannerClick: () -> Unit,
    onContinueShopping: () -> Unit,
    isRegistrationVisible: Boolean,
    onRegisterClick: () -> Unit,
    onRateApp: () -> Unit,
    products: List<ProductUIModel>,
    onProductSelect: (ProductUIModel) -> Unit,
    onProductAction: (ProductUIModel) -> Unit,
    purchasesTitle: String,
    contentPadding: PaddingValues
) {
    // The outer Column applies the scaffold padding and a white background and does not scroll. As
    // a result, the optional top bar and the separator stay fixed while the inner Column scrolls.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(contentPadding)
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The top bar appears only when showTopBar is true, and always with the shopping cart
        // hidden.
        if (showTopBar) {
            TopBarView(
                TopBarComponentUIModel(
                    title = stringResource(R.string.order_success_title),
                    showShoppingCart = false
                )
            )
        }

        Separator()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The banner text is set smaller when the top bar is shown and medium when it is not.
            SuccessHeaderBanner(
                onBannerClick,
                if (showTopBar) CustomTextStyle.regularNavyBlueSmall else CustomTextStyle.regularNavyBlueMedium
            )

            // The composition loads from a raw resource and stays null until it is ready, so the
            // animation draws nothing at first. Its frame comes from the progress value passed in
            // rather than from Lottie's own playback.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.success_icon))
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(0.5f)
                    .heightPercent(.15f, configuration)
            )

            Text(
                text = stringResource(R.string.good_choices_you_created_your_selroren_style),
                modifier = Modifier.padding(top = 30.dp),
                style = CustomTextStyle.regularNavyBlueLarge
            )

            Text(
                text = stringResource(R.string.your_order_has_been_received_successfully),
                modifier = Modifier.padding(top = 10.dp),
                style = CustomTextStyle.regularLightGreySmall
            )

            OrderNumberCard(orderNumber, clipboardManager)

            // The survey entry card appears only while showSurvey is true.
            if (showSurvey) SurveyEntryCard(onSurveyClick)

            // The continue-shopping button is outlined (filled is false) and sets fontSize,
            // whereas the filled buttons below set filledFontSize.
            CustomSelrorenButton(
                filled = false,
                label = stringResource(R.string.payment_completed_success_screen_continue_shopping_button),
                fontSize = 12.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                onClick = onContinueShopping
            )

            // The registration button animates in and out as isRegistrationVisible changes,
            // instead of appearing or vanishing in a single frame.
            AnimatedVisibility(visible = isRegistrationVisible) {
                CustomSelrorenButton(
                    filled = true,
                    label = stringResource(R.string.payment_completed_success_user_registration_form_title),
                    filledFontSize = 12.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 10.dp),
                    onClick = onRegisterClick
                )
            }

            CustomSelrorenButton(
                filled = true,
                label = stringResource(R.string.more_rate_app),
                filledFontSize = 12.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                onClick = onRateApp
            )

            // The products and the two callbacks go to MyPurchasesProducts. purchasesTitle becomes
            // its s1, which is the value the detail link passes to openOrderDetail.
            MyPurchasesProducts(products, onProductSelect, onProductAction, purchasesTitle)

            // The notification-permission view is the last item in the scrolling column.
            AllowPermissionNotificationsView()
        }
    }
}

@Composable
private fun SuccessHeaderBanner(
    onClick: () -> Unit,
    textStyle: TextStyle
) {
    // The banner has a fixed 60 dp height, so with 16 dp vertical padding the Row gets 60 − 2×16 =
    // 28 dp, enough for the 24 dp medal icon. noRippleClick comes before the padding, so taps
    // anywhere on the banner, padding included, call onClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(Color(0xFFFFF2CC))
            .noRippleClick(onClick)
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        Row {
            Image(
                painter = painterResource(R.drawable.ic_medal),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
            )
            // The text fills the width left between the 24 dp medal and the 20 dp arrow, with a 10
            // dp gap on each side, and is centered vertically with them.
            Text(
                text = stringResource(R.string.thank_you_for_choosing_turkey_s_fastest_growing_shopping_application),
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                style = textStyle
            )
            Icon(
                painter = painterResource(R.drawable.ic_keyboard_arrow),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                tint = TextColorNavyBlue
            )
        }
    }
}
