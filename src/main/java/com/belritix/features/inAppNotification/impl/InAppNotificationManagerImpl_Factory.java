/*
 * Builds InAppNotificationManagerImpl objects for Dagger from an Android Context. get() asks the
 * stored Context provider for a context and passes it to newInstance, which runs the constructor.
 * create pairs a provider with a new factory, and newInstance lets a caller supply the context
 * directly.
 */
package com.belritix.features.inAppNotification.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class InAppNotificationManagerImpl_Factory implements Factory<InAppNotificationManagerImpl> {
  private final Provider<Context> contextProvider;

  public InAppNotificationManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppNotificationManagerImpl get() {
    // The provider is queried again on each call, so each manager gets whatever Context the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static InAppNotificationManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new InAppNotificationManagerImpl_Factory(contextProvider);
  }

  public static InAppNotificationManagerImpl newInstance(Context context) {
    return new InAppNotificationManagerImpl(context);
  }
}
