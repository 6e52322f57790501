/*
 * Turns QuinModule's provideQuinActionManager method into a Dagger Factory. get() forwards to the
 * static method, which calls the module's INSTANCE and rejects a null result. create() returns the
 * one shared factory held in InstanceHolder, since no dependencies need storing.
 */
package com.selroren.core.analytics.quin.di;

import com.selroren.core.analytics.quin.manager.QuinActionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class QuinModule_ProvideQuinActionManagerFactory implements Factory<QuinActionManager> {
  @Override
  public QuinActionManager get() {
    return provideQuinActionManager();
  }

  public static QuinModule_ProvideQuinActionManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuinActionManager provideQuinActionManager() {
    // checkNotNullFromProvides throws when the module returns null, so a missing action manager is
    // reported here at injection.
    return Preconditions.checkNotNullFromProvides(QuinModule.INSTANCE.provideQuinActionManager());
  }

  /**
   * Nested holder class: INSTANCE is built on first access to create().
   */
  public static final class InstanceHolder {
    static final QuinModule_ProvideQuinActionManagerFactory INSTANCE = new QuinModule_ProvideQuinActionManagerFactory();

    private InstanceHolder() {}
  }
}
