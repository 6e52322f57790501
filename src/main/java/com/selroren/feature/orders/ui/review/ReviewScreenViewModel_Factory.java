/*
 * Dagger factory that builds a ReviewScreenViewModel from a provider of ReviewProductUseCase. The
 * create method wraps the provider, and each get resolves the use case and hands it to
 * newInstance.
 */
package com.selroren.feature.orders.ui.review;

import com.selroren.feature.orders.use_case.order.ReviewProductUseCase;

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
public final class ReviewScreenViewModel_Factory implements Factory<ReviewScreenViewModel> {
  private final Provider<ReviewProductUseCase> reviewProductUseCaseProvider;

  private ReviewScreenViewModel_Factory(
      Provider<ReviewProductUseCase> reviewProductUseCaseProvider) {
    this.reviewProductUseCaseProvider = reviewProductUseCaseProvider;
  }

  @Override
  public ReviewScreenViewModel get() {
    // Every call yields a new view model; whether the use case is also new depends on the
    // provider's scope.
    return newInstance(reviewProductUseCaseProvider.get());
  }

  public static ReviewScreenViewModel_Factory create(
      Provider<ReviewProductUseCase> reviewProductUseCaseProvider) {
    return new ReviewScreenViewModel_Factory(reviewProductUseCaseProvider);
  }

  // Static, so code that already holds a use case can build the view model without a factory.
  public static ReviewScreenViewModel newInstance(
      ReviewProductUseCase reviewProductUseCase) {
    return new ReviewScreenViewModel(reviewProductUseCase);
  }
}
