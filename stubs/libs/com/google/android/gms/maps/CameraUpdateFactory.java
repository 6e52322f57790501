// Stand-in for CameraUpdateFactory of play-services-maps: not the real SDK. The real factory is a delegate that Google
// Play services' map renderer installs, absent here, so every call threw "CameraUpdateFactory is not initialized".
// This one wraps the camera position in the CameraUpdate itself, for a map that never loads to wait on.
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(ObjectWrapper.wrap(cameraPosition));
    }
}
