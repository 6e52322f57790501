/*
 * One adapter class serves three listener interfaces. Each interface method forwards to a
 * different handler and casts the single stored target to the type that handler takes. Search
 * results go to the view model's result handler, window insets go to a handler taking a
 * MutableIntState, and decoded barcodes go to a handler taking a NavController. An instance works
 * only through the interface that matches its target, and any other method throws
 * ClassCastException.
 */
package com.selroren.app.ui.product.search;

import android.view.View;

import androidx.compose.runtime.MutableIntState;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.navigation.NavController;

import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;
import com.selroren.app.data.search.SearchDetailsData;
import com.selroren.feature.plp.repository.ProductSearchRepository;

/** Listener adapter whose target type depends on which callback it is registered for. */
public final class SearchScreenCallbacks implements ProductSearchRepository.SearchRequestResponse, DecodeCallback, OnApplyWindowInsetsListener {
    /**
     * Its type is not checked at construction; the cast happens only when a listener method fires.
     */
    public final Object target;

    public SearchScreenCallbacks(Object target) {
        this.target = target;
    }

    @Override // com.selroren.feature.plp.repository.ProductSearchRepository.SearchRequestResponse
    public final void completed(boolean success, Throwable error, SearchDetailsData searchDetailsData) {
        SearchProductViewModel$searchForString$1.onSearchResult((SearchProductViewModel) this.target, success, error, searchDetailsData);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Returns whatever the handler returns, so the handler decides which insets are passed on.
        return SearchProductScreenKt.onApplyWindowInsets((MutableIntState) this.target, view, windowInsetsCompat);
    }

    @Override // com.budiyev.android.codescanner.DecodeCallback
    public final void onDecoded(Result result) {
        BarcodeScanScreenKt.postScanResult((NavController) this.target, result);
    }
}
