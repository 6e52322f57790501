/*
 * Builds CartWidgetsContentViewModel instances for Dagger. create stores six providers, and each
 * get() pulls a value from every provider and passes them to newInstance, which calls the view
 * model constructor. newInstance can also be called directly by code that already holds the six
 * dependencies.
 */
package com.selroren.feature.cart.ui.content.widgets;

import com.selroren.core.managers.config.RemoteConfigProvider;
import com.selroren.feature.cart.use_case.widget.GetPersonaProductsUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase;
import com.selroren.feature.user.use_case.product_favorite.SyncProductWishStatesUseCase;
import com.selroren.feature.user.use_case.user.GetUserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartWidgetsContentViewModel_Factory implements Factory<CartWidgetsContentViewModel> {
    /**
     * The fields are declared alphabetically, but the constructor, get() and newInstance all use
     * another order: add favorite, remove favorite, sync wish states, persona products, remote
     * config, user.
     */
    private final Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider;
    private final Provider<GetPersonaProductsUseCase> getPersonaProductsUseCaseProvider;
    private final Provider<GetUserUseCase> getUserUseCaseProvider;
    private final Provider<RemoteConfigProvider> remoteConfigProvider;
    private final Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider;
    private final Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider;

    /**
     * Private, so instances come only from create. All six parameters have distinct types, so a
     * reordered argument fails to compile rather than wiring the wrong dependency.
     */
    private CartWidgetsContentViewModel_Factory(Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider, Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider, Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider, Provider<GetPersonaProductsUseCase> getPersonaProductsUseCaseProvider, Provider<RemoteConfigProvider> remoteConfigProvider, Provider<GetUserUseCase> getUserUseCaseProvider) {
        this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
        this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
        this.syncProductWishStatesUseCaseProvider = syncProductWishStatesUseCaseProvider;
        this.getPersonaProductsUseCaseProvider = getPersonaProductsUseCaseProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.getUserUseCaseProvider = getUserUseCaseProvider;
    }

    @Override // javax.inject.Provider
    public CartWidgetsContentViewModel get() {
        // Calls every provider in constructor order on each get(). The factory caches nothing
        // itself, so each call builds a new view model.
        return newInstance(this.addFavoriteUseCaseProvider.get(), this.removeFavoriteUseCaseProvider.get(), this.syncProductWishStatesUseCaseProvider.get(), this.getPersonaProductsUseCaseProvider.get(), this.remoteConfigProvider.get(), this.getUserUseCaseProvider.get());
    }

    /**
     * Arguments are positional: provider goes to add favorite and provider2 to remove favorite,
     * continuing through provider6 for the user use case.
     */
    public static CartWidgetsContentViewModel_Factory create(Provider<ProductAddFavoriteUseCase> provider, Provider<ProductRemoveFavoriteUseCase> provider2, Provider<SyncProductWishStatesUseCase> provider3, Provider<GetPersonaProductsUseCase> provider4, Provider<RemoteConfigProvider> provider5, Provider<GetUserUseCase> provider6) {
        return new CartWidgetsContentViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Static, so callers with already-resolved dependencies can skip the providers. get()
     * delegates here.
     */
    public static CartWidgetsContentViewModel newInstance(ProductAddFavoriteUseCase productAddFavoriteUseCase, ProductRemoveFavoriteUseCase productRemoveFavoriteUseCase, SyncProductWishStatesUseCase syncProductWishStatesUseCase, GetPersonaProductsUseCase getPersonaProductsUseCase, RemoteConfigProvider remoteConfigProvider, GetUserUseCase getUserUseCase) {
        return new CartWidgetsContentViewModel(productAddFavoriteUseCase, productRemoveFavoriteUseCase, syncProductWishStatesUseCase, getPersonaProductsUseCase, remoteConfigProvider, getUserUseCase);
    }
}
