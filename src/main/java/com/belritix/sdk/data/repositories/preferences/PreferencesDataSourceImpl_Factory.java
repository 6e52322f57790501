/*
 * Supplies PreferencesDataSourceImpl objects to Dagger through a factory that needs no inputs.
 * get() delegates to newInstance(), which calls the no-argument constructor. create() returns the
 * one factory object held by InstanceHolder.
 */
package com.belritix.sdk.data.repositories.preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded here as metadata only; get() below still constructs a new object
 * on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferencesDataSourceImpl_Factory implements Factory<PreferencesDataSourceImpl> {
  @Override
  public PreferencesDataSourceImpl get() {
    return newInstance();
  }

  public static PreferencesDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreferencesDataSourceImpl newInstance() {
    return new PreferencesDataSourceImpl();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this field the first time InstanceHolder is touched, so create() shares
     * one factory without any locking of its own.
     */
    private static final PreferencesDataSourceImpl_Factory INSTANCE = new PreferencesDataSourceImpl_Factory();

    private InstanceHolder() {}
  }
}
