/*
 * Builds GuideRemoteDataSource objects for Dagger from a GuideApi and a LocaleProvider, each held
 * behind its own provider. create wraps both providers once. Each get resolves them and passes
 * them to newInstance, the one place the constructor runs, with the api first and the locale
 * source second.
 */
package com.selroren.feature.pdp.data;

import com.selroren.core.managers.locale.LocaleProvider;
import com.selroren.feature.pdp.api.GuideApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GuideRemoteDataSource_Factory implements Factory<GuideRemoteDataSource> {
  private final Provider<GuideApi> apiProvider;

  private final Provider<LocaleProvider> localeProvider;

  private GuideRemoteDataSource_Factory(Provider<GuideApi> apiProvider,
      Provider<LocaleProvider> localeProvider) {
    this.apiProvider = apiProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public GuideRemoteDataSource get() {
    // Both providers are resolved again on every call, so any sharing of instances between data
    // sources comes from the providers' scopes.
    return newInstance(apiProvider.get(), localeProvider.get());
  }

  public static GuideRemoteDataSource_Factory create(Provider<GuideApi> apiProvider,
      Provider<LocaleProvider> localeProvider) {
    return new GuideRemoteDataSource_Factory(apiProvider, localeProvider);
  }

  public static GuideRemoteDataSource newInstance(GuideApi api, LocaleProvider localeProvider) {
    return new GuideRemoteDataSource(api, localeProvider);
  }
}
