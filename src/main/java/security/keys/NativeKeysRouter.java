package security.keys;

import com.selroren.core.data.security.NativeKeys;

import kotlin.jvm.functions.Function1;

/**
 * Getter selector that captures only the variant; the NativeKeys instance arrives as the argument
 * on each call.
 */
public final class NativeKeysRouter implements Function1 {
    // Selects which key getter this lambda forwards to.
    public final int variant;

    public NativeKeysRouter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // The cast runs before the switch, so a non-NativeKeys argument throws ClassCastException
        // whatever the variant.
        NativeKeys nativeKeys = (NativeKeys) obj;
        // Cases 0 to 17 are fixed getters; any other value, including 18 and negatives, returns
        // getNetworkClientId. The number is the only link to its getter, so renumbering changes
        // what existing instances return.
        switch (variant) {
            case 0:
                return NativeKeys.getQuinAiApiKey(nativeKeys);
            case 1:
                return NativeKeys.getMasterPassSystemKeyTest(nativeKeys);
            case 2:
                return NativeKeys.getPersonaClickStoreKey(nativeKeys);
            case 3:
                return NativeKeys.getDalnoViaProdToken(nativeKeys);
            case 4:
                return NativeKeys.getPersonaClickRecommendCategories(nativeKeys);
            case 5:
                return NativeKeys.getAdjustKey(nativeKeys);
            case 6:
                return NativeKeys.getGoogleSignInServerClientId(nativeKeys);
            case 7:
                return NativeKeys.getQuinAiDebugApiKey(nativeKeys);
            case 8:
                return NativeKeys.getClarityKey(nativeKeys);
            case 9:
                return NativeKeys.getMasterPassSystemId(nativeKeys);
            case 10:
                return NativeKeys.getDalnoViaTestToken(nativeKeys);
            case 11:
                return NativeKeys.getXurrentBearerToken(nativeKeys);
            case 12:
                return NativeKeys.getGuestClientId(nativeKeys);
            case 13:
                return NativeKeys.getMasterPassUrl(nativeKeys);
            case 14:
                return NativeKeys.getSocialLoginClientId(nativeKeys);
            case 15:
                return NativeKeys.getGuestClientSecret(nativeKeys);
            case 16:
                return NativeKeys.getNetworkClientSecret(nativeKeys);
            case 17:
                return NativeKeys.getMasterPassSystemKey(nativeKeys);
            default:
                return NativeKeys.getNetworkClientId(nativeKeys);
        }
    }
}
