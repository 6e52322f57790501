/*
 * Builds RequestQueueInterceptor objects around a NetworkRequestQueue; get asks the provider for a
 * queue on each call and wraps it via newInstance.
 */
package com.selroren.core.network.interceptor;

import com.selroren.core.network.queue.NetworkRequestQueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RequestQueueInterceptor_Factory implements Factory<RequestQueueInterceptor> {
  private final Provider<NetworkRequestQueue> networkRequestQueueProvider;

  private RequestQueueInterceptor_Factory(
      Provider<NetworkRequestQueue> networkRequestQueueProvider) {
    this.networkRequestQueueProvider = networkRequestQueueProvider;
  }

  @Override
  public RequestQueueInterceptor get() {
    // Whether successive interceptors share one queue depends entirely on what the provider
    // returns; this factory caches neither the queue nor the interceptor.
    return newInstance(networkRequestQueueProvider.get());
  }

  public static RequestQueueInterceptor_Factory create(
      Provider<NetworkRequestQueue> networkRequestQueueProvider) {
    return new RequestQueueInterceptor_Factory(networkRequestQueueProvider);
  }

  /**
   * Direct path for callers that already hold a queue.
   */
  public static RequestQueueInterceptor newInstance(NetworkRequestQueue networkRequestQueue) {
    return new RequestQueueInterceptor(networkRequestQueue);
  }
}
