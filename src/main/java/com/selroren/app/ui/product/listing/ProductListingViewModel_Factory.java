/*
 * Builds ProductListingViewModel instances for the dependency graph. create wraps ten providers
 * into a factory, get pulls one value from each provider in a fixed order and passes them to
 * newInstance, and newInstance calls the view model constructor directly. The providers are held
 * rather than their values, so each get call asks every provider again and what it receives
 * depends on that provider's own scoping. newInstance can also be called on its own with
 * ready-made dependencies, skipping the providers altogether.
 */
package com.selroren.app.ui.product.listing;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.domain.use_case.user.AddMySizeUseCase;
import com.selroren.app.domain.use_case.user.GetMySizeUseCase;
import com.selroren.app.managers.CollectionsManager;
import com.selroren.core.ui.contracts.CartActions;
import com.selroren.core.ui.contracts.ProductActions;
import com.selroren.feature.plp.repository.SearchRepository;
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase;
import com.selroren.feature.user.use_case.product_favorite.SyncProductWishStatesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductListingViewModel_Factory implements Factory<ProductListingViewModel> {
  /**
   * Providers are kept in the same order as the view model constructor parameters; create, the
   * constructor, get and newInstance all pass them positionally, so adding or moving a dependency
   * means changing all four in step.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider;

  private final Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider;

  private final Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider;

  private final Provider<CartActions> cartActionsProvider;

  private final Provider<CollectionsManager> collectionsManagerProvider;

  private final Provider<AddMySizeUseCase> addMySizeUserCaseProvider;

  private final Provider<GetMySizeUseCase> getMySizeUseCaseProvider;

  private final Provider<ProductActions> productActionsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create.
   */
  private ProductListingViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider,
      Provider<CartActions> cartActionsProvider,
      Provider<CollectionsManager> collectionsManagerProvider,
      Provider<AddMySizeUseCase> addMySizeUserCaseProvider,
      Provider<GetMySizeUseCase> getMySizeUseCaseProvider,
      Provider<ProductActions> productActionsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
    this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
    this.syncProductWishStatesUseCaseProvider = syncProductWishStatesUseCaseProvider;
    this.cartActionsProvider = cartActionsProvider;
    this.collectionsManagerProvider = collectionsManagerProvider;
    this.addMySizeUserCaseProvider = addMySizeUserCaseProvider;
    this.getMySizeUseCaseProvider = getMySizeUseCaseProvider;
    this.productActionsProvider = productActionsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProductListingViewModel get() {
    // Each call resolves all ten providers left to right and constructs a new view model, so two
    // get calls return two distinct objects.
    return newInstance(searchRepositoryProvider.get(), addFavoriteUseCaseProvider.get(), removeFavoriteUseCaseProvider.get(), syncProductWishStatesUseCaseProvider.get(), cartActionsProvider.get(), collectionsManagerProvider.get(), addMySizeUserCaseProvider.get(), getMySizeUseCaseProvider.get(), productActionsProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Public entry point for the factory; it stores the providers without calling them, so no
   * dependency is resolved until get runs.
   */
  public static ProductListingViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider,
      Provider<CartActions> cartActionsProvider,
      Provider<CollectionsManager> collectionsManagerProvider,
      Provider<AddMySizeUseCase> addMySizeUserCaseProvider,
      Provider<GetMySizeUseCase> getMySizeUseCaseProvider,
      Provider<ProductActions> productActionsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProductListingViewModel_Factory(searchRepositoryProvider, addFavoriteUseCaseProvider, removeFavoriteUseCaseProvider, syncProductWishStatesUseCaseProvider, cartActionsProvider, collectionsManagerProvider, addMySizeUserCaseProvider, getMySizeUseCaseProvider, productActionsProvider, savedStateHandleProvider);
  }

  /**
   * Takes resolved dependencies instead of providers and passes them to the constructor in the
   * same order, letting callers build the view model directly.
   */
  public static ProductListingViewModel newInstance(SearchRepository searchRepository,
      ProductAddFavoriteUseCase addFavoriteUseCase,
      ProductRemoveFavoriteUseCase removeFavoriteUseCase,
      SyncProductWishStatesUseCase syncProductWishStatesUseCase, CartActions cartActions,
      CollectionsManager collectionsManager, AddMySizeUseCase addMySizeUserCase,
      GetMySizeUseCase getMySizeUseCase, ProductActions productActions,
      SavedStateHandle savedStateHandle) {
    return new ProductListingViewModel(searchRepository, addFavoriteUseCase, removeFavoriteUseCase, syncProductWishStatesUseCase, cartActions, collectionsManager, addMySizeUserCase, getMySizeUseCase, productActions, savedStateHandle);
  }
}
