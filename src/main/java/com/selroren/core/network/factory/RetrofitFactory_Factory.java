/*
 * Produces RetrofitFactory objects from three dependencies: an OkHttpClientFactory, an
 * EnvironmentManager and a Gson. get resolves the providers in that order and passes them to
 * newInstance, so each call builds a new RetrofitFactory wired to whatever those providers return
 * at that moment.
 */
package com.selroren.core.network.factory;

import com.google.gson.Gson;
import com.selroren.core.network.environment.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Only scope metadata; the factory keeps no instance between get calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RetrofitFactory_Factory implements Factory<RetrofitFactory> {
  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<Gson> gsonProvider;

  private RetrofitFactory_Factory(Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Gson> gsonProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RetrofitFactory get() {
    return newInstance(okHttpClientFactoryProvider.get(), environmentManagerProvider.get(), gsonProvider.get());
  }

  /**
   * Wraps the providers without calling them, so no OkHttpClientFactory, EnvironmentManager or
   * Gson is built until get runs.
   */
  public static RetrofitFactory_Factory create(
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Gson> gsonProvider) {
    return new RetrofitFactory_Factory(okHttpClientFactoryProvider, environmentManagerProvider, gsonProvider);
  }

  /**
   * Direct construction path for callers already holding the three objects.
   */
  public static RetrofitFactory newInstance(OkHttpClientFactory okHttpClientFactory,
      EnvironmentManager environmentManager, Gson gson) {
    return new RetrofitFactory(okHttpClientFactory, environmentManager, gson);
  }
}
