/*
 * Captures two strings and applies them to an argument chosen by kind. Kind 0 passes them with an
 * Intent to applyIntentExtras, kind 1 passes them with a SQLiteConnection to the cache DAO's
 * selectCacheEntry, and any other kind passes them to deleteCacheEntry.
 */
package com.selroren.app.utils;

import android.content.Intent;

import androidx.sqlite.SQLiteConnection;

import com.selroren.core.network.cache.db.CacheDao_Impl;

import kotlin.jvm.functions.Function1;

public final class StringPairAction implements Function1 {
    public final int kind;
    public final String first;
    public final String second;

    public StringPairAction(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument's type must match kind; for example, an Intent given to a kind-1 instance
        // fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                return NavigationUtilsKt.applyIntentExtras(this.first, this.second, (Intent) obj);
            case 1:
                return CacheDao_Impl.selectCacheEntry(this.first, this.second, (SQLiteConnection) obj);
            default:
                return CacheDao_Impl.deleteCacheEntry(this.first, this.second, (SQLiteConnection) obj);
        }
    }
}
