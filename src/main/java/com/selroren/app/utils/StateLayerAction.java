/*
 * Wraps a Compose State as a one-argument callback. Kinds 0 and 1 treat the argument as a
 * GraphicsLayerScope and apply the state to it through the app or core UI helper. Any other kind
 * treats the argument as a map CameraPositionState and passes it to the stores screen.
 */
package com.selroren.app.utils;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.google.maps.android.compose.CameraPositionState;
import com.selroren.feature.stores.ui.screens.StoresScreenKt;

import kotlin.jvm.functions.Function1;

public final class StateLayerAction implements Function1 {
    public final int kind;
    public final State state;

    public StateLayerAction(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind decides the cast, so passing a GraphicsLayerScope to a kind-2 instance throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ComposeExtensionsKt.applyStateToLayer(this.state, (GraphicsLayerScope) obj);
            case 1:
                return com.selroren.core.ui.utils.ComposeExtensionsKt.applyStateToGraphicsLayer(this.state, (GraphicsLayerScope) obj);
            default:
                return StoresScreenKt.updateCameraPosition(this.state, (CameraPositionState) obj);
        }
    }
}
