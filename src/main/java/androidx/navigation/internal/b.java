/*
 * Routes each lifecycle event to one of three static handlers. The constructor stores a target
 * object and a selector, and onStateChanged casts the target to the type that the selected handler
 * needs. It then passes the handler the target, the owner and the event.
 */
package androidx.navigation.internal;

// Forwards lifecycle events to the observer body picked by the index given at construction.
public final class b implements androidx.lifecycle.LifecycleEventObserver {
    /**
     * Selector 0 and 1 pick the navigation and saved-state handlers. Every other value, negative
     * ones included, falls to the default branch.
     */
    public final int a;
    /**
     * The target's type must match the branch picked by the selector, or the first event throws
     * ClassCastException.
     */
    public final java.lang.Object b;

    public b(java.lang.Object target, int selector) {
        super();
        this.a = selector;
        this.b = target;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        switch (this.a) {
            case 0:
                androidx.navigation.internal.NavControllerImpl.g(
                        ((androidx.navigation.internal.NavControllerImpl) this.b),
                        owner,
                        event
                );
                break;
            case 1:
                androidx.savedstate.internal.SavedStateRegistryImpl.a(
                        ((androidx.savedstate.internal.SavedStateRegistryImpl) this.b),
                        owner,
                        event
                );
                break;
            default:
                com.selroren.app.ui.profile.AccountMainScreenKt.onLifecycleEvent(
                        ((com.selroren.app.ui.profile.AccountMainScreenViewModel) this.b),
                        owner,
                        event
                );
        }
    }
}
