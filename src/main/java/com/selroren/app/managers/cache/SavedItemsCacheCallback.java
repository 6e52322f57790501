/*
 * Wraps an insert of a fixed list of cache entities into a SQLiteConnection as a one-argument
 * function. caseId 0 uses the collection-product insert adapter, and any other value uses the
 * favorite adapter.
 */
package com.selroren.app.managers.cache;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SavedItemsCacheCallback implements Function1 {
    // Selects which wrapped call invoke() makes.
    public final int caseId;
    public final SavedItemsCacheDao_Impl dao;
    /**
     * The same list is inserted on every invoke(), so its elements must suit whichever adapter
     * caseId selects.
     */
    public final List items;

    public SavedItemsCacheCallback(SavedItemsCacheDao_Impl savedItemsCacheDao_Impl, List list, int i) {
        this.caseId = i;
        this.dao = savedItemsCacheDao_Impl;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                this.dao.get__insertAdapterOfCollectionProductCacheEntity().insert((SQLiteConnection) obj, this.items);
                // Returns Unit so the wrapper fits a Kotlin function type that yields no value.
                return Unit.INSTANCE;
            default:
                this.dao.get__insertAdapterOfFavoriteCacheEntity().insert((SQLiteConnection) obj, this.items);
                return Unit.INSTANCE;
        }
    }
}
