/*
 * Room database holding the favorite and collection-product cache tables in saved_items_cache.db.
 * It is reached through one lazily built instance per process: getInstance builds the database on
 * the first call and returns the same object afterwards.
 */
package com.selroren.app.managers.cache

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [FavoriteCacheEntity::class, CollectionProductCacheEntity::class], version = 1, exportSchema = false)
abstract class SavedItemsCacheDatabase : RoomDatabase() {
    abstract fun savedItemsCacheDao(): SavedItemsCacheDao

    companion object {
        private const val DATABASE_NAME = "saved_items_cache.db"

        @Volatile
        private var INSTANCE: SavedItemsCacheDatabase? = null

        fun getInstance(context: Context): SavedItemsCacheDatabase {
            // The volatile read skips locking once the instance is set. The second check inside
            // the lock stops two threads that both saw null from building two databases.
            return INSTANCE ?: synchronized(this) {
                // The application context is used so the database does not keep a shorter-lived
                // context alive.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    SavedItemsCacheDatabase::class.java,
                    DATABASE_NAME
                ).build().also { INSTANCE = it }
            }
        }
    }
}
