/*
 * Creates GuideUseCase objects for Dagger from a GuideRepository and a LocaleProvider kept behind
 * separate providers. create stores both. get resolves them in constructor order each time it runs
 * and calls newInstance, so each get returns a new use case rather than a cached one.
 */
package com.selroren.feature.pdp.use_case.guide;

import com.selroren.core.managers.locale.LocaleProvider;
import com.selroren.feature.pdp.repository.GuideRepository;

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
    "KotlinInternalInJava"
})
public final class GuideUseCase_Factory implements Factory<GuideUseCase> {
  private final Provider<GuideRepository> guideRepositoryProvider;

  // Paired with the repository provider, and neither is resolved until get.
  private final Provider<LocaleProvider> localeProvider;

  private GuideUseCase_Factory(Provider<GuideRepository> guideRepositoryProvider,
      Provider<LocaleProvider> localeProvider) {
    this.guideRepositoryProvider = guideRepositoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public GuideUseCase get() {
    return newInstance(guideRepositoryProvider.get(), localeProvider.get());
  }

  // The only way to obtain this factory, since its constructor is private. The providers are kept
  // as passed.
  public static GuideUseCase_Factory create(Provider<GuideRepository> guideRepositoryProvider,
      Provider<LocaleProvider> localeProvider) {
    return new GuideUseCase_Factory(guideRepositoryProvider, localeProvider);
  }

  public static GuideUseCase newInstance(GuideRepository guideRepository,
      LocaleProvider localeProvider) {
    return new GuideUseCase(guideRepository, localeProvider);
  }
}
