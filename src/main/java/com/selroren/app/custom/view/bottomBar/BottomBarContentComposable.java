/*
 * Bundles two composable bodies behind one Function2 so either can be handed to Compose as content
 * taking a Composer and a changed bitmask. Each constructor fixes variant, and invoke uses it to
 * decide how to cast the shared Object fields and which function receives them. Variant 0 carries
 * a BoxScope, NavHostController and Modifier into AppBottomBarKt.appBottomBarRecomposed. Variant 1
 * carries a Long, a Function0 and a Function1 into FloatingGameButtonKt.updateDraggableButton. The
 * fields must hold the types that their variant's branch casts to.
 */
package com.selroren.app.custom.view.bottomBar;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.selroren.app.ui.home.composables.FloatingGameButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomBarContentComposable implements Function2 {
    // Selects which composable body invoke runs: 0 = bottom bar, otherwise floating game button.
    public final int variant;
    public final int index;
    /**
     * Holds a BoxScope in variant 0 and a Long in variant 1; the cast in invoke relies on the
     * constructor that set variant.
     */
    public final Object scopeOrId;
    public final String text;
    public final Object controllerOrAction;
    public final Object modifierOrCallback;
    public final boolean flag;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Sets variant 0, so invoke later casts scopeOrId to BoxScope, controllerOrAction to
     * NavHostController and modifierOrCallback to Modifier.
     */
    public BottomBarContentComposable(BoxScope receiver, NavHostController navController, boolean flag, int index, String text, Modifier modifier, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.scopeOrId = receiver;
        this.controllerOrAction = navController;
        this.flag = flag;
        this.index = index;
        this.text = text;
        this.modifierOrCallback = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                return AppBottomBarKt.appBottomBarRecomposed((BoxScope) this.scopeOrId, (NavHostController) this.controllerOrAction, this.flag, this.index, this.text, (Modifier) this.modifierOrCallback, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Reached for any variant other than 0; only the second constructor sets such a
                // value, namely 1.
                return FloatingGameButtonKt.updateDraggableButton(this.index, (Long) this.scopeOrId, this.text, (Function0) this.controllerOrAction, (Function1) this.modifierOrCallback, this.flag, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Sets variant 1, so the same Object fields are read back as Long, Function0 and Function1 in
     * the default branch of invoke.
     */
    public BottomBarContentComposable(int index, Long id, String text, Function0 action, Function1 callback, boolean flag, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.index = index;
        this.scopeOrId = id;
        this.text = text;
        this.controllerOrAction = action;
        this.modifierOrCallback = callback;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
