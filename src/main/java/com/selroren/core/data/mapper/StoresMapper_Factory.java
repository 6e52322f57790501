/*
 * Dagger factory for StoresMapper, which has no dependencies. create() always returns the single
 * shared factory held in InstanceHolder, which the JVM builds on first access. get() and
 * newInstance create a new StoresMapper on every call, and the empty scope metadata marks the
 * binding as unscoped.
 */
package com.selroren.core.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoresMapper_Factory implements Factory<StoresMapper> {
  @Override
  public StoresMapper get() {
    return newInstance();
  }

  public static StoresMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoresMapper newInstance() {
    return new StoresMapper();
  }

  public static final class InstanceHolder {
    static final StoresMapper_Factory INSTANCE = new StoresMapper_Factory();

    private InstanceHolder() {
    }
  }
}
