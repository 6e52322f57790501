/*
 * Binds a CacheEntry to an update that rewrites every column of the row whose id equals the
 * entity's id. Parameters follow the insert adapter's order, plus a final id for the WHERE clause.
 */
package com.selroren.core.network.cache.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class CacheEntryUpdateAdapter : EntityDeleteOrUpdateAdapter<CacheEntry>() {
  /**
   * An id with no matching row changes nothing. Under OR ABORT, a constraint failure, such as
   * setting cache_key to a key another row already holds, undoes this statement and raises an
   * error instead of replacing the other row.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `cache_entries` SET `id` = ?,`cache_key` = ?,`service_group` = ?,`environment` = ?,`http_method` = ?,`request_path` = ?,`query_params` = ?,`body_hash` = ?,`response_body` = ?,`status_code` = ?,`created_at` = ?,`expires_at` = ?,`read_count` = ?,`max_reads` = ?,`etag` = ?,`last_modified` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: CacheEntry) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.cacheKey)
    statement.bindText(3, entity.serviceGroup)
    statement.bindText(4, entity.environment)
    statement.bindText(5, entity.httpMethod)
    statement.bindText(6, entity.requestPath)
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
    // Parameter 17 is the WHERE id. Binding the same id as parameter 1 leaves the key unchanged,
    // so an entry with id 7 rewrites row 7 only.
    statement.bindLong(17, entity.id)
  }
}
