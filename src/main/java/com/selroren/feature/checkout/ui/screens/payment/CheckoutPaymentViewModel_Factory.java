/*
 * Builds CheckoutPaymentViewModel instances for Dagger from fourteen dependencies. create stores
 * one provider per dependency. Every get call asks each provider for a value, in the view model
 * constructor's parameter order, and passes all fourteen to newInstance, which calls that
 * constructor directly. The factory holds no view model and caches nothing, so whether two get
 * calls share a use case, manager, tracker or SavedStateHandle depends on each provider's own
 * scoping. Adding or removing a constructor parameter needs the same change in the field list, the
 * private constructor, create, get and newInstance.
 */
package com.selroren.feature.checkout.ui.screens.payment;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.core.network.environment.EnvironmentManager;
import com.selroren.core.ui.contracts.UserActionTracker;
import com.selroren.feature.checkout.managers.payment.MasterPassInternalErrorManager;
import com.selroren.feature.checkout.use_case.checkout.CreatePaymentUseCase;
import com.selroren.feature.checkout.use_case.checkout.FinishPaymentUseCase;
import com.selroren.feature.checkout.use_case.checkout.GenerateMasterpassTokenUseCase;
import com.selroren.feature.checkout.use_case.checkout.GetCardPointInfoUseCase;
import com.selroren.feature.checkout.use_case.checkout.GetCardPointMasterpassInfoUseCase;
import com.selroren.feature.checkout.use_case.checkout.GetMasterPassTokenUseCase;
import com.selroren.feature.checkout.use_case.checkout.MasterPassPurchaseUseCase;
import com.selroren.feature.checkout.use_case.checkout.Masterpass3dReturnUrlUseCase;
import com.selroren.feature.checkout.use_case.checkout.PayAtDoorSendOtpUseCase;
import com.selroren.feature.checkout.use_case.checkout.UseCardPointUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata and QualifierMetadata annotations record no scope name and no qualifier
 * names for this binding, unlike the key-set factory, whose QualifierMetadata names
 * HiltViewModelMap.KeySet.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutPaymentViewModel_Factory implements Factory<CheckoutPaymentViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and none is called before get,
   * so building the factory creates no dependency.
   */
  private final Provider<GetMasterPassTokenUseCase> masterPassTokenUseCaseProvider;

  private final Provider<GetCardPointInfoUseCase> getCardPointInfoUseCaseProvider;

  private final Provider<GetCardPointMasterpassInfoUseCase> getCardPointMasterpassInfoUseCaseProvider;

  private final Provider<UseCardPointUseCase> useCardPointUseCaseProvider;

  private final Provider<GenerateMasterpassTokenUseCase> generateMasterpassTokenUseCaseProvider;

  private final Provider<PayAtDoorSendOtpUseCase> payAtDoorSendOtpUseCaseProvider;

  private final Provider<MasterPassPurchaseUseCase> masterPassPurchaseUseCaseProvider;

  private final Provider<CreatePaymentUseCase> createPaymentUseCaseProvider;

  private final Provider<FinishPaymentUseCase> finishPaymentUseCaseProvider;

  private final Provider<Masterpass3dReturnUrlUseCase> masterpass3dReturnUrlUseCaseProvider;

  private final Provider<MasterPassInternalErrorManager> masterPassErrorManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<UserActionTracker> userActionTrackerProvider;

  /**
   * The SavedStateHandle arrives through a provider like the use cases. Because get reads it on
   * every call, each view model built receives whatever handle that provider returns at that
   * moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only through create, which passes the fourteen providers to this
   * constructor in the same order as its own parameters.
   */
  private CheckoutPaymentViewModel_Factory(Provider<GetMasterPassTokenUseCase> masterPassTokenUseCaseProvider,
      Provider<GetCardPointInfoUseCase> getCardPointInfoUseCaseProvider,
      Provider<GetCardPointMasterpassInfoUseCase> getCardPointMasterpassInfoUseCaseProvider,
      Provider<UseCardPointUseCase> useCardPointUseCaseProvider,
      Provider<GenerateMasterpassTokenUseCase> generateMasterpassTokenUseCaseProvider,
      Provider<PayAtDoorSendOtpUseCase> payAtDoorSendOtpUseCaseProvider,
      Provider<MasterPassPurchaseUseCase> masterPassPurchaseUseCaseProvider,
      Provider<CreatePaymentUseCase> createPaymentUseCaseProvider,
      Provider<FinishPaymentUseCase> finishPaymentUseCaseProvider,
      Provider<Masterpass3dReturnUrlUseCase> masterpass3dReturnUrlUseCaseProvider,
      Provider<MasterPassInternalErrorManager> masterPassErrorManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<UserActionTracker> userActionTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.masterPassTokenUseCaseProvider = masterPassTokenUseCaseProvider;
    this.getCardPointInfoUseCaseProvider = getCardPointInfoUseCaseProvider;
    this.getCardPointMasterpassInfoUseCaseProvider = getCardPointMasterpassInfoUseCaseProvider;
    this.useCardPointUseCaseProvider = useCardPointUseCaseProvider;
    this.generateMasterpassTokenUseCaseProvider = generateMasterpassTokenUseCaseProvider;
    this.payAtDoorSendOtpUseCaseProvider = payAtDoorSendOtpUseCaseProvider;
    this.masterPassPurchaseUseCaseProvider = masterPassPurchaseUseCaseProvider;
    this.createPaymentUseCaseProvider = createPaymentUseCaseProvider;
    this.finishPaymentUseCaseProvider = finishPaymentUseCaseProvider;
    this.masterpass3dReturnUrlUseCaseProvider = masterpass3dReturnUrlUseCaseProvider;
    this.masterPassErrorManagerProvider = masterPassErrorManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.userActionTrackerProvider = userActionTrackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CheckoutPaymentViewModel get() {
    // Java evaluates these arguments left to right, so providers are queried from the token use
    // case through to the SavedStateHandle. If one provider throws, the later ones are never
    // queried and no view model is built.
    return newInstance(masterPassTokenUseCaseProvider.get(), getCardPointInfoUseCaseProvider.get(), getCardPointMasterpassInfoUseCaseProvider.get(), useCardPointUseCaseProvider.get(), generateMasterpassTokenUseCaseProvider.get(), payAtDoorSendOtpUseCaseProvider.get(), masterPassPurchaseUseCaseProvider.get(), createPaymentUseCaseProvider.get(), finishPaymentUseCaseProvider.get(), masterpass3dReturnUrlUseCaseProvider.get(), masterPassErrorManagerProvider.get(), environmentManagerProvider.get(), userActionTrackerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point for wiring the factory. It only stores the providers and queries none of
   * them, so no dependency is built until get.
   */
  public static CheckoutPaymentViewModel_Factory create(
      Provider<GetMasterPassTokenUseCase> masterPassTokenUseCaseProvider,
      Provider<GetCardPointInfoUseCase> getCardPointInfoUseCaseProvider,
      Provider<GetCardPointMasterpassInfoUseCase> getCardPointMasterpassInfoUseCaseProvider,
      Provider<UseCardPointUseCase> useCardPointUseCaseProvider,
      Provider<GenerateMasterpassTokenUseCase> generateMasterpassTokenUseCaseProvider,
      Provider<PayAtDoorSendOtpUseCase> payAtDoorSendOtpUseCaseProvider,
      Provider<MasterPassPurchaseUseCase> masterPassPurchaseUseCaseProvider,
      Provider<CreatePaymentUseCase> createPaymentUseCaseProvider,
      Provider<FinishPaymentUseCase> finishPaymentUseCaseProvider,
      Provider<Masterpass3dReturnUrlUseCase> masterpass3dReturnUrlUseCaseProvider,
      Provider<MasterPassInternalErrorManager> masterPassErrorManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<UserActionTracker> userActionTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Every provider has a different type parameter, so passing them in the wrong order fails to
    // compile instead of mixing dependencies.
    return new CheckoutPaymentViewModel_Factory(masterPassTokenUseCaseProvider, getCardPointInfoUseCaseProvider, getCardPointMasterpassInfoUseCaseProvider, useCardPointUseCaseProvider, generateMasterpassTokenUseCaseProvider, payAtDoorSendOtpUseCaseProvider, masterPassPurchaseUseCaseProvider, createPaymentUseCaseProvider, finishPaymentUseCaseProvider, masterpass3dReturnUrlUseCaseProvider, masterPassErrorManagerProvider, environmentManagerProvider, userActionTrackerProvider, savedStateHandleProvider);
  }

  /**
   * Takes already built dependencies, so code holding instances rather than providers can
   * construct the view model without going through get.
   */
  public static CheckoutPaymentViewModel newInstance(
      GetMasterPassTokenUseCase masterPassTokenUseCase, GetCardPointInfoUseCase getCardPointInfo,
      GetCardPointMasterpassInfoUseCase getCardPointMasterpassInfo,
      UseCardPointUseCase useCardPointUseCase,
      GenerateMasterpassTokenUseCase generateMasterpassTokenUseCase,
      PayAtDoorSendOtpUseCase payAtDoorSendOtpUseCase,
      MasterPassPurchaseUseCase masterPassPurchaseUseCase,
      CreatePaymentUseCase createPaymentUseCase, FinishPaymentUseCase finishPaymentUseCase,
      Masterpass3dReturnUrlUseCase masterpass3dReturnUrlUseCase,
      MasterPassInternalErrorManager masterPassErrorManager,
      EnvironmentManager environmentManager, UserActionTracker userActionTracker,
      SavedStateHandle savedStateHandle) {
    // Each argument goes to the constructor in the position it was received. Nothing here checks
    // for null, so any such check rests with the constructor.
    return new CheckoutPaymentViewModel(masterPassTokenUseCase, getCardPointInfo, getCardPointMasterpassInfo, useCardPointUseCase, generateMasterpassTokenUseCase, payAtDoorSendOtpUseCase, masterPassPurchaseUseCase, createPaymentUseCase, finishPaymentUseCase, masterpass3dReturnUrlUseCase, masterPassErrorManager, environmentManager, userActionTracker, savedStateHandle);
  }
}
