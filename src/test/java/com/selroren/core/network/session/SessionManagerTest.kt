/*
 * Checks SessionManager.logout against a real CacheManager over in-memory Room. After logout, the
 * customer-scoped cache entry is gone while the guest entry and the first-open flag remain. The
 * flag is set to true first, so its survival cannot be mistaken for its default value.
 */
package com.selroren.core.network.session

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.cache.db.CacheDatabase
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.network.model.ServiceGroup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun logoutDropsOnlyTheUsersCachedEntries_andTheFirstOpenFlagSurvivesIt() = runBlocking {
        // Runs before the cache and session managers are built.
        AppContextProvider.init(context)
        val gson = Gson()
        val dao = Room.inMemoryDatabaseBuilder(context, CacheDatabase::class.java).build().cacheDao()
        val cache = CacheManager(dao, EnvironmentManager(context), gson)
        val session = SessionManager(context, cache, gson)

        // The flag reads false on a fresh context; setting it to true lets the test show that
        // logout does not reset it.
        assertFalse(session.getFirstAppOpen())
        session.setFirstAppOpen(true)
        // Two simple entries under SELROREN: a customer cart key and a guest cart key.
        cache.putSimple("customer_cart_guid", ServiceGroup.SELROREN, "customer-1")
        cache.putSimple("guest_cart_guid", ServiceGroup.SELROREN, "guest-1")

        session.logout()

        // After logout the customer key reads null, while the guest key keeps "guest-1".
        assertNull(cache.getSimple("customer_cart_guid", ServiceGroup.SELROREN, String::class.java))
        assertEquals("guest-1", cache.getSimple("guest_cart_guid", ServiceGroup.SELROREN, String::class.java))
        assertTrue(session.getFirstAppOpen())
    }
}
