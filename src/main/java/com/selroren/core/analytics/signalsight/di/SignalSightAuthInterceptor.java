/*
 * Sends every OkHttp call through SignalSightModule.interceptWithAuth, which receives the chain
 * and produces the response.
 */
package com.selroren.core.analytics.signalsight.di;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class SignalSightAuthInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        return SignalSightModule.interceptWithAuth(chain);
    }
}
