/*
 * Builds GuideViewModel instances for Dagger from four use-case providers. create wraps the
 * providers in a factory. Each get call then pulls one value from every provider, in constructor
 * order, and passes them to newInstance, which calls the view model constructor directly. The
 * factory caches nothing, so whether repeated get calls share use-case objects depends only on how
 * each provider is scoped.
 */
package com.selroren.app.ui.product.guide;

import com.selroren.feature.pdp.use_case.guide.GuideCategoriesUseCase;
import com.selroren.feature.pdp.use_case.guide.GuideMeasureUseCase;
import com.selroren.feature.pdp.use_case.guide.GuideMinMaxchestSizeUseCase;
import com.selroren.feature.pdp.use_case.guide.GuideUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuideViewModel_Factory implements Factory<GuideViewModel> {
  private final Provider<GuideUseCase> guideUseCaseProvider;

  private final Provider<GuideMeasureUseCase> guideMeasureUseCaseProvider;

  private final Provider<GuideCategoriesUseCase> guideCategoriesUseCaseProvider;

  private final Provider<GuideMinMaxchestSizeUseCase> guideMinMaxchestSizeUseCaseProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private GuideViewModel_Factory(Provider<GuideUseCase> guideUseCaseProvider,
      Provider<GuideMeasureUseCase> guideMeasureUseCaseProvider,
      Provider<GuideCategoriesUseCase> guideCategoriesUseCaseProvider,
      Provider<GuideMinMaxchestSizeUseCase> guideMinMaxchestSizeUseCaseProvider) {
    this.guideUseCaseProvider = guideUseCaseProvider;
    this.guideMeasureUseCaseProvider = guideMeasureUseCaseProvider;
    this.guideCategoriesUseCaseProvider = guideCategoriesUseCaseProvider;
    this.guideMinMaxchestSizeUseCaseProvider = guideMinMaxchestSizeUseCaseProvider;
  }

  @Override
  public GuideViewModel get() {
    // Every call constructs a new view model and queries all four providers again, in argument
    // order.
    return newInstance(guideUseCaseProvider.get(), guideMeasureUseCaseProvider.get(), guideCategoriesUseCaseProvider.get(), guideMinMaxchestSizeUseCaseProvider.get());
  }

  public static GuideViewModel_Factory create(Provider<GuideUseCase> guideUseCaseProvider,
      Provider<GuideMeasureUseCase> guideMeasureUseCaseProvider,
      Provider<GuideCategoriesUseCase> guideCategoriesUseCaseProvider,
      Provider<GuideMinMaxchestSizeUseCase> guideMinMaxchestSizeUseCaseProvider) {
    return new GuideViewModel_Factory(guideUseCaseProvider, guideMeasureUseCaseProvider, guideCategoriesUseCaseProvider, guideMinMaxchestSizeUseCaseProvider);
  }

  /**
   * Static, so callers that already hold the four use cases can construct the view model without
   * going through any provider.
   */
  public static GuideViewModel newInstance(GuideUseCase guideUseCase,
      GuideMeasureUseCase guideMeasureUseCase, GuideCategoriesUseCase guideCategoriesUseCase,
      GuideMinMaxchestSizeUseCase guideMinMaxchestSizeUseCase) {
    return new GuideViewModel(guideUseCase, guideMeasureUseCase, guideCategoriesUseCase, guideMinMaxchestSizeUseCase);
  }
}
