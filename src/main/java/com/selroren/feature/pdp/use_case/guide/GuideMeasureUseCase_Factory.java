/*
 * Hands Dagger GuideMeasureUseCase objects built from a GuideRepository and a LocaleProvider. The
 * providers given to create are stored unresolved. Each get call resolves both and passes them,
 * repository first, through newInstance to the constructor, so a fresh use case is made per call
 * and none is kept here.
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
public final class GuideMeasureUseCase_Factory implements Factory<GuideMeasureUseCase> {
  // Stored as a provider so the repository is requested only when a use case is actually built.
  private final Provider<GuideRepository> guideRepositoryProvider;

  private final Provider<LocaleProvider> localeProvider;

  private GuideMeasureUseCase_Factory(Provider<GuideRepository> guideRepositoryProvider,
      Provider<LocaleProvider> localeProvider) {
    this.guideRepositoryProvider = guideRepositoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public GuideMeasureUseCase get() {
    return newInstance(guideRepositoryProvider.get(), localeProvider.get());
  }

  public static GuideMeasureUseCase_Factory create(Provider<GuideRepository> guideRepositoryProvider,
      Provider<LocaleProvider> localeProvider) {
    return new GuideMeasureUseCase_Factory(guideRepositoryProvider, localeProvider);
  }

  // Direct constructor path for code that already has both dependencies.
  public static GuideMeasureUseCase newInstance(GuideRepository guideRepository,
      LocaleProvider localeProvider) {
    return new GuideMeasureUseCase(guideRepository, localeProvider);
  }
}
