/*
 * Builds SearchProductViewModel for Dagger from seven providers that are stored when the factory
 * is created. Each get() call asks every provider for a value, in constructor order, and passes
 * the results to newInstance, which calls the view model's constructor. create is the public way
 * to obtain a factory, because the constructor is private. newInstance builds the view model
 * directly from dependencies that are already resolved, with no providers involved.
 */
package com.selroren.app.ui.product.search;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.feature.home.manager.HomePageManager;
import com.selroren.feature.plp.repository.ProductSearchRepository;
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase;
import com.selroren.feature.user.use_case.product_favorite.SyncProductWishStatesUseCase;
import com.selroren.feature.user.use_case.user.GetUserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SearchProductViewModel_Factory implements Factory<SearchProductViewModel> {
    /**
     * There is one provider per view model constructor parameter, and none is read until get() is
     * called.
     */
    private final Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider;
    private final Provider<GetUserUseCase> getUserUseCaseProvider;
    private final Provider<HomePageManager> homePageManagerProvider;
    private final Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<ProductSearchRepository> searchServiceProvider;
    private final Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider;

    /**
     * Only stores the providers and calls none of them, so creating the factory resolves no
     * dependency.
     */
    private SearchProductViewModel_Factory(Provider<ProductSearchRepository> searchServiceProvider, Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider, Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider, Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider, Provider<GetUserUseCase> getUserUseCaseProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<HomePageManager> homePageManagerProvider) {
        this.searchServiceProvider = searchServiceProvider;
        this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
        this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
        this.syncProductWishStatesUseCaseProvider = syncProductWishStatesUseCaseProvider;
        this.getUserUseCaseProvider = getUserUseCaseProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.homePageManagerProvider = homePageManagerProvider;
    }

    /**
     * Parameter order must match the private constructor and newInstance. Adding a dependency
     * therefore means changing all three signatures. Because every provider has a distinct type, a
     * swapped argument fails to compile.
     */
    public static SearchProductViewModel_Factory create(Provider<ProductSearchRepository> searchServiceProvider, Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider, Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider, Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider, Provider<GetUserUseCase> getUserUseCaseProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<HomePageManager> homePageManagerProvider) {
        return new SearchProductViewModel_Factory(searchServiceProvider, addFavoriteUseCaseProvider, removeFavoriteUseCaseProvider, syncProductWishStatesUseCaseProvider, getUserUseCaseProvider, savedStateHandleProvider, homePageManagerProvider);
    }

    /**
     * Does no caching, so each call returns a new view model built from exactly the instances it
     * is given.
     */
    public static SearchProductViewModel newInstance(ProductSearchRepository searchService, ProductAddFavoriteUseCase addFavoriteUseCase, ProductRemoveFavoriteUseCase removeFavoriteUseCase, SyncProductWishStatesUseCase syncProductWishStatesUseCase, GetUserUseCase getUserUseCase, SavedStateHandle savedStateHandle, HomePageManager homePageManager) {
        return new SearchProductViewModel(searchService, addFavoriteUseCase, removeFavoriteUseCase, syncProductWishStatesUseCase, getUserUseCase, savedStateHandle, homePageManager);
    }

    @Override // javax.inject.Provider
    public SearchProductViewModel get() {
        // The providers are called left to right in this order. Whether each one returns a shared
        // or a fresh instance depends on how that binding is scoped, not on this factory.
        return newInstance(this.searchServiceProvider.get(), this.addFavoriteUseCaseProvider.get(), this.removeFavoriteUseCaseProvider.get(), this.syncProductWishStatesUseCaseProvider.get(), this.getUserUseCaseProvider.get(), this.savedStateHandleProvider.get(), this.homePageManagerProvider.get());
    }
}
