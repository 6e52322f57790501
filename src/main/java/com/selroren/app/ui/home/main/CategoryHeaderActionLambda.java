/*
 * Turns a no-argument callback into one of three home-screen click functions. Each gets the same
 * content callback, header data and index captured at construction. All fields are final, so every
 * call to invoke passes identical arguments.
 */
package com.selroren.app.ui.home.main;

import com.selroren.app.data.category.CategoryHeaderPageData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Shared lambda class; branch selects which body runs.
public final class CategoryHeaderActionLambda implements Function0 {
    /**
     * 0 selects the discover-button function and 1 the slider-banner tap. Any other value,
     * negatives included, selects the slider-banner link click.
     */
    public final int branch;
    public final Function2 content;
    public final CategoryHeaderPageData headerData;
    public final int index;

    /**
     * Argument order differs from field order: index comes first and content last. Both index and
     * branch are ints, so swapping them compiles but changes the branch.
     */
    public CategoryHeaderActionLambda(int index, int branch, CategoryHeaderPageData headerData, Function2 content) {
        this.branch = branch;
        this.content = content;
        this.headerData = headerData;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        CategoryHeaderPageData headerData = this.headerData;
        int index = this.index;
        Function2 content = this.content;
        switch (branch) {
            case 0:
                return HomeScreenComponentsKt.onDiscoverButtonClick(content, headerData, index);
            case 1:
                return HomeScreenKt.onSliderBannerTap(content, headerData, index);
            default:
                return HomeScreenKt.onSliderBannerLinkClick(content, headerData, index);
        }
    }
}
