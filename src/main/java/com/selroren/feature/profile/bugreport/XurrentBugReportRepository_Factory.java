/*
 * Dagger factory for XurrentBugReportRepository, built from three providers: the API, an
 * OkHttpClient for uploads and the config. create only stores the providers. get pulls one value
 * from each and passes them to newInstance, which calls the repository constructor and can also be
 * used without providers.
 */
package com.selroren.feature.profile.bugreport;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class XurrentBugReportRepository_Factory implements Factory<XurrentBugReportRepository> {
  private final Provider<XurrentApi> apiProvider;

  private final Provider<OkHttpClient> uploadClientProvider;

  private final Provider<XurrentConfig> configProvider;

  private XurrentBugReportRepository_Factory(Provider<XurrentApi> apiProvider,
      Provider<OkHttpClient> uploadClientProvider, Provider<XurrentConfig> configProvider) {
    this.apiProvider = apiProvider;
    this.uploadClientProvider = uploadClientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public XurrentBugReportRepository get() {
    // Nothing is cached here, so each get call builds a new repository. The argument order of api,
    // upload client and config must match the constructor called in newInstance.
    return newInstance(apiProvider.get(), uploadClientProvider.get(), configProvider.get());
  }

  public static XurrentBugReportRepository_Factory create(Provider<XurrentApi> apiProvider,
      Provider<OkHttpClient> uploadClientProvider, Provider<XurrentConfig> configProvider) {
    return new XurrentBugReportRepository_Factory(apiProvider, uploadClientProvider, configProvider);
  }

  public static XurrentBugReportRepository newInstance(XurrentApi api, OkHttpClient uploadClient,
      XurrentConfig config) {
    return new XurrentBugReportRepository(api, uploadClient, config);
  }
}
