/*
 * Adapts a LiveData Observer to two targets chosen by the tag. Tag 0 copies each value into a
 * Compose MutableState, and any other tag passes the value, cast to Integer, to MainActivity's
 * cart-count update.
 */
package androidx.compose.runtime.livedata;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Observer;

import com.selroren.app.ui.main.MainActivity;

public final class a_2 implements Observer {

    // Selects which observer body runs in onChanged.
    public final int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                LiveDataAdapterKt.a((MutableState) this.b, obj);
                return;
            default:
                MainActivity.updateCartCountIfChanged((MainActivity) this.b, (Integer) obj);
                return;
        }
    }
}
