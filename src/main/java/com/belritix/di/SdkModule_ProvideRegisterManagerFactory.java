/*
 * Assembles a RegisterManager from seven dependencies: use cases that read and write preferences,
 * use cases that read and update user settings, the network-method and queue-task use cases, and
 * an InAppNotificationManager. The constructor or create() stores the SdkModule together with one
 * provider per dependency. get() resolves all seven providers and forwards the results to the
 * static provideRegisterManager, which calls the module method and refuses a null result. Nothing
 * is cached, so each get() resolves every provider again and asks the module for a new manager.
 */
package com.belritix.di;

import com.belritix.RegisterManager;
import com.belritix.api.managers.InAppNotificationManager;
import com.belritix.sdk.domain.usecases.network.ExecuteQueueTasksUseCase;
import com.belritix.sdk.domain.usecases.network.SendNetworkMethodUseCase;
import com.belritix.sdk.domain.usecases.preferences.GetPreferencesValueUseCase;
import com.belritix.sdk.domain.usecases.preferences.SavePreferencesValueUseCase;
import com.belritix.sdk.domain.usecases.userSettings.GetUserSettingsValueUseCase;
import com.belritix.sdk.domain.usecases.userSettings.UpdateUserSettingsValueUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is metadata only; this factory does not itself keep the instance it returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideRegisterManagerFactory implements Factory<RegisterManager> {
  /**
   * The module whose provideRegisterManager method does the actual construction; it stays fixed
   * for the factory's lifetime.
   */
  private final SdkModule module;

  /**
   * Each provider field is held unresolved until get(), so creating the factory never triggers
   * construction of any dependency.
   */
  private final Provider<GetPreferencesValueUseCase> getPreferencesValueUseCaseProvider;

  private final Provider<SavePreferencesValueUseCase> savePreferencesValueUseCaseProvider;

  private final Provider<UpdateUserSettingsValueUseCase> updateUserSettingsValueUseCaseProvider;

  private final Provider<GetUserSettingsValueUseCase> getUserSettingsValueUseCaseProvider;

  private final Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider;

  private final Provider<ExecuteQueueTasksUseCase> executeQueueTasksUseCaseProvider;

  private final Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  /**
   * Parameter order here, in create() and in provideRegisterManager must stay aligned. The types
   * are all distinct, so swapped arguments would fail to compile, but adding a dependency means
   * touching all three lists and the fields.
   */
  public SdkModule_ProvideRegisterManagerFactory(SdkModule module,
      Provider<GetPreferencesValueUseCase> getPreferencesValueUseCaseProvider,
      Provider<SavePreferencesValueUseCase> savePreferencesValueUseCaseProvider,
      Provider<UpdateUserSettingsValueUseCase> updateUserSettingsValueUseCaseProvider,
      Provider<GetUserSettingsValueUseCase> getUserSettingsValueUseCaseProvider,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider,
      Provider<ExecuteQueueTasksUseCase> executeQueueTasksUseCaseProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider) {
    this.module = module;
    this.getPreferencesValueUseCaseProvider = getPreferencesValueUseCaseProvider;
    this.savePreferencesValueUseCaseProvider = savePreferencesValueUseCaseProvider;
    this.updateUserSettingsValueUseCaseProvider = updateUserSettingsValueUseCaseProvider;
    this.getUserSettingsValueUseCaseProvider = getUserSettingsValueUseCaseProvider;
    this.sendNetworkMethodUseCaseProvider = sendNetworkMethodUseCaseProvider;
    this.executeQueueTasksUseCaseProvider = executeQueueTasksUseCaseProvider;
    this.inAppNotificationManagerProvider = inAppNotificationManagerProvider;
  }

  @Override
  public RegisterManager get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order listed,
    // preferences first and the in-app notification manager last. If one provider throws, the ones
    // after it are never called and no manager is built.
    return provideRegisterManager(module, getPreferencesValueUseCaseProvider.get(), savePreferencesValueUseCaseProvider.get(), updateUserSettingsValueUseCaseProvider.get(), getUserSettingsValueUseCaseProvider.get(), sendNetworkMethodUseCaseProvider.get(), executeQueueTasksUseCaseProvider.get(), inAppNotificationManagerProvider.get());
  }

  /**
   * Static entry point that simply forwards to the constructor, letting callers build the factory
   * without naming the constructor.
   */
  public static SdkModule_ProvideRegisterManagerFactory create(SdkModule module,
      Provider<GetPreferencesValueUseCase> getPreferencesValueUseCaseProvider,
      Provider<SavePreferencesValueUseCase> savePreferencesValueUseCaseProvider,
      Provider<UpdateUserSettingsValueUseCase> updateUserSettingsValueUseCaseProvider,
      Provider<GetUserSettingsValueUseCase> getUserSettingsValueUseCaseProvider,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider,
      Provider<ExecuteQueueTasksUseCase> executeQueueTasksUseCaseProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider) {
    return new SdkModule_ProvideRegisterManagerFactory(module, getPreferencesValueUseCaseProvider, savePreferencesValueUseCaseProvider, updateUserSettingsValueUseCaseProvider, getUserSettingsValueUseCaseProvider, sendNetworkMethodUseCaseProvider, executeQueueTasksUseCaseProvider, inAppNotificationManagerProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already at hand; it passes them
   * straight through in the module method's parameter order.
   */
  public static RegisterManager provideRegisterManager(SdkModule instance,
      GetPreferencesValueUseCase getPreferencesValueUseCase,
      SavePreferencesValueUseCase savePreferencesValueUseCase,
      UpdateUserSettingsValueUseCase updateUserSettingsValueUseCase,
      GetUserSettingsValueUseCase getUserSettingsValueUseCase,
      SendNetworkMethodUseCase sendNetworkMethodUseCase,
      ExecuteQueueTasksUseCase executeQueueTasksUseCase,
      InAppNotificationManager inAppNotificationManager) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException rather than hand null to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterManager(getPreferencesValueUseCase, savePreferencesValueUseCase, updateUserSettingsValueUseCase, getUserSettingsValueUseCase, sendNetworkMethodUseCase, executeQueueTasksUseCase, inAppNotificationManager));
  }
}
