/*
 * Implements CacheDatabase for Room by supplying the open delegate that creates, drops and
 * validates the single cache_entries table, the invalidation tracker that watches that table, and
 * the DAO instance. When the database is opened, createAllTables runs on a fresh file,
 * onValidateSchema checks an existing file against the expected layout, and onOpen then starts
 * change tracking. Callers reach queries only through cacheDao, which returns one shared DAO
 * object.
 */
package com.selroren.core.network.cache.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class CacheDatabase_Impl : CacheDatabase() {
  /**
   * Built on the first cacheDao call and reused afterwards. Kotlin's default lazy mode
   * synchronizes initialization, so concurrent first calls still share one instance.
   */
  private val _cacheDao: Lazy<CacheDao> = lazy {
    CacheDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the version in the CacheDatabase annotation. The first hash string is the
    // identity written to room_master_table below, and Room compares the stored value with it on
    // open to detect a schema that no longer matches.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "780e751f8c95f2515e466abe2be076c4", "a447cec04fcedadde12272d79f4f5dc3") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Nullability here must agree with onValidateSchema: only query_params, body_hash,
        // expires_at, max_reads, etag and last_modified accept NULL. AUTOINCREMENT keeps SQLite
        // from reusing the id of a deleted row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cache_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cache_key` TEXT NOT NULL, `service_group` TEXT NOT NULL, `environment` TEXT NOT NULL, `http_method` TEXT NOT NULL, `request_path` TEXT NOT NULL, `query_params` TEXT, `body_hash` TEXT, `response_body` TEXT NOT NULL, `status_code` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `expires_at` INTEGER, `read_count` INTEGER NOT NULL, `max_reads` INTEGER, `etag` TEXT, `last_modified` TEXT)")
        // This unique index lets an INSERT OR REPLACE with an existing cache_key remove the old
        // row instead of adding a second one. The other two indexes back CacheDao's expires_at
        // filter and its service_group plus environment filters.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cache_entries_cache_key` ON `cache_entries` (`cache_key`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_entries_expires_at` ON `cache_entries` (`expires_at`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_cache_entries_service_group_environment` ON `cache_entries` (`service_group`, `environment`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Room keeps its identity hash in a single row with id 42, and OR REPLACE keeps it to one
        // row if creation runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '780e751f8c95f2515e466abe2be076c4')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `cache_entries`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Registers the tracker from createInvalidationTracker on this connection so that later
        // writes to cache_entries notify observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo from the entity definition, reads the actual table, and
      // compares the two. A mismatch returns false with both layouts in the message, and Room then
      // refuses to open the table.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsCacheEntries: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The fourth argument is the primary key position: 1 for id, and 0 for every other column
        // because they are not part of the key.
        _columnsCacheEntries.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntries.put("cache_key", TableInfo.Column("cache_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntries.put("service_group", TableInfo.Column("service_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntries.put("environment", TableInfo.Column("environment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntries.put("http_method", TableInfo.Column("http_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntries.put("request_path", TableInfo.Column("request_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntries.put("query_params", TableInfo.Column("query_params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntries.put("body_hash", TableInfo.Column("body_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntries.put("response_body", TableInfo.Column("response_body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntries.put("status_code", TableInfo.Column("status_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntries.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntries.put("expires_at", TableInfo.Column("expires_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntries.put("read_count", TableInfo.Column("read_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntries.put("max_reads", TableInfo.Column("max_reads", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntries.put("etag", TableInfo.Column("etag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntries.put("last_modified", TableInfo.Column("last_modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCacheEntries: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCacheEntries: MutableSet<TableInfo.Index> = mutableSetOf()
        // Names, uniqueness and column order must match createAllTables. For example, a non-unique
        // cache_key index on disk would differ from this entry and make the check below fail.
        _indicesCacheEntries.add(TableInfo.Index("index_cache_entries_cache_key", true, listOf("cache_key"), listOf("ASC")))
        _indicesCacheEntries.add(TableInfo.Index("index_cache_entries_expires_at", false, listOf("expires_at"), listOf("ASC")))
        _indicesCacheEntries.add(TableInfo.Index("index_cache_entries_service_group_environment", false, listOf("service_group", "environment"), listOf("ASC", "ASC")))
        val _infoCacheEntries: TableInfo = TableInfo("cache_entries", _columnsCacheEntries, _foreignKeysCacheEntries, _indicesCacheEntries)
        val _existingCacheEntries: TableInfo = read(connection, "cache_entries")
        if (!_infoCacheEntries.equals(_existingCacheEntries)) {
          return ValidationResult(false, """
              |cache_entries(com.selroren.core.network.cache.db.CacheEntry).
              | Expected:
              |""".trimMargin() + _infoCacheEntries + """
              |
              | Found:
              |""".trimMargin() + _existingCacheEntries)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // There are no FTS shadow tables or views, so both maps stay empty and only cache_entries is
    // tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "cache_entries")
  }

  public override fun clearAllTables() {
    // Passes false because the schema declares no foreign keys, as the empty set in
    // onValidateSchema shows.
    super.performClear(false, "cache_entries")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO's converter list is keyed by CacheDao so Room can check that each converter it needs
    // was provided.
    _typeConvertersMap.put(CacheDao::class, CacheDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun cacheDao(): CacheDao = _cacheDao.value
}
