/*
 * Dagger factory for StaticSizeGuideViewModel. It holds providers for the config and calculate use
 * cases, and on each get it pulls one value from each and hands them to the view model
 * constructor. create wraps a pair of providers into a factory, while newInstance builds the view
 * model directly from use cases already in hand.
 */
package com.selroren.app.ui.product.detail.screens.static_guide;

import com.selroren.feature.pdp.use_case.guide.CalculateFindMySizeUseCase;
import com.selroren.feature.pdp.use_case.guide.GetFindMySizeConfigUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StaticSizeGuideViewModel_Factory implements Factory<StaticSizeGuideViewModel> {
  private final Provider<GetFindMySizeConfigUseCase> getFindMySizeConfigUseCaseProvider;

  private final Provider<CalculateFindMySizeUseCase> calculateFindMySizeUseCaseProvider;

  /**
   * Private, so the only way to get a factory is through create.
   */
  private StaticSizeGuideViewModel_Factory(
      Provider<GetFindMySizeConfigUseCase> getFindMySizeConfigUseCaseProvider,
      Provider<CalculateFindMySizeUseCase> calculateFindMySizeUseCaseProvider) {
    this.getFindMySizeConfigUseCaseProvider = getFindMySizeConfigUseCaseProvider;
    this.calculateFindMySizeUseCaseProvider = calculateFindMySizeUseCaseProvider;
  }

  @Override
  public StaticSizeGuideViewModel get() {
    // The providers are read on every call and newInstance always uses new, so each get returns a
    // fresh view model. The argument order must match the constructor's parameters: config first,
    // then calculate.
    return newInstance(getFindMySizeConfigUseCaseProvider.get(), calculateFindMySizeUseCaseProvider.get());
  }

  public static StaticSizeGuideViewModel_Factory create(
      Provider<GetFindMySizeConfigUseCase> getFindMySizeConfigUseCaseProvider,
      Provider<CalculateFindMySizeUseCase> calculateFindMySizeUseCaseProvider) {
    return new StaticSizeGuideViewModel_Factory(getFindMySizeConfigUseCaseProvider, calculateFindMySizeUseCaseProvider);
  }

  /**
   * Static, so a view model can be built without any provider, for example when the two use cases
   * already exist.
   */
  public static StaticSizeGuideViewModel newInstance(
      GetFindMySizeConfigUseCase getFindMySizeConfigUseCase,
      CalculateFindMySizeUseCase calculateFindMySizeUseCase) {
    return new StaticSizeGuideViewModel(getFindMySizeConfigUseCase, calculateFindMySizeUseCase);
  }
}
