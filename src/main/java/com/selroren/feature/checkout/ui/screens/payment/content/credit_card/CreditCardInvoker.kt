/*
 * Packs a deferred call into a no-argument function object. It stores two captured values and an
 * opCode, and each invoke picks one branch by opCode, casts both values to the types that branch
 * needs, calls the matching function and returns its result. Nothing is changed between calls, so
 * invoking twice repeats the same call. The secondary constructor takes its value before the view
 * model and stores them swapped, so arg1 holds the view model as the payment branches expect. A
 * value of the wrong type for the chosen opCode throws ClassCastException at invoke time, not at
 * construction.
 */
package com.selroren.feature.checkout.ui.screens.payment.content.credit_card

import android.content.Context
import android.webkit.WebView

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController

import pelriren.masterpass.data.MasterPassCard

import com.selroren.app.data.product.AddToPhotoCommentData
import com.selroren.app.ui.more.screens.corporate.openCorporateLink
import com.selroren.app.ui.product.guide.screens.openCareGuideDeeplink
import com.selroren.core.analytics.quin.manager.QuinActionState
import com.selroren.core.data.model.AddressData
import com.selroren.core.data.model.CombineWidgetComponent
import com.selroren.core.data.ui.MoreClickableComponentUIModel
import com.selroren.core.data.ui_model.StoresUIModel
import com.selroren.core.data.ui_model.checkout.DeliveryModesUIModel
import com.selroren.core.ui.custom.view.guide.onComponentClick
import com.selroren.core.ui.custom.view.quin.copyPromotionCode
import com.selroren.core.ui.custom.view.toolbar.isScrolledPastThreshold
import com.selroren.feature.cart.ui.content.product.CartProductItemModel
import com.selroren.feature.cart.ui.content.product.onSizePickerClick
import com.selroren.feature.checkout.ui.components.invokeAddressIdSelect
import com.selroren.feature.checkout.ui.screens.delivery.content.address.onSameDayProductClick
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentUIModel
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel
import com.selroren.feature.checkout.ui.screens.payment.hepsipay.reloadWebView
import com.selroren.feature.checkout.ui.screens.payment.otp.onContinueClicked
import com.selroren.feature.orders.ui.cancel.OrderCancelReason
import com.selroren.feature.orders.ui.cancel.handleCancelReason
import com.selroren.feature.orders.ui.list.OrdersViewModel
import com.selroren.feature.orders.ui.list.handleDrawerBackPress
import com.selroren.feature.orders.ui.review.invokeWithPhotoComment
import com.selroren.feature.profile.collections.CollectionViewModel
import com.selroren.feature.profile.collections.screens.updateCollectionDetails
import com.selroren.feature.stores.ui.screens.StoresViewModel
import com.selroren.feature.stores.ui.screens.onShowMapToggled
import com.selroren.feature.stores.ui.screens.openStoreDirections
import com.belritix.features.inAppNotification.impl.InAppNotificationManagerImpl

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.a
import kotlinx.serialization.json.internal.b

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream

// Runs one of several callbacks over two captured values, selected by opCode.
class CreditCardInvoker(
    val arg1: Any?,
    val arg2: Any?,
    val opCode: Int,
) : () -> Any? {

    // Takes the view model second but stores it as arg1.
    constructor(value: Any?, model: CheckoutPaymentViewModel, opCode: Int) : this(model, value, opCode)

    /**
     * Which value is the receiver differs per branch. For example, opCode 0 with a view model in
     * arg1 and a card in arg2 calls selectCreditCard on the view model, while opCode 7 calls
     * openStoreDirections with the Context as receiver.
     */
    override fun invoke(): Any? = when (opCode) {
        0 -> (arg1 as CheckoutPaymentViewModel).selectCreditCard(arg2 as MasterPassCard)
        // Branches 1 and 2 pass arg2 before the view model, mirroring the secondary constructor's
        // parameter order.
        1 -> removeCreditCardIfConfirmed(arg2 as CheckoutPaymentUIModel, arg1 as CheckoutPaymentViewModel)
        2 -> onContinueClicked(arg2 as FocusManager, arg1 as CheckoutPaymentViewModel)
        // Casts to generic types such as Function1<String?, Unit> check only the erased interface,
        // so a function with other parameter types passes here and fails only when it is called.
        3 -> (arg1 as Function1<String?, Unit>).handleCancelReason(arg2 as OrderCancelReason)
        4 -> (arg1 as OrdersViewModel).handleDrawerBackPress(arg2 as State<Int?>)
        5 -> (arg1 as AddToPhotoCommentData).invokeWithPhotoComment(arg2 as Function1<AddToPhotoCommentData, Unit>)
        6 -> updateCollectionDetails(arg1 as State<Int>, arg2 as CollectionViewModel)
        7 -> (arg1 as Context).openStoreDirections(arg2 as StoresUIModel)
        8 -> {
            // This bare cast smart-casts arg2 for the next line and throws before the view model
            // is touched if the type is wrong.
            arg2 as State<Boolean>
            (arg1 as StoresViewModel).onShowMapToggled(arg2)
        }
        9 -> InAppNotificationManagerImpl.a(arg1 as InAppNotificationManagerImpl, arg2 as String)
        10 -> {
            arg2 as Function1<Any?, Unit>
            (arg1 as CartProductItemModel).onSizePickerClick(arg2)
        }
        11 -> {
            arg2 as CombineWidgetComponent
            (arg1 as Function1<CombineWidgetComponent, Unit>).onComponentClick(arg2)
        }
        12 -> (arg1 as Function1<Int, Unit>).invokeAddressIdSelect(arg2 as AddressData)
        13 -> (arg1 as Context).openCorporateLink(arg2 as MoreClickableComponentUIModel)
        14 -> (arg1 as Function1<DeliveryModesUIModel.Product, Unit>).onSameDayProductClick(arg2 as DeliveryModesUIModel.Product)
        // Branch 15 has the only string cast in this when that accepts null; branch 17 uses a
        // non-null String cast, so a null arg1 throws there.
        15 -> SealedClassSerializer.c(arg1 as String?, arg2 as SealedClassSerializer<*>)
        16 -> EnumSerializer.a(arg1 as EnumSerializer<*>, arg2 as String)
        17 -> ObjectSerializer.b(arg1 as String, arg2 as ObjectSerializer<*>)
        18 -> {
            arg2 as Json
            (arg1 as SerialDescriptor).a(arg2)
        }
        19 -> (arg1 as SerialDescriptor).b(arg2 as JsonNamingStrategy)
        // Branch 20 puts the NavController in arg1 as receiver and passes the Context from arg2 as
        // the argument.
        20 -> (arg1 as NavController).openCareGuideDeeplink(arg2 as Context)
        21 -> (arg1 as WebView).reloadWebView(arg2 as Function0<Unit>)
        22 -> Http2Connection.ReaderRunnable.c(arg1 as Http2Connection, arg2 as Http2Stream)
        // The Ref.ObjectRef is held as the box itself, so a change to its element made after this
        // invoker was built is visible to the call.
        23 -> Http2Connection.ReaderRunnable.a(arg1 as Http2Connection, arg2 as Ref.ObjectRef<Http2Stream.FramingSource?>)
        // Any opCode not matched above, such as 25 or -1, falls to the else branch, which treats
        // arg1 and arg2 as ScrollState and MutableFloatState.
        24 -> copyPromotionCode(arg1 as Function1<QuinActionState, Unit>, arg2 as QuinActionState)
        else -> isScrolledPastThreshold(arg1 as ScrollState, arg2 as MutableFloatState)
    }

}
