/*
 * Wraps one of three deferred static calls and its arguments in a Runnable. The constructor used
 * fixes the mode: the ActivityHandler form takes mode 0 or 1 from its caller, while the Processor
 * form always stores 2, and run() casts b and d back to the types that constructor stored.
 */
package com.adjust.sdk;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

public final class p implements Runnable {
    public final int a;
    public final Object b;
    public final boolean c;
    public final Object d;

    public p(ActivityHandler activityHandler, boolean flag, String value, int mode) {
        a = mode;
        b = activityHandler;
        c = flag;
        d = value;
    }

    public p(Processor processor, WorkGenerationalId workGenerationalId, boolean flag) {
        a = 2;
        b = processor;
        d = workGenerationalId;
        c = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // a selects which deferred call this runnable carries
        switch (a) {
            case 0:
                ActivityHandler.s((ActivityHandler) b, c, (String) d);
                break;
            case 1:
                ActivityHandler.M((ActivityHandler) b, c, (String) d);
                break;
            // Reached for mode 2 and for any mode other than 0 or 1.
            default:
                Processor.b((Processor) b, (WorkGenerationalId) d, c);
                break;
        }
    }
}
