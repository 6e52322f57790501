/*
 * Builds GuideCategoriesUseCase objects for Dagger from a GuideRepository and a LocaleProvider,
 * each kept behind its own provider. create records both providers. get resolves the two at call
 * time and sends them through newInstance to the constructor, so every get returns a new use case.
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
public final class GuideCategoriesUseCase_Factory implements Factory<GuideCategoriesUseCase> {
  private final Provider<GuideRepository> guideRepositoryProvider;

  // Resolved together with the repository provider on each get, never at construction.
  private final Provider<LocaleProvider> localeProvider;

  private GuideCategoriesUseCase_Factory(Provider<GuideRepository> guideRepositoryProvider,
      Provider<LocaleProvider> localeProvider) {
    this.guideRepositoryProvider = guideRepositoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public GuideCategoriesUseCase get() {
    return newInstance(guideRepositoryProvider.get(), localeProvider.get());
  }

  public static GuideCategoriesUseCase_Factory create(
      Provider<GuideRepository> guideRepositoryProvider, Provider<LocaleProvider> localeProvider) {
    return new GuideCategoriesUseCase_Factory(guideRepositoryProvider, localeProvider);
  }

  // Skips the providers entirely when both dependencies already exist.
  public static GuideCategoriesUseCase newInstance(GuideRepository guideRepository,
      LocaleProvider localeProvider) {
    return new GuideCategoriesUseCase(guideRepository, localeProvider);
  }
}
