/*
 * Packs a branch number and three captured values into one object that can be passed wherever a
 * two-argument function is expected. Calling it casts the captured values and both call arguments
 * to the parameter types of the chosen target, calls that target and returns its result. The
 * branch number is fixed at construction, so one instance always reaches the same target. Both
 * constructors fill the same three slots, but the second puts its function in d and its state in
 * c, and branches 10 and 11 read the slots in that layout.
 */
package androidx.compose.foundation.contextmenu

import android.app.Activity
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.navigation.NavController
import com.selroren.app.ui.home.main.WhatsappConsentPopupKt
import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt
import com.selroren.app.ui.product.combine.bikini.BikiniCombineViewModel
import com.selroren.app.ui.product.listing.ProductListingHostKt
import com.selroren.app.ui.product.over18.OverEighteenScreenKt
import com.selroren.app.ui.profile.bugreport.BugReportScreenKt
import com.selroren.app.ui.user.check_user.content.mail_or_phone.CheckUserMailOrPhoneContentKt
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerKt
import com.selroren.core.ui.custom.view.popup.CustomImagePopUpKt
import com.selroren.core.ui.custom.view.text.CustomTextInputFieldKt
import com.selroren.feature.checkout.ui.screens.delivery.CheckoutDeliveryScreenKt
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessViewModel
import com.selroren.feature.profile.bugreport.BugReportAttachment
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlin.jvm.internal.Ref

/**
 * Two-argument callback that forwards its arguments, together with three captured values,
 * to the target selected by [a].
 */
class m : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector read by invoke. Values 0 to 13 pick a listed target, and every other value,
     * negative ones included, falls to the last branch.
     */
    @JvmField
    val a: Int
    /**
     * b, c and d hold the captured values untyped. Nothing checks them until invoke casts them, so
     * a value of the wrong type only fails when the callback runs.
     */
    @JvmField
    val b: Any?
    @JvmField
    val c: Any?
    @JvmField
    val d: Any?

    constructor(
        first: Any?,
        kind: Int,
        second: Any?,
        third: Any?,
    ) {
        a = kind
        b = first
        c = second
        d = third
    }

    /**
     * Its parameter types (Any?, Function1, MutableState, Int) differ from the first
     * constructor's, so both overloads coexist. For example, m(x, f, s, 10) stores b = x, d = f
     * and c = s.
     */
    constructor(
        target: Any?,
        function: Function1<*, *>,
        state: MutableState<*>,
        kind: Int,
    ) {
        a = kind
        b = target
        d = function
        c = state
    }

    /**
     * p1 and p2 are cast per branch. Most branches take a Composer and an Int. Branches 1 and 2
     * take Density and Constraints, branch 3 takes a PointerInputChange and an Offset, and branch
     * 6 takes a product and a String. A captured value or argument of another type makes the cast
     * throw ClassCastException, and a null where a non-null type is expected also fails the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            // Example: m(modifier, 0, colors, content) invoked with (composer, 1) calls
            // ContextMenuUiKt.a(modifier, colors, content, composer, 1).
            0 -> ContextMenuUiKt.a(b as Modifier, c as ContextMenuColors, d as Function1<*, *>, p1 as Composer, p2 as Int)
            1 -> LazyStaggeredGridDslKt.d(b as PaddingValues, c as StaggeredGridCells, d as Arrangement.Horizontal, p1 as Density, p2 as Constraints)
            2 -> LazyStaggeredGridDslKt.e(b as PaddingValues, c as StaggeredGridCells, d as Arrangement.Vertical, p1 as Density, p2 as Constraints)
            3 -> TextFieldSelectionState.e(b as Ref.LongRef, c as TextFieldSelectionState, d as Ref.LongRef, p1 as PointerInputChange, p2 as Offset)
            4 -> WhatsappConsentPopupKt.WhatsappConsentContractOverlay(b as Function0<*>, c as String, d as String, p1 as Composer, p2 as Int)
            5 -> BikiniCombineScreenKt.renderCollectionSection(b as CollectionViewModel, c as BikiniCombineViewModel, d as State<*>, p1 as Composer, p2 as Int)
            6 -> ProductListingHostKt.addCollectionToProduct(b as CollectionViewModel, c as MutableState<*>, d as MutableState<*>, p1 as SearchProductResponse.Product, p2 as String)
            7 -> OverEighteenScreenKt.OverEighteenContent(b as Configuration, c as NavController, d as Activity, p1 as Composer, p2 as Int)
            8 -> BugReportScreenKt.SendBugReportAttachment(b as BugReportAttachment, c as Uri, d as Comparable<*>, p1 as Composer, p2 as Int)
            9 -> CustomModalDrawerKt.drawerWithContentBody(b as DrawerState, c as Function2<*, *, *>, d as Function2<*, *, *>, p1 as Composer, p2 as Int)
            // Reads d before c, matching the slots the second constructor fills. This passes the
            // Function1 as the second parameter and the MutableState as the third.
            10 -> CustomTextInputFieldKt.drawNewCardClearButton(b as String, d as Function1<*, *>, c as MutableState<*>, p1 as Composer, p2 as Int)
            11 -> CheckoutDeliveryScreenKt.onErrorPopupResult(b as Function0<*>, d as Function1<*, *>, c as MutableState<*>, p1 as Boolean, p2 as String)
            12 -> CheckoutOrderSuccessScreenKt.drawProductCollectionActions(b as CollectionViewModel, c as CheckoutOrderSuccessViewModel, d as State<*>, p1 as Composer, p2 as Int)
            13 -> CustomImagePopUpKt.drawPopUpContent(b as Function0<*>, c as Configuration, d as String, p1 as Composer, p2 as Int)
            else -> CheckUserMailOrPhoneContentKt.checkUserMailOrPhoneContent(b as Function0<*>, c as Function0<*>, d as Function0<*>, p1 as Composer, p2 as Int)
        }
    }
}
