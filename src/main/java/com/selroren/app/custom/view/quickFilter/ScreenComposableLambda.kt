/*
 * Packs many different row and screen callbacks into one Function3 class. A constructor stores up
 * to five captured values and a branch number. invoke casts those captures, plus its own three
 * arguments, to the types the chosen target takes and then calls it. In the composable branches p1
 * is a receiver scope, p2 the Composer and p3 an Int passed through unchanged; branches 5 and 6
 * take plain values instead. Nothing is checked when an instance is built, so a mismatched capture
 * shows up only as a cast failure inside invoke.
 */
package com.selroren.app.custom.view.quickFilter

import android.content.Context
import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import com.selroren.app.data.payment.PaymentModesData
import com.selroren.app.data.product.FavoriteData
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.ui.home.category.screens.renderWidgetScreen
import com.selroren.app.ui.home.landing_page.columnItemContent
import com.selroren.app.ui.product.detail.renderReviewSection
import com.selroren.app.ui.product.guide.GuideViewModel
import com.selroren.app.ui.product.guide.screens.renderOptionsFlow
import com.selroren.app.ui.product.listing.ProductListingViewModel
import com.selroren.app.ui.product.listing.openQuickBuySizes
import com.selroren.app.ui.profile.favorites.FavoritesViewModel
import com.selroren.app.ui.profile.favorites.handleFavoriteSelection
import com.selroren.app.ui.user.check_user.CheckUserViewModel
import com.selroren.app.ui.user.check_user.emailOrPhoneScreenContent
import com.selroren.core.data.model.AddressData
import com.selroren.core.data.model.CartResponse
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.response.crm.CouponsAndCampaignsData
import com.selroren.core.data.ui.guide.GuideUIData
import com.selroren.core.data.ui.main.LandingPageUIData
import com.selroren.core.data.ui_model.checkout.GetInstallmentUIModel
import com.selroren.core.managers.config.RemoteConfigProvider
import com.selroren.core.ui.custom.view.text.drawPasswordDecoration
import com.selroren.core.ui.custom.view.text.drawSearchDecoration
import com.selroren.feature.cart.ui.CartScreenViewModel
import com.selroren.feature.cart.ui.content.extras.renderCartExtrasEntry
import com.selroren.feature.cart.ui.content.product.CartProductItemModel
import com.selroren.feature.cart.ui.onCartProductItemAction
import com.selroren.feature.cart.ui.shared_carts.renderProductItemGrid
import com.selroren.feature.checkout.ui.CheckoutUIStateModel
import com.selroren.feature.checkout.ui.screens.address.choose.addressItemContent
import com.selroren.feature.checkout.ui.screens.payment.content.renderInstallmentContent
import com.selroren.feature.checkout.ui.screens.payment.content.renderPaymentModeSection
import com.selroren.feature.profile.personalized_discounts.renderCardContent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Shared three-argument lambda: [switchIndex] selects which screen body runs with the five captured values.
 */
class ScreenComposableLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 through 16 each name one target, and every other value falls
     * through to renderOptionsFlow.
     */
    val switchIndex: Int
    /**
     * The captures are untyped, and their meaning depends on switchIndex: the same slot holds a
     * Facet in branch 0 and a Modifier in branch 13.
     */
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val fourthCapture: Any?
    val fifthCapture: Any?

    constructor(
        firstCapture: CheckUserViewModel,
        fifthCapture: Function0<*>,
        secondCapture: Function0<*>,
        thirdCapture: Function2<*, *, *>,
        fourthCapture: State<*>
    ) {
        // This overload always builds branch 7. It routes the view model, the two Function0
        // callbacks, the Function2 and the State into the slots that branch reads.
        this.switchIndex = 7
        this.firstCapture = firstCapture
        this.fifthCapture = fifthCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * General form: each argument goes into the slot of the same name, in the order listed.
     */
    constructor(
        firstCapture: Any?,
        secondCapture: Any?,
        thirdCapture: Any?,
        fourthCapture: Any?,
        fifthCapture: Any?,
        switchIndex: Int
    ) {
        this.switchIndex = switchIndex
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
        this.fifthCapture = fifthCapture
    }

    /**
     * Differs from the general form in taking a Function as its fifth parameter and storing it in
     * fourthCapture. The argument types at the call site decide which six-argument overload is
     * used.
     */
    constructor(
        firstCapture: Any?,
        secondCapture: Any?,
        thirdCapture: Any?,
        fifthCapture: Any?,
        fourthCapture: Function<*>,
        switchIndex: Int
    ) {
        this.switchIndex = switchIndex
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fifthCapture = fifthCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * Here the third parameter must be a Function0, and it goes into fifthCapture. That matches
     * branches such as 12 and 14, which read a no-argument callback from that slot.
     */
    constructor(
        firstCapture: Any?,
        secondCapture: Any?,
        fifthCapture: Function0<*>,
        thirdCapture: Any?,
        fourthCapture: Any?,
        switchIndex: Int
    ) {
        this.switchIndex = switchIndex
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.fifthCapture = fifthCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * Takes a Function1 second, stored in fourthCapture, and a Function fifth, stored in
     * fifthCapture. invoke reads the slot names, not the parameter positions.
     */
    constructor(
        firstCapture: Any?,
        fourthCapture: Function1<*, *>,
        secondCapture: Any?,
        thirdCapture: Any?,
        fifthCapture: Function<*>,
        switchIndex: Int
    ) {
        this.switchIndex = switchIndex
        this.firstCapture = firstCapture
        this.fourthCapture = fourthCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fifthCapture = fifthCapture
    }

    /**
     * Always builds branch 2. The Function1 goes into fourthCapture and the Context into
     * thirdCapture, which is how renderWidgetScreen's cast list reads them.
     */
    constructor(
        firstCapture: String,
        secondCapture: Function2<*, *, *>,
        fourthCapture: Function1<*, *>,
        thirdCapture: Context,
        fifthCapture: MutableState<*>
    ) {
        this.switchIndex = 2
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.fourthCapture = fourthCapture
        this.thirdCapture = thirdCapture
        this.fifthCapture = fifthCapture
    }

    /**
     * Returns whatever the target returns. Generic casts such as Function1<Unit, Unit> are
     * unchecked at runtime, so only the raw function type is verified here; wrong argument types
     * fail later, when the callback runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any =
        when(switchIndex) {
            // Passes the captures in slot order with a ColumnScope receiver. thirdCapture is
            // unboxed to Int, so a null or non-Int value there throws before the call.
            0 -> renderQuickFilterRowContent(
                firstCapture as SearchProductResponse.Facet,
                secondCapture as Ref.BooleanRef,
                thirdCapture as Int,
                fourthCapture as Function1<Unit, Unit>,
                fifthCapture as Function0<Unit>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            // The slots are passed out of order here: fifthCapture, a MutableState<Int>, comes
            // before fourthCapture, a Function1, which is renderMySizeSwitchRow's parameter order.
            1 -> renderMySizeSwitchRow(
                firstCapture as MutableState<Boolean>,
                secondCapture as Function2<Any?, Any?, Unit>,
                thirdCapture as SearchProductResponse.AdditionalFacetParam,
                fifthCapture as MutableState<Int>,
                fourthCapture as Function1<Unit, Unit>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            // Reads the captures in the order the branch-2 constructor fills them, and runs inside
            // a LazyItemScope.
            2 -> renderWidgetScreen(
                firstCapture as String,
                secondCapture as Function2<Any?, Any?, Unit>,
                fourthCapture as Function1<Unit, Unit>,
                thirdCapture as Context,
                fifthCapture as MutableState<*>,
                p1 as LazyItemScope,
                p2 as Composer,
                p3 as Int
            )
            // Both IntRef slots are shared mutable boxes. Any change the callee makes to them is
            // seen by whoever built this instance with the same Ref objects.
            3 -> columnItemContent(
                firstCapture as LandingPageUIData.Column,
                secondCapture as Ref.IntRef,
                thirdCapture as Configuration,
                fourthCapture as Function1<Unit, Unit>,
                fifthCapture as Ref.IntRef,
                p1 as LazyItemScope,
                p2 as Composer,
                p3 as Int
            )
            // The Function1 from fourthCapture is passed before the BringIntoViewRequester and the
            // CoroutineScope, with an AnimatedVisibilityScope as receiver.
            4 -> renderReviewSection(
                firstCapture as ProductFullDetailsData,
                fourthCapture as Function1<Unit, Unit>,
                secondCapture as BringIntoViewRequester,
                thirdCapture as CoroutineScope,
                fifthCapture as Function1<Unit, Unit>,
                p1 as AnimatedVisibilityScope,
                p2 as Composer,
                p3 as Int
            )
            // Unlike the composable branches, the three call arguments here are a product, a
            // quick-buy type and a NavHostController. The two ObjectRef slots hold nullable
            // references that the callee can read or replace.
            5 -> openQuickBuySizes(
                firstCapture as Ref.ObjectRef<ComponentActivity?>,
                secondCapture as Ref.ObjectRef<ProductListingViewModel?>,
                thirdCapture as ProductListingViewModel,
                fourthCapture as Context,
                fifthCapture as MutableState<Boolean>,
                p1 as SearchProductResponse.Product,
                p2 as QUICK_BUY_TYPE,
                p3 as NavHostController
            )
            // Also a plain callback: p1 and p2 must be strings and p3 a QUICK_BUY_TYPE. The
            // captures carry the favourites view model and two MutableState holders.
            6 -> handleFavoriteSelection(
                firstCapture as MutableState<*>,
                secondCapture as FavoritesViewModel,
                thirdCapture as FavoriteData,
                fourthCapture as MutableState<Boolean>,
                fifthCapture as Function2<Any?, Any?, Unit>,
                p1 as String,
                p2 as String,
                p3 as QUICK_BUY_TYPE
            )
            // Uses the same casts the fixed constructor sets up. fifthCapture is passed before
            // secondCapture, so the two Function0 callbacks must not be swapped when the instance
            // is built.
            7 -> emailOrPhoneScreenContent(
                firstCapture as CheckUserViewModel,
                fifthCapture as Function0<Unit>,
                secondCapture as Function0<Unit>,
                thirdCapture as Function2<Any?, Any?, Unit>,
                fourthCapture as State<Int>,
                p1 as AnimatedVisibilityScope,
                p2 as Composer,
                p3 as Int
            )
            // Here p1 is a Function2 rather than a receiver scope. firstCapture, fourthCapture and
            // fifthCapture must all be strings, and the two middle slots must be MutableStates.
            8 -> drawPasswordDecoration(
                firstCapture as String,
                secondCapture as MutableState<Boolean>,
                thirdCapture as MutableState<TextFieldValue>,
                fourthCapture as String,
                fifthCapture as String,
                p1 as Function2<Any?, Any?, Unit>,
                p2 as Composer,
                p3 as Int
            )
            // Mirrors branch 8 with the slots arranged differently: the Function1 sits in
            // fourthCapture and the TextFieldValue state in fifthCapture.
            9 -> drawSearchDecoration(
                firstCapture as String,
                secondCapture as MutableState<Boolean>,
                thirdCapture as String,
                fourthCapture as Function1<Unit, Unit>,
                fifthCapture as MutableState<TextFieldValue>,
                p1 as Function2<Any?, Any?, Unit>,
                p2 as Composer,
                p3 as Int
            )
            // p1 is a CartProductItemModel rather than a receiver scope, while p2 and p3 are again
            // the Composer and the Int.
            10 -> onCartProductItemAction(
                firstCapture as MutableInteractionSource,
                secondCapture as CoroutineScope,
                thirdCapture as DrawerState,
                fourthCapture as CartScreenViewModel,
                fifthCapture as State<*>,
                p1 as CartProductItemModel,
                p2 as Composer,
                p3 as Int
            )
            // Passes fourthCapture before secondCapture, and both are Function1 values, so
            // building the instance with them swapped changes which callback the callee gets.
            11 -> renderProductItemGrid(
                firstCapture as ProductDetailsResponse.Product,
                fourthCapture as Function1<Unit, Unit>,
                secondCapture as Function1<Unit, Unit>,
                thirdCapture as MutableState<*>,
                fifthCapture as Function2<Any?, Any?, Unit>,
                p1 as LazyGridItemScope,
                p2 as Composer,
                p3 as Int
            )
            // The two Function0 slots are read fifth then fourth, which is addressItemContent's
            // parameter order.
            12 -> addressItemContent(
                firstCapture as Configuration,
                secondCapture as AddressData,
                thirdCapture as Modifier,
                fifthCapture as Function0<Unit>,
                fourthCapture as Function0<Unit>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            // The RemoteConfigProvider from fifthCapture comes before the Function1 from
            // fourthCapture in the call.
            13 -> renderPaymentModeSection(
                firstCapture as Modifier,
                secondCapture as CheckoutUIStateModel,
                thirdCapture as PaymentModesData.PaymentModeType,
                fifthCapture as RemoteConfigProvider,
                fourthCapture as Function1<Unit, Unit>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            // The Function0 from fifthCapture is passed before the Installment from thirdCapture.
            14 -> renderInstallmentContent(
                firstCapture as Modifier,
                secondCapture as GetInstallmentUIModel,
                fifthCapture as Function0<Unit>,
                thirdCapture as GetInstallmentUIModel.Installment,
                fourthCapture as Function1<Unit, Unit>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            // Needs a ClipboardManager and a Context among the captures. The Context is read from
            // fifthCapture and the Function1 from fourthCapture.
            15 -> renderCardContent(
                firstCapture as CouponsAndCampaignsData.Item,
                secondCapture as MutableState<Boolean>,
                thirdCapture as ClipboardManager,
                fifthCapture as Context,
                fourthCapture as Function1<Unit, Unit>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            // thirdCapture must be a boxed Long and firstCapture a Boolean, so a null in either
            // throws on unboxing. The two callbacks are read fifth then fourth.
            16 -> renderCartExtrasEntry(
                firstCapture as Boolean,
                secondCapture as CartResponse.Cart.Price,
                thirdCapture as Long,
                fifthCapture as () -> Unit,
                fourthCapture as () -> Unit,
                p1 as AnimatedVisibilityScope,
                p2 as Composer,
                p3 as Int
            )
            else -> {
                // Runs for any switchIndex outside 0 to 16, negative values included, with a
                // FlowRowScope receiver.
                renderOptionsFlow(
                    firstCapture as GuideViewModel,
                    secondCapture as GuideUIData,
                    fifthCapture as Function0<Unit>,
                    thirdCapture as MutableState<Boolean>,
                    fourthCapture as Configuration,
                    p1 as FlowRowScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
        }
}
