/*
 * Supplies CrmApi objects to Dagger: get() takes a RetrofitFactory from the stored provider and
 * hands it to UserModule.INSTANCE.provideCrmApi. A factory object comes only from create(), while
 * the static provideCrmApi can be called with a RetrofitFactory directly.
 */
package com.selroren.feature.user.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.user.api.CrmApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserModule_ProvideCrmApiFactory implements Factory<CrmApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private UserModule_ProvideCrmApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public CrmApi get() {
    // Each call asks the provider again, so nothing is cached here.
    return provideCrmApi(retrofitFactoryProvider.get());
  }

  public static UserModule_ProvideCrmApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new UserModule_ProvideCrmApiFactory(retrofitFactoryProvider);
  }

  public static CrmApi provideCrmApi(RetrofitFactory retrofitFactory) {
    // A null from the module method is turned into a NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(UserModule.INSTANCE.provideCrmApi(retrofitFactory));
  }
}
