/*
 * Builds PreferencesRepositoryImpl objects for Dagger from a provider of PreferencesDataSource.
 * create() wraps the provider in a new factory, and each get() asks the provider for a data source
 * and passes it to newInstance(), which calls the constructor.
 */
package com.belritix.sdk.data.repositories.preferences;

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
public final class PreferencesRepositoryImpl_Factory implements Factory<PreferencesRepositoryImpl> {
  // This provider is queried on every get(), so it alone decides whether repositories share one
  // data source.
  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  public PreferencesRepositoryImpl_Factory(
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public PreferencesRepositoryImpl get() {
    return newInstance(preferencesDataSourceProvider.get());
  }

  public static PreferencesRepositoryImpl_Factory create(
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    return new PreferencesRepositoryImpl_Factory(preferencesDataSourceProvider);
  }

  // Static path for callers that already hold a data source; the provider is not involved.
  public static PreferencesRepositoryImpl newInstance(
      PreferencesDataSource preferencesDataSource) {
    return new PreferencesRepositoryImpl(preferencesDataSource);
  }
}
