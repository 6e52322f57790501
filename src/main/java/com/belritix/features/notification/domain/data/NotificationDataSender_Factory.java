/*
 * Supplies NotificationDataSender objects, which take no dependencies. create always returns the
 * single factory kept in InstanceHolder, and get() passes through to newInstance, which calls the
 * no-argument constructor.
 */
package com.belritix.features.notification.domain.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NotificationDataSender_Factory implements Factory<NotificationDataSender> {
  @Override
  public NotificationDataSender get() {
    return newInstance();
  }

  public static NotificationDataSender_Factory create() {
    // The holder class's static initialisation runs once, so repeated create() calls share one
    // factory. Each get() still yields a fresh sender.
    return InstanceHolder.INSTANCE;
  }

  public static NotificationDataSender newInstance() {
    return new NotificationDataSender();
  }

  public static final class InstanceHolder {
    private static final NotificationDataSender_Factory INSTANCE = new NotificationDataSender_Factory();

    private InstanceHolder() {}
  }
}
