/*
 * Turns a choice of key into a one-argument function: the caller supplies a NativeKeys instance
 * and the function returns whatever the getter selected by variant returns. The router holds no
 * keys and keeps no NativeKeys reference, so the same instance can be applied to different
 * NativeKeys objects.
 */
package security.keys;

import com.selroren.core.data.security.NativeKeys;

import kotlin.jvm.functions.Function1;

public final class NativeKeysRouter implements Function1 {
    // Selects which key getter this lambda forwards to.
    public final int variant;

    public NativeKeysRouter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a NativeKeys; anything else throws ClassCastException, and a null
        // argument makes the getter call throw NullPointerException.
        NativeKeys nativeKeys = (NativeKeys) obj;
        switch (variant) {
            case 0:
                return nativeKeys.quinAiApiKey();
            case 1:
                return nativeKeys.masterPassSystemKeyTest();
            case 2:
                return nativeKeys.personaClickStoreKey();
            case 3:
                return nativeKeys.dalnoViaProdToken();
            case 4:
                return nativeKeys.personaClickRecommendCategories();
            case 5:
                return nativeKeys.adjustKey();
            case 6:
                return nativeKeys.googleSignInServerClientId();
            case 7:
                return nativeKeys.quinAiDebugApiKey();
            case 8:
                return nativeKeys.clarityKey();
            case 9:
                return nativeKeys.masterPassSystemId();
            case 10:
                return nativeKeys.dalnoViaTestToken();
            case 11:
                return nativeKeys.xurrentBearerToken();
            case 12:
                return nativeKeys.guestClientId();
            case 13:
                return nativeKeys.masterPassUrl();
            case 14:
                return nativeKeys.socialLoginClientId();
            case 15:
                return nativeKeys.guestClientSecret();
            case 16:
                return nativeKeys.networkClientSecret();
            case 17:
                return nativeKeys.masterPassSystemKey();
            // Variants 0 to 17 are matched one by one; 18 or any other value returns the network
            // client id.
            default:
                return nativeKeys.networkClientId();
        }
    }
}
