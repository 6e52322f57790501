/*
 * Puts one of thirty static no-argument functions behind a Function0, choosing it by an integer
 * tag fixed at construction. The instance holds no other state. Each invoke call runs the chosen
 * function and returns its result unchanged, so two instances with equal tags behave alike. Tags 0
 * to 28 each map to their own function, and any other value falls to
 * TriggerBasedInvalidationTracker.b.
 */
package app.dispatch.functions;

import androidx.activity.ImmLeaksCleaner;
import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.room.TriggerBasedInvalidationTracker;

import com.selroren.feature.cart.ui.content.cargo_info.CartCargoInfoContentKt;

import kotlin.jvm.functions.Function0;

/**
 * A supplier function class that dispatches to one of several no-argument functions
 * from various packages, chosen by the tag value.
 * 
 * @see SwitchingFunction A similar approach for function implementations that take parameters
 */
public final class IndexedSupplier implements Function0 {
    /**
     * The tag identifying which implementation to use; values 0-28 select a specific
     * function, any other value selects the last one
     */
    public final int tag;

    /**
     * Constructs a new IndexedSupplier with the specified tag.
     * 
     * @param i The tag indicating which implementation to use
     */
    public IndexedSupplier(int i) {
        // The range is not checked here. An out-of-range tag is accepted and later takes the
        // default branch of invoke.
        this.tag = i;
    }

    /**
     * Invokes the appropriate function implementation based on the tag value.
     * 
     * @return The result of the invoked function
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Dispatch is by exact tag value, and no case falls through to the next. For example, tag
        // 6 calls TextContextMenuProviderKt.a and tag 7 calls b in the same class. Tags 23 and 24
        // share NavBackStackEntryImpl, while tags 25 to 28 and the default all use
        // TriggerBasedInvalidationTracker, differing only in the method called.
        switch (this.tag) {
            case 0:
                // Tag 0 calls into the cart feature's cargo info content. Every other case calls a
                // helper in an AndroidX class.
                return CartCargoInfoContentKt.createCargoInfoState();
            case 1:
                return ImmLeaksCleaner.a();
            case 2:
                return ActivityResultRegistry.a();
            case 3:
                return TransitionKt.a();
            case 4:
                return ReceiveContentConfigurationKt.a();
            case 5:
                return ContextMenuAreaKt.a();
            case 6:
                return TextContextMenuProviderKt.a();
            case 7:
                return TextContextMenuProviderKt.b();
            case 8:
                return PlatformSelectionBehaviors_androidKt.a();
            case 9:
                return SelectionContainerKt.e();
            case 10:
                return SelectionRegistrarKt.a();
            case 11:
                return TextSelectionColorsKt.a();
            case 12:
                return RippleThemeKt.a();
            case 13:
                return PullToRefreshKt.b();
            case 14:
                return LocalRetainedValuesStoreKt.b();
            case 15:
                return ManagedRetainedValuesStoreKt.a();
            case 16:
                return RetainedValuesStoreRegistryKt.a();
            case 17:
                return CompositionErrorContextKt.a();
            case 18:
                return InspectionTablesKt.a();
            case 19:
                return SpanStyleKt.a();
            case 20:
                return ViewModelLazy.a();
            case 21:
                return LocalLifecycleOwnerKt.a();
            case 22:
                return LocalViewModelStoreOwner.a();
            case 23:
                return NavBackStackEntryImpl.c();
            case 24:
                return NavBackStackEntryImpl.b();
            case 25:
                return TriggerBasedInvalidationTracker.d();
            case 26:
                return TriggerBasedInvalidationTracker.a();
            case 27:
                return TriggerBasedInvalidationTracker.f();
            case 28:
                return TriggerBasedInvalidationTracker.e();
            default:
                // Reached by any tag other than 0 to 28, so tag 29 and tag -1 both land here.
                return TriggerBasedInvalidationTracker.b();
        }
    }
}
