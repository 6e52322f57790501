/*
 * Builds a no-argument click callback that passes six captured values (content callback, title,
 * subtitle, index, header data and context) to one of two banner button functions. Both targets
 * take the same parameters in the same order, so only branch decides between the single-banner and
 * multi-banner paths.
 */
package com.selroren.app.ui.home.main;

import android.content.Context;

import com.selroren.app.data.category.CategoryHeaderPageData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Shared lambda class; branch selects which body runs.
public final class CategoryHeaderSectionLambda implements Function0 {
    /**
     * 0 picks the single-banner function. Every other value picks the multi-banner one.
     */
    public final int branch;
    public final Function2 content;
    public final String title;
    public final String subtitle;
    public final int index;
    public final CategoryHeaderPageData headerData;
    /**
     * Held for the lifetime of this object, so the captured context stays reachable as long as the
     * callback does.
     */
    public final Context context;

    /**
     * branch is the last constructor argument but the first field set. index and branch are both
     * ints, so mixing them up compiles but routes to the wrong function.
     */
    public CategoryHeaderSectionLambda(Function2 content, String title, String subtitle, int index, CategoryHeaderPageData headerData, Context context, int branch) {
        this.branch = branch;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.index = index;
        this.headerData = headerData;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        CategoryHeaderPageData headerData = this.headerData;
        Context context = this.context;
        Function2 content = this.content;
        String title = this.title;
        String subtitle = this.subtitle;
        int index = this.index;
        switch (branch) {
            case 0:
                return HomeScreenComponentsKt.onSingleBannerButtonClick(content, title, subtitle, index, headerData, context);
            default:
                return HomeScreenComponentsKt.onMultiBannerButtonClick(content, title, subtitle, index, headerData, context);
        }
    }
}
