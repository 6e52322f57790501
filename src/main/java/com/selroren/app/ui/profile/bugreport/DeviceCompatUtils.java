/*
 * Four static one-line wrappers around Android platform calls for thumbnails, haptics, trace
 * counters and TLS session tickets; the class is abstract and keeps no state.
 */
package com.selroren.app.ui.profile.bugreport;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Trace;
import android.os.VibrationEffect;
import android.util.Size;

import java.io.IOException;

import javax.net.ssl.SSLSocket;

public abstract class DeviceCompatUtils {

    public static Bitmap loadThumbnail(ContentResolver resolver, Uri uri, Size size) throws IOException {
        // No CancellationSignal is passed, so the load cannot be cancelled; failures surface as
        // the declared IOException.
        return resolver.loadThumbnail(uri, size, null);
    }

    public static VibrationEffect createClickEffect() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }

    /**
     * Takes the value before the name, the reverse of the argument order Trace.setCounter uses.
     */
    public static void setTraceCounter(long counterValue, String counterName) {
        Trace.setCounter(counterName, counterValue);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
