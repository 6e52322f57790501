/*
 * Holds an Executor, a CredentialManagerCallback and a GetCredentialResponse, and on invoke hands
 * all three to a helper chosen by variant, returning that helper's result. Variant 0 uses the
 * ResponseUtils companion's i, and any other variant uses
 * CredentialProviderGetRestoreCredentialController.i.
 */
package credentials.callbacks;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class CredentialExecutorLambda implements Function0 {
    public final int variant;
    public final Executor executor;
    public final CredentialManagerCallback callback;
    public final GetCredentialResponse response;

    public CredentialExecutorLambda(Executor executor, CredentialManagerCallback callback, GetCredentialResponse response, int variant) {
        this.variant = variant;
        this.executor = executor;
        this.callback = callback;
        this.response = response;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing runs until invoke is called; constructing the object only stores the three
        // references.
        switch (this.variant) {
            case 0:
                return ((ResponseUtils.Companion) null).i(this.executor, this.callback, this.response);
            default:
                return CredentialProviderGetRestoreCredentialController.i(this.executor, this.callback, this.response);
        }
    }
}
