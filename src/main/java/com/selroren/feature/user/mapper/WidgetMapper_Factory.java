/*
 * Gives Dagger a new WidgetMapper on every get() via its no-argument constructor, while create()
 * always hands back one shared factory object.
 */
package com.selroren.feature.user.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetMapper_Factory implements Factory<WidgetMapper> {
  @Override
  public WidgetMapper get() {
    return newInstance();
  }

  public static WidgetMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WidgetMapper newInstance() {
    return new WidgetMapper();
  }

  /**
   * The holder is initialized only on first access from create(), so the single factory object is
   * created lazily and once.
   */
  public static final class InstanceHolder {
    static final WidgetMapper_Factory INSTANCE = new WidgetMapper_Factory();

    private InstanceHolder() {}
  }
}
