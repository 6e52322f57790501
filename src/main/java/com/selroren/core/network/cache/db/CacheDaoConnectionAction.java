/*
 * Wraps one CacheEntry and a CacheDao_Impl as a Kotlin one-argument function that, when given an
 * SQLiteConnection, runs one of two static entry statements on CacheDao_Impl and returns its
 * result.
 */
package com.selroren.core.network.cache.db;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class CacheDaoConnectionAction implements Function1 {
    /**
     * 0 picks the first statement; any other value, negatives included, falls to the default
     * branch and runs the second.
     */
    public final int kind;
    public final CacheDao_Impl dao;
    public final CacheEntry entry;

    public CacheDaoConnectionAction(CacheDao_Impl cacheDao_Impl, CacheEntry cacheEntry, int i) {
        this.kind = i;
        this.dao = cacheDao_Impl;
        this.entry = cacheEntry;
    }

    // kind selects which of the DAO's two entry statements runs on the connection
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CacheEntry cacheEntry = this.entry;
                // The argument is cast unchecked, so an object that is not an SQLiteConnection
                // throws ClassCastException here.
                SQLiteConnection _connection = (SQLiteConnection) obj;
                return CacheDao_Impl.executeFirstEntryStatement(this.dao, cacheEntry, _connection);
            default:
                CacheEntry cacheEntry2 = this.entry;
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                return CacheDao_Impl.executeSecondEntryStatement(this.dao, cacheEntry2, _connection2);
        }
    }
}
