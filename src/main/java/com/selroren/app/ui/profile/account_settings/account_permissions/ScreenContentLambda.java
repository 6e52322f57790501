/*
 * Rebuilds a switch-style row each time Compose calls back with a Composer and an integer. It
 * forwards the stored modifier, label, enabled flag, change callback and two bit masks either to
 * the permission row or to the address row, so every call repeats the arguments of the first
 * composition.
 */
package com.selroren.app.ui.profile.account_settings.account_permissions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.feature.checkout.ui.screens.delivery.content.address.AdressContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambda shared by the permission row and the address content row;
 * the constructor used decides which of the two it recomposes.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * 0 for the permission row and 1 for the address row. Only the constructors set it, so no
     * other value occurs.
     */
    public final int mode;
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final Function1 onChange;
    /**
     * Both masks are passed on untouched on every invoke; neither is read or changed here.
     */
    public final int changedBits;
    public final int defaultBits;

    public ScreenContentLambda(Modifier modifier, String label, boolean enabled, Function1 onChange, int _changedBits, int _defaultBits) {
        this.mode = 0;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changedBits = _changedBits;
        this.defaultBits = _defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                // p1 must be a Composer and p2 an Integer, or the casts throw ClassCastException.
                // The Integer is passed on boxed.
                return AccountPermissionsScreenKt.permissionSwitchRowRecompose(this.modifier, this.label, this.enabled, this.onChange, this.changedBits, this.defaultBits, (Composer) p1, (Integer) p2);
            default:
                return AdressContentKt.addressSwitchRowRecompose(this.modifier, this.label, this.enabled, this.onChange, this.changedBits, this.defaultBits, (Composer) p1, (Integer) p2);
        }
    }

    /**
     * The two constructors differ only in the order of label and enabled, and overload resolution
     * uses that order to set the mode. (modifier, label, enabled, …) gives 0, and (modifier,
     * enabled, label, …) gives 1.
     */
    public ScreenContentLambda(Modifier modifier, boolean enabled, String label, Function1 onChange, int _changedBits, int _defaultBits) {
        this.mode = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.onChange = onChange;
        this.changedBits = _changedBits;
        this.defaultBits = _defaultBits;
    }
}
