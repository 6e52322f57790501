/*
 * Builds MainUseCase objects for Dagger: create stores a home repository provider and a locale
 * provider, and each get call pulls one value from each and hands both to newInstance, so every
 * call returns a fresh use case.
 */
package com.selroren.app.domain.use_case.main;

import com.selroren.core.managers.locale.LocaleProvider;
import com.selroren.feature.home.repository.HomeRepository;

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
public final class MainUseCase_Factory implements Factory<MainUseCase> {
  // Held unresolved, so its get runs only when this factory's get runs, not when the factory is
  // built.
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<LocaleProvider> localeProvider;

  private MainUseCase_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<LocaleProvider> localeProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public MainUseCase get() {
    // The home repository is fetched before the locale provider, matching the constructor's
    // argument order.
    return newInstance(homeRepositoryProvider.get(), localeProvider.get());
  }

  public static MainUseCase_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<LocaleProvider> localeProvider) {
    return new MainUseCase_Factory(homeRepositoryProvider, localeProvider);
  }

  // Lets callers build the use case directly from ready values, skipping both providers.
  public static MainUseCase newInstance(HomeRepository homeRepository,
      LocaleProvider localeProvider) {
    return new MainUseCase(homeRepository, localeProvider);
  }
}
