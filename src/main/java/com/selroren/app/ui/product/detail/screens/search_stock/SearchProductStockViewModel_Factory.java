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

/**
 * Dagger factory that builds a new SearchProductStockViewModel on every get. It holds providers
 * rather than instances, so each dependency is resolved at that moment.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SearchProductStockViewModel_Factory implements Factory<SearchProductStockViewModel> {
    private final Provider<GetCityWithPosCountUseCase> getCityWithPosCountUseCaseProvider;
    private final Provider<GetTownWithPosCountUseCase> getTownWithPosCountUseCaseProvider;
    private final Provider<LocationTracker> locationTrackerProvider;
    private final Provider<ProductDetailUseCase> productDetailUseCaseProvider;
    private final Provider<SearchStoresStockByAddressUseCase> searchStoresStockByAddressUseCaseProvider;
    private final Provider<SearchStoresStockByLocationUseCase> searchStoresStockByLocationUseCaseProvider;

    /**
     * Private, so instances come from create. Parameters follow the constructor order: location
     * tracker, product detail, address stock search, location stock search, city count, town
     * count.
     */
    private SearchProductStockViewModel_Factory(Provider<LocationTracker> provider, Provider<ProductDetailUseCase> provider2, Provider<SearchStoresStockByAddressUseCase> provider3, Provider<SearchStoresStockByLocationUseCase> provider4, Provider<GetCityWithPosCountUseCase> provider5, Provider<GetTownWithPosCountUseCase> provider6) {
        this.locationTrackerProvider = provider;
        this.productDetailUseCaseProvider = provider2;
        this.searchStoresStockByAddressUseCaseProvider = provider3;
        this.searchStoresStockByLocationUseCaseProvider = provider4;
        this.getCityWithPosCountUseCaseProvider = provider5;
        this.getTownWithPosCountUseCaseProvider = provider6;
    }

    public static SearchProductStockViewModel_Factory create(Provider<LocationTracker> provider, Provider<ProductDetailUseCase> provider2, Provider<SearchStoresStockByAddressUseCase> provider3, Provider<SearchStoresStockByLocationUseCase> provider4, Provider<GetCityWithPosCountUseCase> provider5, Provider<GetTownWithPosCountUseCase> provider6) {
        return new SearchProductStockViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Builds the view model directly from ready instances. The argument order mirrors the view
     * model constructor, and both must change together.
     */
    public static SearchProductStockViewModel newInstance(LocationTracker locationTracker, ProductDetailUseCase productDetailUseCase, SearchStoresStockByAddressUseCase searchStoresStockByAddressUseCase, SearchStoresStockByLocationUseCase searchStoresStockByLocationUseCase, GetCityWithPosCountUseCase getCityWithPosCountUseCase, GetTownWithPosCountUseCase getTownWithPosCountUseCase) {
        return new SearchProductStockViewModel(locationTracker, productDetailUseCase, searchStoresStockByAddressUseCase, searchStoresStockByLocationUseCase, getCityWithPosCountUseCase, getTownWithPosCountUseCase);
    }

    @Override
    public SearchProductStockViewModel get() {
        // Each provider is asked once per call, in constructor order. Whether it returns a shared
        // or a fresh object depends on how that binding is scoped.
        return newInstance(this.locationTrackerProvider.get(), this.productDetailUseCaseProvider.get(), this.searchStoresStockByAddressUseCaseProvider.get(), this.searchStoresStockByLocationUseCaseProvider.get(), this.getCityWithPosCountUseCaseProvider.get(), this.getTownWithPosCountUseCaseProvider.get());
    }
}
