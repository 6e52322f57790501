/*
 * Implements the saved-items cache database on Room, with two tables, favorite_cache and
 * collection_product_cache, each keyed by product_code and holding an updated_at integer. Room
 * drives the open delegate: createAllTables runs on a fresh file, onPreMigrate runs before
 * migrations, onValidateSchema compares the live schema with the expected one, and onOpen starts
 * change tracking. The invalidation tracker, clearAllTables and the schema checks all name the
 * same two tables, so a new table must be added to each of them.
 */
package com.selroren.app.managers.cache

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class SavedItemsCacheDatabase_Impl : SavedItemsCacheDatabase() {
  /**
   * Built on the first call to savedItemsCacheDao and reused after that, so every caller shares
   * one DAO bound to this database.
   */
  private val _savedItemsCacheDao: Lazy<SavedItemsCacheDao> = lazy {
    SavedItemsCacheDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is schema version 1. The two strings are identity hashes that Room
    // compares with the hash stored in room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "caeaf5dedb0420bed97934bdaae78e59", "ad641aa91a33278fab3f9400c784e188") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // product_code is the primary key, so a product appears at most once in each table and
        // belongs to at most one collection. collection_id is the only nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_cache` (`product_code` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`product_code`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `collection_product_cache` (`product_code` TEXT NOT NULL, `collection_id` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`product_code`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps room_master_table to a single row, even when
        // creation runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'caeaf5dedb0420bed97934bdaae78e59')")
      }

      // Drops only the two entity tables and leaves room_master_table in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `favorite_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `collection_product_cache`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes Room's FTS content-sync triggers before migrating. Neither table here is
        // full-text.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // In each Column, the boolean marks the column NOT NULL and the integer is its primary-key
        // position (1 for product_code, 0 otherwise), matching createAllTables.
        val _columnsFavoriteCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteCache.put("product_code", TableInfo.Column("product_code", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteCache.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavoriteCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteCache: TableInfo = TableInfo("favorite_cache", _columnsFavoriteCache,
            _foreignKeysFavoriteCache, _indicesFavoriteCache)
        // Any difference in columns, nullability, keys or indices fails validation and returns
        // both forms. This early return skips the check of the second table.
        val _existingFavoriteCache: TableInfo = TableInfo.read(connection, "favorite_cache")
        if (!_infoFavoriteCache.equals(_existingFavoriteCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorite_cache(com.selroren.app.managers.cache.FavoriteCacheEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteCache + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteCache)
        }
        val _columnsCollectionProductCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCollectionProductCache.put("product_code", TableInfo.Column("product_code", "TEXT",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false here, matching the nullable collection_id column.
        _columnsCollectionProductCache.put("collection_id", TableInfo.Column("collection_id", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollectionProductCache.put("updated_at", TableInfo.Column("updated_at", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCollectionProductCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCollectionProductCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCollectionProductCache: TableInfo = TableInfo("collection_product_cache",
            _columnsCollectionProductCache, _foreignKeysCollectionProductCache,
            _indicesCollectionProductCache)
        val _existingCollectionProductCache: TableInfo = TableInfo.read(connection,
            "collection_product_cache")
        if (!_infoCollectionProductCache.equals(_existingCollectionProductCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |collection_product_cache(com.selroren.app.managers.cache.CollectionProductCacheEntity).
              | Expected:
              |""".trimMargin() + _infoCollectionProductCache + """
              |
              | Found:
              |""".trimMargin() + _existingCollectionProductCache)
        }
        // Reached only when both tables match their expected definitions.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because there are no FTS shadow tables or views, so observers are
    // notified only for the two listed tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_cache",
        "collection_product_cache")
  }

  public override fun clearAllTables() {
    // false tells performClear the tables have no foreign keys, which matches the empty
    // foreign-key sets used in validation.
    super.performClear(false, "favorite_cache", "collection_product_cache")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SavedItemsCacheDao::class, SavedItemsCacheDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations or specs are declared, so version changes rely on migrations supplied
   * elsewhere or on dropAllTables.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun savedItemsCacheDao(): SavedItemsCacheDao = _savedItemsCacheDao.value
}
