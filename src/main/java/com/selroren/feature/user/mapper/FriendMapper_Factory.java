/*
 * Gives Dagger a new FriendMapper on every get() through its no-argument constructor, while
 * create() always returns one shared factory object.
 */
package com.selroren.feature.user.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FriendMapper_Factory implements Factory<FriendMapper> {
  @Override
  public FriendMapper get() {
    return newInstance();
  }

  public static FriendMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FriendMapper newInstance() {
    return new FriendMapper();
  }

  /**
   * The JVM initializes this holder only when create() first touches it, so the shared factory is
   * built lazily and exactly once.
   */
  public static final class InstanceHolder {
    static final FriendMapper_Factory INSTANCE = new FriendMapper_Factory();

    private InstanceHolder() {}
  }
}
