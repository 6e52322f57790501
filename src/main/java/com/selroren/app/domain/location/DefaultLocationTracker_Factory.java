/*
 * Builds DefaultLocationTracker objects for Dagger: create stores one provider per constructor
 * argument, and each get call asks both providers for a value and passes them to newInstance,
 * which calls the constructor. The factory keeps no built instance, so it returns a new tracker on
 * every get, and any sharing is decided by whatever holds this factory.
 */
package com.selroren.app.domain.location;

import android.app.Application;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultLocationTracker_Factory implements Factory<DefaultLocationTracker> {
  private final Provider<FusedLocationProviderClient> locationClientProvider;

  private final Provider<Application> applicationProvider;

  private DefaultLocationTracker_Factory(
      Provider<FusedLocationProviderClient> locationClientProvider,
      Provider<Application> applicationProvider) {
    this.locationClientProvider = locationClientProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DefaultLocationTracker get() {
    // Java evaluates arguments left to right, so the location client provider is queried before
    // the application provider.
    return newInstance(locationClientProvider.get(), applicationProvider.get());
  }

  public static DefaultLocationTracker_Factory create(
      Provider<FusedLocationProviderClient> locationClientProvider,
      Provider<Application> applicationProvider) {
    return new DefaultLocationTracker_Factory(locationClientProvider, applicationProvider);
  }

  public static DefaultLocationTracker newInstance(FusedLocationProviderClient locationClient,
      Application application) {
    return new DefaultLocationTracker(locationClient, application);
  }
}
