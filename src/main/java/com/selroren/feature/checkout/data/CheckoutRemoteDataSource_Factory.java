/*
 * Creates CheckoutRemoteDataSource instances from a CheckoutApi and a LocaleProvider supplied
 * through providers. get() pulls one value from each stored provider and hands them to
 * newInstance(), which calls the constructor directly. create() wraps a pair of providers in a new
 * factory, since the constructor is private.
 */
package com.selroren.feature.checkout.data;

import com.selroren.core.managers.locale.LocaleProvider;
import com.selroren.feature.checkout.api.CheckoutApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutRemoteDataSource_Factory implements Factory<CheckoutRemoteDataSource> {
  private final Provider<CheckoutApi> checkoutApiProvider;

  private final Provider<LocaleProvider> localeProvider;

  private CheckoutRemoteDataSource_Factory(Provider<CheckoutApi> checkoutApiProvider,
      Provider<LocaleProvider> localeProvider) {
    this.checkoutApiProvider = checkoutApiProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public CheckoutRemoteDataSource get() {
    // A new data source is built on every call; any reuse of the API or locale objects comes from
    // the providers, not from this factory.
    return newInstance(checkoutApiProvider.get(), localeProvider.get());
  }

  public static CheckoutRemoteDataSource_Factory create(
      Provider<CheckoutApi> checkoutApiProvider, Provider<LocaleProvider> localeProvider) {
    return new CheckoutRemoteDataSource_Factory(checkoutApiProvider, localeProvider);
  }

  public static CheckoutRemoteDataSource newInstance(CheckoutApi checkoutApi,
      LocaleProvider localeProvider) {
    return new CheckoutRemoteDataSource(checkoutApi, localeProvider);
  }
}
