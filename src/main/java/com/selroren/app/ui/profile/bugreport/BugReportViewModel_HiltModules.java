/*
 * Registers BugReportViewModel with Hilt's view model support. KeyModule, installed in the
 * activity-retained component, puts the class key into the view model key set. BindsModule,
 * installed in the view model component, maps the same key to the injected BugReportViewModel as a
 * ViewModel.
 */
package com.selroren.app.ui.profile.bugreport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = BugReportViewModel.class)
public final class BugReportViewModel_HiltModules {
  /**
   * The constructor is private because the outer class only groups the two nested modules.
   */
  private BugReportViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BugReportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned true carries nothing by itself. Only the presence of the class key in the key
      // set counts.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BugReportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BugReportViewModel vm);
  }
}
