/*
 * Builds RecommendationRepositoryImpl objects for Dagger from a provider of
 * RecommendationDataSource. create() stores the provider in a new factory; each get() takes one
 * data source from it and hands it to newInstance(), which runs the constructor.
 */
package com.belritix.sdk.data.repositories.recommendation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecommendationRepositoryImpl_Factory implements Factory<RecommendationRepositoryImpl> {
  // Read on every get(), so the provider decides whether separate repositories end up sharing one
  // data source.
  private final Provider<RecommendationDataSource> recommendationDataSourceProvider;

  public RecommendationRepositoryImpl_Factory(
      Provider<RecommendationDataSource> recommendationDataSourceProvider) {
    this.recommendationDataSourceProvider = recommendationDataSourceProvider;
  }

  // Two calls to get() produce two distinct repository objects, because newInstance() constructs a
  // new one each time.
  @Override
  public RecommendationRepositoryImpl get() {
    return newInstance(recommendationDataSourceProvider.get());
  }

  public static RecommendationRepositoryImpl_Factory create(
      Provider<RecommendationDataSource> recommendationDataSourceProvider) {
    return new RecommendationRepositoryImpl_Factory(recommendationDataSourceProvider);
  }

  // Lets a caller that already has a data source build a repository directly, skipping the
  // provider.
  public static RecommendationRepositoryImpl newInstance(
      RecommendationDataSource recommendationDataSource) {
    return new RecommendationRepositoryImpl(recommendationDataSource);
  }
}
