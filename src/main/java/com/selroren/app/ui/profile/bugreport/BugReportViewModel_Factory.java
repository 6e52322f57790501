/*
 * Builds BugReportViewModel instances from a single provider of XurrentBugReportRepository. get()
 * resolves the provider again on each call and passes the result to newInstance(), so every get()
 * returns a new view model.
 */
package com.selroren.app.ui.profile.bugreport;

import com.selroren.feature.profile.bugreport.XurrentBugReportRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BugReportViewModel_Factory implements Factory<BugReportViewModel> {
  private final Provider<XurrentBugReportRepository> repositoryProvider;

  private BugReportViewModel_Factory(
      Provider<XurrentBugReportRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BugReportViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Wraps the provider without resolving it, and resolution waits until get() runs.
   */
  public static BugReportViewModel_Factory create(
      Provider<XurrentBugReportRepository> repositoryProvider) {
    return new BugReportViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly from a repository without going through the provider, and get()
   * uses the same path.
   */
  public static BugReportViewModel newInstance(XurrentBugReportRepository repository) {
    return new BugReportViewModel(repository);
  }
}
