/*
 * Produces GetRecommendedByUseCase objects for dependency injection. Each get resolves a
 * RecommendationRepository from its Provider and passes it through newInstance to the use case
 * constructor.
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
public final class GetRecommendedByUseCase_Factory implements Factory<GetRecommendedByUseCase> {
  private final Provider<RecommendationRepository> recommendationRepositoryProvider;

  public GetRecommendedByUseCase_Factory(
      Provider<RecommendationRepository> recommendationRepositoryProvider) {
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
  }

  @Override
  public GetRecommendedByUseCase get() {
    // Each call yields a new use case object, because newInstance invokes the constructor every
    // time.
    return newInstance(recommendationRepositoryProvider.get());
  }

  /**
   * This is the static entry point the graph uses to build the factory around a repository
   * provider.
   */
  public static GetRecommendedByUseCase_Factory create(
      Provider<RecommendationRepository> recommendationRepositoryProvider) {
    return new GetRecommendedByUseCase_Factory(recommendationRepositoryProvider);
  }

  public static GetRecommendedByUseCase newInstance(
      RecommendationRepository recommendationRepository) {
    return new GetRecommendedByUseCase(recommendationRepository);
  }
}
