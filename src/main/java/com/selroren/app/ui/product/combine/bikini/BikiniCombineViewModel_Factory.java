/*
 * Builds BikiniCombineViewModel instances for Dagger from eight use-case and cart providers.
 * create stores the providers in a new factory. Each get call asks every provider for a value and
 * passes the values, in constructor order, to newInstance, which calls the view model constructor
 * directly. Because get pulls from the providers afresh on every call, whether dependencies are
 * shared depends on each provider's scope and not on this class. newInstance can also be called on
 * its own when the dependencies are already at hand.
 */
package com.selroren.app.ui.product.combine.bikini;

import com.selroren.core.ui.contracts.CartActions;
import com.selroren.feature.pdp.use_case.combine.GetCombineUseCase;
import com.selroren.feature.pdp.use_case.combine.GetPriceCombineUseCase;
import com.selroren.feature.pdp.use_case.combine.GetProductsFilteredByCategoryUseCase;
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase;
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
public final class BikiniCombineViewModel_Factory implements Factory<BikiniCombineViewModel> {
    /**
     * The fields are declared in a different order from the parameters. The constructor, create,
     * get and newInstance all follow the view model's parameter order, and that is the order that
     * counts.
     */
    private final Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider;
    private final Provider<CartActions> cartActionsProvider;
    private final Provider<GetCombineUseCase> getCombineUseCaseProvider;
    private final Provider<ProductDetailUseCase> getProductDetailUseCaseProvider;
    private final Provider<GetProductsFilteredByCategoryUseCase> getProductsFilteredByCategoryUseCaseProvider;
    private final Provider<GetPriceCombineUseCase> getPriceCombineUseCaseProvider;
    private final Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider;
    private final Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider;

    /**
     * Private, so instances come from create; it only stores the providers and calls none of them,
     * so nothing is built before get.
     */
    private BikiniCombineViewModel_Factory(Provider<GetCombineUseCase> getCombineUseCaseProvider, Provider<GetProductsFilteredByCategoryUseCase> getProductsFilteredByCategoryUseCaseProvider, Provider<GetPriceCombineUseCase> getPriceCombineUseCaseProvider, Provider<ProductDetailUseCase> getProductDetailUseCaseProvider, Provider<CartActions> cartActionsProvider, Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider, Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider, Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider) {
        this.getCombineUseCaseProvider = getCombineUseCaseProvider;
        this.getProductsFilteredByCategoryUseCaseProvider = getProductsFilteredByCategoryUseCaseProvider;
        this.getPriceCombineUseCaseProvider = getPriceCombineUseCaseProvider;
        this.getProductDetailUseCaseProvider = getProductDetailUseCaseProvider;
        this.cartActionsProvider = cartActionsProvider;
        this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
        this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
        this.syncProductWishStatesUseCaseProvider = syncProductWishStatesUseCaseProvider;
    }

    @Override // javax.inject.Provider
    public BikiniCombineViewModel get() {
        // Java evaluates arguments left to right, so the providers are asked in parameter order,
        // and one that throws stops construction before any later provider is called.
        // ProductDetailUseCase comes fourth, after the price use case.
        return newInstance(this.getCombineUseCaseProvider.get(), this.getProductsFilteredByCategoryUseCaseProvider.get(), this.getPriceCombineUseCaseProvider.get(), this.getProductDetailUseCaseProvider.get(), this.cartActionsProvider.get(), this.addFavoriteUseCaseProvider.get(), this.removeFavoriteUseCaseProvider.get(), this.syncProductWishStatesUseCaseProvider.get());
    }

    /**
     * Returns a new factory on every call and caches nothing, so two factories built from the same
     * providers behave alike.
     */
    public static BikiniCombineViewModel_Factory create(Provider<GetCombineUseCase> getCombineUseCaseProvider, Provider<GetProductsFilteredByCategoryUseCase> getProductsFilteredByCategoryUseCaseProvider, Provider<GetPriceCombineUseCase> getPriceCombineUseCaseProvider, Provider<ProductDetailUseCase> getProductDetailUseCaseProvider, Provider<CartActions> cartActionsProvider, Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider, Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider, Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider) {
        return new BikiniCombineViewModel_Factory(getCombineUseCaseProvider, getProductsFilteredByCategoryUseCaseProvider, getPriceCombineUseCaseProvider, getProductDetailUseCaseProvider, cartActionsProvider, addFavoriteUseCaseProvider, removeFavoriteUseCaseProvider, syncProductWishStatesUseCaseProvider);
    }

    /**
     * Passes its arguments through unchanged and adds no checks, so null arguments reach the view
     * model constructor as they are.
     */
    public static BikiniCombineViewModel newInstance(GetCombineUseCase getCombineUseCase, GetProductsFilteredByCategoryUseCase getProductsFilteredByCategoryUseCase, GetPriceCombineUseCase getPriceCombineUseCase, ProductDetailUseCase productDetailUseCase, CartActions cartActions, ProductAddFavoriteUseCase productAddFavoriteUseCase, ProductRemoveFavoriteUseCase productRemoveFavoriteUseCase, SyncProductWishStatesUseCase syncProductWishStatesUseCase) {
        return new BikiniCombineViewModel(getCombineUseCase, getProductsFilteredByCategoryUseCase, getPriceCombineUseCase, productDetailUseCase, cartActions, productAddFavoriteUseCase, productRemoveFavoriteUseCase, syncProductWishStatesUseCase);
    }
}
