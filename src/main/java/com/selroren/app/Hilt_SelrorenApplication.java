/*
 * Builds the Dagger singleton component through a supplier that passes this application as the
 * context module, and exposes it via componentManager and generatedComponent. onCreate injects the
 * application from that component before calling super.onCreate.
 */
package com.selroren.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt writes for the @HiltAndroidApp class: it builds the singleton component and injects
 * SelrorenApplication in onCreate, before the subclass body runs.
 */
public abstract class Hilt_SelrorenApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards hiltInternalInject so that repeated calls inject the application's members only once.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerSelrorenApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SelrorenApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before the inject call, so a call that re-enters during injection returns
      // without injecting again.
      injected = true;
      ((SelrorenApplication_GeneratedInjector) generatedComponent()).injectSelrorenApplication(UnsafeCasts.<SelrorenApplication>unsafeCast(this));
    }
  }
}
