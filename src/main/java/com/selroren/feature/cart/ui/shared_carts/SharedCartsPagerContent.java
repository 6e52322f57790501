/*
 * A four-argument pager page lambda that captures a page state holder and the item list and
 * renders one page. Compose passes the PagerScope, the page index, a Composer and a change mask.
 * classId 0 forwards them to SharedCartsScreenKt.detailProductsPagerPage, and any other id
 * forwards them to CollectionsDetailProductsContentKt.productImagePagerPage, so the profile
 * collections screen reuses this class.
 */
package com.selroren.feature.cart.ui.shared_carts;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.selroren.feature.profile.collections.screens.CollectionsDetailProductsContentKt;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class SharedCartsPagerContent implements Function4 {
    // Chooses which pager page invoke renders
    public final int classId;
    public final MutableState pageState;
    public final List items;

    public SharedCartsPagerContent(MutableState pageState, List items, int classId) {
        this.classId = classId;
        this.pageState = pageState;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                // The page index arrives boxed as the second argument and is unboxed before the
                // call.
                return SharedCartsScreenKt.detailProductsPagerPage(this.pageState, this.items, (PagerScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return CollectionsDetailProductsContentKt.productImagePagerPage(this.pageState, this.items, (PagerScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
