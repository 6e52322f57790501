/*
 * Packs the captured values of two different composable content bodies into one three-argument
 * function object. It can be passed wherever content taking a scope or padding, a Composer and an
 * Int is expected. The secondary constructor that is used sets the kind code, and invoke uses that
 * code to pick a body: 0 for the register scaffold content, 1 for the payment animated content.
 * Fields are held untyped and cast back to concrete types on every call, so each field's runtime
 * type must match the constructor that set the kind.
 */
package com.selroren.app.ui.user.register

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.selroren.feature.checkout.ui.CheckoutUIStateModel
import com.selroren.feature.checkout.ui.CheckoutViewModel
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel
import com.selroren.feature.checkout.ui.screens.payment.content.paymentAnimatedContent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Content lambda shared by the register screen scaffold (kind 0) and the
 * checkout payment animated content (kind 1); [kind] selects which body runs.
 */
class UserRegisterScreenLambda private constructor(
    val kind: Int,
    val source: Any?,
    val uiState: Any?,
    val flag: Any?,
    val viewModel: ViewModel,
    val onAction: () -> Unit,
    val handler: Any?,
    val enabled: Boolean,
    val environment: Any?,
    val target: Any?,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the payment variant with kind 1, so invoke casts the fields back to these checkout
     * types and treats p1 as an AnimatedVisibilityScope.
     */
    constructor(
        source: CheckoutPaymentViewModel,
        uiState: CheckoutUIStateModel,
        flag: Ref.BooleanRef,
        viewModel: CheckoutViewModel,
        onAction: () -> Unit,
        handler: Function0<*>,
        enabled: Boolean,
        environment: Context,
        target: Function1<*, *>,
        firstState: MutableState<*>,
        secondState: MutableState<*>
    ) : this(1, source, uiState, flag, viewModel, onAction, handler, enabled, environment, target, firstState, secondState)

    /**
     * Builds the register variant with kind 0; the parameter order differs from the stored order,
     * since enabled arrives second and flag arrives last among the values but is stored fourth.
     */
    constructor(
        source: String,
        enabled: Boolean,
        uiState: State<*>,
        viewModel: UserRegisterViewModel,
        onAction: () -> Unit,
        handler: NavHostController,
        environment: CoroutineScope,
        target: DrawerState,
        flag: State<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>
    ) : this(0, source, uiState, flag, viewModel, onAction, handler, enabled, environment, target, firstState, secondState)

    /**
     * Only 0 selects the register body; any other kind, not just 1, falls through to the payment
     * body, and an argument of the wrong type fails with ClassCastException at its cast before
     * either body runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Here p1 must be PaddingValues, which the scaffold's content slot supplies; p2 and p3
        // pass the Composer and Int straight through to the body.
        0 -> userRegisterScaffoldContent(
            source as String,
            enabled,
            uiState as State<*>,
            viewModel as UserRegisterViewModel,
            onAction,
            handler as NavHostController,
            environment as CoroutineScope,
            target as DrawerState,
            flag as State<*>,
            firstState,
            secondState,
            p1 as PaddingValues,
            p2 as Composer,
            p3 as Int
        )
        else -> paymentAnimatedContent(
            source as CheckoutPaymentViewModel,
            uiState as CheckoutUIStateModel,
            flag as Ref.BooleanRef,
            viewModel as CheckoutViewModel,
            onAction,
            handler as Function0<*>,
            enabled,
            environment as Context,
            target as Function1<*, *>,
            firstState,
            secondState,
            p1 as AnimatedVisibilityScope,
            p2 as Composer,
            p3 as Int
        )
    }
}
