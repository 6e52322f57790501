/*
 * Builds OrderRefundViewModel for Dagger from two providers, one for the order-return use case and
 * one for the returnable-products use case. create stores the providers, and each get pulls a
 * fresh value from both providers and passes them to newInstance, which calls the view model
 * constructor directly.
 */
package com.selroren.feature.orders.ui.refund;

import com.selroren.feature.orders.use_case.order.GetReturnableProductsUseCase;
import com.selroren.feature.orders.use_case.order.OrderReturnUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderRefundViewModel_Factory implements Factory<OrderRefundViewModel> {
  /**
   * Read on every get call, not once at construction, so each call reflects whatever that provider
   * returns at that time.
   */
  private final Provider<OrderReturnUseCase> orderReturnUseCaseProvider;

  private final Provider<GetReturnableProductsUseCase> getReturnableProductsUseCaseProvider;

  /**
   * Private, so instances come only through create.
   */
  private OrderRefundViewModel_Factory(Provider<OrderReturnUseCase> orderReturnUseCaseProvider,
      Provider<GetReturnableProductsUseCase> getReturnableProductsUseCaseProvider) {
    this.orderReturnUseCaseProvider = orderReturnUseCaseProvider;
    this.getReturnableProductsUseCaseProvider = getReturnableProductsUseCaseProvider;
  }

  @Override
  public OrderRefundViewModel get() {
    // Each call builds a new view model, and the order of the arguments must match the
    // OrderRefundViewModel constructor.
    return newInstance(orderReturnUseCaseProvider.get(), getReturnableProductsUseCaseProvider.get());
  }

  public static OrderRefundViewModel_Factory create(
      Provider<OrderReturnUseCase> orderReturnUseCaseProvider,
      Provider<GetReturnableProductsUseCase> getReturnableProductsUseCaseProvider) {
    return new OrderRefundViewModel_Factory(orderReturnUseCaseProvider, getReturnableProductsUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both use cases build the view model without going through
   * providers.
   */
  public static OrderRefundViewModel newInstance(OrderReturnUseCase orderReturnUseCase,
      GetReturnableProductsUseCase getReturnableProductsUseCase) {
    return new OrderRefundViewModel(orderReturnUseCase, getReturnableProductsUseCase);
  }
}
