/*
 * Provides AuthApi by resolving a RetrofitFactory and delegating to
 * NetworkModule.INSTANCE.provideAuthApi, with Dagger's null check on the result.
 */
package com.selroren.core.network.di;

import com.selroren.core.network.auth.AuthApi;
import com.selroren.core.network.factory.RetrofitFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the other NetworkModule factories in this package, this binding records an empty scope,
 * so no single-instance rule is attached to AuthApi.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private NetworkModule_ProvideAuthApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(retrofitFactoryProvider.get());
  }

  public static NetworkModule_ProvideAuthApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new NetworkModule_ProvideAuthApiFactory(retrofitFactoryProvider);
  }

  public static AuthApi provideAuthApi(RetrofitFactory retrofitFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null AuthApi fails here rather than later at a call site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthApi(retrofitFactory));
  }
}
