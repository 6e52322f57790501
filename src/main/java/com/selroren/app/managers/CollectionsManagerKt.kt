/*
 * File-private log tag, migration flag key and unknown-collection id.
 */
package com.selroren.app.managers

private const val TAG = "CollectionsManager"
private const val COLLECTIONS_DB_MIGRATION_FLAG = "pref.collections.db.migrated.v1"
private const val UNKNOWN_COLLECTION_ID = "__unknown_collection__"
