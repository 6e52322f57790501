/*
 * Acts as one shared one-argument lambda whose body is picked by an integer kind fixed at
 * construction. Each instance captures two objects, kept in the fields second and first, and
 * invoke casts them to the types the chosen branch expects, then calls one static target with them
 * and the runtime argument, returning its result. Targets span curved-text drawing, animation and
 * transition effects, text selection and context menus, the recomposer, snapshot lists, font
 * resolution, text editing, credential controllers and navigation. Because types are only checked
 * by the casts inside invoke, a kind paired with wrong captured objects fails only when the lambda
 * is called.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.CancellationSignal;
import android.os.Parcel;

import androidx.collection.MutableScatterSet;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.changelist.Operations;
import androidx.compose.runtime.snapshots.SnapshotStateList$Companion$CREATOR$1;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceRequestCache;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.unit.Density;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.NavHostKt;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.identitycredentials.CreateCredentialHandle;
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.CollectionsNavGraphKt;
import com.selroren.feature.profile.collections.CollectionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Shared one-argument lambda: 'kind' selects which lambda body runs with the two captured values.
public final class ComposeInvokeDispatcher implements Function1 {
    /**
     * Branch selector: 0 through 28 pick a named case, and every other value reaches the default
     * branch.
     */
    public final int kind;

    /**
     * First captured value in most targets' argument order; its expected type depends entirely on
     * kind.
     */
    public final Object second;
    /**
     * Second captured value in most targets' argument order; only kind 14 passes it ahead of
     * second.
     */
    public final Object first;

    /**
     * Fixes kind at 14 and stores operations in first and the key in second, matching case 14,
     * which reads first as the Operations and second as the String.
     */
    public ComposeInvokeDispatcher(Operations operations, String key) {
        this.kind=14;
        this.first=operations;
        this.second=key;
    }

    /**
     * The parameter named first lands in the field second and vice versa, so callers must pass
     * objects in the order each case reads them, for example the Density for kind 0 as the second
     * parameter.
     */
    public ComposeInvokeDispatcher(Object second, Object first, int lookupKey) {
        this.kind=lookupKey;
        this.second=second;
        this.first=first;
    }

    /**
     * The result of the chosen target is returned unchanged; a null p1 is only safe where the
     * target allows it, and a wrong p1 type throws ClassCastException from the cast.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                // Draws text using the captured String and Density on the DrawScope supplied at
                // call time.
                return CurvedTextKt.drawCurvedTextOnPath((String) second, (Density) first, (DrawScope) p1);
            }
            case 1: {
                // Cases 1, 3, 4, 5, 6, 27 and 28 all receive a DisposableEffectScope as the
                // runtime argument, differing only in the captured pair.
                return InfiniteTransitionKt.b((InfiniteTransition) second, (InfiniteTransition.TransitionAnimationState) first, (DisposableEffectScope) p1);
            }
            case 2: {
                return SuspendAnimationKt.c((Function2) second, (TwoWayConverter) first, (AnimationScope) p1);
            }
            case 3: {
                return Transition.b((CoroutineScope) second, (Transition)first, (DisposableEffectScope)p1);
            }
            case 4: {
                return TransitionKt.e((Transition) second, (Transition) first, (DisposableEffectScope) p1);
            }
            case 5: {
                return TransitionKt.h((Transition) second, (Transition.DeferredAnimation) first, (DisposableEffectScope) p1);
            }
            case 6: {
                return TransitionKt.g((Transition) second, (Transition.TransitionAnimationState) first, (DisposableEffectScope) p1);
            }
            case 7: {
                return ContextMenuAreaKt.c((Function0) second, (ContextMenuState) first, (Offset) p1);
            }
            case 8: {
                return SelectionContainerKt.l((CoroutineScope) second, (Clipboard) first, (AnnotatedString) p1);
            }
            case 9: {
                            return SelectionManager.b((SelectionManager) second, (Function1) first, (Selection) p1);
            }
            case 10: {
                return SelectionManagerKt.b((SelectionManager) second, (ContextMenuState) first, (ContextMenuScope) p1);
            }
            case 11: {
                return SelectionManager_androidKt.h((SelectionManager) second, (Context) first, (TextContextMenuBuilderScope) p1);
            }
            case 12: {
                // Both the captured value and the runtime argument are Throwables here, so the
                // order of the pair decides which throwable fills which role.
                return Recomposer.g((Recomposer) second, (Throwable) first, (Throwable) p1);
            }
            case 13: {
                // The runtime argument is passed without a cast, so any object type reaches this
                // target.
                return  Recomposer.b((ControlledComposition) second, (MutableScatterSet) first, p1);
            }
            case 14: {
                // The only case that passes first before second, which is why the dedicated
                // constructor stores the Operations in first.
                return Operations.a((Operations) first, (String) second, p1);
            }
            case 15: {
                // The runtime argument must be an Integer; the captured pair must be a Parcel and
                // a ClassLoader.
                return SnapshotStateList$Companion$CREATOR$1.a((Parcel) second, (ClassLoader) first, (Integer) p1);

            }
            case 16: {
                return FontFamilyResolverImpl.c((FontFamilyResolverImpl) second, (TypefaceRequest) first, (Function1) p1);
            }
            case 17: {
                return TypefaceRequestCache.a((TypefaceRequestCache) second, (TypefaceRequest) first, (TypefaceResult) p1);
            }
            case 18: {
                return EditProcessor.a((EditCommand) second,(EditProcessor) first, (EditCommand) p1);
            }
            case 19: {
                // Cases 19 through 25 share one shape: a captured CancellationSignal, then a
                // captured controller, then the result, intent or handle delivered at call time.
                return CredentialProviderBeginSignInController.c((CancellationSignal) second, (CredentialProviderBeginSignInController) first, (BeginSignInResult) p1);
            }
            case 20: {
                return CredentialProviderCreatePasswordController.l((CancellationSignal) second, (CredentialProviderCreatePasswordController) first, (SavePasswordResult) p1);
            }
            case 21: {
                return CredentialProviderCreatePublicKeyCredentialController.k((CancellationSignal) second, (CredentialProviderCreatePublicKeyCredentialController) first, (PendingIntent) p1);
            }
            case 22: {
                return CredentialProviderGetSignInIntentController.l((CancellationSignal) second, (CredentialProviderGetSignInIntentController) first, (PendingIntent) p1);
            }
            case 23: {
                return CreateDigitalCredentialController.m((CancellationSignal) second, (CreateDigitalCredentialController) first, (CreateCredentialHandle) p1);
            }
            case 24: {
                return CreatePasswordCredentialController.e((CancellationSignal) second, (CreatePasswordCredentialController) first, (CreateCredentialHandle) p1);
            }
            case 25: {
                return CredentialProviderGetDigitalCredentialController.c((CancellationSignal) second, (CredentialProviderGetDigitalCredentialController) first, (PendingGetCredentialHandle) p1);
            }
            case 26: {
                // Captures the destination and controller; the NavOptionsBuilder arrives as the
                // runtime argument.
                return NavController.c((NavDestination) second, (NavController) first, (NavOptionsBuilder) p1);
            }
            case 27: {
                return NavHostKt.r((State) second, (ComposeNavigator) first, (DisposableEffectScope)p1);
            }
            case 28: {

                return NavHostKt.x((NavHostController) second, (LifecycleOwner) first, (DisposableEffectScope) p1);
            }
            default: {
                // Reached by any kind outside 0 to 28, so an unknown kind is routed here and then
                // fails on the casts unless the captured pair is a CollectionViewModel and a
                // Function1 and p1 is a String.
                return CollectionsNavGraphKt.onCollectionCreated((CollectionViewModel) second, (Function1)first, (String)p1);
            }
        }

    }
}
