/*
 * Supplies PointsApi objects to Dagger by feeding a RetrofitFactory, drawn from the stored
 * provider, into UserModule.INSTANCE.providePointsApi. Only create() makes a factory object, and
 * the static providePointsApi takes a RetrofitFactory directly.
 */
package com.selroren.feature.user.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.user.api.PointsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserModule_ProvidePointsApiFactory implements Factory<PointsApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private UserModule_ProvidePointsApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public PointsApi get() {
    // The RetrofitFactory provider is consulted on every call, so no result is cached in this
    // factory.
    return providePointsApi(retrofitFactoryProvider.get());
  }

  public static UserModule_ProvidePointsApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new UserModule_ProvidePointsApiFactory(retrofitFactoryProvider);
  }

  public static PointsApi providePointsApi(RetrofitFactory retrofitFactory) {
    // If the module method returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(UserModule.INSTANCE.providePointsApi(retrofitFactory));
  }
}
