/*
 * Sets the receiver's bugReportRepository field from a provider. Either injectMembers reads the
 * provider and assigns the result, or callers that already hold a repository call the static
 * injectBugReportRepository directly.
 */
package com.selroren.app.receiver;

import com.selroren.feature.profile.bugreport.XurrentBugReportRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NetworkDebugBugReportReceiver_MembersInjector implements MembersInjector<NetworkDebugBugReportReceiver> {
  private final Provider<XurrentBugReportRepository> bugReportRepositoryProvider;

  private NetworkDebugBugReportReceiver_MembersInjector(
      Provider<XurrentBugReportRepository> bugReportRepositoryProvider) {
    this.bugReportRepositoryProvider = bugReportRepositoryProvider;
  }

  @Override
  public void injectMembers(NetworkDebugBugReportReceiver instance) {
    // The provider is asked at each call, so the receiver gets whatever instance the provider
    // yields at injection time, not one captured in create.
    injectBugReportRepository(instance, bugReportRepositoryProvider.get());
  }

  public static MembersInjector<NetworkDebugBugReportReceiver> create(
      Provider<XurrentBugReportRepository> bugReportRepositoryProvider) {
    return new NetworkDebugBugReportReceiver_MembersInjector(bugReportRepositoryProvider);
  }

  @InjectedFieldSignature("com.selroren.app.receiver.NetworkDebugBugReportReceiver.bugReportRepository")
  public static void injectBugReportRepository(NetworkDebugBugReportReceiver instance,
      XurrentBugReportRepository bugReportRepository) {
    // A plain field write from another class, so the field must stay non-private and in this
    // package.
    instance.bugReportRepository = bugReportRepository;
  }
}
