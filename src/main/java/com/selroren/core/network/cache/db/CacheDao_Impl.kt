/*
 * Implements the cache DAO over the single table cache_entries by running fixed SQL on Room
 * connections. Reads go through query, which maps each row into a CacheEntry, or through scalar,
 * which returns one nullable Long. Writes go through execute or the insert and update adapters.
 * Every write passes read-only false and in-transaction true to performSuspending, and every plain
 * read passes the opposite. Arguments are bound to the placeholders in the order they are passed.
 */
package com.selroren.core.network.cache.db

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Room DAO implementation for [CacheDao]: the SQL of each @Query with its arguments bound in order.
 */
class CacheDao_Impl(
    private val __db: RoomDatabase
) : CacheDao {
  /**
   * The adapters hold the insert and update statements; each is created once per DAO instance and
   * reused for every call.
   */
  private val __insertAdapterOfCacheEntry = CacheEntryInsertAdapter()
  private val __updateAdapterOfCacheEntry = CacheEntryUpdateAdapter()

  /**
   * LIMIT 1 with firstOrNull yields null when no row has this key.
   */
  override suspend fun getByKey(cacheKey: String): CacheEntry? =
      query("SELECT * FROM cache_entries WHERE cache_key = ? LIMIT 1", cacheKey).firstOrNull()

  override suspend fun insert(entry: CacheEntry): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCacheEntry.insertAndReturnId(_connection, entry)
  }

  override suspend fun update(entry: CacheEntry) {
    performSuspending(__db, false, true) { _connection -> __updateAdapterOfCacheEntry.handle(_connection, entry) }
  }

  override suspend fun deleteByKey(cacheKey: String) =
      execute("DELETE FROM cache_entries WHERE cache_key = ?", cacheKey)

  override suspend fun deleteByServiceGroup(serviceGroup: String) =
      execute("DELETE FROM cache_entries WHERE service_group = ?", serviceGroup)

  override suspend fun deleteByServiceAndEnvironment(serviceGroup: String, environment: String) =
      execute("DELETE FROM cache_entries WHERE service_group = ? AND environment = ?", serviceGroup, environment)

  /**
   * A row is deleted if its expiry is earlier than currentTime or if it has a read limit and has
   * reached it. For example, expires_at 1000 with currentTime 1000 is kept because the test is
   * strictly less than, while read_count 3 with max_reads 3 is deleted. Rows with both columns
   * NULL are never removed here.
   */
  override suspend fun deleteExpired(currentTime: Long) = execute(
      "DELETE FROM cache_entries WHERE (expires_at IS NOT NULL AND expires_at < ?) " +
          "OR (max_reads IS NOT NULL AND read_count >= max_reads)", currentTime)

  override suspend fun clearAll() = execute("DELETE FROM cache_entries")

  /**
   * When no row has the key, this updates nothing and raises no error.
   */
  override suspend fun incrementReadCount(cacheKey: String) =
      execute("UPDATE cache_entries SET read_count = read_count + 1 WHERE cache_key = ?", cacheKey)

  override suspend fun getByServiceAndEnvironment(serviceGroup: String, environment: String): List<CacheEntry> =
      query("SELECT * FROM cache_entries WHERE service_group = ? AND environment = ?", serviceGroup, environment)

  override suspend fun getByPath(serviceGroup: String, environment: String, path: String): List<CacheEntry> = query(
      "SELECT * FROM cache_entries WHERE service_group = ? AND environment = ? AND request_path = ?",
      serviceGroup, environment, path)

  /**
   * COUNT always yields one non-null row, so the fallback to 0 only covers the nullable return
   * type of scalar.
   */
  override suspend fun getEntryCount(): Int = scalar("SELECT COUNT(*) FROM cache_entries")?.toInt() ?: 0

  /**
   * SUM over an empty table is NULL in SQL, so this returns null rather than 0. LENGTH counts
   * characters of the text, not bytes.
   */
  override suspend fun getTotalCacheSize(): Long? = scalar("SELECT SUM(LENGTH(response_body)) FROM cache_entries")

  /**
   * The pattern is passed straight to LIKE, so the caller supplies any % or _ wildcards. A pattern
   * without wildcards matches only that exact path, ignoring ASCII case.
   */
  override suspend fun deleteByPathPattern(pathPattern: String) =
      execute("DELETE FROM cache_entries WHERE request_path LIKE ?", pathPattern)

  /**
   * Runs the interface's own default body inside one transaction, so everything that body reads
   * and writes commits or rolls back together.
   */
  override suspend fun getAndIncrementReadCount(cacheKey: String): CacheEntry? =
      performInTransactionSuspending(__db) { super.getAndIncrementReadCount(cacheKey) }

  /**
   * SQLite parameter indexes start at 1. A Long binds as an integer and anything else as its
   * toString text; every caller here passes only String or Long.
   */
  private fun SQLiteStatement.bindAll(args: Array<out Any>) = args.forEachIndexed { i, arg ->
    when (arg) {
      is Long -> bindLong(i + 1, arg)
      else -> bindText(i + 1, arg.toString())
    }
  }

  /**
   * The statement is stepped once for its side effect, and the finally block closes it even if
   * binding or stepping throws.
   */
  private suspend fun execute(sql: String, vararg args: Any) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt = _connection.prepare(sql)
      try {
        _stmt.bindAll(args)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private suspend fun scalar(sql: String): Long? = performSuspending(__db, true, false) { _connection ->
    val _stmt = _connection.prepare(sql)
    try {
      // step returns false when there is no row, and isNull covers a NULL result such as SUM over
      // no rows; both cases give null.
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0) else null
    } finally {
      _stmt.close()
    }
  }

  private suspend fun query(sql: String, vararg args: Any): List<CacheEntry> =
      performSuspending(__db, true, false) { _connection ->
    val _stmt = _connection.prepare(sql)
    try {
      _stmt.bindAll(args)
      // Column indexes are resolved by name once, before the loop, and a missing column throws
      // instead of reading the wrong position.
      fun col(name: String) = getColumnIndexOrThrow(_stmt, name)
      val id = col("id"); val key = col("cache_key"); val group = col("service_group"); val env = col("environment")
      val method = col("http_method"); val path = col("request_path"); val query = col("query_params")
      val hash = col("body_hash"); val body = col("response_body"); val status = col("status_code")
      val created = col("created_at"); val expires = col("expires_at"); val reads = col("read_count")
      val maxReads = col("max_reads"); val etag = col("etag"); val modified = col("last_modified")
      val result = mutableListOf<CacheEntry>()
      // Each step moves to the next row until none remain. Nullable columns are tested with isNull
      // before reading, and Long columns for status and counts are narrowed with toInt.
      while (_stmt.step()) {
        result += CacheEntry(
            id = _stmt.getLong(id),
            cacheKey = _stmt.getText(key),
            serviceGroup = _stmt.getText(group),
            environment = _stmt.getText(env),
            httpMethod = _stmt.getText(method),
            requestPath = _stmt.getText(path),
            queryParams = if (_stmt.isNull(query)) null else _stmt.getText(query),
            bodyHash = if (_stmt.isNull(hash)) null else _stmt.getText(hash),
            responseBody = _stmt.getText(body),
            statusCode = _stmt.getLong(status).toInt(),
            createdAt = _stmt.getLong(created),
            expiresAt = if (_stmt.isNull(expires)) null else _stmt.getLong(expires),
            readCount = _stmt.getLong(reads).toInt(),
            maxReads = if (_stmt.isNull(maxReads)) null else _stmt.getLong(maxReads).toInt(),
            etag = if (_stmt.isNull(etag)) null else _stmt.getText(etag),
            lastModified = if (_stmt.isNull(modified)) null else _stmt.getText(modified)
        )
      }
      result
    } finally {
      _stmt.close()
    }
  }

  companion object {
    /**
     * No type converters are needed, because every column is read and bound as plain text or
     * integer.
     */
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
