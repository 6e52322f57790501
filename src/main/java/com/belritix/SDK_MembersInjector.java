/*
 * Fills the dependency fields of an SDK object through Dagger's MembersInjector contract. Twenty
 * Provider references are captured once, by the constructor or the static create factory. Later,
 * injectMembers calls get on each provider and passes the result to a matching static setter that
 * assigns one SDK field. The providers are the only state; they are final and never reassigned, so
 * one injector can fill any number of SDK instances. The static setters can also be called on
 * their own to set a single field without touching the rest.
 */
package com.belritix;

import com.belritix.api.managers.CartManager;
import com.belritix.api.managers.InAppNotificationManager;
import com.belritix.api.managers.ProductsManager;
import com.belritix.api.managers.RecommendationManager;
import com.belritix.api.managers.SearchManager;
import com.belritix.api.managers.TrackEventManager;
import com.belritix.features.notification.presentation.helpers.NotificationHelper;
import com.belritix.handlers.notifications.NotificationHandler;
import com.belritix.sdk.domain.usecases.network.AddTaskToQueueUseCase;
import com.belritix.sdk.domain.usecases.network.InitNetworkUseCase;
import com.belritix.sdk.domain.usecases.network.SendNetworkMethodUseCase;
import com.belritix.sdk.domain.usecases.notification.GetAllNotificationsUseCase;
import com.belritix.sdk.domain.usecases.preferences.GetPreferencesValueUseCase;
import com.belritix.sdk.domain.usecases.preferences.InitPreferencesUseCase;
import com.belritix.sdk.domain.usecases.recommendation.SetRecommendedByUseCase;
import com.belritix.sdk.domain.usecases.userSettings.GetUserSettingsValueUseCase;
import com.belritix.sdk.domain.usecases.userSettings.InitUserSettingsUseCase;
import com.belritix.sdk.domain.usecases.userSettings.InitializeAdvertisingIdUseCase;
import com.belritix.stories.StoriesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata means none of the injected fields carries a qualifier annotation, so
 * each dependency is matched by its type alone. The suppression list only silences warnings and
 * changes no runtime behaviour.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SDK_MembersInjector implements MembersInjector<SDK> {
  // Holds a Provider rather than the value itself, so nothing is resolved when the injector is
  // built. The value is obtained only when injectMembers runs, once per injected instance.
  private final Provider<InitializeAdvertisingIdUseCase> initializeAdvertisingIdUseCaseProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  // RegisterManager has no import because it is resolved from the com.belritix package, which this
  // class shares with SDK.
  private final Provider<RegisterManager> registerManagerProvider;

  private final Provider<StoriesManager> storiesManagerProvider;

  private final Provider<RecommendationManager> recommendationManagerProvider;

  private final Provider<ProductsManager> productsManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<TrackEventManager> trackEventManagerProvider;

  private final Provider<SearchManager> searchManagerProvider;

  private final Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  private final Provider<InitPreferencesUseCase> initPreferencesUseCaseProvider;

  private final Provider<InitUserSettingsUseCase> initUserSettingsUseCaseProvider;

  private final Provider<InitNetworkUseCase> initNetworkUseCaseProvider;

  private final Provider<GetPreferencesValueUseCase> getPreferencesValueUseCaseProvider;

  private final Provider<GetUserSettingsValueUseCase> getUserSettingsValueUseCaseProvider;

  private final Provider<AddTaskToQueueUseCase> addTaskToQueueUseCaseProvider;

  private final Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider;

  private final Provider<SetRecommendedByUseCase> setRecommendedByUseCaseProvider;

  private final Provider<GetAllNotificationsUseCase> getAllNotificationsUseCaseProvider;

  // Fields are declared in the same order in which the constructor takes them and injectMembers
  // assigns them.
  private final Provider<NotificationHelper> notificationHelperProvider;

  // Stores the twenty providers without checking them. A null provider is accepted here and only
  // fails, with a NullPointerException, when injectMembers calls get on it.
  public SDK_MembersInjector(
      Provider<InitializeAdvertisingIdUseCase> initializeAdvertisingIdUseCaseProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<RegisterManager> registerManagerProvider,
      Provider<StoriesManager> storiesManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider,
      Provider<ProductsManager> productsManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TrackEventManager> trackEventManagerProvider,
      Provider<SearchManager> searchManagerProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider,
      Provider<InitPreferencesUseCase> initPreferencesUseCaseProvider,
      Provider<InitUserSettingsUseCase> initUserSettingsUseCaseProvider,
      Provider<InitNetworkUseCase> initNetworkUseCaseProvider,
      Provider<GetPreferencesValueUseCase> getPreferencesValueUseCaseProvider,
      Provider<GetUserSettingsValueUseCase> getUserSettingsValueUseCaseProvider,
      Provider<AddTaskToQueueUseCase> addTaskToQueueUseCaseProvider,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider,
      Provider<SetRecommendedByUseCase> setRecommendedByUseCaseProvider,
      Provider<GetAllNotificationsUseCase> getAllNotificationsUseCaseProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    // Each assignment copies a reference, so the injector shares the Provider objects with whoever
    // built them.
    this.initializeAdvertisingIdUseCaseProvider = initializeAdvertisingIdUseCaseProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.registerManagerProvider = registerManagerProvider;
    this.storiesManagerProvider = storiesManagerProvider;
    this.recommendationManagerProvider = recommendationManagerProvider;
    this.productsManagerProvider = productsManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.trackEventManagerProvider = trackEventManagerProvider;
    this.searchManagerProvider = searchManagerProvider;
    this.inAppNotificationManagerProvider = inAppNotificationManagerProvider;
    this.initPreferencesUseCaseProvider = initPreferencesUseCaseProvider;
    this.initUserSettingsUseCaseProvider = initUserSettingsUseCaseProvider;
    this.initNetworkUseCaseProvider = initNetworkUseCaseProvider;
    this.getPreferencesValueUseCaseProvider = getPreferencesValueUseCaseProvider;
    this.getUserSettingsValueUseCaseProvider = getUserSettingsValueUseCaseProvider;
    this.addTaskToQueueUseCaseProvider = addTaskToQueueUseCaseProvider;
    this.sendNetworkMethodUseCaseProvider = sendNetworkMethodUseCaseProvider;
    this.setRecommendedByUseCaseProvider = setRecommendedByUseCaseProvider;
    this.getAllNotificationsUseCaseProvider = getAllNotificationsUseCaseProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  // Static factory that returns the injector typed as MembersInjector<SDK>; it forwards its
  // arguments unchanged to the constructor.
  public static MembersInjector<SDK> create(
      Provider<InitializeAdvertisingIdUseCase> initializeAdvertisingIdUseCaseProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<RegisterManager> registerManagerProvider,
      Provider<StoriesManager> storiesManagerProvider,
      Provider<RecommendationManager> recommendationManagerProvider,
      Provider<ProductsManager> productsManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TrackEventManager> trackEventManagerProvider,
      Provider<SearchManager> searchManagerProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider,
      Provider<InitPreferencesUseCase> initPreferencesUseCaseProvider,
      Provider<InitUserSettingsUseCase> initUserSettingsUseCaseProvider,
      Provider<InitNetworkUseCase> initNetworkUseCaseProvider,
      Provider<GetPreferencesValueUseCase> getPreferencesValueUseCaseProvider,
      Provider<GetUserSettingsValueUseCase> getUserSettingsValueUseCaseProvider,
      Provider<AddTaskToQueueUseCase> addTaskToQueueUseCaseProvider,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider,
      Provider<SetRecommendedByUseCase> setRecommendedByUseCaseProvider,
      Provider<GetAllNotificationsUseCase> getAllNotificationsUseCaseProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    // Argument order must match the constructor's parameter order. Each parameter has a different
    // Provider type argument, so swapping two arguments is rejected at compile time rather than
    // wiring the wrong object into a field.
    return new SDK_MembersInjector(initializeAdvertisingIdUseCaseProvider, notificationHandlerProvider, registerManagerProvider, storiesManagerProvider, recommendationManagerProvider, productsManagerProvider, cartManagerProvider, trackEventManagerProvider, searchManagerProvider, inAppNotificationManagerProvider, initPreferencesUseCaseProvider, initUserSettingsUseCaseProvider, initNetworkUseCaseProvider, getPreferencesValueUseCaseProvider, getUserSettingsValueUseCaseProvider, addTaskToQueueUseCaseProvider, sendNetworkMethodUseCaseProvider, setRecommendedByUseCaseProvider, getAllNotificationsUseCaseProvider, notificationHelperProvider);
  }

  // Pulls one value from each provider and writes it into the instance, in the declared field
  // order. A null instance fails with a NullPointerException in the first setter, after the first
  // provider has already been queried. If a get call throws, the fields assigned before it keep
  // their new values and the later ones keep whatever they held, so the SDK is left partly filled.
  @Override
  public void injectMembers(SDK instance) {
    // The value is fetched before the setter runs, so each provider's get is called exactly once
    // per injectMembers call. Calling injectMembers twice on the same SDK queries every provider
    // again and overwrites all twenty fields.
    injectInitializeAdvertisingIdUseCase(instance, initializeAdvertisingIdUseCaseProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectRegisterManager(instance, registerManagerProvider.get());
    injectStoriesManager(instance, storiesManagerProvider.get());
    injectRecommendationManager(instance, recommendationManagerProvider.get());
    injectProductsManager(instance, productsManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectTrackEventManager(instance, trackEventManagerProvider.get());
    injectSearchManager(instance, searchManagerProvider.get());
    injectInAppNotificationManager(instance, inAppNotificationManagerProvider.get());
    injectInitPreferencesUseCase(instance, initPreferencesUseCaseProvider.get());
    injectInitUserSettingsUseCase(instance, initUserSettingsUseCaseProvider.get());
    injectInitNetworkUseCase(instance, initNetworkUseCaseProvider.get());
    injectGetPreferencesValueUseCase(instance, getPreferencesValueUseCaseProvider.get());
    injectGetUserSettingsValueUseCase(instance, getUserSettingsValueUseCaseProvider.get());
    injectAddTaskToQueueUseCase(instance, addTaskToQueueUseCaseProvider.get());
    injectSendNetworkMethodUseCase(instance, sendNetworkMethodUseCaseProvider.get());
    injectSetRecommendedByUseCase(instance, setRecommendedByUseCaseProvider.get());
    injectGetAllNotificationsUseCase(instance, getAllNotificationsUseCaseProvider.get());
    // Last assignment: once this returns, every field listed above has been written by this call.
    injectNotificationHelper(instance, notificationHelperProvider.get());
  }

  // The annotation string records the fully qualified target field,
  // SDK.initializeAdvertisingIdUseCase, and matches the field this method assigns.
  @InjectedFieldSignature("com.belritix.SDK.initializeAdvertisingIdUseCase")
  public static void injectInitializeAdvertisingIdUseCase(SDK instance,
      InitializeAdvertisingIdUseCase initializeAdvertisingIdUseCase) {
    // Plain field write with no null check, so passing null clears the field. The field must be
    // visible from the com.belritix package for this line to compile.
    instance.initializeAdvertisingIdUseCase = initializeAdvertisingIdUseCase;
  }

  @InjectedFieldSignature("com.belritix.SDK.notificationHandler")
  public static void injectNotificationHandler(SDK instance,
      NotificationHandler notificationHandler) {
    // Usable outside injectMembers, for example to replace only the notification handler on an SDK
    // that was already injected.
    instance.notificationHandler = notificationHandler;
  }

  @InjectedFieldSignature("com.belritix.SDK.registerManager")
  public static void injectRegisterManager(SDK instance, RegisterManager registerManager) {
    // Direct write; no other field of the instance is read or changed.
    instance.registerManager = registerManager;
  }

  @InjectedFieldSignature("com.belritix.SDK.storiesManager")
  public static void injectStoriesManager(SDK instance, StoriesManager storiesManager) {
    instance.storiesManager = storiesManager;
  }

  @InjectedFieldSignature("com.belritix.SDK.recommendationManager")
  public static void injectRecommendationManager(SDK instance,
      RecommendationManager recommendationManager) {
    // Assigns the argument as given, with no copy or wrapping.
    instance.recommendationManager = recommendationManager;
  }

  @InjectedFieldSignature("com.belritix.SDK.productsManager")
  public static void injectProductsManager(SDK instance, ProductsManager productsManager) {
    instance.productsManager = productsManager;
  }

  @InjectedFieldSignature("com.belritix.SDK.cartManager")
  public static void injectCartManager(SDK instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  @InjectedFieldSignature("com.belritix.SDK.trackEventManager")
  public static void injectTrackEventManager(SDK instance, TrackEventManager trackEventManager) {
    instance.trackEventManager = trackEventManager;
  }

  @InjectedFieldSignature("com.belritix.SDK.searchManager")
  public static void injectSearchManager(SDK instance, SearchManager searchManager) {
    instance.searchManager = searchManager;
  }

  @InjectedFieldSignature("com.belritix.SDK.inAppNotificationManager")
  public static void injectInAppNotificationManager(SDK instance,
      InAppNotificationManager inAppNotificationManager) {
    // Same pattern as the other setters: one static method per field, each taking the target
    // instance first and the value second.
    instance.inAppNotificationManager = inAppNotificationManager;
  }

  @InjectedFieldSignature("com.belritix.SDK.initPreferencesUseCase")
  public static void injectInitPreferencesUseCase(SDK instance,
      InitPreferencesUseCase initPreferencesUseCase) {
    instance.initPreferencesUseCase = initPreferencesUseCase;
  }

  @InjectedFieldSignature("com.belritix.SDK.initUserSettingsUseCase")
  public static void injectInitUserSettingsUseCase(SDK instance,
      InitUserSettingsUseCase initUserSettingsUseCase) {
    instance.initUserSettingsUseCase = initUserSettingsUseCase;
  }

  @InjectedFieldSignature("com.belritix.SDK.initNetworkUseCase")
  public static void injectInitNetworkUseCase(SDK instance, InitNetworkUseCase initNetworkUseCase) {
    // Public and static, so it needs no injector instance to be called.
    instance.initNetworkUseCase = initNetworkUseCase;
  }

  @InjectedFieldSignature("com.belritix.SDK.getPreferencesValueUseCase")
  public static void injectGetPreferencesValueUseCase(SDK instance,
      GetPreferencesValueUseCase getPreferencesValueUseCase) {
    instance.getPreferencesValueUseCase = getPreferencesValueUseCase;
  }

  @InjectedFieldSignature("com.belritix.SDK.getUserSettingsValueUseCase")
  public static void injectGetUserSettingsValueUseCase(SDK instance,
      GetUserSettingsValueUseCase getUserSettingsValueUseCase) {
    instance.getUserSettingsValueUseCase = getUserSettingsValueUseCase;
  }

  @InjectedFieldSignature("com.belritix.SDK.addTaskToQueueUseCase")
  public static void injectAddTaskToQueueUseCase(SDK instance,
      AddTaskToQueueUseCase addTaskToQueueUseCase) {
    instance.addTaskToQueueUseCase = addTaskToQueueUseCase;
  }

  @InjectedFieldSignature("com.belritix.SDK.sendNetworkMethodUseCase")
  public static void injectSendNetworkMethodUseCase(SDK instance,
      SendNetworkMethodUseCase sendNetworkMethodUseCase) {
    // Later calls overwrite earlier ones; the last value written wins.
    instance.sendNetworkMethodUseCase = sendNetworkMethodUseCase;
  }

  @InjectedFieldSignature("com.belritix.SDK.setRecommendedByUseCase")
  public static void injectSetRecommendedByUseCase(SDK instance,
      SetRecommendedByUseCase setRecommendedByUseCase) {
    instance.setRecommendedByUseCase = setRecommendedByUseCase;
  }

  @InjectedFieldSignature("com.belritix.SDK.getAllNotificationsUseCase")
  public static void injectGetAllNotificationsUseCase(SDK instance,
      GetAllNotificationsUseCase getAllNotificationsUseCase) {
    instance.getAllNotificationsUseCase = getAllNotificationsUseCase;
  }

  @InjectedFieldSignature("com.belritix.SDK.notificationHelper")
  public static void injectNotificationHelper(SDK instance,
      NotificationHelper notificationHelper) {
    // Called last by injectMembers, so if any earlier provider throws, this field is not written
    // in that call.
    instance.notificationHelper = notificationHelper;
  }
}
