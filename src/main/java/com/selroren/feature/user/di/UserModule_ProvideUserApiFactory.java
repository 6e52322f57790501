/*
 * Supplies UserApi objects to Dagger: get() pulls a RetrofitFactory from the stored provider and
 * passes it to UserModule.INSTANCE.provideUserApi. Factory objects come only from create(), and
 * the static provideUserApi accepts a RetrofitFactory directly.
 */
package com.selroren.feature.user.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.user.api.UserApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private UserModule_ProvideUserApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public UserApi get() {
    // The provider is queried again on every call, with no caching in this class.
    return provideUserApi(retrofitFactoryProvider.get());
  }

  public static UserModule_ProvideUserApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new UserModule_ProvideUserApiFactory(retrofitFactoryProvider);
  }

  public static UserApi provideUserApi(RetrofitFactory retrofitFactory) {
    // A null return from the module method fails with a NullPointerException instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(UserModule.INSTANCE.provideUserApi(retrofitFactory));
  }
}
