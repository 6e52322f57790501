package com.belritix.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A factory class for providing the [NotificationManager] from an [AppModule] using dependency injection.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {

    /**
     * The [AppModule] instance.
     */
    private final AppModule module;

    /**
     * The [Provider] instance for [Context].
     */
    private final Provider<Context> contextProvider;

    /**
     * Constructs a new [AppModule_ProvideNotificationManagerFactory].
     *
     * @param module The [AppModule] instance.
     * @param contextProvider The [Provider] instance for [Context].
     */
    public AppModule_ProvideNotificationManagerFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        // The provider is kept rather than resolved, so the Context is fetched on each get() and
        // not at construction.
        this.contextProvider = contextProvider;
    }

    /**
     * Gets the [NotificationManager] provided by the module.
     *
     * @return The [NotificationManager] provided by the module.
     */
    @Override
    public NotificationManager get() {
        // The Context is taken from its provider on every call before the module is asked. Nothing
        // is cached in this factory.
        return provideNotificationManager(module, contextProvider.get());
    }

    /**
     * Creates a new instance of [AppModule_ProvideNotificationManagerFactory].
     *
     * @param module The [AppModule] instance.
     * @param contextProvider The [Provider] instance for [Context].
     * @return A new instance of [AppModule_ProvideNotificationManagerFactory].
     */
    public static AppModule_ProvideNotificationManagerFactory create(AppModule module,
                                                                     Provider<Context> contextProvider) {
        // create() is a plain constructor call that does not check its arguments. A null module or
        // provider only surfaces when get() runs.
        return new AppModule_ProvideNotificationManagerFactory(module, contextProvider);
    }

    /**
     * Provides the [NotificationManager] from the given module, checked to be non-null.
     *
     * @param instance The [AppModule] instance.
     * @param context The [Context] instance.
     * @return The [NotificationManager] provided by the module.
     */
    public static NotificationManager provideNotificationManager(AppModule instance, Context context) {
        // If the module returns a null NotificationManager, checkNotNullFromProvides throws
        // instead of passing null on to the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
    }
}
