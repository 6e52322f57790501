/*
 * Two-argument function that forwards a captured title, modifier, callback and changed value, plus
 * the call-time Composer and integer, to one of two targets. Variant 0 goes to
 * recomposeSecondaryGuideButton and any other value to CustomTabKt.replayCustomTab. Callers choose
 * the variant through the order of the constructor parameters.
 */
package com.selroren.app.ui.product.detail.screens.static_guide.contents;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.core.ui.custom.view.tab.CustomTabKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClothingSizeTabLambda implements Function2 {

	public final String title;
	public final Modifier modifier;
	public final Function0 onClick;
	public final int changed;
	// Selects which composable is invoked
	public final int variant;

	/**
	 * Title first selects variant 0.
	 */
	public ClothingSizeTabLambda(String title, Modifier modifier, Function0 onClick, int changed) {
		this.variant = 0;
		this.title = title;
		this.modifier = modifier;
		this.onClick = onClick;
		this.changed = changed;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		switch (variant) {
			case 0: {
				Composer composer = (Composer) obj;
				int intValue = (Integer) obj2;
				return TopAndBottomClothingSizeContentKt.recomposeSecondaryGuideButton(title, modifier, onClick, changed, composer, intValue);
			}
			default: {
				Composer composer2 = (Composer) obj;
				int intValue2 = (Integer) obj2;
				return CustomTabKt.replayCustomTab(title, modifier, onClick, changed, composer2, intValue2);
			}
		}
	}

	/**
	 * Variant 1 constructor. Its first argument, named isSelected, is stored in onClick and
	 * reaches replayCustomTab in the callback position; tabText becomes title.
	 */
	public ClothingSizeTabLambda(Function0 isSelected, String tabText, Modifier modifier, int changed) {
		this.variant = 1;
		this.onClick = isSelected;
		this.title = tabText;
		this.modifier = modifier;
		this.changed = changed;
	}

}
