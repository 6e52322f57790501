/*
 * Defers one of three factory calls until invoke, storing two ints and one target object; the
 * selector a chooses between the list-state, grid-state and Http2Connection reader calls.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;

public final class s implements Function0 {
    // Selects which factory this merged lambda calls.
    public final int a;
    public final int b;
    public final int c;
    public final Object d;

    public s(Http2Connection connection, int first, int second) {
        this.a = 2;
        this.d = connection;
        this.b = first;
        this.c = second;
    }

    /**
     * classId 0 expects a LazyListPrefetchStrategy target and 1 a LazyGridPrefetchStrategy; any
     * other value reaches the default branch, which casts the target to Http2Connection.
     */
    public s(int first, int second, int classId, Object target) {
        this.a = classId;
        this.b = first;
        this.c = second;
        this.d = target;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return LazyListStateKt.c(this.b, this.c, (LazyListPrefetchStrategy) this.d);
            case 1:
                return LazyGridStateKt.c(this.b, this.c, (LazyGridPrefetchStrategy) this.d);
            default:
                return Http2Connection.ReaderRunnable.b((Http2Connection) this.d, this.b, this.c);
        }
    }
}
