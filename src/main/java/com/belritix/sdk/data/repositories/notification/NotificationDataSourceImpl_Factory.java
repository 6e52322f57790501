/*
 * Creates NotificationDataSourceImpl objects for Dagger from a PreferencesDataSource provider. It
 * builds the implementation class directly through its constructor. The di package also has a
 * factory that obtains a NotificationDataSource from a module method.
 */
package com.belritix.sdk.data.repositories.notification;

import com.belritix.sdk.data.repositories.preferences.PreferencesDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationDataSourceImpl_Factory implements Factory<NotificationDataSourceImpl> {
  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  public NotificationDataSourceImpl_Factory(
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public NotificationDataSourceImpl get() {
    // Each call asks the provider for the preferences source and constructs a new data source
    // around it.
    return newInstance(preferencesDataSourceProvider.get());
  }

  public static NotificationDataSourceImpl_Factory create(
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    return new NotificationDataSourceImpl_Factory(preferencesDataSourceProvider);
  }

  /**
   * Direct construction path for callers that already hold a PreferencesDataSource.
   */
  public static NotificationDataSourceImpl newInstance(
      PreferencesDataSource preferencesDataSource) {
    return new NotificationDataSourceImpl(preferencesDataSource);
  }
}
