/*
 * Reads the required categoryId and subCategoryId from the saved state, seeds a state holder with
 * an empty SubCategories, and passes a LoadSubCategoryTask holding this view model to t0_2.r at
 * the end of construction. A missing key throws IllegalStateException before any task is created.
 */
package com.selroren.app.new_ui.home.category.screens;

import androidx.activity.x_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.g0_2;

import bf.t0_2;

import com.selroren.app.data.SubCategories;

import ew.l0_2;
import ew.y_2;

import nv.l_2;

import pt.v_2;

import subcategory.LoadSubCategoryTask;

public final class SubCategoryViewModel extends g0_2 {
    public final l0_2<SubCategories> subCategories;
    /**
     * subCategories is built from this same holder by v_2.e.
     */
    public final y_2<SubCategories> subCategoriesState;
    public final String categoryId;
    public final String subCategoryId;

    public SubCategoryViewModel(a0_2 savedStateHandle) {
        l_2.g(savedStateHandle, "savedStateHandle");
        Object categoryIdValue = savedStateHandle.c("categoryId");
        if (categoryIdValue == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.categoryId = (String) categoryIdValue;
        Object subCategoryIdValue = savedStateHandle.c("subCategoryId");
        if (subCategoryIdValue == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.subCategoryId = (String) subCategoryIdValue;
        y_2 state = x_2.g(new SubCategories(null, null, null, null, 15, null));
        this.subCategoriesState = state;
        this.subCategories = v_2.e(state);
        // Comes last, after both ids and both state fields are assigned, because the task is
        // handed this.
        t0_2.r(x_2.F(this), null, null, new LoadSubCategoryTask(this, null), 3, null);
    }
}
