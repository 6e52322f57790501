/*
 * Supplies GetFindMySizeConfigUseCase objects to Dagger, each wrapping a GuideRepository taken
 * from a stored provider. Nothing is resolved in create. get fetches the repository on each call
 * and builds a new use case through newInstance.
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
public final class GetFindMySizeConfigUseCase_Factory implements Factory<GetFindMySizeConfigUseCase> {
  // Holding a provider, not the repository itself, defers the lookup until get is called.
  private final Provider<GuideRepository> guideRepositoryProvider;

  private GetFindMySizeConfigUseCase_Factory(Provider<GuideRepository> guideRepositoryProvider) {
    this.guideRepositoryProvider = guideRepositoryProvider;
  }

  @Override
  public GetFindMySizeConfigUseCase get() {
    return newInstance(guideRepositoryProvider.get());
  }

  // The only way to make this factory, since the constructor is private.
  public static GetFindMySizeConfigUseCase_Factory create(
      Provider<GuideRepository> guideRepositoryProvider) {
    return new GetFindMySizeConfigUseCase_Factory(guideRepositoryProvider);
  }

  public static GetFindMySizeConfigUseCase newInstance(GuideRepository guideRepository) {
    return new GetFindMySizeConfigUseCase(guideRepository);
  }
}
