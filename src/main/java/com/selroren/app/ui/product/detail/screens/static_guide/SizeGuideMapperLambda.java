/*
 * Single-argument function that routes its input to one of four helpers, chosen by the variant set
 * at construction. Two of them take a FindMySizeTabUiModel tab, one takes a FindMySizeTabResponse
 * and one takes a String.
 */
package com.selroren.app.ui.product.detail.screens.static_guide;

import com.selroren.core.data.model.find_my_size.FindMySizeTabResponse;

import kotlin.jvm.functions.Function1;

public final class SizeGuideMapperLambda implements Function1 {

	// Selects which function is invoked
	public final int variant;

	public SizeGuideMapperLambda(int variant) {
		this.variant = variant;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		switch (variant) {
			case 0: {
				FindMySizeTabUiModel tab = (FindMySizeTabUiModel) obj;
				return StaticSizeGuideScreenKt$StaticSizeGuideScreen$5$1.tabCodeOf(tab);
			}
			case 1: {
				FindMySizeTabResponse responses = (FindMySizeTabResponse) obj;
				return StaticSizeGuideViewModel$load$1.describeTabResponse(responses);
			}
			case 2: {
				FindMySizeTabUiModel tab2 = (FindMySizeTabUiModel) obj;
				return StaticSizeGuideViewModel$load$1.extractTabCode(tab2);
			}
			// Variant 3 and every unlisted value land here, so the argument must be a String or
			// the cast throws ClassCastException.
			default: {
				String value = (String) obj;
				return StaticSizeGuideScreenKt.noOpStringAction(value);
			}
		}
	}

}
