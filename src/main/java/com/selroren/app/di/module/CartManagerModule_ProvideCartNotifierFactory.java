/*
 * Supplies CartNotifier from CartManagerModule. It needs no dependencies, so the factory holds no
 * state and create hands out one shared instance.
 */
package com.selroren.app.di.module;

import com.selroren.app.managers.cart.CartNotifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CartManagerModule_ProvideCartNotifierFactory implements Factory<CartNotifier> {
  @Override
  public CartNotifier get() {
    return provideCartNotifier();
  }

  public static CartManagerModule_ProvideCartNotifierFactory create() {
    // InstanceHolder is loaded only on first use. The JVM runs its initialization once even under
    // concurrent access, so every caller gets the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static CartNotifier provideCartNotifier() {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CartManagerModule.INSTANCE.provideCartNotifier());
  }

  public static final class InstanceHolder {
    static final CartManagerModule_ProvideCartNotifierFactory INSTANCE = new CartManagerModule_ProvideCartNotifierFactory();

    private InstanceHolder() {}
  }
}
