/*
 * Builds RetryInterceptor objects from a RetryConfig and a RemoteConfigProvider; create stores a
 * provider for each, and get resolves the RetryConfig first, then the remote config provider,
 * before calling newInstance.
 */
package com.selroren.core.network.interceptor;

import com.selroren.core.network.config.RemoteConfigProvider;
import com.selroren.core.network.config.RetryConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RetryInterceptor_Factory implements Factory<RetryInterceptor> {
  /**
   * Named configProvider but holds a provider of RetryConfig, which is distinct from the
   * RemoteConfigProvider held in the next field.
   */
  private final Provider<RetryConfig> configProvider;

  private final Provider<RemoteConfigProvider> remoteConfigProvider;

  private RetryInterceptor_Factory(Provider<RetryConfig> configProvider,
      Provider<RemoteConfigProvider> remoteConfigProvider) {
    this.configProvider = configProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RetryInterceptor get() {
    return newInstance(configProvider.get(), remoteConfigProvider.get());
  }

  public static RetryInterceptor_Factory create(Provider<RetryConfig> configProvider,
      Provider<RemoteConfigProvider> remoteConfigProvider) {
    return new RetryInterceptor_Factory(configProvider, remoteConfigProvider);
  }

  /**
   * Passes both objects straight to the RetryInterceptor constructor in the same order; no
   * defaults are filled in.
   */
  public static RetryInterceptor newInstance(RetryConfig config,
      RemoteConfigProvider remoteConfigProvider) {
    return new RetryInterceptor(config, remoteConfigProvider);
  }
}
