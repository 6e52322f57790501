/*
 * Creates HomeScreenViewModel instances for the dependency graph from seven providers, one per
 * constructor argument. create only stores the providers and resolves none of them. Each get call
 * asks every provider for a value in a fixed order and passes the results to newInstance, which
 * calls the view model constructor. newInstance can also be called directly with ready-made
 * dependencies, skipping the providers entirely.
 */
package com.selroren.app.ui.home.main;

import com.selroren.app.domain.use_case.user.UpdateWhatsappConsentUseCase;
import com.selroren.core.network.environment.EnvironmentManager;
import com.selroren.feature.home.manager.HomePageManager;
import com.selroren.feature.home.repository.HomeRepository;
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
public final class HomeScreenViewModel_Factory implements Factory<HomeScreenViewModel> {
    /**
     * The factory keeps no resolved values. Each get asks every provider again, so whether a
     * dependency is shared depends on the provider's own scoping.
     */
    private final Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider;

    private final Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider;

    private final Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider;

    private final Provider<HomeRepository> homeRepositoryProvider;

    private final Provider<HomePageManager> homePageManagerProvider;

    private final Provider<EnvironmentManager> environmentManagerProvider;

    private final Provider<UpdateWhatsappConsentUseCase> updateWhatsappConsentUseCaseProvider;

    /**
     * Private, so instances are made only through create.
     */
    private HomeScreenViewModel_Factory(Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
            Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
            Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider,
            Provider<HomeRepository> homeRepositoryProvider,
            Provider<HomePageManager> homePageManagerProvider,
            Provider<EnvironmentManager> environmentManagerProvider,
            Provider<UpdateWhatsappConsentUseCase> updateWhatsappConsentUseCaseProvider) {
        this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
        this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
        this.syncProductWishStatesUseCaseProvider = syncProductWishStatesUseCaseProvider;
        this.homeRepositoryProvider = homeRepositoryProvider;
        this.homePageManagerProvider = homePageManagerProvider;
        this.environmentManagerProvider = environmentManagerProvider;
        this.updateWhatsappConsentUseCaseProvider = updateWhatsappConsentUseCaseProvider;
    }

    @Override
    public HomeScreenViewModel get() {
        // Providers are called left to right in argument order. If one throws, the later ones are
        // not asked and no view model is built. Each successful call returns a new
        // HomeScreenViewModel, because newInstance always uses new.
        return newInstance(addFavoriteUseCaseProvider.get(), removeFavoriteUseCaseProvider.get(), syncProductWishStatesUseCaseProvider.get(), homeRepositoryProvider.get(), homePageManagerProvider.get(), environmentManagerProvider.get(), updateWhatsappConsentUseCaseProvider.get());
    }

    /**
     * No argument is checked here. A null provider only surfaces later, when get dereferences it.
     */
    public static HomeScreenViewModel_Factory create(
            Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider, Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider, Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider, Provider<HomeRepository> homeRepositoryProvider, Provider<HomePageManager> homePageManagerProvider, Provider<EnvironmentManager> environmentManagerProvider, Provider<UpdateWhatsappConsentUseCase> updateWhatsappConsentUseCaseProvider) {
        return new HomeScreenViewModel_Factory(addFavoriteUseCaseProvider, removeFavoriteUseCaseProvider, syncProductWishStatesUseCaseProvider, homeRepositoryProvider, homePageManagerProvider, environmentManagerProvider, updateWhatsappConsentUseCaseProvider);
    }

    /**
     * Static, so code that already holds the seven dependencies can build the view model without a
     * factory instance or any providers. The argument list mirrors the HomeScreenViewModel
     * constructor one to one.
     */
    public static HomeScreenViewModel newInstance(ProductAddFavoriteUseCase addFavoriteUseCase,
            ProductRemoveFavoriteUseCase removeFavoriteUseCase,
            SyncProductWishStatesUseCase syncProductWishStatesUseCase,
            HomeRepository homeRepository, HomePageManager homePageManager,
            EnvironmentManager environmentManager,
            UpdateWhatsappConsentUseCase updateWhatsappConsentUseCase) {
        return new HomeScreenViewModel(addFavoriteUseCase, removeFavoriteUseCase, syncProductWishStatesUseCase, homeRepository, homePageManager, environmentManager, updateWhatsappConsentUseCase);
    }
}
