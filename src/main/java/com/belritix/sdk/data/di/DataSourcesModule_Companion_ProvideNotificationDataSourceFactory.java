/*
 * Supplies the NotificationDataSource produced by the DataSourcesModule companion method, passing
 * it a PreferencesDataSource taken from the held provider on each get() call. The instance comes
 * from the module method rather than a constructor, so that method decides whether it is new or
 * shared.
 */
package com.belritix.sdk.data.di;

import com.belritix.sdk.data.repositories.notification.NotificationDataSource;
import com.belritix.sdk.data.repositories.preferences.PreferencesDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourcesModule_Companion_ProvideNotificationDataSourceFactory implements Factory<NotificationDataSource> {
  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  public DataSourcesModule_Companion_ProvideNotificationDataSourceFactory(
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public NotificationDataSource get() {
    return provideNotificationDataSource(preferencesDataSourceProvider.get());
  }

  public static DataSourcesModule_Companion_ProvideNotificationDataSourceFactory create(
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    return new DataSourcesModule_Companion_ProvideNotificationDataSourceFactory(preferencesDataSourceProvider);
  }

  public static NotificationDataSource provideNotificationDataSource(
      PreferencesDataSource preferencesDataSource) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands back null for this binding.
    return Preconditions.checkNotNullFromProvides(DataSourcesModule.Companion.provideNotificationDataSource(preferencesDataSource));
  }
}
