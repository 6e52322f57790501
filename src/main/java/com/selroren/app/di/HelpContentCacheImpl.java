/*
 * Answers get() with the help screen content from MoreTestabilityModule.getHelpContent(), adding
 * no caching of its own.
 */
package com.selroren.app.di;

import com.selroren.app.ui.more.screens.help.HelpContentCache;
import com.selroren.core.data.ui_model.HelpScreenContentUIModel;

public final class HelpContentCacheImpl implements HelpContentCache {
   @Override
   public HelpScreenContentUIModel get() {
      return MoreTestabilityModule.getHelpContent();
   }
}
