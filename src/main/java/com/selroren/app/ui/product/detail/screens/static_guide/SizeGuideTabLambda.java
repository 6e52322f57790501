/*
 * Renders tab content for the size guide screen from a captured State and
 * StaticSizeGuideViewModel, either inside a lazy list item or inside a flow row. The constructor
 * that is called fixes the variant, and invoke casts its receiver to the matching scope type.
 */
package com.selroren.app.ui.product.detail.screens.static_guide;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

public final class SizeGuideTabLambda implements Function3 {

	public final State state;
	public final StaticSizeGuideViewModel viewModel;
	// Selects which composable is invoked
	public final int variant;

	/**
	 * Putting the state first selects variant 0, the LazyItemScope path through renderTabRow.
	 */
	public SizeGuideTabLambda(State state, StaticSizeGuideViewModel viewModel) {
		this.variant = 0;
		this.state = state;
		this.viewModel = viewModel;
	}

	@Override // kotlin.jvm.functions.Function3
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		switch (variant) {
			case 0: {
				LazyItemScope scope = (LazyItemScope) obj;
				Composer composer = (Composer) obj2;
				int intValue = (Integer) obj3;
				return StaticSizeGuideScreenKt.renderTabRow(state, viewModel, scope, composer, intValue);
			}
			default: {
				FlowRowScope scope2 = (FlowRowScope) obj;
				Composer composer2 = (Composer) obj2;
				int intValue2 = (Integer) obj3;
				return StaticSizeGuideScreenKt.renderFlowTabs(viewModel, state, scope2, composer2, intValue2);
			}
		}
	}

	/**
	 * Putting the view model first selects variant 1, the FlowRowScope path; renderFlowTabs also
	 * takes the view model before the state.
	 */
	public SizeGuideTabLambda(StaticSizeGuideViewModel viewModel, State state) {
		this.variant = 1;
		this.viewModel = viewModel;
		this.state = state;
	}

}
