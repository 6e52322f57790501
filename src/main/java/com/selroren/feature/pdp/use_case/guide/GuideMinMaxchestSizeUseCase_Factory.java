/*
 * Produces GuideMinMaxchestSizeUseCase objects for Dagger from a single GuideRepository provider.
 * create keeps the provider as given, and get resolves it each time and builds a new use case via
 * newInstance.
 */
package com.selroren.feature.pdp.use_case.guide;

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
public final class GuideMinMaxchestSizeUseCase_Factory implements Factory<GuideMinMaxchestSizeUseCase> {
  // The lookup is deferred until get, so creating the factory does not require the repository yet.
  private final Provider<GuideRepository> guideRepositoryProvider;

  private GuideMinMaxchestSizeUseCase_Factory(Provider<GuideRepository> guideRepositoryProvider) {
    this.guideRepositoryProvider = guideRepositoryProvider;
  }

  @Override
  public GuideMinMaxchestSizeUseCase get() {
    return newInstance(guideRepositoryProvider.get());
  }

  public static GuideMinMaxchestSizeUseCase_Factory create(
      Provider<GuideRepository> guideRepositoryProvider) {
    return new GuideMinMaxchestSizeUseCase_Factory(guideRepositoryProvider);
  }

  // Usable when the caller already holds a GuideRepository and needs no provider.
  public static GuideMinMaxchestSizeUseCase newInstance(GuideRepository guideRepository) {
    return new GuideMinMaxchestSizeUseCase(guideRepository);
  }
}
