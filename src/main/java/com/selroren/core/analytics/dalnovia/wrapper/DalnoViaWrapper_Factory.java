/*
 * Dagger factory that constructs a DalnoViaWrapper by calling its constructor with a
 * DalnoViaManager. On each call get() asks the manager provider for an instance and forwards it to
 * newInstance. Unlike the module-based wrapper factory, newInstance applies no null check to the
 * result, so every get() returns a fresh wrapper.
 */
package com.selroren.core.analytics.dalnovia.wrapper;

import com.selroren.core.analytics.dalnovia.manager.DalnoViaManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DalnoViaWrapper_Factory implements Factory<DalnoViaWrapper> {
  private final Provider<DalnoViaManager> dalnoViaManagerProvider;

  private DalnoViaWrapper_Factory(
      Provider<DalnoViaManager> dalnoViaManagerProvider) {
    this.dalnoViaManagerProvider = dalnoViaManagerProvider;
  }

  @Override
  public DalnoViaWrapper get() {
    return newInstance(dalnoViaManagerProvider.get());
  }

  public static DalnoViaWrapper_Factory create(
      Provider<DalnoViaManager> dalnoViaManagerProvider) {
    return new DalnoViaWrapper_Factory(dalnoViaManagerProvider);
  }

  public static DalnoViaWrapper newInstance(DalnoViaManager dalnoViaManager) {
    return new DalnoViaWrapper(dalnoViaManager);
  }
}
