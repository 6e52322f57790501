/*
 * Packs several unrelated single-argument callbacks into one Function1: a constructor stores a
 * kind tag, two objects and an int, and invoke casts those fields back and forwards them, with its
 * own argument, to the static function the tag selects. All fields are final, so one instance
 * always calls the same target with the same captured values.
 */
package androidx.compose.foundation;

import android.content.ContentValues;
import android.content.Context;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState$prefetchScope$1;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.layout.Placeable;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.selroren.feature.checkout.ui.components.CheckoutStepIndicatorKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class h0 implements Function1 {
    // Selects which of the bundled lambda bodies invoke() runs.
    public final int a;
    /**
     * Captured object passed as the first argument in every branch; its runtime type must match
     * the cast in the branch chosen by a, or invoke throws ClassCastException.
     */
    public final Object c;
    public final int b;
    public final Object d;

    /**
     * Fixes kind 2, whose branch passes the text, then the list, then the number, so the int moves
     * behind the list in the forwarded call.
     */
    public h0(String text, int number, List list) {
        this.a = 2;
        this.c = text;
        this.d = list;
        this.b = number;
    }

    /**
     * General form where the caller picks the branch; any kind other than 0 to 4 reaches the
     * default branch, which reads first as a Context, second as a Function1 and the argument as a
     * String.
     */
    public h0(Object first, int number, Object second, int kind) {
        this.a = kind;
        this.c = first;
        this.b = number;
        this.d = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object needToCheck) {
        switch (this.a) {
            case 0:
                return ScrollNode.a((ScrollNode) this.c, this.b, (Placeable) this.d, (Placeable.PlacementScope) needToCheck);
            case 1:
                return LazyListState$prefetchScope$1.a((Function1) this.c, this.b, (LazyListMeasureResult) this.d, (LazyLayoutPrefetchState.PrefetchResultScope) needToCheck);
            case 2:
                return ImeEditCommand_androidKt.b((String) this.c, (List) this.d, this.b, (TextFieldBuffer) needToCheck);
            case 3:
                return RecomposeScopeImpl.a((RecomposeScopeImpl) this.c, this.b, (MutableObjectIntMap) this.d, (Composition) needToCheck);
            case 4:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.b((String) this.c, this.b, (ContentValues) this.d, (SupportSQLiteDatabase) needToCheck);
            default:
                return CheckoutStepIndicatorKt.handleStepText((Context) this.c, this.b, (Function1) this.d, (String) needToCheck);
        }
    }
}
