/*
 * Supplies PersonaClickTrackingManager objects to Dagger. create() returns one shared factory from
 * InstanceHolder. get() and newInstance() each build a new manager through its no-argument
 * constructor. Any reuse of a single manager has to come from the caller's scoping, not from this
 * class.
 */
package com.selroren.core.analytics.personaclick;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PersonaClickTrackingManager_Factory implements Factory<PersonaClickTrackingManager> {
  @Override
  public PersonaClickTrackingManager get() {
    return newInstance();
  }

  public static PersonaClickTrackingManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonaClickTrackingManager newInstance() {
    return new PersonaClickTrackingManager();
  }

  /**
   * The JVM initialises this nested holder only when create() first touches INSTANCE.
   */
  public static final class InstanceHolder {
    static final PersonaClickTrackingManager_Factory INSTANCE = new PersonaClickTrackingManager_Factory();

    private InstanceHolder() {}
  }
}
