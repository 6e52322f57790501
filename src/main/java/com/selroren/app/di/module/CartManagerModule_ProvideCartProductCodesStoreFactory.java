/*
 * Supplies CartProductCodesStore from CartManagerModule without any inputs. The factory has no
 * fields, so a single instance kept in InstanceHolder serves every create call.
 */
package com.selroren.app.di.module;

import com.selroren.app.managers.cart.CartProductCodesStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CartManagerModule_ProvideCartProductCodesStoreFactory implements Factory<CartProductCodesStore> {
  @Override
  public CartProductCodesStore get() {
    return provideCartProductCodesStore();
  }

  public static CartManagerModule_ProvideCartProductCodesStoreFactory create() {
    // InstanceHolder is initialized lazily and at most once, so concurrent first calls still
    // return the same object.
    return InstanceHolder.INSTANCE;
  }

  public static CartProductCodesStore provideCartProductCodesStore() {
    // get and this static method share one path. Each delegates to the module and throws a
    // NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(CartManagerModule.INSTANCE.provideCartProductCodesStore());
  }

  public static final class InstanceHolder {
    static final CartManagerModule_ProvideCartProductCodesStoreFactory INSTANCE = new CartManagerModule_ProvideCartProductCodesStoreFactory();

    private InstanceHolder() {}
  }
}
