/*
 * Dagger factory that builds OrderTrackViewModel: create wraps a provider of
 * GuestOrderDetailUseCase, and each get asks that provider for a use case and hands it to
 * newInstance, the one place here that calls the view model constructor.
 */
package com.selroren.app.ui.more.screens.order_track;

import com.selroren.feature.orders.use_case.order.GuestOrderDetailUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderTrackViewModel_Factory implements Factory<OrderTrackViewModel> {
  private final Provider<GuestOrderDetailUseCase> getGuestOrderDetailUseCaseProvider;

  private OrderTrackViewModel_Factory(
      Provider<GuestOrderDetailUseCase> getGuestOrderDetailUseCaseProvider) {
    this.getGuestOrderDetailUseCaseProvider = getGuestOrderDetailUseCaseProvider;
  }

  @Override
  public OrderTrackViewModel get() {
    // Nothing is cached, so every call asks the provider again and returns a new view model.
    return newInstance(getGuestOrderDetailUseCaseProvider.get());
  }

  public static OrderTrackViewModel_Factory create(
      Provider<GuestOrderDetailUseCase> getGuestOrderDetailUseCaseProvider) {
    return new OrderTrackViewModel_Factory(getGuestOrderDetailUseCaseProvider);
  }

  /**
   * Static, so a view model can be built straight from a use case without a factory or provider.
   */
  public static OrderTrackViewModel newInstance(GuestOrderDetailUseCase getGuestOrderDetailUseCase)
   {
    return new OrderTrackViewModel(getGuestOrderDetailUseCase);
  }
}
