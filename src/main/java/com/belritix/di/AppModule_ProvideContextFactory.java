package com.belritix.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A factory class for providing the [Context] from an [AppModule] using dependency injection.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideContextFactory implements Factory<Context> {

    /**
     * The [AppModule] instance.
     */
    private final AppModule module;

    /**
     * Constructs a new [AppModule_ProvideContextFactory].
     *
     * @param module The [AppModule] instance.
     */
    public AppModule_ProvideContextFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Gets the [Context] provided by the module.
     *
     * @return The [Context] provided by the module.
     */
    @Override
    public Context get() {
        // This factory keeps no instance, so every get() calls the module again.
        return provideContext(module);
    }

    /**
     * Creates a new instance of [AppModule_ProvideContextFactory].
     *
     * @param module The [AppModule] instance.
     * @return A new instance of [AppModule_ProvideContextFactory].
     */
    public static AppModule_ProvideContextFactory create(AppModule module) {
        return new AppModule_ProvideContextFactory(module);
    }

    /**
     * Provides the [Context] from the given module, checked to be non-null.
     *
     * @param instance The [AppModule] instance.
     * @return The [Context] provided by the module.
     */
    public static Context provideContext(AppModule instance) {
        // checkNotNullFromProvides throws NullPointerException if provideContext() returns null,
        // so callers never receive a null Context.
        return Preconditions.checkNotNullFromProvides(instance.provideContext());
    }
}
