/*
 * Builds WidgetsViewModel objects for Dagger from four dagger.internal providers: the widgets use
 * case and the use cases that add, remove and sync favourite-product states. Because the
 * constructor is private, create is the only way to obtain the factory. get resolves each provider
 * and passes the results to newInstance, which calls the view model constructor.
 */
package com.selroren.feature.user.widget;

import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase;
import com.selroren.feature.user.use_case.product_favorite.SyncProductWishStatesUseCase;
import com.selroren.feature.user.use_case.widget.WidgetsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetsViewModel_Factory implements Factory<WidgetsViewModel> {
  /**
   * Kept unresolved until get, so each dependency is requested only when a view model is built.
   */
  private final Provider<WidgetsUseCase> widgetsUseCaseProvider;

  private final Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider;

  private final Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider;

  private final Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider;

  /**
   * Private, so outside code goes through create. Arguments are stored in the same order that get
   * later resolves them.
   */
  private WidgetsViewModel_Factory(Provider<WidgetsUseCase> widgetsUseCaseProvider,
      Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider) {
    this.widgetsUseCaseProvider = widgetsUseCaseProvider;
    this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
    this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
    this.syncProductWishStatesUseCaseProvider = syncProductWishStatesUseCaseProvider;
  }

  @Override
  public WidgetsViewModel get() {
    // Each call resolves all four providers again and returns a new WidgetsViewModel; this factory
    // caches nothing.
    return newInstance(widgetsUseCaseProvider.get(), addFavoriteUseCaseProvider.get(), removeFavoriteUseCaseProvider.get(), syncProductWishStatesUseCaseProvider.get());
  }

  public static WidgetsViewModel_Factory create(Provider<WidgetsUseCase> widgetsUseCaseProvider,
      Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider) {
    return new WidgetsViewModel_Factory(widgetsUseCaseProvider, addFavoriteUseCaseProvider, removeFavoriteUseCaseProvider, syncProductWishStatesUseCaseProvider);
  }

  /**
   * Works with ready-made use cases and no providers; parameter order follows the view model
   * constructor.
   */
  public static WidgetsViewModel newInstance(WidgetsUseCase widgetsUseCase,
      ProductAddFavoriteUseCase addFavoriteUseCase,
      ProductRemoveFavoriteUseCase removeFavoriteUseCase,
      SyncProductWishStatesUseCase syncProductWishStatesUseCase) {
    return new WidgetsViewModel(widgetsUseCase, addFavoriteUseCase, removeFavoriteUseCase, syncProductWishStatesUseCase);
  }
}
