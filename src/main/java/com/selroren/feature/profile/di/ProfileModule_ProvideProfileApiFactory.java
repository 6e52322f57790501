/*
 * Supplies a ProfileApi the same way the collections factory supplies its API. create wraps the
 * RetrofitFactory provider, and every get resolves a RetrofitFactory and hands it to
 * ProfileModule.INSTANCE.provideProfileApi.
 */
package com.selroren.feature.profile.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.profile.api.ProfileApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private ProfileModule_ProvideProfileApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(retrofitFactoryProvider.get());
  }

  public static ProfileModule_ProvideProfileApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new ProfileModule_ProvideProfileApiFactory(retrofitFactoryProvider);
  }

  /**
   * This is a static entry point, usable without a factory instance by a caller that already holds
   * a RetrofitFactory. It turns a null module result into a NullPointerException.
   */
  public static ProfileApi provideProfileApi(RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideProfileApi(retrofitFactory));
  }
}
