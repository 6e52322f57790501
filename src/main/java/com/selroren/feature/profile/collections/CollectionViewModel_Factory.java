/*
 * Dagger factory for CollectionViewModel, wired from sixteen providers: eight collection use
 * cases, product and cart action contracts, two favorite use cases, the collections manager, a
 * SavedStateHandle, the environment manager and a user action tracker. create wraps the providers
 * without resolving any of them. Each get call resolves every provider once and hands the values
 * to newInstance, which calls the view model constructor. The sixteen dependencies appear in one
 * fixed order in the fields, the private constructor, create, get and newInstance, so a new
 * dependency must be added at the same position in all of them.
 */
package com.selroren.feature.profile.collections;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.managers.CollectionsManager;
import com.selroren.core.network.environment.EnvironmentManager;
import com.selroren.core.ui.contracts.CartActions;
import com.selroren.core.ui.contracts.ProductActions;
import com.selroren.core.ui.contracts.UserActionTracker;
import com.selroren.feature.profile.use_case.collection.AddCollectionToProductUseCase;
import com.selroren.feature.profile.use_case.collection.AllCollectionUseCase;
import com.selroren.feature.profile.use_case.collection.AllCollectionsToProductIdsUseCase;
import com.selroren.feature.profile.use_case.collection.CollectionNameListUseCase;
import com.selroren.feature.profile.use_case.collection.CreateCollectionUseCase;
import com.selroren.feature.profile.use_case.collection.GetCollectionUseCase;
import com.selroren.feature.profile.use_case.collection.RemoveCollectionToProductUseCase;
import com.selroren.feature.profile.use_case.collection.RemoveCollectionUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata means no scope, and get keeps nothing, so every get call builds a
 * separate view model and asks each provider again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionViewModel_Factory implements Factory<CollectionViewModel> {
  /**
   * Each provider field is final and set once in the constructor. None is resolved until get runs,
   * so a dependency that fails to build surfaces only when a view model is requested.
   */
  private final Provider<AddCollectionToProductUseCase> addCollectionToProductUseCaseProvider;

  private final Provider<AllCollectionsToProductIdsUseCase> allCollectProducIdsUseCaseProvider;

  private final Provider<AllCollectionUseCase> allCollectionUseCaseProvider;

  private final Provider<CollectionNameListUseCase> collectionNameListUseCaseProvider;

  private final Provider<CreateCollectionUseCase> createCollectionUseCaseProvider;

  private final Provider<GetCollectionUseCase> getCollectionUseCaseProvider;

  private final Provider<RemoveCollectionToProductUseCase> removeCollectionToProductUseCaseProvider;

  private final Provider<RemoveCollectionUseCase> removeCollectionUseCaseProvider;

  /**
   * The product and cart action contracts sit between the collection use cases and the favorite
   * use cases in the fixed order, so newInstance passes them as the ninth and tenth arguments.
   */
  private final Provider<ProductActions> productActionsProvider;

  private final Provider<CartActions> cartActionsProvider;

  /**
   * The two favorite use cases are the eleventh and twelfth arguments, add before remove, matching
   * the constructor's parameter order.
   */
  private final Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider;

  private final Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider;

  /**
   * The last four providers, from the collections manager to the user action tracker, fill the
   * thirteenth to sixteenth constructor arguments.
   */
  private final Provider<CollectionsManager> collectionsManagerProvider;

  /**
   * SavedStateHandle is requested like any other dependency, and get asks this provider anew for
   * each view model it builds.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<UserActionTracker> userActionTrackerProvider;

  /**
   * Private, so instances come only through create. It copies each provider reference without
   * calling get.
   */
  private CollectionViewModel_Factory(
      Provider<AddCollectionToProductUseCase> addCollectionToProductUseCaseProvider,
      Provider<AllCollectionsToProductIdsUseCase> allCollectProducIdsUseCaseProvider,
      Provider<AllCollectionUseCase> allCollectionUseCaseProvider,
      Provider<CollectionNameListUseCase> collectionNameListUseCaseProvider,
      Provider<CreateCollectionUseCase> createCollectionUseCaseProvider,
      Provider<GetCollectionUseCase> getCollectionUseCaseProvider,
      Provider<RemoveCollectionToProductUseCase> removeCollectionToProductUseCaseProvider,
      Provider<RemoveCollectionUseCase> removeCollectionUseCaseProvider,
      Provider<ProductActions> productActionsProvider, Provider<CartActions> cartActionsProvider,
      Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<CollectionsManager> collectionsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<UserActionTracker> userActionTrackerProvider) {
    // Each parameter is assigned to the field of the same name. A field left unassigned would stay
    // null and make get throw NullPointerException.
    this.addCollectionToProductUseCaseProvider = addCollectionToProductUseCaseProvider;
    this.allCollectProducIdsUseCaseProvider = allCollectProducIdsUseCaseProvider;
    this.allCollectionUseCaseProvider = allCollectionUseCaseProvider;
    this.collectionNameListUseCaseProvider = collectionNameListUseCaseProvider;
    this.createCollectionUseCaseProvider = createCollectionUseCaseProvider;
    this.getCollectionUseCaseProvider = getCollectionUseCaseProvider;
    this.removeCollectionToProductUseCaseProvider = removeCollectionToProductUseCaseProvider;
    this.removeCollectionUseCaseProvider = removeCollectionUseCaseProvider;
    this.productActionsProvider = productActionsProvider;
    this.cartActionsProvider = cartActionsProvider;
    this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
    this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
    this.collectionsManagerProvider = collectionsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.userActionTrackerProvider = userActionTrackerProvider;
  }

  /**
   * Resolves all sixteen providers left to right in the fixed order on every call. If any provider
   * throws, the later ones are not asked and no view model is built.
   */
  @Override
  public CollectionViewModel get() {
    return newInstance(addCollectionToProductUseCaseProvider.get(), allCollectProducIdsUseCaseProvider.get(), allCollectionUseCaseProvider.get(), collectionNameListUseCaseProvider.get(), createCollectionUseCaseProvider.get(), getCollectionUseCaseProvider.get(), removeCollectionToProductUseCaseProvider.get(), removeCollectionUseCaseProvider.get(), productActionsProvider.get(), cartActionsProvider.get(), addFavoriteUseCaseProvider.get(), removeFavoriteUseCaseProvider.get(), collectionsManagerProvider.get(), savedStateHandleProvider.get(), environmentManagerProvider.get(), userActionTrackerProvider.get());
  }

  /**
   * Static entry point for obtaining the factory. It forwards all sixteen providers unchanged to
   * the private constructor and resolves none of them.
   */
  public static CollectionViewModel_Factory create(
      Provider<AddCollectionToProductUseCase> addCollectionToProductUseCaseProvider,
      Provider<AllCollectionsToProductIdsUseCase> allCollectProducIdsUseCaseProvider,
      Provider<AllCollectionUseCase> allCollectionUseCaseProvider,
      Provider<CollectionNameListUseCase> collectionNameListUseCaseProvider,
      Provider<CreateCollectionUseCase> createCollectionUseCaseProvider,
      Provider<GetCollectionUseCase> getCollectionUseCaseProvider,
      Provider<RemoveCollectionToProductUseCase> removeCollectionToProductUseCaseProvider,
      Provider<RemoveCollectionUseCase> removeCollectionUseCaseProvider,
      Provider<ProductActions> productActionsProvider, Provider<CartActions> cartActionsProvider,
      Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<CollectionsManager> collectionsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<UserActionTracker> userActionTrackerProvider) {
    return new CollectionViewModel_Factory(addCollectionToProductUseCaseProvider, allCollectProducIdsUseCaseProvider, allCollectionUseCaseProvider, collectionNameListUseCaseProvider, createCollectionUseCaseProvider, getCollectionUseCaseProvider, removeCollectionToProductUseCaseProvider, removeCollectionUseCaseProvider, productActionsProvider, cartActionsProvider, addFavoriteUseCaseProvider, removeFavoriteUseCaseProvider, collectionsManagerProvider, savedStateHandleProvider, environmentManagerProvider, userActionTrackerProvider);
  }

  /**
   * Builds a view model directly from dependencies that are already resolved, bypassing providers.
   * get uses it too, so a constructor change needs updating here and in the provider chain that
   * feeds it.
   */
  public static CollectionViewModel newInstance(AddCollectionToProductUseCase addCollectionToProductUseCase,
      AllCollectionsToProductIdsUseCase allCollectProducIdsUseCase,
      AllCollectionUseCase allCollectionUseCase, CollectionNameListUseCase collectionNameListUseCase,
      CreateCollectionUseCase createCollectionUseCase, GetCollectionUseCase getCollectionUseCase,
      RemoveCollectionToProductUseCase removeCollectionToProductUseCase,
      RemoveCollectionUseCase removeCollectionUseCase, ProductActions productActions,
      CartActions cartActions, ProductAddFavoriteUseCase addFavoriteUseCase,
      ProductRemoveFavoriteUseCase removeFavoriteUseCase, CollectionsManager collectionsManager,
      SavedStateHandle savedStateHandle, EnvironmentManager environmentManager,
      UserActionTracker userActionTracker) {
    // Arguments go to the CollectionViewModel constructor by position, in the same order as the
    // parameters above.
    return new CollectionViewModel(addCollectionToProductUseCase, allCollectProducIdsUseCase, allCollectionUseCase, collectionNameListUseCase, createCollectionUseCase, getCollectionUseCase, removeCollectionToProductUseCase, removeCollectionUseCase, productActions, cartActions, addFavoriteUseCase, removeFavoriteUseCase, collectionsManager, savedStateHandle, environmentManager, userActionTracker);
  }
}
