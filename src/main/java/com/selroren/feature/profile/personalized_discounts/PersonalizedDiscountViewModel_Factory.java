/*
 * Builds PersonalizedDiscountViewModel instances for the dependency graph, each with a
 * CouponsAndCampaignsUseCase pulled from the provider given to create. get resolves the use case
 * and passes it to newInstance, which calls the constructor directly.
 */
package com.selroren.feature.profile.personalized_discounts;

import com.selroren.feature.user.use_case.crm.CouponsAndCampaignsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalizedDiscountViewModel_Factory implements Factory<PersonalizedDiscountViewModel> {
  private final Provider<CouponsAndCampaignsUseCase> getCouponsAndCampaignsUseCaseProvider;

  private PersonalizedDiscountViewModel_Factory(
      Provider<CouponsAndCampaignsUseCase> getCouponsAndCampaignsUseCaseProvider) {
    this.getCouponsAndCampaignsUseCaseProvider = getCouponsAndCampaignsUseCaseProvider;
  }

  @Override
  public PersonalizedDiscountViewModel get() {
    // The use case is resolved at each call, so each view model gets whatever the provider returns
    // at that moment.
    return newInstance(getCouponsAndCampaignsUseCaseProvider.get());
  }

  public static PersonalizedDiscountViewModel_Factory create(
      Provider<CouponsAndCampaignsUseCase> getCouponsAndCampaignsUseCaseProvider) {
    return new PersonalizedDiscountViewModel_Factory(getCouponsAndCampaignsUseCaseProvider);
  }

  /**
   * This is public and static, so a caller that already holds a use case can build the view model
   * without a provider. The constructor receives the argument as given.
   */
  public static PersonalizedDiscountViewModel newInstance(
      CouponsAndCampaignsUseCase getCouponsAndCampaignsUseCase) {
    return new PersonalizedDiscountViewModel(getCouponsAndCampaignsUseCase);
  }
}
