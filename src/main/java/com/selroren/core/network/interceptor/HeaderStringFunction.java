/*
 * Turns a Headers object into a Kotlin one-argument function that formats a named header through
 * one of two interceptors' formatHeader helpers.
 */
package com.selroren.core.network.interceptor;

import kotlin.jvm.functions.Function1;

import okhttp3.Headers;

public final class HeaderStringFunction implements Function1 {
    // 0 delegates to CrashlyticsContextInterceptor, any other value to RetryInterceptor
    public final int variant;
    public final Headers headers;

    public HeaderStringFunction(Headers headers, int variant) {
        this.variant = variant;
        this.headers = headers;
    }

    @Override
    public final Object invoke(Object name) {
        switch (variant) {
            case 0:
                return CrashlyticsContextInterceptor.formatHeader(headers, (String) name);
            default:
                return RetryInterceptor.formatHeader(headers, (String) name);
        }
    }
}
