/*
 * Builds SearchProductStockViewModel instances for dependency injection from six providers, one
 * for each constructor dependency. create stores the providers. Each call to get asks every
 * provider for a value and passes the values to newInstance, which calls the view model
 * constructor directly. Each get therefore yields a new view model, while whether its dependencies
 * are shared depends only on what each provider returns. The argument order is location tracker,
 * product detail, address search, location search, city count, town count. It is the same in
 * create, the constructor, newInstance and the view model constructor, so reordering one of them
 * means reordering all of them.
 */
package com.selroren.app.ui.product.detail.screens.search_stock;

import com.selroren.app.domain.location.LocationTracker;
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase;
import com.selroren.feature.stores.use_case.GetCityWithPosCountUseCase;
import com.selroren.feature.stores.use_case.GetTownWithPosCountUseCase;
import com.selroren.feature.stores.use_case.stock_search.SearchStoresStockByAddressUseCase;
import com.selroren.feature.stores.use_case.stock_search.SearchStoresStockByLocationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SearchProductStockViewModel_Factory implements Factory<SearchProductStockViewModel> {
    /**
     * The fields are declared alphabetically but assigned in constructor parameter order;
     * declaration order has no effect.
     */
    private final Provider<GetCityWithPosCountUseCase> getCityWithPosCountUseCaseProvider;
    private final Provider<GetTownWithPosCountUseCase> getTownWithPosCountUseCaseProvider;
    private final Provider<LocationTracker> locationTrackerProvider;
    private final Provider<ProductDetailUseCase> productDetailUseCaseProvider;
    private final Provider<SearchStoresStockByAddressUseCase> searchStoresStockByAddressUseCaseProvider;
    private final Provider<SearchStoresStockByLocationUseCase> searchStoresStockByLocationUseCaseProvider;

    /**
     * The constructor is private, so instances come only through create. It stores the providers
     * without calling them, so no dependency is resolved until get runs.
     */
    private SearchProductStockViewModel_Factory(Provider<LocationTracker> locationTrackerProvider, Provider<ProductDetailUseCase> productDetailUseCaseProvider, Provider<SearchStoresStockByAddressUseCase> searchStoresStockByAddressUseCaseProvider, Provider<SearchStoresStockByLocationUseCase> searchStoresStockByLocationUseCaseProvider, Provider<GetCityWithPosCountUseCase> getCityWithPosCountUseCaseProvider, Provider<GetTownWithPosCountUseCase> getTownWithPosCountUseCaseProvider) {
        this.locationTrackerProvider = locationTrackerProvider;
        this.productDetailUseCaseProvider = productDetailUseCaseProvider;
        this.searchStoresStockByAddressUseCaseProvider = searchStoresStockByAddressUseCaseProvider;
        this.searchStoresStockByLocationUseCaseProvider = searchStoresStockByLocationUseCaseProvider;
        this.getCityWithPosCountUseCaseProvider = getCityWithPosCountUseCaseProvider;
        this.getTownWithPosCountUseCaseProvider = getTownWithPosCountUseCaseProvider;
    }

    public static SearchProductStockViewModel_Factory create(Provider<LocationTracker> locationTrackerProvider, Provider<ProductDetailUseCase> productDetailUseCaseProvider, Provider<SearchStoresStockByAddressUseCase> searchStoresStockByAddressUseCaseProvider, Provider<SearchStoresStockByLocationUseCase> searchStoresStockByLocationUseCaseProvider, Provider<GetCityWithPosCountUseCase> getCityWithPosCountUseCaseProvider, Provider<GetTownWithPosCountUseCase> getTownWithPosCountUseCaseProvider) {
        return new SearchProductStockViewModel_Factory(locationTrackerProvider, productDetailUseCaseProvider, searchStoresStockByAddressUseCaseProvider, searchStoresStockByLocationUseCaseProvider, getCityWithPosCountUseCaseProvider, getTownWithPosCountUseCaseProvider);
    }

    /**
     * Takes already-resolved dependencies, so it can build a view model without any provider,
     * passing them straight to the constructor in the same order.
     */
    public static SearchProductStockViewModel newInstance(LocationTracker locationTracker, ProductDetailUseCase productDetailUseCase, SearchStoresStockByAddressUseCase searchStoresStockByAddressUseCase, SearchStoresStockByLocationUseCase searchStoresStockByLocationUseCase, GetCityWithPosCountUseCase getCityWithPosCountUseCase, GetTownWithPosCountUseCase getTownWithPosCountUseCase) {
        return new SearchProductStockViewModel(locationTracker, productDetailUseCase, searchStoresStockByAddressUseCase, searchStoresStockByLocationUseCase, getCityWithPosCountUseCase, getTownWithPosCountUseCase);
    }

    @Override
    public SearchProductStockViewModel get() {
        // Java evaluates these provider calls left to right, so the location tracker is obtained
        // first and the town count use case last. If any provider throws, the later providers are
        // not called and no view model is created.
        return newInstance(this.locationTrackerProvider.get(), this.productDetailUseCaseProvider.get(), this.searchStoresStockByAddressUseCaseProvider.get(), this.searchStoresStockByLocationUseCaseProvider.get(), this.getCityWithPosCountUseCaseProvider.get(), this.getTownWithPosCountUseCaseProvider.get());
    }
}
