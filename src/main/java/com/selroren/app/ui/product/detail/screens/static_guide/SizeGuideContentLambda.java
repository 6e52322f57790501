/*
 * Adapts a two-argument call from Compose into one of three StaticSizeGuideScreenKt functions. It
 * passes along the captured uiState, viewModel, content and changed values, together with the
 * Composer and integer supplied at call time. The variant fixed at construction picks the target
 * on every invoke.
 */
package com.selroren.app.ui.product.detail.screens.static_guide;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SizeGuideContentLambda implements Function2 {

	public final StaticSizeGuideUiState uiState;
	public final StaticSizeGuideViewModel viewModel;
	public final Function2 content;
	/**
	 * Captured integer, forwarded unchanged as the fourth argument; it is separate from the
	 * integer given to invoke.
	 */
	public final int changed;
	// Selects which composable is invoked
	public final int variant;

	public SizeGuideContentLambda(StaticSizeGuideUiState uiState, StaticSizeGuideViewModel viewModel, Function2 content, int changed, int variant) {
		this.variant = variant;
		this.uiState = uiState;
		this.viewModel = viewModel;
		this.content = content;
		this.changed = changed;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		// Variants 0 and 1 go to rebuild and restart; any other value, negative included, goes to
		// callSizeSelectionContent. A null second argument throws NullPointerException when it is
		// unboxed.
		switch (variant) {
			case 0: {
				Composer composer = (Composer) obj;
				int intValue = (Integer) obj2;
				return StaticSizeGuideScreenKt.rebuildSizeSelectionContent(uiState, viewModel, content, changed, composer, intValue);
			}
			case 1: {
				Composer composer2 = (Composer) obj;
				int intValue2 = (Integer) obj2;
				return StaticSizeGuideScreenKt.restartSizeSelectionContent(uiState, viewModel, content, changed, composer2, intValue2);
			}
			default: {
				Composer composer3 = (Composer) obj;
				int intValue3 = (Integer) obj2;
				return StaticSizeGuideScreenKt.callSizeSelectionContent(uiState, viewModel, content, changed, composer3, intValue3);
			}
		}
	}

}
