/*
 * Dagger factory that yields a CollectionsManager by calling
 * CollectionsManagerModule.INSTANCE.provideCollectionsManager() and throwing NullPointerException
 * if that returns null. The factory holds no state, so create() hands out one shared instance from
 * a holder class the JVM initializes on first use. The Singleton scope is recorded only as
 * metadata; get() calls the module each time, so reuse is up to the component.
 */
package com.selroren.app.di;

import com.selroren.app.managers.CollectionsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectionsManagerModule_ProvideCollectionsManagerFactory implements Factory<CollectionsManager> {
  @Override
  public CollectionsManager get() {
    return provideCollectionsManager();
  }

  public static CollectionsManagerModule_ProvideCollectionsManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectionsManager provideCollectionsManager() {
    return Preconditions.checkNotNullFromProvides(CollectionsManagerModule.INSTANCE.provideCollectionsManager());
  }

  public static final class InstanceHolder {
    static final CollectionsManagerModule_ProvideCollectionsManagerFactory INSTANCE = new CollectionsManagerModule_ProvideCollectionsManagerFactory();

    private InstanceHolder() {}
  }
}
