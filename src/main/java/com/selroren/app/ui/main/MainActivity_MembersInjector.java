/*
 * Fills MainActivity's injected fields from eight providers. The constructor is private, so create
 * is the only way to obtain an instance. injectMembers then calls get on each provider and hands
 * the result to a static per-field setter, in this order: signal repository, user action tracking,
 * network event bus, session, auth, home repository, home page manager, init repository. The
 * static setters can also be called on their own to set a single field.
 */
package com.selroren.app.ui.main;

import com.selroren.app.managers.UserActionTrackingManager;
import com.selroren.core.analytics.signalsight.repository.SignalSightRepository;
import com.selroren.core.network.auth.AuthManager;
import com.selroren.core.network.event.NetworkEventBus;
import com.selroren.core.network.session.SessionManager;
import com.selroren.feature.home.manager.HomePageManager;
import com.selroren.feature.home.repository.HomeRepository;
import com.selroren.feature.init.repository.InitRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider is kept rather than its value, so every injectMembers call asks it again;
   * whether that yields a shared or a fresh instance depends on the provider's binding, not on
   * this class.
   */
  private final Provider<SignalSightRepository> signalRepoProvider;

  private final Provider<UserActionTrackingManager> userActionTrackingManagerProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<HomePageManager> homePageManagerProvider;

  private final Provider<InitRepository> initRepositoryProvider;

  /**
   * Parameter order matches create and the field order; all eight parameter types differ, so
   * passing providers in the wrong order fails to type-check.
   */
  private MainActivity_MembersInjector(Provider<SignalSightRepository> signalRepoProvider,
      Provider<UserActionTrackingManager> userActionTrackingManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<HomePageManager> homePageManagerProvider,
      Provider<InitRepository> initRepositoryProvider) {
    this.signalRepoProvider = signalRepoProvider;
    this.userActionTrackingManagerProvider = userActionTrackingManagerProvider;
    this.networkEventBusProvider = networkEventBusProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.homePageManagerProvider = homePageManagerProvider;
    this.initRepositoryProvider = initRepositoryProvider;
  }

  /**
   * Static factory that only forwards the providers; it does not call get, so no dependency is
   * built until injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(
      Provider<SignalSightRepository> signalRepoProvider,
      Provider<UserActionTrackingManager> userActionTrackingManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<HomePageManager> homePageManagerProvider,
      Provider<InitRepository> initRepositoryProvider) {
    return new MainActivity_MembersInjector(signalRepoProvider, userActionTrackingManagerProvider, networkEventBusProvider, sessionManagerProvider, authManagerProvider, homeRepositoryProvider, homePageManagerProvider, initRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get runs just before its field is set; if one throws, the fields already written stay
    // set and the ones after it stay unset.
    injectSignalRepo(instance, signalRepoProvider.get());
    injectUserActionTrackingManager(instance, userActionTrackingManagerProvider.get());
    injectNetworkEventBus(instance, networkEventBusProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectHomePageManager(instance, homePageManagerProvider.get());
    injectInitRepository(instance, initRepositoryProvider.get());
  }

  /**
   * The annotation records, as a string, the fully qualified field this method writes; Java does
   * not check that string against the field, so renaming the field means updating it too.
   */
  @InjectedFieldSignature("com.selroren.app.ui.main.MainActivity.signalRepo")
  public static void injectSignalRepo(MainActivity instance, SignalSightRepository signalRepo) {
    // Writes the field directly, so MainActivity must keep it at least package-visible; no null
    // check is made here.
    instance.signalRepo = signalRepo;
  }

  @InjectedFieldSignature("com.selroren.app.ui.main.MainActivity.userActionTrackingManager")
  public static void injectUserActionTrackingManager(MainActivity instance,
      UserActionTrackingManager userActionTrackingManager) {
    instance.userActionTrackingManager = userActionTrackingManager;
  }

  @InjectedFieldSignature("com.selroren.app.ui.main.MainActivity.networkEventBus")
  public static void injectNetworkEventBus(MainActivity instance, NetworkEventBus networkEventBus) {
    instance.networkEventBus = networkEventBus;
  }

  @InjectedFieldSignature("com.selroren.app.ui.main.MainActivity.sessionManager")
  public static void injectSessionManager(MainActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.selroren.app.ui.main.MainActivity.authManager")
  public static void injectAuthManager(MainActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  @InjectedFieldSignature("com.selroren.app.ui.main.MainActivity.homeRepository")
  public static void injectHomeRepository(MainActivity instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  @InjectedFieldSignature("com.selroren.app.ui.main.MainActivity.homePageManager")
  public static void injectHomePageManager(MainActivity instance, HomePageManager homePageManager) {
    instance.homePageManager = homePageManager;
  }

  @InjectedFieldSignature("com.selroren.app.ui.main.MainActivity.initRepository")
  public static void injectInitRepository(MainActivity instance, InitRepository initRepository) {
    instance.initRepository = initRepository;
  }
}
