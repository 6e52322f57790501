/*
 * Binds each CacheEntry property to the sixteen placeholders of an insert-or-replace statement, in
 * table column order, and writes SQL NULL for every null nullable property. This matches the
 * replace-on-conflict insert declared in CacheDao.
 */
package com.selroren.core.network.cache.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class CacheEntryInsertAdapter : EntityInsertAdapter<CacheEntry>() {
  /**
   * nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh AUTOINCREMENT id, while a
   * nonzero id targets that row. Under OR REPLACE, any row sharing the id or the unique cache_key
   * is deleted first. So inserting id 0 with an existing key leaves one row with a new id.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `cache_entries` (`id`,`cache_key`,`service_group`,`environment`,`http_method`,`request_path`,`query_params`,`body_hash`,`response_body`,`status_code`,`created_at`,`expires_at`,`read_count`,`max_reads`,`etag`,`last_modified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: CacheEntry) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.cacheKey)
    statement.bindText(3, entity.serviceGroup)
    statement.bindText(4, entity.environment)
    statement.bindText(5, entity.httpMethod)
    statement.bindText(6, entity.requestPath)
    // Each nullable column binds NULL explicitly, and the same pattern repeats for every remaining
    // nullable property.
    val _tmpQueryParams: String? = entity.queryParams
    if (_tmpQueryParams == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpQueryParams)
    }
    val _tmpBodyHash: String? = entity.bodyHash
    if (_tmpBodyHash == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpBodyHash)
    }
    statement.bindText(9, entity.responseBody)
    statement.bindLong(10, entity.statusCode.toLong())
    statement.bindLong(11, entity.createdAt)
    val _tmpExpiresAt: Long? = entity.expiresAt
    if (_tmpExpiresAt == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpExpiresAt)
    }
    statement.bindLong(13, entity.readCount.toLong())
    val _tmpMaxReads: Int? = entity.maxReads
    if (_tmpMaxReads == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpMaxReads.toLong())
    }
    val _tmpEtag: String? = entity.etag
    if (_tmpEtag == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpEtag)
    }
    val _tmpLastModified: String? = entity.lastModified
    if (_tmpLastModified == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpLastModified)
    }
  }
}
