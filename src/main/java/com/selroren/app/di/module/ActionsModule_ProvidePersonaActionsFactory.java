/*
 * Supplies PersonaActions by passing a GetPersonaProductsUseCase into ActionsModule's
 * providePersonaActions. get resolves the use case from its provider on each call. The static
 * providePersonaActions does both the module call and the null check, so injection and direct
 * callers share one path.
 */
package com.selroren.app.di.module;

import com.selroren.core.ui.contracts.PersonaActions;
import com.selroren.feature.cart.use_case.widget.GetPersonaProductsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActionsModule_ProvidePersonaActionsFactory implements Factory<PersonaActions> {
  private final Provider<GetPersonaProductsUseCase> getPersonaProductsUseCaseProvider;

  private ActionsModule_ProvidePersonaActionsFactory(
      Provider<GetPersonaProductsUseCase> getPersonaProductsUseCaseProvider) {
    this.getPersonaProductsUseCaseProvider = getPersonaProductsUseCaseProvider;
  }

  @Override
  public PersonaActions get() {
    // Nothing is cached here, so any reuse of the result comes from the module or the component,
    // not from this factory.
    return providePersonaActions(getPersonaProductsUseCaseProvider.get());
  }

  public static ActionsModule_ProvidePersonaActionsFactory create(
      Provider<GetPersonaProductsUseCase> getPersonaProductsUseCaseProvider) {
    return new ActionsModule_ProvidePersonaActionsFactory(getPersonaProductsUseCaseProvider);
  }

  public static PersonaActions providePersonaActions(
      GetPersonaProductsUseCase getPersonaProductsUseCase) {
    // A null from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(ActionsModule.INSTANCE.providePersonaActions(getPersonaProductsUseCase));
  }
}
