/*
 * Dagger factory that supplies a DalnoViaWrapper. get() first resolves a DalnoViaManager from its
 * provider, then hands it to the module's provideDalnoViaWrapper method through the static helper.
 * Each get() call repeats both steps without caching, so whether the same manager is reused
 * depends on the manager provider.
 */
package com.selroren.core.analytics.dalnovia.di;

import com.selroren.core.analytics.dalnovia.manager.DalnoViaManager;
import com.selroren.core.analytics.dalnovia.wrapper.DalnoViaWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DalnoViaModule_ProvideDalnoViaWrapperFactory implements Factory<DalnoViaWrapper> {
  private final Provider<DalnoViaManager> managerProvider;

  private DalnoViaModule_ProvideDalnoViaWrapperFactory(
      Provider<DalnoViaManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DalnoViaWrapper get() {
    return provideDalnoViaWrapper(managerProvider.get());
  }

  public static DalnoViaModule_ProvideDalnoViaWrapperFactory create(
      Provider<DalnoViaManager> managerProvider) {
    return new DalnoViaModule_ProvideDalnoViaWrapperFactory(managerProvider);
  }

  public static DalnoViaWrapper provideDalnoViaWrapper(DalnoViaManager manager) {
    // A null wrapper from the module fails here instead of reaching the classes that inject it.
    return Preconditions.checkNotNullFromProvides(DalnoViaModule.INSTANCE.provideDalnoViaWrapper(manager));
  }
}
