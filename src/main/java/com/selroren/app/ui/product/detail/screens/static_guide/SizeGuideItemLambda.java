/*
 * Stateless adapter that forwards a LazyItemScope, a Composer and a boxed Integer to
 * ComposableSingletons$StaticSizeGuideScreenKt.invokeStaticGuideItem and returns its result.
 */
package com.selroren.app.ui.product.detail.screens.static_guide;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class SizeGuideItemLambda implements Function3 {
	@Override // kotlin.jvm.functions.Function3
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		return ComposableSingletons$StaticSizeGuideScreenKt.invokeStaticGuideItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
	}
}
