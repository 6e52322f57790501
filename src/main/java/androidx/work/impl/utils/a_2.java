/*
 * A Callable that defers one of four calls on a captured object until call() runs. The integer
 * selects the call and the object is cast to the type that case expects, so the pair must match or
 * call() throws ClassCastException.
 */
package androidx.work.impl.utils;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class a_2 implements Callable {
    public final int a;
    /**
     * Receiver for the selected call; its runtime type must fit the case chosen by a.
     */
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws FirebaseInstallationsException, IOException {
        Object read;
        switch (this.a) {
            case 0:
                return IdGenerator.b((IdGenerator) this.b);
            case 1:
                return CrashlyticsCore.b((CrashlyticsCore) this.b);
            case 2:
                return FirebaseInstallations.a((FirebaseInstallations) this.b);
            // Any selector other than 0, 1 or 2 reads from the ConfigStorageClient, whose declared
            // exceptions pass out through call()'s throws clause.
            default:
                read = ((ConfigStorageClient) this.b).read();
                return read;
        }
    }
}
