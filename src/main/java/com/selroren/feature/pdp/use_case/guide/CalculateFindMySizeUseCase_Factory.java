/*
 * Creates CalculateFindMySizeUseCase objects for Dagger from a GuideRepository held behind a
 * provider. create only wraps the provider, and get resolves it and calls the constructor through
 * newInstance, so each get gives a new use case.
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
public final class CalculateFindMySizeUseCase_Factory implements Factory<CalculateFindMySizeUseCase> {
  private final Provider<GuideRepository> guideRepositoryProvider;

  private CalculateFindMySizeUseCase_Factory(Provider<GuideRepository> guideRepositoryProvider) {
    this.guideRepositoryProvider = guideRepositoryProvider;
  }

  @Override
  public CalculateFindMySizeUseCase get() {
    // The repository is fetched here on every call, rather than once when the factory was made.
    return newInstance(guideRepositoryProvider.get());
  }

  public static CalculateFindMySizeUseCase_Factory create(
      Provider<GuideRepository> guideRepositoryProvider) {
    return new CalculateFindMySizeUseCase_Factory(guideRepositoryProvider);
  }

  // Lets callers with a GuideRepository in hand build the use case without any provider.
  public static CalculateFindMySizeUseCase newInstance(GuideRepository guideRepository) {
    return new CalculateFindMySizeUseCase(guideRepository);
  }
}
