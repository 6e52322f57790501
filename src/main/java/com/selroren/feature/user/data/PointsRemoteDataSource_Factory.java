/*
 * Builds PointsRemoteDataSource instances for Dagger. The static create method stores a PointsApi
 * provider, and each get call obtains an API from it and passes that to newInstance, which calls
 * the constructor.
 */
package com.selroren.feature.user.data;

import com.selroren.feature.user.api.PointsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PointsRemoteDataSource_Factory implements Factory<PointsRemoteDataSource> {
  private final Provider<PointsApi> pointsApiProvider;

  /**
   * Private, so instances come only through create.
   */
  private PointsRemoteDataSource_Factory(Provider<PointsApi> pointsApiProvider) {
    this.pointsApiProvider = pointsApiProvider;
  }

  @Override
  public PointsRemoteDataSource get() {
    // The provider is resolved on each call and nothing is cached, so every result is a distinct
    // data source. Whether the API is shared depends on the provider's scoping.
    return newInstance(pointsApiProvider.get());
  }

  public static PointsRemoteDataSource_Factory create(Provider<PointsApi> pointsApiProvider) {
    return new PointsRemoteDataSource_Factory(pointsApiProvider);
  }

  /**
   * Direct construction path for callers that already hold a PointsApi.
   */
  public static PointsRemoteDataSource newInstance(PointsApi pointsApi) {
    return new PointsRemoteDataSource(pointsApi);
  }
}
