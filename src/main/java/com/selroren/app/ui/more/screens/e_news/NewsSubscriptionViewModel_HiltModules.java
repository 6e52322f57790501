/*
 * Registers NewsSubscriptionViewModel with Hilt in two parts. KeyModule, in the activity-retained
 * component, adds the class to the Hilt view-model key set with a marker value. BindsModule, in
 * the view-model component, binds the instance into the class-keyed ViewModel map. Both use the
 * same class key so the entries match.
 */
package com.selroren.app.ui.more.screens.e_news;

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

@OriginatingElement(
    topLevelClass = NewsSubscriptionViewModel.class
)
public final class NewsSubscriptionViewModel_HiltModules {
  private NewsSubscriptionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewsSubscriptionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; the key-set entry itself is what matters.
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
    @LazyClassKey(NewsSubscriptionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewsSubscriptionViewModel vm);
  }
}
