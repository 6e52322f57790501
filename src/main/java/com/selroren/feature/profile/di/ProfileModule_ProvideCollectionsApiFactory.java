/*
 * Supplies a CollectionsApi to the dependency graph. It resolves a RetrofitFactory from the
 * provider given to create and passes it to ProfileModule.INSTANCE.provideCollectionsApi. The
 * factory holds no instance of its own, so each get call runs the module method again.
 */
package com.selroren.feature.profile.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.profile.api.CollectionsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileModule_ProvideCollectionsApiFactory implements Factory<CollectionsApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private ProfileModule_ProvideCollectionsApiFactory(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public CollectionsApi get() {
    // The RetrofitFactory is resolved at each get, not at construction, so its provider runs only
    // when a CollectionsApi is actually requested.
    return provideCollectionsApi(retrofitFactoryProvider.get());
  }

  public static ProfileModule_ProvideCollectionsApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new ProfileModule_ProvideCollectionsApiFactory(retrofitFactoryProvider);
  }

  public static CollectionsApi provideCollectionsApi(RetrofitFactory retrofitFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never enters the graph.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideCollectionsApi(retrofitFactory));
  }
}
