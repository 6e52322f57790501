/*
 * Registers MySizesViewModel in Hilt's view model map through two modules. One binds the view
 * model under its class key in the view model component. The other adds the same key to the key
 * set in the activity-retained component. Both use a lazy class key, so the class is named by a
 * string.
 */
package com.selroren.app.ui.profile.my_sizes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MySizesViewModel.class
)
public final class MySizesViewModel_HiltModules {
  private MySizesViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MySizesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MySizesViewModel input);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MySizesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is only a marker; what matters is that the key is present in the key set.
      return true;
    }
  }
}
