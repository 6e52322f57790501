/*
 * Holds the view model's qualified class name as the string key for the key-module entry,
 * alongside a field typed as the view model.
 */
package com.selroren.app.ui.more.screens.e_news;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class NewsSubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.app.ui.more.screens.e_news.NewsSubscriptionViewModel";

  @KeepFieldType
  static NewsSubscriptionViewModel keepFieldType;
}
