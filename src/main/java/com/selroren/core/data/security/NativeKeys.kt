/*
 * Exposes configuration strings held in the native library native-lib through one shared instance.
 * Each public getter passes a lambda that calls its matching external function to readNativeKey.
 * readNativeKey returns an empty string if the library failed to load or the native call throws.
 * The library is loaded once, when the companion object initialises, and the result is stored in
 * isLibraryLoaded so later calls skip the native side after a failed load. The private constructor
 * leaves instance as the only object callers can reach.
 */
package com.selroren.core.data.security

import androidx.annotation.Keep

@Keep
class NativeKeys private constructor() {

    /**
     * Guards every native read. When loading failed it returns an empty string without calling
     * block; otherwise it runs block and maps any Throwable, such as an UnsatisfiedLinkError for a
     * missing symbol, to an empty string, so the getters never throw.
     */
    private fun readNativeKey(block: NativeKeys.() -> String): String {
        if (!isLibraryLoaded) return ""
        return runCatching { block() }.getOrDefault("")
    }

    /**
     * Adjust and analytics configuration.
     */
    fun adjustKey(): String = readNativeKey { nativeAdjustKey() }
    fun clarityKey(): String = readNativeKey { nativeClarityKey() }

    /**
     * Auth and authorization configuration.
     */
    fun googleSignInServerClientId(): String = readNativeKey { nativeGoogleSignInServerClientId() }
    fun guestClientId(): String = readNativeKey { nativeGuestClientId() }
    fun guestClientSecret(): String = readNativeKey { nativeGuestClientSecret() }
    fun socialLoginClientId(): String =
        readNativeKey { nativeSocialLoginClientId() }
    fun socialLoginClientSecret(): String =
        readNativeKey { nativeSocialLoginClientSecret() }
    fun networkClientId(): String = readNativeKey { nativeNetworkClientId() }
    fun networkClientSecret(): String = readNativeKey { nativeNetworkClientSecret() }

    /**
     * MasterPass configuration.
     */
    fun masterPassSystemId(): String = readNativeKey { nativeMasterPassSystemId() }
    /**
     * Test and production variants read separate native functions, and this class does not choose
     * between them.
     */
    fun masterPassSystemIdTest(): String = readNativeKey { nativeMasterPassSystemIdTest() }
    fun masterPassSystemKey(): String = readNativeKey { nativeMasterPassSystemKey() }
    fun masterPassSystemKeyTest(): String = readNativeKey { nativeMasterPassSystemKeyTest() }
    fun masterPassUrl(): String = readNativeKey { nativeMasterPassUrl() }

    /**
     * AI and recommendation configuration.
     */
    fun quinAiApiKey(): String = readNativeKey { nativeQuinAiApiKey() }
    fun quinAiDebugApiKey(): String = readNativeKey { nativeQuinAiDebugApiKey() }
    fun personaClickStoreKey(): String =
        readNativeKey { nativePersonaClickStoreKey() }
    fun personaClickRecommendCategories(): String =
        readNativeKey { nativePersonaClickRecommendCategories() }
    fun segmentifyApiKey(): String = readNativeKey { nativeSegmentifyApiKey() }

    /**
     * Third-party service configuration.
     */
    fun dalnoViaProdToken(): String =
        readNativeKey { nativeDalnoViaProdToken() }
    fun dalnoViaTestToken(): String =
        readNativeKey { nativeDalnoViaTestToken() }
    fun signalSightBearerToken(): String = readNativeKey { nativeSignalSightBearerToken() }
    fun xurrentBearerToken(): String = readNativeKey { nativeXurrentBearerToken() }
    fun xurrentTeamsWebhookUrl(): String = readNativeKey { nativeXurrentTeamsWebhookUrl() }

    /**
     * Keep preserves these names through shrinking because JNI binds each external function to its
     * native symbol by class and method name, so renaming one breaks the binding.
     */
    @Keep
    external fun nativeAdjustKey(): String

    @Keep
    external fun nativeClarityKey(): String

    @Keep
    external fun nativeGoogleSignInServerClientId(): String

    @Keep
    external fun nativeGuestClientId(): String

    @Keep
    external fun nativeGuestClientSecret(): String

    @Keep
    external fun nativeSocialLoginClientId(): String

    @Keep
    external fun nativeSocialLoginClientSecret(): String

    @Keep
    external fun nativeNetworkClientId(): String

    @Keep
    external fun nativeNetworkClientSecret(): String

    @Keep
    external fun nativeMasterPassSystemId(): String

    @Keep
    external fun nativeMasterPassSystemIdTest(): String

    @Keep
    external fun nativeMasterPassSystemKey(): String

    @Keep
    external fun nativeMasterPassSystemKeyTest(): String

    @Keep
    external fun nativeMasterPassUrl(): String

    @Keep
    external fun nativeQuinAiApiKey(): String

    @Keep
    external fun nativeQuinAiDebugApiKey(): String

    @Keep
    external fun nativePersonaClickStoreKey(): String

    @Keep
    external fun nativePersonaClickRecommendCategories(): String

    @Keep
    external fun nativeSegmentifyApiKey(): String

    @Keep
    external fun nativeDalnoViaProdToken(): String

    @Keep
    external fun nativeDalnoViaTestToken(): String

    @Keep
    external fun nativeSignalSightBearerToken(): String

    @Keep
    external fun nativeXurrentBearerToken(): String

    @Keep
    external fun nativeXurrentTeamsWebhookUrl(): String

    companion object {
        /**
         * runCatching catches the UnsatisfiedLinkError that loadLibrary throws when native-lib
         * cannot be found, so a failed load yields false instead of crashing class initialisation.
         */
        private var isLibraryLoaded: Boolean =
            runCatching { System.loadLibrary("native-lib") }.isSuccess

        /**
         * Created once during class initialisation; JvmField exposes it to Java as a static field
         * rather than through a getter.
         */
        @JvmField
        val instance: NativeKeys = NativeKeys()
    }
}
