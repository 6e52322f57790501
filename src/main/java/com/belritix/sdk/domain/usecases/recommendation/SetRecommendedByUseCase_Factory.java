/*
 * Creates SetRecommendedByUseCase instances on demand. create captures a RecommendationRepository
 * provider, and get resolves that provider and constructs the use case with the result.
 */
package com.belritix.sdk.domain.usecases.recommendation;

import com.belritix.sdk.domain.repositories.RecommendationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetRecommendedByUseCase_Factory implements Factory<SetRecommendedByUseCase> {
  /**
   * This is read only inside get, and the factory holds no other state, so one factory can serve
   * repeated requests.
   */
  private final Provider<RecommendationRepository> recommendationRepositoryProvider;

  public SetRecommendedByUseCase_Factory(
      Provider<RecommendationRepository> recommendationRepositoryProvider) {
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
  }

  @Override
  public SetRecommendedByUseCase get() {
    return newInstance(recommendationRepositoryProvider.get());
  }

  public static SetRecommendedByUseCase_Factory create(
      Provider<RecommendationRepository> recommendationRepositoryProvider) {
    return new SetRecommendedByUseCase_Factory(recommendationRepositoryProvider);
  }

  /**
   * This is the direct construction path, for use when the repository is already available without
   * a provider.
   */
  public static SetRecommendedByUseCase newInstance(
      RecommendationRepository recommendationRepository) {
    return new SetRecommendedByUseCase(recommendationRepository);
  }
}
