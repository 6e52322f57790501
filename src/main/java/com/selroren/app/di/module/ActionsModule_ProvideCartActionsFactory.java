/*
 * Supplies the CartActions binding by handing three cart use cases (add, get and delete) to
 * ActionsModule's provideCartActions. get resolves the three providers at call time and passes
 * their results to the static provideCartActions. That static method also serves callers that
 * already hold the use cases, and it rejects a null result before any consumer sees it.
 */
package com.selroren.app.di.module;

import com.selroren.core.ui.contracts.CartActions;
import com.selroren.feature.cart.use_case.cart.AddToCartUseCase;
import com.selroren.feature.cart.use_case.cart.DeleteCartUseCase;
import com.selroren.feature.cart.use_case.cart.GetCartUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActionsModule_ProvideCartActionsFactory implements Factory<CartActions> {
  private final Provider<AddToCartUseCase> addToCartUseCaseProvider;

  private final Provider<GetCartUseCase> getCartUseCaseProvider;

  private final Provider<DeleteCartUseCase> deleteCartUseCaseProvider;

  private ActionsModule_ProvideCartActionsFactory(
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<GetCartUseCase> getCartUseCaseProvider,
      Provider<DeleteCartUseCase> deleteCartUseCaseProvider) {
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
    this.getCartUseCaseProvider = getCartUseCaseProvider;
    this.deleteCartUseCaseProvider = deleteCartUseCaseProvider;
  }

  @Override
  public CartActions get() {
    // The providers are resolved on every get() call, in argument order: add, get, delete. The
    // factory keeps nothing between calls.
    return provideCartActions(addToCartUseCaseProvider.get(), getCartUseCaseProvider.get(), deleteCartUseCaseProvider.get());
  }

  public static ActionsModule_ProvideCartActionsFactory create(
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<GetCartUseCase> getCartUseCaseProvider,
      Provider<DeleteCartUseCase> deleteCartUseCaseProvider) {
    return new ActionsModule_ProvideCartActionsFactory(addToCartUseCaseProvider, getCartUseCaseProvider, deleteCartUseCaseProvider);
  }

  public static CartActions provideCartActions(AddToCartUseCase addToCartUseCase,
      GetCartUseCase getCartUseCase, DeleteCartUseCase deleteCartUseCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    // A binding that yields nothing therefore fails at the injection point rather than later,
    // inside whatever uses CartActions.
    return Preconditions.checkNotNullFromProvides(ActionsModule.INSTANCE.provideCartActions(addToCartUseCase, getCartUseCase, deleteCartUseCase));
  }
}
