/*
 * Bundles many one-argument callbacks, each holding one string, into one Function1 type. The
 * constructor stores the string and a selector. invoke casts its argument to the type the selected
 * branch expects, calls a static helper with the string and that argument, and returns the
 * helper's result. The selector and string are fixed at construction, so each instance always runs
 * the same branch with the same string.
 */
package androidx.navigation.internal;

// One-argument function bound to a string; the index picks which body runs.
public final class c implements kotlin.jvm.functions.Function1 {
    /**
     * Selector values 0 to 18 pick a numbered branch. Any other value, including negatives, runs
     * the default WebView branch.
     */
    public final int a;
    /**
     * Captured string, reused unchanged on every invoke call.
     */
    public final java.lang.String b;

    public c(java.lang.String argument, int selector) {
        super();
        this.a = selector;
        this.b = argument;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object value) {
        // The argument's type is checked only when the branch casts it. So a value of the wrong
        // type for the stored selector throws ClassCastException at invoke, not at construction.
        // For example, selector 10 invoked with a TextView fails at the Intent cast.
        switch (this.a) {
            case 0:
                return androidx.navigation.internal.NavControllerImpl.a(
                        this.b,
                        ((java.lang.String) value)
                );
            case 1:
                return androidx.navigation.internal.NavControllerImpl.c(
                        this.b,
                        ((java.lang.String) value)
                );
            case 2:
                // Case 2 takes a SupportSQLiteDatabase, the older Room database interface. The
                // SQLiteConnection branches below use the newer one.
                return androidx.room.support.AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.l(
                        this.b,
                        ((androidx.sqlite.db.SupportSQLiteDatabase) value)
                );
            case 3:
                return com.selroren.app.managers.CollectionsManager.matchCollectionDetails(
                        this.b,
                        ((com.selroren.app.data.collection.CacheCollectionsData.CacheCollectionsDetails) value)
                );
            case 4:
                return com.selroren.app.managers.CollectionsManager.filterCollectionDetails(
                        this.b,
                        ((com.selroren.app.data.collection.CacheCollectionsData.CacheCollectionsDetails) value)
                );
            // Cases 5 to 7 and 13 to 17 all take an SQLiteConnection. They differ only in which
            // DAO method receives the string and the connection, so one wrong selector silently
            // runs a different query.
            case 5:
                return com.selroren.app.managers.cache.SavedItemsCacheDao_Impl.selectSavedItems(
                        this.b,
                        ((androidx.sqlite.SQLiteConnection) value)
                );
            case 6:
                return com.selroren.app.managers.cache.SavedItemsCacheDao_Impl.removeSavedItems(
                        this.b,
                        ((androidx.sqlite.SQLiteConnection) value)
                );
            case 7:
                return com.selroren.app.managers.cache.SavedItemsCacheDao_Impl.checkSavedItem(
                        this.b,
                        ((androidx.sqlite.SQLiteConnection) value)
                );
            // Cases 8 and 9 share the string but take different arguments. Case 8 takes a List and
            // case 9 a single WidgetComponentProductUIModel.
            case 8:
                return com.selroren.app.ui.product.detail.components.ProductDetailWidgetsComponentKt.onWidgetProductsLoaded(
                        this.b,
                        ((java.util.List) value)
                );
            case 9:
                return com.selroren.app.ui.product.detail.components.ProductDetailWidgetsComponentKt.onWidgetProductClick(
                        this.b,
                        ((com.selroren.core.data.ui.WidgetComponentProductUIModel) value)
                );
            // Cases 10 to 12 each take an Intent and pass the same kind of string. The selector
            // alone decides whether it goes to the URL, id or query helper.
            case 10:
                return com.selroren.app.utils.NavigationUtilsKt.configureIntentWithUrl(
                        this.b,
                        ((android.content.Intent) value)
                );
            case 11:
                return com.selroren.app.utils.NavigationUtilsKt.configureIntentWithId(
                        this.b,
                        ((android.content.Intent) value)
                );
            case 12:
                return com.selroren.app.utils.NavigationUtilsKt.configureIntentWithQuery(
                        this.b,
                        ((android.content.Intent) value)
                );
            case 13:
                return com.selroren.core.network.cache.db.CacheDao_Impl.selectCacheEntry(
                        this.b,
                        ((androidx.sqlite.SQLiteConnection) value)
                );
            case 14:
                return com.selroren.core.network.cache.db.CacheDao_Impl.deleteCacheEntry(
                        this.b,
                        ((androidx.sqlite.SQLiteConnection) value)
                );
            case 15:
                return com.selroren.core.network.cache.db.CacheDao_Impl.selectCacheValue(
                        this.b,
                        ((androidx.sqlite.SQLiteConnection) value)
                );
            case 16:
                return com.selroren.core.network.cache.db.CacheDao_Impl.selectCacheTimestamp(
                        this.b,
                        ((androidx.sqlite.SQLiteConnection) value)
                );
            case 17:
                return com.selroren.core.network.cache.db.CacheDao_Impl.countCacheEntries(
                        this.b,
                        ((androidx.sqlite.SQLiteConnection) value)
                );
            // Case 18 passes the string together with the TextView to bind.
            case 18:
                return com.selroren.core.ui.custom.view.product.AdvantageAreasKt.bindAdvantageText(
                        this.b,
                        ((android.widget.TextView) value)
                );
            // The default branch reverses the argument order: the WebView goes first and the
            // string second, unlike every numbered case.
            default:
                return com.selroren.core.ui.custom.view.quin.QuinActionDialogKt.loadQuinContent(
                        ((android.webkit.WebView) value),
                        this.b
                );
        }
    }
}
