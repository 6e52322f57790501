/*
 * Builds UserSettingsRepositoryImpl objects for Dagger from a provider of PreferencesDataSource,
 * the same dependency type that PreferencesRepositoryImpl_Factory takes. create() wraps the
 * provider in a new factory, and each get() pulls one data source from it and passes it to
 * newInstance(), which calls the constructor.
 */
package com.belritix.sdk.data.repositories.userSettings;

import com.belritix.sdk.data.repositories.preferences.PreferencesDataSource;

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
    "KotlinInternalInJava"
})
public final class UserSettingsRepositoryImpl_Factory implements Factory<UserSettingsRepositoryImpl> {
  // Queried on each get(); if it returns a shared data source, user settings and preferences read
  // the same underlying object.
  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  public UserSettingsRepositoryImpl_Factory(
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public UserSettingsRepositoryImpl get() {
    return newInstance(preferencesDataSourceProvider.get());
  }

  public static UserSettingsRepositoryImpl_Factory create(
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    return new UserSettingsRepositoryImpl_Factory(preferencesDataSourceProvider);
  }

  // Direct construction path that takes a data source already in hand instead of going through the
  // provider.
  public static UserSettingsRepositoryImpl newInstance(
      PreferencesDataSource preferencesDataSource) {
    return new UserSettingsRepositoryImpl(preferencesDataSource);
  }
}
