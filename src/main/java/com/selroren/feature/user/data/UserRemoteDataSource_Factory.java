/*
 * Produces UserRemoteDataSource objects for Dagger from a UserApi and a CrmApi. The static create
 * method keeps one provider for each. Every get call resolves both and hands them to newInstance,
 * which calls the constructor, so each call returns a new data source.
 */
package com.selroren.feature.user.data;

import com.selroren.feature.user.api.CrmApi;
import com.selroren.feature.user.api.UserApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserRemoteDataSource_Factory implements Factory<UserRemoteDataSource> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<CrmApi> crmApiProvider;

  /**
   * Both providers are stored as given; neither is resolved until get runs.
   */
  private UserRemoteDataSource_Factory(Provider<UserApi> userApiProvider,
      Provider<CrmApi> crmApiProvider) {
    this.userApiProvider = userApiProvider;
    this.crmApiProvider = crmApiProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    // Arguments are evaluated left to right, so the UserApi provider runs before the CrmApi
    // provider. If the first throws, the second is never consulted.
    return newInstance(userApiProvider.get(), crmApiProvider.get());
  }

  public static UserRemoteDataSource_Factory create(Provider<UserApi> userApiProvider,
      Provider<CrmApi> crmApiProvider) {
    return new UserRemoteDataSource_Factory(userApiProvider, crmApiProvider);
  }

  /**
   * Parameter order must match the data source constructor: user API first, then CRM API.
   */
  public static UserRemoteDataSource newInstance(UserApi userApi, CrmApi crmApi) {
    return new UserRemoteDataSource(userApi, crmApi);
  }
}
