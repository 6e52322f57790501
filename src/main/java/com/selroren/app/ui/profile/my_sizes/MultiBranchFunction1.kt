/*
 * Wraps a choice among twenty-one three-argument functions behind a single-argument function type,
 * so two values can be bound up front and the third supplied later by whoever invokes it. The
 * constructor fixes both bound values and the branch number. On each call, invoke reads branch,
 * casts firstArg, secondArg and the incoming value to the types the selected target needs, and
 * returns that target's result as Any?. Branches 0 to 19 each name one target, and any other
 * number, negative ones included, reaches the final target that takes a BufferedSink. No cast runs
 * at construction, so a wrong argument type shows up only when the instance is invoked.
 */
package com.selroren.app.ui.profile.my_sizes

import com.selroren.app.ui.home.zuzzuugame.createWebViewOnContext
import com.selroren.app.ui.user.auth.handleGoogleAccountTask
import com.selroren.core.ui.custom.view.text.buildClickableText
import com.selroren.feature.checkout.ui.screens.delivery.onBillingBoxChecked
import com.selroren.feature.checkout.ui.screens.order_success.observeLoginState
import com.selroren.feature.checkout.ui.screens.order_success.onOrderSuccessAction
import com.selroren.feature.checkout.ui.screens.order_success.selectSurveyOption
import com.selroren.feature.checkout.ui.screens.payment.content.onPaymentModeSelected
import com.selroren.feature.checkout.ui.screens.payment.content.selectInstallment
import com.selroren.feature.checkout.ui.screens.payment.content.onHepsiPaySuccess
import com.selroren.feature.orders.ui.list.populateProductItems
import com.selroren.feature.profile.collections.onCreateCollection

/**
 * The three properties are vals, so one instance always calls the same target with the same two
 * bound values, and only the invoke argument changes between calls.
 */
class MultiBranchFunction1(
    val firstArg: Any?,
    val secondArg: Any?,
    val branch: Int
) : (Any?) -> Any? {
    /**
     * A failed cast throws ClassCastException before the target runs. A null cast to a non-null
     * type throws NullPointerException, also before the target runs. Casts to generic types such
     * as State<*> check only the class, because type arguments are erased at run time.
     */
    override fun invoke(value: Any?): Any? =
        when (branch) {
            0 -> updateFocusRequesterPosition(
                firstArg as androidx.compose.ui.focus.FocusRequester,
                secondArg as androidx.compose.runtime.State<*>,
                value as androidx.compose.ui.layout.LayoutCoordinates
            )
            1 -> handleGoogleAccountTask(
                firstArg as com.google.android.gms.tasks.Task<*>,
                secondArg as com.selroren.app.ui.user.check_user.CheckUserViewModel,
                value as com.google.android.gms.auth.api.signin.GoogleSignInAccount
            )
            // Besides branch 15, this is the only branch whose argument cast is nullable, so a
            // null invoke argument reaches buildClickableText instead of throwing.
            2 -> buildClickableText(
                firstArg as java.util.ArrayList<*>,
                secondArg as androidx.compose.ui.text.AnnotatedString,
                value as kotlin.Int?
            )
            // For example, an instance built with a CheckoutViewModel, a State and branch 3 calls
            // onBillingBoxChecked(viewModel, state, true) when invoked with true, and returns that
            // call's result. Invoked with null, it throws before the call.
            3 -> onBillingBoxChecked(
                firstArg as com.selroren.feature.checkout.ui.CheckoutViewModel,
                secondArg as androidx.compose.runtime.State<*>,
                value as kotlin.Boolean
            )
            4 -> observeLoginState(
                firstArg as kotlin.jvm.functions.Function0<kotlin.Unit>,
                secondArg as androidx.compose.runtime.MutableState<*>,
                value as androidx.compose.runtime.DisposableEffectScope
            )
            5 -> onOrderSuccessAction(
                firstArg as com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessViewModel,
                secondArg as androidx.compose.runtime.State<*>,
                value as kotlin.String
            )
            6 -> selectSurveyOption(
                firstArg as kotlinx.coroutines.CoroutineScope,
                secondArg as androidx.compose.material.ModalBottomSheetState,
                value as kotlin.String
            )
            // The Function1 type arguments are not checked at run time, so any one-parameter
            // function object passes this cast, whatever it expects.
            7 -> selectInstallment(
                firstArg as kotlin.jvm.functions.Function1<com.selroren.core.data.ui_model.checkout.GetInstallmentUIModel.Installment, kotlin.Unit>,
                secondArg as com.selroren.core.data.ui_model.checkout.GetInstallmentUIModel.Installment,
                value as kotlin.Boolean
            )
            8 -> onPaymentModeSelected(
                firstArg as com.selroren.feature.checkout.ui.CheckoutViewModel,
                secondArg as android.content.Context,
                value as com.selroren.app.data.payment.PaymentModesData.PaymentModeType
            )
            9 -> onHepsiPaySuccess(
                firstArg as com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel,
                secondArg as kotlin.jvm.functions.Function0<kotlin.Unit>,
                value as kotlin.String
            )
            10 -> com.selroren.feature.home.prefetch.HomePrefetchCoordinator.clearInFlightPrefetch(
                firstArg as com.selroren.feature.home.prefetch.HomePrefetchCoordinator,
                secondArg as kotlinx.coroutines.Deferred<*>,
                value as kotlin.Throwable
            )
            11 -> populateProductItems(
                firstArg as com.selroren.core.data.ui_model.orders.OrdersItemUIModel,
                secondArg as android.content.res.Configuration,
                value as androidx.compose.foundation.lazy.LazyListScope
            )
            12 -> onCreateCollection(
                firstArg as com.selroren.feature.profile.collections.CollectionViewModel,
                secondArg as androidx.compose.runtime.MutableState<*>,
                value as kotlin.String
            )
            13 -> androidx.compose.runtime.saveable.serialization.SerializableSaverKt.a(
                firstArg as kotlinx.serialization.KSerializer<*>,
                secondArg as androidx.savedstate.serialization.SavedStateConfiguration,
                value as android.os.Bundle
            )
            // firstArg and the invoke argument are both cast to Context. They are separate
            // parameters and need not be the same object.
            14 -> createWebViewOnContext(
                firstArg as android.content.Context,
                secondArg as kotlin.String,
                value as android.content.Context
            )
            // Only firstArg is cast. secondArg and the invoke argument pass through as Any?, so
            // this branch accepts any type, including null, for both.
            15 -> kotlin.sequences.`SequencesKt___SequencesKt$minus$1`.a(
                firstArg as kotlin.jvm.internal.Ref.BooleanRef,
                secondArg,
                value
            )
            // Branches 16 to 19 each bind two values and take a throwable or exception as the
            // invoke argument, so passing anything else fails the cast.
            16 -> kotlinx.coroutines.android.HandlerContext.c(
                firstArg as kotlinx.coroutines.android.HandlerContext,
                secondArg as com.microsoft.clarity.managers.a_2,
                value as java.lang.Throwable
            )
            17 -> kotlinx.coroutines.future.FutureKt.b(
                firstArg as java.util.concurrent.CompletableFuture<*>,
                secondArg as kotlinx.coroutines.Deferred<*>,
                value as java.lang.Throwable
            )
            18 -> androidx.credentials.playservices.controllers.ResponseUtils.Companion.b(
                firstArg as java.util.concurrent.Executor,
                secondArg as androidx.credentials.CredentialManagerCallback<*, *>,
                value as androidx.credentials.exceptions.GetCredentialException
            )
            19 -> okhttp3.internal.cache.DiskLruCache.Editor.a(
                firstArg as okhttp3.internal.cache.DiskLruCache,
                secondArg as okhttp3.internal.cache.DiskLruCache.Editor,
                value as java.io.IOException
            )
            else -> okhttp3.tls.internal.der.`Adapters$ANY_VALUE$1`.a(
                firstArg as okhttp3.tls.internal.der.DerWriter,
                secondArg as okhttp3.tls.internal.der.AnyValue,
                value as okio.BufferedSink
            )
        }
}
