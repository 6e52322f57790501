/*
 * Adapts one of two slider-content composables in HomeScreenKt to a Function2 that takes a
 * Composer and an int. The constructor captures the page index, page data, content lambda,
 * callback and two int flags, and invoke forwards them unchanged, adding the Composer and the
 * unboxed Integer it receives.
 */
package com.selroren.app.ui.home.main;

import androidx.compose.runtime.Composer;

import com.selroren.app.data.category.CategoryHeaderPageData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategoryHeaderLambda implements Function2 {
    public final int variant;
    public final int pageIndex;
    public final CategoryHeaderPageData pageData;
    public final Function2 content;
    public final Function0 callback;
    public final int changed;
    public final int defaults;

    /**
     * The last int picks the target, not the first: new CategoryHeaderLambda(3, data, content, cb,
     * 5, 0, 1) stores pageIndex 3, changed 5, defaults 0 and variant 1, which routes to
     * recomposeSliderContent.
     */
    public CategoryHeaderLambda(int i, CategoryHeaderPageData categoryHeaderPageData, Function2 function2, Function0 function0, int i2, int i3, int i4) {
        this.variant = i4;
        this.pageIndex = i;
        this.pageData = categoryHeaderPageData;
        this.content = function2;
        this.callback = function0;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return HomeScreenKt.recomposeSliderContentOnUpdate(this.pageIndex, this.pageData, this.content, this.callback, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return HomeScreenKt.recomposeSliderContent(this.pageIndex, this.pageData, this.content, this.callback, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
