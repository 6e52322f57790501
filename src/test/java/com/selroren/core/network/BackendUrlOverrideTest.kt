/*
 * Runs the app's network stack against a local HTTP server loaded from a JSON data file, with the
 * base URL redirected through a system property. Setup starts the server on a free port and sets
 * the property; teardown clears the property and stops the server. Each test builds its own
 * EnvironmentManager and SslPinningManager. The authManager helper wires the interceptor chain and
 * AuthManager by hand and also fills the retrofits field. The search and cart test uses that field
 * after logging in.
 */
package com.selroren.core.network

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.selroren.core.network.auth.AuthApi
import com.selroren.core.network.auth.AuthManager
import com.selroren.core.network.auth.TokenStorage
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.cache.db.CacheDatabase
import com.selroren.core.network.config.EnvironmentConfig
import com.selroren.core.network.config.RemoteConfigProvider
import com.selroren.core.network.config.RetryConfig
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.factory.OkHttpClientFactory
import com.selroren.core.network.factory.RetrofitFactory
import com.selroren.core.network.interceptor.AppVersionProvider
import com.selroren.core.network.interceptor.AuthInterceptor
import com.selroren.core.network.interceptor.CrashlyticsContextInterceptor
import com.selroren.core.network.interceptor.NetworkDebugNotificationConfigProvider
import com.selroren.core.network.interceptor.NetworkDebugNotificationInterceptor
import com.selroren.core.network.interceptor.RequestQueueInterceptor
import com.selroren.core.network.interceptor.RetryInterceptor
import com.selroren.core.network.interceptor.SafeLoggingInterceptor
import com.selroren.core.network.interceptor.TokenRefreshInterceptor
import com.selroren.core.network.interceptor.UrlSanitizingInterceptor
import com.selroren.core.network.legacy.LegacyBridge
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.queue.NetworkRequestQueue
import com.selroren.core.network.ssl.SslErrorInterceptor
import com.selroren.core.network.ssl.SslPinningManager
import com.selroren.stub.backend.BackendMain
import com.selroren.core.data.model.AdToCartRequest
import com.selroren.app.data.response.combine.PriceCombineResponse
import com.selroren.feature.cart.api.CartApi
import com.selroren.feature.pdp.api.CombineApi
import com.selroren.feature.plp.api.SearchApi
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.nio.file.Paths

/** With the selroren.backend.url property set, the app's auth calls reach the stand-in backend over http, unpinned. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendUrlOverrideTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: HttpServer
    private lateinit var url: String

    @Before
    fun startBackend() {
        // The network interceptors report to Crashlytics, which needs a default FirebaseApp.
        FirebaseApp.initializeApp(context)
        // Port 0 lets the system choose a free port, and the real port is read back from
        // server.address to build the URL.
        server = BackendMain.start(0, Paths.get("stubs/backend/data.json"))
        url = "http://127.0.0.1:${server.address.port}"
        // Set only after the server is listening, so EnvironmentManager instances built later in
        // the test resolve to a live address.
        System.setProperty(EnvironmentConfig.BACKEND_URL_PROPERTY, url)
    }

    @After
    fun stopBackend() {
        // The property is cleared before stopping, so no later test in the same JVM inherits the
        // override.
        System.clearProperty(EnvironmentConfig.BACKEND_URL_PROPERTY)
        server.stop(0)
    }

    @Test
    fun loginThroughOverriddenUrlStoresTokenAndBadPasswordFailsWithServerError() = runBlocking {
        val env = EnvironmentManager(context)
        // With the property set, the SELROREN base URL must equal the local http URL exactly.
        assertEquals(url, env.getBaseUrl(ServiceGroup.SELROREN))
        val pinning = SslPinningManager(context, env, NetworkEventBus())
        // Pinning is off for the overridden group, and no certificate pinner is produced for it.
        assertFalse(pinning.shouldUsePinning(ServiceGroup.SELROREN))
        assertNull(pinning.getCertificatePinner(ServiceGroup.SELROREN))

        val tokenStorage = TokenStorage(context)
        val authManager = authManager(env, pinning, tokenStorage)

        // A correct login returns Success, stores the login name as the user id in TokenStorage
        // and leaves the manager logged in.
        val ok = authManager.login("demo@example.com", "demo1234")
        assertTrue(ok is ApiResult.Success)
        assertEquals("demo@example.com", tokenStorage.getUserId())
        assertTrue(authManager.isLoggedIn())

        val bad = authManager.login("demo@example.com", "wrong")
        // A wrong password returns Failure carrying the server's 400 code and its error type; the
        // cast throws if the result is Success.
        val error = (bad as ApiResult.Failure).error
        assertEquals(400, error.httpCode)
        assertEquals("invalid_grant", error.errorType)
    }

    @Test
    fun withoutPropertySelrorenStaysHttpsAndPinned() {
        // Clears the property set in setup, so this manager sees no override; the default base URL
        // is https and pinning applies.
        System.clearProperty(EnvironmentConfig.BACKEND_URL_PROPERTY)
        val env = EnvironmentManager(context)
        assertTrue(env.getBaseUrl(ServiceGroup.SELROREN).startsWith("https://"))
        assertTrue(SslPinningManager(context, env, NetworkEventBus()).shouldUsePinning(ServiceGroup.SELROREN))
    }

    @Test
    fun searchListsTheCatalogueAndTheCartTotalIsComputedByTheBackend() = runBlocking {
        val env = EnvironmentManager(context)
        val pinning = SslPinningManager(context, env, NetworkEventBus())
        val tokenStorage = TokenStorage(context)
        // Logging in first stores the token used by the calls below and assigns the retrofits
        // field read on the next line.
        assertTrue(authManager(env, pinning, tokenStorage).login("demo@example.com", "demo1234") is ApiResult.Success)
        val selroren = retrofits.create(ServiceGroup.SELROREN)

        // Searches for "bra" on page 0 with size 20; body() is forced non-null, so an error
        // response fails the test here.
        val products = selroren.create(SearchApi::class.java).fetchSearch("bra", 0, 20, "FULL", "tr").body()!!.products
        val bra = products.first { it.code == "P1001-BLK" }
        val carts = selroren.create(CartApi::class.java)
        // The cart code of the current user's first cart is needed for the add-to-cart path.
        val cartCode = carts.getCart("current", true, "tr").body()!!.carts[0].code
        // Adds quantity 2 of a size variant of the product found in the search.
        carts.addToCart("current", cartCode, AdToCartRequest("P1001-BLK-M", 2))

        val cart = carts.getCart("current", true, "tr").body()!!.carts[0]
        // The subtotal must be twice the listed price, and the total must be the subtotal plus
        // delivery cost, each within 0.001.
        assertEquals(2 * bra.price.value, cart.subTotal.value, 0.001)
        assertEquals(cart.subTotal.value + cart.deliveryCost.value, cart.totalPrice.value, 0.001)
        // The combine-price body is read as a raw string and parsed with Gson; the expected new
        // price is the bra's price plus 149.9 for P3001.
        val combine = selroren.create(CombineApi::class.java).getCombinePrice("P1001-BLK,P3001", "tr").body()!!.string()
        assertEquals(bra.price.value + 149.9, Gson().fromJson(combine, PriceCombineResponse::class.java).newPrice!!.value!!, 0.001)
    }

    /**
     * Assigned only inside authManager, so any test that reads it must call authManager first.
     */
    private lateinit var retrofits: RetrofitFactory

    /** The app's network graph as Hilt joins it, built by hand. */
    private fun authManager(env: EnvironmentManager, pinning: SslPinningManager, tokenStorage: TokenStorage): AuthManager {
        val gson = Gson()
        val bus = NetworkEventBus()
        val errorParser = ErrorParser(gson)
        val remoteConfig = RemoteConfigProvider(env)
        // An in-memory Room database backs the cache, so cached entries do not outlive the test.
        val dao = Room.inMemoryDatabaseBuilder(context, CacheDatabase::class.java).build().cacheDao()
        val legacy = LegacyBridge(context, tokenStorage, CacheManager(dao, env, gson), gson)
        // Gives the interceptors a fixed version name, version code and language.
        val versions = object : AppVersionProvider {
            override val versionName = "1.0"
            override val versionCode = 1
            override val currentLanguage = "tr"
        }
        // Debug notifications and bug-report actions are off, and no pending intent is created.
        val debug = object : NetworkDebugNotificationConfigProvider {
            override fun isEnabled() = false
            override fun isBugReportActionEnabled() = false
            override fun createBugReportPendingIntent(
                requestUrl: String, requestMethod: String, requestPath: String, requestHeaders: List<String>,
                requestBodySnippet: String, responseInfo: String, durationMs: Long
            ) = null
        }
        // lateinit breaks a cycle: TokenRefreshInterceptor needs the manager, while the manager
        // needs the API built on the client that holds that interceptor. The lambda below reads
        // the manager only when a refresh runs, after it has been assigned.
        lateinit var manager: AuthManager
        // The same AuthInterceptor instance goes both to the client factory and to
        // SslErrorInterceptor.
        val authInterceptor = AuthInterceptor(tokenStorage, versions, legacy)
        val clients = OkHttpClientFactory(
            authInterceptor,
            TokenRefreshInterceptor({ manager }, errorParser, bus),
            RetryInterceptor(RetryConfig(), remoteConfig),
            RequestQueueInterceptor(NetworkRequestQueue(remoteConfig)),
            CrashlyticsContextInterceptor(tokenStorage),
            NetworkDebugNotificationInterceptor(context, debug),
            SafeLoggingInterceptor(),
            UrlSanitizingInterceptor(),
            SslErrorInterceptor(pinning, authInterceptor),
            pinning
        )
        // Stored in the field so the tests can create other service APIs on the same clients.
        retrofits = RetrofitFactory(clients, env, gson)
        val api = retrofits.createForAuth().create(AuthApi::class.java)
        // The provider lambda returns the auth API created on the line above.
        manager = AuthManager(tokenStorage, bus, errorParser) { api }
        return manager
    }
}
