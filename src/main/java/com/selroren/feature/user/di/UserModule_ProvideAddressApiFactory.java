/*
 * Supplies AddressApi objects to Dagger by passing a RetrofitFactory, taken from the stored
 * provider, to UserModule.INSTANCE.provideAddressApi. A factory object comes only from create(),
 * and the static provideAddressApi accepts a RetrofitFactory directly.
 */
package com.selroren.feature.user.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.user.api.AddressApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserModule_ProvideAddressApiFactory implements Factory<AddressApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private UserModule_ProvideAddressApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public AddressApi get() {
    // The provider is queried on every call, and this factory keeps no cached result.
    return provideAddressApi(retrofitFactoryProvider.get());
  }

  public static UserModule_ProvideAddressApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new UserModule_ProvideAddressApiFactory(retrofitFactoryProvider);
  }

  public static AddressApi provideAddressApi(RetrofitFactory retrofitFactory) {
    // A null result from the module method raises a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(UserModule.INSTANCE.provideAddressApi(retrofitFactory));
  }
}
