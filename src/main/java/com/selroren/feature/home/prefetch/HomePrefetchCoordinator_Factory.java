/*
 * Builds HomePrefetchCoordinator objects from a HomeRepository and a HomePageManager, each taken
 * from its own Provider. get() resolves both providers and passes the results to newInstance.
 * create() wraps the providers in a factory, and the private constructor keeps create() the only
 * entry point. The Singleton entry in ScopeMetadata is only recorded here, and this class keeps no
 * instance, so whether one coordinator is shared depends on how the factory is wrapped.
 */
package com.selroren.feature.home.prefetch;

import com.selroren.feature.home.manager.HomePageManager;
import com.selroren.feature.home.repository.HomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class HomePrefetchCoordinator_Factory implements Factory<HomePrefetchCoordinator> {
    private final Provider<HomeRepository> homeRepositoryProvider;
    private final Provider<HomePageManager> homePageManagerProvider;

    private HomePrefetchCoordinator_Factory(Provider<HomeRepository> homeRepositoryProvider, Provider<HomePageManager> homePageManagerProvider) {
        this.homeRepositoryProvider = homeRepositoryProvider;
        this.homePageManagerProvider = homePageManagerProvider;
    }

    @Override
    public HomePrefetchCoordinator get() {
        // Java evaluates arguments left to right, so the repository provider is resolved before
        // the page-manager provider.
        return newInstance(this.homeRepositoryProvider.get(), this.homePageManagerProvider.get());
    }

    public static HomePrefetchCoordinator_Factory create(Provider<HomeRepository> homeRepositoryProvider, Provider<HomePageManager> homePageManagerProvider) {
        return new HomePrefetchCoordinator_Factory(homeRepositoryProvider, homePageManagerProvider);
    }

    public static HomePrefetchCoordinator newInstance(HomeRepository homeRepository, HomePageManager homePageManager) {
        return new HomePrefetchCoordinator(homeRepository, homePageManager);
    }
}
