/*
 * Implements the cache DAO by binding parameters to prepared SQL statements. Each method passes
 * its work to performSuspending: writes run as non-read-only work inside a transaction, and reads
 * run as read-only work outside one. Upserts go through two shared insert adapters that hold the
 * INSERT OR REPLACE text and bind an entity's fields by position. Deletes and reads prepare their
 * own statement, step it, and close it in a finally block.
 */
package com.selroren.app.managers.cache

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

class SavedItemsCacheDao_Impl(
    private val __db: RoomDatabase
) : SavedItemsCacheDao {
  /**
   * Shared writer for favorite rows. OR REPLACE makes a second insert with the same product_code
   * overwrite the earlier row, so writing code A with time 5 and then time 9 leaves one row with
   * updated_at 9.
   */
  val __insertAdapterOfFavoriteCacheEntity: EntityInsertAdapter<FavoriteCacheEntity> =
      object : EntityInsertAdapter<FavoriteCacheEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `favorite_cache` (`product_code`,`updated_at`) VALUES (?,?)"

        // Bind positions are 1-based and follow the column list in createQuery, so reordering one
        // side without the other puts values in the wrong columns.
        protected override fun bind(statement: SQLiteStatement, entity: FavoriteCacheEntity) {
          statement.bindText(1, entity.productCode)
          statement.bindLong(2, entity.updatedAt)
        }
      }

  val __insertAdapterOfCollectionProductCacheEntity: EntityInsertAdapter<CollectionProductCacheEntity> =
      object : EntityInsertAdapter<CollectionProductCacheEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `collection_product_cache` (`product_code`,`collection_id`,`updated_at`) VALUES (?,?,?)"

        protected override fun bind(statement: SQLiteStatement,
            entity: CollectionProductCacheEntity) {
          statement.bindText(1, entity.productCode)
          // A null collectionId is bound as SQL NULL rather than as text, and
          // getAllCollectionProducts reads it back as null.
          val _tmpCollectionId: String? = entity.collectionId
          if (_tmpCollectionId == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, _tmpCollectionId)
          }
          statement.bindLong(3, entity.updatedAt)
        }
      }

  override suspend fun upsertFavorite(item: FavoriteCacheEntity) {
    // The flags mark this as non-read-only work run in a transaction, so the insert gets a
    // writable connection.
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfFavoriteCacheEntity.insert(_connection, item)
    }
  }

  override suspend fun upsertFavorites(items: List<FavoriteCacheEntity>) {
    // The whole list is written inside one transaction, so a failure partway through rolls back
    // the items already written, and an empty list writes nothing.
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfFavoriteCacheEntity.insert(_connection, items)
    }
  }

  override suspend fun upsertCollectionProduct(item: CollectionProductCacheEntity) {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfCollectionProductCacheEntity.insert(_connection, item)
    }
  }

  override suspend fun upsertCollectionProducts(items: List<CollectionProductCacheEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfCollectionProductCacheEntity.insert(_connection, items)
    }
  }

  /**
   * Deleting a code that has no row affects nothing and raises no error.
   */
  override suspend fun deleteFavorite(productCode: String) {
    val _sql = "DELETE FROM favorite_cache WHERE product_code = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, productCode)
        // A single step runs the DELETE, and the finally block closes the statement even if
        // binding or stepping throws.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteCollectionProduct(productCode: String) {
    val _sql = "DELETE FROM collection_product_cache WHERE product_code = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, productCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteCollectionProductsByCollectionId(collectionId: String) {
    val _sql = "DELETE FROM collection_product_cache WHERE collection_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, collectionId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun clearFavorites() {
    val _sql = "DELETE FROM favorite_cache"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun clearCollectionProducts() {
    val _sql = "DELETE FROM collection_product_cache"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getAllFavorites(): List<FavoriteCacheEntity> {
    val _sql = "SELECT * FROM favorite_cache"
    // Reads are passed as read-only and run outside a transaction. The whole table is loaded into
    // memory, and an empty table yields an empty list.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, so the SELECT * column order does not matter, and a missing
        // column throws instead of returning misplaced values.
        val _columnIndexOfProductCode: Int = getColumnIndexOrThrow(_stmt, "product_code")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result: MutableList<FavoriteCacheEntity> = ArrayList()
        // step returns false once the rows run out, which ends the loop.
        while (_stmt.step()) {
          val _tmpProductCode: String = _stmt.getText(_columnIndexOfProductCode)
          val _tmpUpdatedAt: Long = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result.add(FavoriteCacheEntity(_tmpProductCode, _tmpUpdatedAt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getAllCollectionProducts(): List<CollectionProductCacheEntity> {
    val _sql = "SELECT * FROM collection_product_cache"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfProductCode: Int = getColumnIndexOrThrow(_stmt, "product_code")
        val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collection_id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result: MutableList<CollectionProductCacheEntity> = ArrayList()
        while (_stmt.step()) {
          val _tmpProductCode: String = _stmt.getText(_columnIndexOfProductCode)
          // collection_id is checked for NULL first, so a row written with a null id comes back as
          // null.
          val _tmpCollectionId: String? =
              if (_stmt.isNull(_columnIndexOfCollectionId)) null else _stmt.getText(_columnIndexOfCollectionId)
          val _tmpUpdatedAt: Long = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result.add(CollectionProductCacheEntity(_tmpProductCode, _tmpCollectionId, _tmpUpdatedAt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column is a String or a Long, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
