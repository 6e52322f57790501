/*
 * Holds the view model's fully qualified class name as the string key for the binds module's lazy
 * class-key map entry, with a typed field that refers to the class.
 */
package com.selroren.app.ui.profile.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A class to hold @LazyClassKey value.
 */
@DaggerGenerated
@IdentifierNameString
public final class NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static NotificationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.app.ui.profile.notifications.NotificationsViewModel";
}
