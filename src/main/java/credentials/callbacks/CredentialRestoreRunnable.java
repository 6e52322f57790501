/*
 * Packages a callback and a GetCredentialResponse as a Runnable so the pair can be handed to code
 * that accepts a Runnable. run passes both to a helper chosen by variant and returns nothing.
 */
package credentials.callbacks;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

public final class CredentialRestoreRunnable implements Runnable {
    public final int variant;
    public final CredentialManagerCallback callback;
    public final GetCredentialResponse response;

    public CredentialRestoreRunnable(CredentialManagerCallback callback, GetCredentialResponse response, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.response = response;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any variant other than 0 takes the restore-credential controller path.
        switch (this.variant) {
            case 0:
                ((ResponseUtils.Companion) null).a(this.callback, this.response);
                return;
            default:
                CredentialProviderGetRestoreCredentialController.d(this.callback, this.response);
                return;
        }
    }
}
