/*
 * Packs many different zero-argument callbacks into one class. Each instance stores two captured
 * values and an integer selector, and invoke routes them to one of thirty targets: animation
 * channels, lazy grids, text selection, the composition runtime, credential controllers,
 * navigation, reflection, and a final app-level navigation call. The selector is fixed at
 * construction, so a given instance always calls the same target. Whoever builds an instance must
 * pair the selector with values of the types that branch casts to.
 */
package androidx.compose.animation.core

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.DialogNavigator
import androidx.window.reflection.ReflectionUtils

import java.lang.reflect.Method

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.Channel

/**
 * Deferred call: [a] selects which function is invoked, [b] and [c] are passed to it.
 */
class b(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val a: Int) :
    Function0<Any?> {
    /**
     * On each call, invoke reads the selector, casts b and c to that branch's parameter types,
     * calls the target and returns whatever it returns. Nothing is cached, so repeated calls
     * repeat the target's effects.
     */
    override fun invoke(): Any? {
        // Selectors 0 to 28 each pick their own branch. Any other value, negative or above 28,
        // falls to the last branch rather than failing here. For example, a = 30 runs that
        // branch's casts of b to ColumnScope and c to NavController.
        return when (a) {
            // Here c is passed without a cast, so any value, null included, is accepted. Every
            // branch casts b to a non-null type, so a null b throws in all cases.
            0 -> androidx.compose.animation.core.a(b as Channel<*>, c)
            // Casts to star-projected generic types check only the class at runtime, not the type
            // argument. A holder of the wrong element type passes this line unnoticed.
            1 -> androidx.compose.foundation.lazy.staggeredgrid.a(b as State<*>, c as LazyStaggeredGridState)
            2 -> TextFieldSelectionState.f(b as TextFieldSelectionState, c as Handle)
            3 -> androidx.compose.foundation.text.selection.f(b as SelectionManager, c as MutableState<*>)
            4 -> androidx.compose.foundation.text.selection.k(b as TextFieldSelectionManager, c as MutableState<*>)
            // Casting to a non-null class throws if the value is null or of another class. Such an
            // error surfaces when the callback runs, not when the instance is built.
            5 -> ComposerImpl.f(b as ComposerImpl, c as MovableContentStateReference)
            // Here c is itself a zero-argument function handed on to the target; invoke does not
            // call it.
            6 -> NextFrameEndCallbackQueue.a(b as NextFrameEndCallbackQueue, c as Function0<*>)
            // Unlike most branches, b here is a set rather than an instance of the class whose
            // helper is called. The composition goes in c.
            7 -> Recomposer.e(b as MutableScatterSet<*>, c as ControlledComposition)
            8 -> androidx.compose.runtime.retain.a(b as RetainedValueHolder<*>, c as RetainedValuesStore)
            // This is the second branch, after selector 0, that passes c uncast, so c may be null
            // here.
            9 -> CompositionErrorContextImpl.a(b as CompositionErrorContextImpl, c)
            // Selectors 10 to 25 serve credential controllers. For one controller, separate
            // selectors take a response, an exception or a Ref.ObjectRef holder, so the selector,
            // not the runtime type of c, picks the handler. For example, 10 and 12 share the same
            // controller type; giving 10 an exception would throw at the cast.
            10 -> CredentialProviderBeginSignInController.h(
                b as CredentialProviderBeginSignInController,
                c as GetCredentialResponse
            )
            // Ref.ObjectRef is Kotlin's mutable box for a captured var. The box itself is passed,
            // so the target sees the value as it stands at call time, not at construction.
            11 -> CredentialProviderBeginSignInController.o(
                b as CredentialProviderBeginSignInController,
                c as Ref.ObjectRef<*>
            )
            12 -> CredentialProviderBeginSignInController.f(
                b as CredentialProviderBeginSignInController,
                c as GetCredentialUnknownException
            )
            // From here on the owning controller changes with the selector range, and each range
            // must stay matched to its controller class.
            13 -> CredentialProviderCreatePasswordController.f(
                b as CredentialProviderCreatePasswordController,
                c as CreateCredentialResponse
            )
            14 -> CredentialProviderCreatePasswordController.m(
                b as CredentialProviderCreatePasswordController,
                c as CreateCredentialException
            )
            15 -> CredentialProviderCreatePublicKeyCredentialController.e(
                b as CredentialProviderCreatePublicKeyCredentialController,
                c as CreateCredentialResponse
            )
            16 -> CredentialProviderGetSignInIntentController.j(
                b as CredentialProviderGetSignInIntentController,
                c as GetCredentialResponse
            )
            17 -> CredentialProviderGetSignInIntentController.q(
                b as CredentialProviderGetSignInIntentController,
                c as Ref.ObjectRef<*>
            )
            18 -> CredentialProviderGetSignInIntentController.m(
                b as CredentialProviderGetSignInIntentController,
                c as GetCredentialUnknownException
            )
            19 -> CredentialProviderGetSignInIntentController.e(
                b as CredentialProviderGetSignInIntentController,
                c as GetCredentialUnsupportedException
            )
            20 -> CreateDigitalCredentialController.g(
                b as CreateDigitalCredentialController,
                c as CreateCredentialException
            )
            21 -> CreateDigitalCredentialController.p(
                b as CreateDigitalCredentialController,
                c as CreateCredentialResponse
            )
            22 -> CreatePasswordCredentialController.l(
                b as CreatePasswordCredentialController,
                c as CreateCredentialResponse
            )
            23 -> CreatePasswordCredentialController.n(
                b as CreatePasswordCredentialController,
                c as CreateCredentialException
            )
            24 -> CreatePublicKeyCredentialController.f(
                b as CreatePublicKeyCredentialController,
                c as CreateCredentialResponse
            )
            25 -> CreatePublicKeyCredentialController.w(
                b as CreatePublicKeyCredentialController,
                c as CreateCredentialException
            )
            // Selectors 26 and 27 both take a NavBackStackEntry as c but differ in the owner cast
            // for b.
            26 -> NavController.NavControllerNavigatorState.a(
                b as NavController.NavControllerNavigatorState,
                c as NavBackStackEntry
            )
            27 -> androidx.navigation.compose.d(b as DialogNavigator, c as NavBackStackEntry)
            // Here b must be a Class object and c a reflected Method.
            28 -> ReflectionUtils.a(b as Class<*>, c as Method)
            else -> com.selroren.app.custom.view.navigation.graphs.checkout_graph.onCheckoutNavigation(
                b as ColumnScope,
                c as NavController
            )
        }
    }
}
