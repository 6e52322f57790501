/*
 * Provides the RetryConfig from NetworkModule.INSTANCE.provideRetryConfig, which needs no
 * dependencies; the factory carries no state and is shared through InstanceHolder.
 */
package com.selroren.core.network.di;

import com.selroren.core.network.config.RetryConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRetryConfigFactory implements Factory<RetryConfig> {
  @Override
  public RetryConfig get() {
    return provideRetryConfig();
  }

  public static NetworkModule_ProvideRetryConfigFactory create() {
    // The same factory object comes back on every call, while get() still asks the module for a
    // RetryConfig each time, and a null result throws NullPointerException.
    return InstanceHolder.INSTANCE;
  }

  public static RetryConfig provideRetryConfig() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetryConfig());
  }

  public static final class InstanceHolder {
    static final NetworkModule_ProvideRetryConfigFactory INSTANCE = new NetworkModule_ProvideRetryConfigFactory();

    private InstanceHolder() {
    }
  }
}
