/*
 * Packs the captured inputs of two composable content blocks into one Function3 that a lazy list
 * item or a column can call with its scope, a Composer and an Integer. Each constructor fixes the
 * variant. The product-listing constructor sets 0 and leads to
 * ProductListingFilterKt.facetListItem; the order-detail constructor sets 1 and leads to
 * OrderDetailContentItemKt.contentItemColumnContent. Both constructors fill all fourteen fields,
 * using each slot for a different type. invoke passes the captured values in constructor order,
 * followed by the three call arguments.
 */
package com.selroren.app.ui.product.listing.filter;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.platform.ClipboardManager;

import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.ui_model.orders.OrderDetailStoreUIModel;
import com.selroren.core.data.ui_model.orders.OrderDetailUIItemModel;
import com.selroren.core.data.ui_model.orders.StatusStepModel;
import com.selroren.core.ui.base.PlpUIState;
import com.selroren.feature.orders.ui.detail.OrderDetailContentItemKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class FilterItemContent implements Function3 {

    public final int variant;
    public final Object uiStateOrItem;
    public final Object facetParamOrContext;
    public final Object selectedStateOrStatusStep;
    public final Object stateOrStore;
    public final Object stateOrCtaText;
    public final Object mapOrSubtotalText;
    public final Object callbackOrDeliveryText;
    /**
     * Holds the constructor's String in both variants: the text argument for variant 0 and the
     * asyncImage argument for variant 1.
     */
    public final String text;
    public final Object callbackOrClipboard;
    public final MutableState state;
    /**
     * For variant 1 this slot holds the onCancel callback.
     */
    public final Function1 onSelect;
    public final Object scopeOrViewDetail;
    /**
     * Typed as the base Function because variant 0 stores a Function0 here and variant 1 stores
     * the onBuy Function1; each branch of invoke casts it back to its own arity.
     */
    public final Function action;

    /**
     * Sets variant 0. The thirteen arguments land in slots whose second name applies to variant 1,
     * so map them by position. For example, the SnapshotStateMap goes to mapOrSubtotalText and the
     * CoroutineScope goes to scopeOrViewDetail.
     */
    public FilterItemContent(PlpUIState plpUIState, SearchProductResponse.AdditionalFacetParam additionalFacetParam, MutableState mutableState, SnapshotStateMap snapshotStateMap, MutableState mutableState2, Function2 function2, Function1 function1, CoroutineScope coroutineScope, Function0 function0, MutableState mutableState3, Function2 function22, String str, MutableState mutableState4) {
        this.variant = 0;
        this.uiStateOrItem = plpUIState;
        this.facetParamOrContext = additionalFacetParam;
        this.state = mutableState;
        this.mapOrSubtotalText = snapshotStateMap;
        this.selectedStateOrStatusStep = mutableState2;
        this.callbackOrDeliveryText = function2;
        this.onSelect = function1;
        this.scopeOrViewDetail = coroutineScope;
        this.action = function0;
        this.stateOrStore = mutableState3;
        this.callbackOrClipboard = function22;
        this.text = str;
        this.stateOrCtaText = mutableState4;
    }

    /**
     * Sets variant 1. The three trailing callbacks go to onSelect, scopeOrViewDetail and action,
     * in that order, and invoke hands them to contentItemColumnContent in the same order.
     */
    public FilterItemContent(OrderDetailUIItemModel orderDetailUIItemModel, Context context, String asyncImage, StatusStepModel statusStepModel, OrderDetailStoreUIModel store, String ctaText, String subtotalText, String deliveryText, ClipboardManager clipboardManager, MutableState expanded, Function1 onCancel, Function1 onViewDetail, Function1 onBuy) {
        this.variant = 1;
        this.uiStateOrItem = orderDetailUIItemModel;
        this.facetParamOrContext = context;
        this.text = asyncImage;
        this.selectedStateOrStatusStep = statusStepModel;
        this.stateOrStore = store;
        this.stateOrCtaText = ctaText;
        this.mapOrSubtotalText = subtotalText;
        this.callbackOrDeliveryText = deliveryText;
        this.callbackOrClipboard = clipboardManager;
        this.state = expanded;
        this.onSelect = onCancel;
        this.scopeOrViewDetail = onViewDetail;
        this.action = onBuy;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object itemResult;
        Object contentResult;
        switch (this.variant) {
            case 0:
                LazyItemScope items = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                // Unboxing throws a NullPointerException if the third argument is null. The scope
                // and Composer casts throw a ClassCastException if a caller passes another type.
                int iIntValue = (Integer) obj3;
                itemResult = ProductListingFilterKt.facetListItem((PlpUIState) this.uiStateOrItem, (SearchProductResponse.AdditionalFacetParam) this.facetParamOrContext, this.state, (SnapshotStateMap) this.mapOrSubtotalText, (MutableState) this.selectedStateOrStatusStep, (Function2) this.callbackOrDeliveryText, this.onSelect, (CoroutineScope) this.scopeOrViewDetail, (Function0) this.action, (MutableState) this.stateOrStore, (Function2) this.callbackOrClipboard, this.text, (MutableState) this.stateOrCtaText, items, composer, iIntValue);
                return itemResult;
            // Every variant other than 0 reaches this branch. The two constructors set only 0 or
            // 1, so this branch serves exactly the order-detail constructor.
            default:
                ColumnScope contentItemColumnContent = (ColumnScope) obj;
                Composer contentItemleading = (Composer) obj2;
                int iIntValue2 = (Integer) obj3;
                contentResult = OrderDetailContentItemKt.contentItemColumnContent((OrderDetailUIItemModel) this.uiStateOrItem, (Context) this.facetParamOrContext, this.text, (StatusStepModel) this.selectedStateOrStatusStep, (OrderDetailStoreUIModel) this.stateOrStore, (String) this.stateOrCtaText, (String) this.mapOrSubtotalText, (String) this.callbackOrDeliveryText, (ClipboardManager) this.callbackOrClipboard, this.state, this.onSelect, (Function1) this.scopeOrViewDetail, (Function1) this.action, contentItemColumnContent, contentItemleading, iIntValue2);
                return contentResult;
        }
    }
}
