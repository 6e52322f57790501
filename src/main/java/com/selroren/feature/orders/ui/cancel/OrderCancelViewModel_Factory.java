/*
 * Supplies OrderCancelViewModel instances from two cancel use-case providers. create stores the
 * providers, and get resolves both and passes them to newInstance, which runs the view model
 * constructor. The reason-based cancel use case comes first and the plain cancel second, matching
 * the constructor.
 */
package com.selroren.feature.orders.ui.cancel;

import com.selroren.feature.orders.use_case.order.CancelOrderUseCase;
import com.selroren.feature.orders.use_case.order.CancelOrderWithCancelReasonUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderCancelViewModel_Factory implements Factory<OrderCancelViewModel> {
  private final Provider<CancelOrderWithCancelReasonUseCase> cancelOrderWithCancelReasonUseCaseProvider;

  private final Provider<CancelOrderUseCase> cancelOrderUseCaseProvider;

  private OrderCancelViewModel_Factory(
      Provider<CancelOrderWithCancelReasonUseCase> cancelOrderWithCancelReasonUseCaseProvider,
      Provider<CancelOrderUseCase> cancelOrderUseCaseProvider) {
    this.cancelOrderWithCancelReasonUseCaseProvider = cancelOrderWithCancelReasonUseCaseProvider;
    this.cancelOrderUseCaseProvider = cancelOrderUseCaseProvider;
  }

  @Override
  public OrderCancelViewModel get() {
    // Both providers are asked on every get, so each call builds a new view model; the factory
    // keeps no instance.
    return newInstance(cancelOrderWithCancelReasonUseCaseProvider.get(), cancelOrderUseCaseProvider.get());
  }

  public static OrderCancelViewModel_Factory create(
      Provider<CancelOrderWithCancelReasonUseCase> cancelOrderWithCancelReasonUseCaseProvider,
      Provider<CancelOrderUseCase> cancelOrderUseCaseProvider) {
    return new OrderCancelViewModel_Factory(cancelOrderWithCancelReasonUseCaseProvider, cancelOrderUseCaseProvider);
  }

  /**
   * Builds straight from already-resolved use cases, bypassing the providers.
   */
  public static OrderCancelViewModel newInstance(
      CancelOrderWithCancelReasonUseCase cancelOrderWithCancelReasonUseCase,
      CancelOrderUseCase cancelOrderUseCase) {
    return new OrderCancelViewModel(cancelOrderWithCancelReasonUseCase, cancelOrderUseCase);
  }
}
