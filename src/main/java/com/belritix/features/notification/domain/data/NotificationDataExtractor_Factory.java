/*
 * Supplies NotificationDataExtractor objects, which need no dependencies. create hands out one
 * shared factory held in InstanceHolder, and get() delegates to newInstance, which calls the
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
public final class NotificationDataExtractor_Factory implements Factory<NotificationDataExtractor> {
  @Override
  public NotificationDataExtractor get() {
    return newInstance();
  }

  public static NotificationDataExtractor_Factory create() {
    // InstanceHolder is initialised on first use, so every call returns the same factory object.
    // Extractors themselves are still new on each get().
    return InstanceHolder.INSTANCE;
  }

  public static NotificationDataExtractor newInstance() {
    return new NotificationDataExtractor();
  }

  public static final class InstanceHolder {
    private static final NotificationDataExtractor_Factory INSTANCE = new NotificationDataExtractor_Factory();

    private InstanceHolder() {}
  }
}
