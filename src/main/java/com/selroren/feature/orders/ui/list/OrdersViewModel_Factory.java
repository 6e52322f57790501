/*
 * Builds OrdersViewModel instances for Dagger. create wraps four providers, and each get call
 * pulls a value from every provider and passes them to newInstance, which calls the view model
 * constructor.
 */
package com.selroren.feature.orders.ui.list;

import com.selroren.feature.cart.use_case.cart.GetCartUseCase;
import com.selroren.feature.orders.use_case.order.AddMultipleEntriesUseCase;
import com.selroren.feature.orders.use_case.order.GetOrderListUseCase;
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OrdersViewModel_Factory implements Factory<OrdersViewModel> {
    /**
     * Providers are kept instead of values, so dependencies are resolved on each get and not when
     * the factory is built.
     */
    private final Provider<AddMultipleEntriesUseCase> addMultipleEntriesUseCaseProvider;
    private final Provider<GetCartUseCase> getCartUseCaseProvider;
    private final Provider<GetOrderListUseCase> getOrderListUseCaseProvider;
    private final Provider<ProductDetailUseCase> getProductDetailsUseCaseProvider;

    @Override
    public OrdersViewModel get() {
        // The call follows the OrdersViewModel constructor order, not the field declaration order
        // above: order list, product detail, cart, then add-multiple-entries.
        return newInstance(this.getOrderListUseCaseProvider.get(), this.getProductDetailsUseCaseProvider.get(), this.getCartUseCaseProvider.get(), this.addMultipleEntriesUseCaseProvider.get());
    }

    /**
     * Private, so instances come only through create.
     */
    private OrdersViewModel_Factory(Provider<GetOrderListUseCase> getOrderListUseCaseProvider, Provider<ProductDetailUseCase> getProductDetailsUseCaseProvider, Provider<GetCartUseCase> getCartUseCaseProvider, Provider<AddMultipleEntriesUseCase> addMultipleEntriesUseCaseProvider) {
        this.getOrderListUseCaseProvider = getOrderListUseCaseProvider;
        this.getProductDetailsUseCaseProvider = getProductDetailsUseCaseProvider;
        this.getCartUseCaseProvider = getCartUseCaseProvider;
        this.addMultipleEntriesUseCaseProvider = addMultipleEntriesUseCaseProvider;
    }

    /**
     * Each call allocates a new factory with no cached instance, unlike the single shared instance
     * used by the key module factory.
     */
    public static OrdersViewModel_Factory create(Provider<GetOrderListUseCase> getOrderListUseCaseProvider, Provider<ProductDetailUseCase> getProductDetailsUseCaseProvider, Provider<GetCartUseCase> getCartUseCaseProvider, Provider<AddMultipleEntriesUseCase> addMultipleEntriesUseCaseProvider) {
        return new OrdersViewModel_Factory(getOrderListUseCaseProvider, getProductDetailsUseCaseProvider, getCartUseCaseProvider, addMultipleEntriesUseCaseProvider);
    }

    /**
     * Static, so callers that already hold the dependencies can construct the view model without
     * going through providers.
     */
    public static OrdersViewModel newInstance(GetOrderListUseCase getOrderListUseCase, ProductDetailUseCase productDetailUseCase, GetCartUseCase getCartUseCase, AddMultipleEntriesUseCase addMultipleEntriesUseCase) {
        return new OrdersViewModel(getOrderListUseCase, productDetailUseCase, getCartUseCase, addMultipleEntriesUseCase);
    }
}
