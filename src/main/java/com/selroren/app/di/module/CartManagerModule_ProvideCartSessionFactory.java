/*
 * Supplies CartSession from CartManagerModule with no dependencies. The stateless factory is a
 * shared single instance held in InstanceHolder.
 */
package com.selroren.app.di.module;

import com.selroren.app.managers.cart.CartSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CartManagerModule_ProvideCartSessionFactory implements Factory<CartSession> {
  @Override
  public CartSession get() {
    // Each call goes back to the module. This factory keeps no CartSession of its own.
    return provideCartSession();
  }

  public static CartManagerModule_ProvideCartSessionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartSession provideCartSession() {
    // A null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CartManagerModule.INSTANCE.provideCartSession());
  }

  public static final class InstanceHolder {
    /**
     * The holder's private constructor keeps it from being instantiated; only its static field is
     * used.
     */
    static final CartManagerModule_ProvideCartSessionFactory INSTANCE = new CartManagerModule_ProvideCartSessionFactory();

    private InstanceHolder() {}
  }
}
