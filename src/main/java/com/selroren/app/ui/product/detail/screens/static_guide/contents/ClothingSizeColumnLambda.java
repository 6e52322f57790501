/*
 * Two-argument function that draws part of the clothing size content within a ColumnScope. It
 * forwards the captured scope, item list and changed value, plus the Composer and integer given at
 * call time, to recomposeResultChips, recomposeResultChipsRetry or recomposeSlippersAndShoesCard,
 * as chosen by the variant.
 */
package com.selroren.app.ui.product.detail.screens.static_guide.contents;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ClothingSizeColumnLambda implements Function2 {

	public final ColumnScope scope;
	public final List items;
	/**
	 * Captured integer, passed as the third argument; it is separate from the call-time integer.
	 */
	public final int changed;
	// Selects which composable is invoked
	public final int variant;

	public ClothingSizeColumnLambda(ColumnScope scope, List items, int changed, int variant) {
		this.variant = variant;
		this.scope = scope;
		this.items = items;
		this.changed = changed;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		// Variants 0 and 1 target the two chip functions; 2 and any other value target the card. A
		// null second argument throws NullPointerException when it is unboxed.
		switch (variant) {
			case 0: {
				Composer composer = (Composer) obj;
				int intValue = (Integer) obj2;
				return TopAndBottomClothingSizeContentKt.recomposeResultChips(scope, items, changed, composer, intValue);
			}
			case 1: {
				Composer composer2 = (Composer) obj;
				int intValue2 = (Integer) obj2;
				return TopAndBottomClothingSizeContentKt.recomposeResultChipsRetry(scope, items, changed, composer2, intValue2);
			}
			default: {
				Composer composer3 = (Composer) obj;
				int intValue3 = (Integer) obj2;
				return TopAndBottomClothingSizeContentKt.recomposeSlippersAndShoesCard(scope, items, changed, composer3, intValue3);
			}
		}
	}

}
