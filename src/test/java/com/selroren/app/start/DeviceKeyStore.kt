/*
 * Registers a JCA provider named AndroidKeyStore whose KeyStore and AES KeyGenerator share one
 * in-memory alias map. A key generated for an alias is later found by the store under that same
 * alias. Nothing is persisted, and keys last only as long as the JVM.
 */
package com.selroren.app.start

import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner

/**
 * The "AndroidKeyStore" that a phone has and Robolectric's host lacks: AES keys that MasterKey (EncryptedSharedPreferences)
 * asks for, kept in memory for the run. Installed once, JVM-wide, before Robolectric creates the application.
 */
object DeviceKeyStore {
    /**
     * Synchronised so that concurrent engine calls do not corrupt the map; linked so that aliases
     * enumerate in insertion order.
     */
    private val keys = Collections.synchronizedMap(LinkedHashMap<String, SecretKey>())

    fun install() {
        // A second call, or any provider already registered under this name, leaves things
        // unchanged.
        if (Security.getProvider("AndroidKeyStore") != null) return
        // addProvider appends at the lowest preference, so only lookups that name AndroidKeyStore
        // reach these engines.
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "In-memory AndroidKeyStore") {
            init {
                // The JCA builds engines from these class names by reflection, so both classes
                // need public no-arg constructors.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", AesGenerator::class.java.name)
            }
        })
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so any existing alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // Only secret keys fit; any other key type fails the cast with ClassCastException.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy, so later map changes do not affect an iteration already in progress.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        /**
         * Load and store do nothing, so KeyStore.load(null) succeeds and nothing is written.
         */
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
    }

    /** Takes the alias and size from Android's KeyGenParameterSpec (read reflectively: it lives in the sandbox). */
    class AesGenerator : KeyGeneratorSpi() {
        private var alias = ""
        private var size = 256
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            // A size of zero or less falls back to 256; for example, -1 becomes 256.
            size = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: 256
        }
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey().also { keys[alias] = it }
    }
}

/** Robolectric's runner with [DeviceKeyStore] installed before the application is created. */
class DeviceTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Installed in the constructor, which runs before the runner creates any test's application.
     */
    init { DeviceKeyStore.install() }
}
