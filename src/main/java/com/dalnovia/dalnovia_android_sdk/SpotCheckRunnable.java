/*
 * Wraps a SpotCheckConfig in a Runnable that, when run, passes the config to one of two static
 * SpotCheckKt functions chosen by id.
 */
package com.dalnovia.dalnovia_android_sdk;

public final /* synthetic */ class SpotCheckRunnable implements Runnable {
    // Selects which spot check call run() makes.
    public final /* synthetic */ int id;
    public final /* synthetic */ SpotCheckConfig config;

    public /* synthetic */ SpotCheckRunnable(SpotCheckConfig spotCheckConfig, int id) {
        this.id = id;
        this.config = spotCheckConfig;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                SpotCheckKt.a(this.config);
                return;
            }
        }
        // Every id except 0 reaches b(), so only id 0 selects a().
        SpotCheckKt.b(this.config);
    }
}
