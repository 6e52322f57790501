/*
 * Bundles the whole state and callback set of the product listing screen into one Function2 taking
 * a Composer and an int, so the same captured values can be drawn by one of three navigation
 * layouts. Variant 0 calls showNavigationWrapperContent, 1 calls showModalNavigationContent, and
 * any other value calls showPermanentNavigationContent. Each target receives every stored field in
 * one fixed order, then the composer and the unboxed int. The first constructor takes an explicit
 * variant; the second always sets variant 0. No field is reassigned after construction, and
 * changing values travel through the MutableState fields.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.selroren.app.ui.product.listing.actions.ProductListingNavigationActions;
import com.selroren.core.ui.base.PlpUIState;
import com.selroren.feature.plp.utils.ProductListingContentType;
import com.selroren.feature.profile.collections.CollectionViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProductListingContentLambda implements Function2 {
    /**
     * Chooses the layout in invoke (0 wrapper, 1 modal, anything else permanent). It comes from
     * the caller in the first constructor and is fixed at 0 in the second.
     */
    public final int variant;
    /**
     * The caller's state object itself is stored, so writes made through it by the rendered
     * content reach everyone holding the same instance.
     */
    public final MutableState pageState;
    public final DrawerState drawerState;
    /**
     * Passed on unchanged to the chosen layout function, third in its argument list after
     * pageState and drawerState.
     */
    public final ProductListingNavigationActions navigationActions;
    public final ProductListingContentType contentType;
    /**
     * Kept by reference with no copy made, so changes the caller makes to this list before invoke
     * runs are seen by the layout; widgets is handled the same way.
     */
    public final List sections;
    /**
     * The UI state as it was at construction. A new state needs a new lambda instance, because
     * this field is final.
     */
    public final PlpUIState uiState;
    public final NavHostController navController;
    /**
     * title, subtitle and footerTitle are all Strings, so a mix-up among them at a call site still
     * compiles.
     */
    public final String title;
    public final Function0 onBackClick;
    public final Function0 onRetry;
    public final Function0 onRefresh;
    public final Function0 onFilterClick;
    /**
     * The Function1 callbacks share one raw type, so the compiler cannot catch two of them swapped
     * in the long argument lists; keep the order that invoke uses.
     */
    public final Function1 onAddToCart;
    public final Function1 onSearchChanged;
    public final Function1 onLayoutChanged;
    public final Function0 onOpenCart;
    public final Function0 onOpenWishlist;
    /**
     * The raw Function2 callbacks onFacetChanged, onPriceChanged, onBrandChanged,
     * onCategoryChanged, onSelectionChanged, onColorSelected and onSizeSelected can be swapped
     * without a compile error, just like the Function1 group.
     */
    public final Function2 onFacetChanged;
    public final Function2 onPriceChanged;
    public final Function1 onTrackView;
    /**
     * The only Function3 field; it goes to the targets right after onTrackView.
     */
    public final Function3 itemContent;
    public final MutableState searchQuery;
    public final Function2 onBrandChanged;
    public final Function2 onCategoryChanged;
    public final Function2 onSelectionChanged;
    public final Function1 onBannerClick;
    /**
     * viewState and searchQuery are MutableState holders passed through as they are; no branch of
     * invoke reads or writes them.
     */
    public final MutableState viewState;
    public final Function1 onFooterClick;
    public final Function0 onCheckoutClick;
    public final Function0 onWishlistClick;
    /**
     * isSortOpen, isFilterOpen, isSheetOpen, selectedFilter and selectedSort are passed in this
     * exact order between onWishlistClick and onPageLoaded. All five are raw MutableState, so a
     * swap between them still compiles.
     */
    public final MutableState isSortOpen;
    public final MutableState isFilterOpen;
    public final MutableState isSheetOpen;
    public final MutableState selectedFilter;
    public final MutableState selectedSort;
    public final Function0 onPageLoaded;
    /**
     * A primitive, so it is never null; compare isPremium below.
     */
    public final boolean isGridLayout;
    public final Function1 onToggleView;
    public final Function0 onRefreshDone;
    public final Function0 onDismiss;
    public final String subtitle;
    public final Function1 onNavigate;
    public final String footerTitle;
    public final Function1 onCountChanged;
    public final List widgets;
    /**
     * A primitive boolean placed between widgets and collectionViewModel in every call.
     */
    public final boolean showBanner;
    public final CollectionViewModel collectionViewModel;
    /**
     * collectionState travels next to collectionViewModel in every argument list; the lambda
     * itself never touches either.
     */
    public final MutableState collectionState;
    public final Function2 onColorSelected;
    public final Function2 onSizeSelected;
    /**
     * The grid state for the listing, passed right after onSizeSelected; the lambda never reads
     * it.
     */
    public final LazyGridState gridState;
    /**
     * A boxed Boolean stored as given, so null reaches the layout functions unchanged.
     */
    public final Boolean isPremium;
    public final Function0 onLoadMore;
    public final Function0 onSortClick;
    public final Function1 onItemClick;

    /**
     * Takes navigationActions first and pageState fourteenth, plus an explicit variant at the end.
     * The second constructor instead starts with pageState and drawerState and has no variant
     * parameter, and these differences in parameter types decide which overload a call uses.
     */
    public ProductListingContentLambda(ProductListingNavigationActions navigationActions,
            ProductListingContentType contentType, List sections, PlpUIState uiState, NavHostController navController,
            String title, DrawerState drawerState, Function0 onBackClick, Function0 onRetry, Function0 onRefresh,
            Function0 onFilterClick, Function1 onAddToCart, Function1 onSearchChanged, MutableState pageState,
            Function1 onLayoutChanged, Function0 onOpenCart, Function0 onOpenWishlist, Function2 onFacetChanged,
            Function2 onPriceChanged, Function1 onTrackView, Function3 itemContent, MutableState searchQuery,
            Function2 onBrandChanged, Function2 onCategoryChanged, Function2 onSelectionChanged,
            Function1 onBannerClick, MutableState viewState, Function1 onFooterClick, Function0 onCheckoutClick,
            Function0 onWishlistClick, MutableState isSortOpen, MutableState isFilterOpen, MutableState isSheetOpen,
            MutableState selectedFilter, MutableState selectedSort, Function0 onPageLoaded, boolean isGridLayout,
            Function1 onToggleView, Function0 onRefreshDone, Function0 onDismiss, String subtitle,
            Function1 onNavigate, String footerTitle, Function1 onCountChanged, List widgets, boolean showBanner,
            CollectionViewModel collectionViewModel, MutableState collectionState, Function2 onColorSelected,
            Function2 onSizeSelected, LazyGridState gridState, Boolean isPremium, Function0 onLoadMore,
            Function0 onSortClick, Function1 onItemClick, int variant) {
        // Every field is final, so each must be assigned exactly once here; leaving one out is a
        // compile error.
        this.variant = variant;
        this.navigationActions = navigationActions;
        this.contentType = contentType;
        this.sections = sections;
        this.uiState = uiState;
        this.navController = navController;
        this.title = title;
        this.drawerState = drawerState;
        this.onBackClick = onBackClick;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onFilterClick = onFilterClick;
        this.onAddToCart = onAddToCart;
        this.onSearchChanged = onSearchChanged;
        // Assigned at its own place in this constructor's parameter order, not at the front as in
        // invoke's argument lists.
        this.pageState = pageState;
        this.onLayoutChanged = onLayoutChanged;
        this.onOpenCart = onOpenCart;
        this.onOpenWishlist = onOpenWishlist;
        this.onFacetChanged = onFacetChanged;
        this.onPriceChanged = onPriceChanged;
        this.onTrackView = onTrackView;
        this.itemContent = itemContent;
        this.searchQuery = searchQuery;
        this.onBrandChanged = onBrandChanged;
        this.onCategoryChanged = onCategoryChanged;
        this.onSelectionChanged = onSelectionChanged;
        this.onBannerClick = onBannerClick;
        this.viewState = viewState;
        this.onFooterClick = onFooterClick;
        this.onCheckoutClick = onCheckoutClick;
        this.onWishlistClick = onWishlistClick;
        this.isSortOpen = isSortOpen;
        this.isFilterOpen = isFilterOpen;
        this.isSheetOpen = isSheetOpen;
        this.selectedFilter = selectedFilter;
        this.selectedSort = selectedSort;
        this.onPageLoaded = onPageLoaded;
        this.isGridLayout = isGridLayout;
        this.onToggleView = onToggleView;
        this.onRefreshDone = onRefreshDone;
        this.onDismiss = onDismiss;
        this.subtitle = subtitle;
        this.onNavigate = onNavigate;
        this.footerTitle = footerTitle;
        this.onCountChanged = onCountChanged;
        this.widgets = widgets;
        this.showBanner = showBanner;
        this.collectionViewModel = collectionViewModel;
        this.collectionState = collectionState;
        this.onColorSelected = onColorSelected;
        this.onSizeSelected = onSizeSelected;
        this.gridState = gridState;
        this.isPremium = isPremium;
        this.onLoadMore = onLoadMore;
        this.onSortClick = onSortClick;
        this.onItemClick = onItemClick;
    }

    /**
     * The composer is cast once before the switch, and the int is unboxed inside each branch. All
     * three branches pass identical arguments, so adding a field means changing the three calls
     * and both constructors.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                {
                    // A null changedArg throws NullPointerException on unboxing before the layout
                    // function is reached.
                    int intValue = (Integer) changedArg;
                    return ProductListingKt.showNavigationWrapperContent(pageState, drawerState, navigationActions,
                            contentType, sections, uiState, navController, title, onBackClick, onRetry, onRefresh,
                            onFilterClick, onAddToCart, onSearchChanged, onLayoutChanged, onOpenCart, onOpenWishlist,
                            onFacetChanged, onPriceChanged, onTrackView, itemContent, searchQuery, onBrandChanged,
                            onCategoryChanged, onSelectionChanged, onBannerClick, viewState, onFooterClick,
                            onCheckoutClick, onWishlistClick, isSortOpen, isFilterOpen, isSheetOpen, selectedFilter,
                            selectedSort, onPageLoaded, isGridLayout, onToggleView, onRefreshDone, onDismiss, subtitle,
                            onNavigate, footerTitle, onCountChanged, widgets, showBanner, collectionViewModel,
                            collectionState, onColorSelected, onSizeSelected, gridState, isPremium, onLoadMore,
                            onSortClick, onItemClick, composer, intValue);
                }
            // Same arguments as case 0, sent to the modal layout.
            case 1:
                {
                    int intValue = (Integer) changedArg;
                    return ProductListingKt.showModalNavigationContent(pageState, drawerState, navigationActions,
                            contentType, sections, uiState, navController, title, onBackClick, onRetry, onRefresh,
                            onFilterClick, onAddToCart, onSearchChanged, onLayoutChanged, onOpenCart, onOpenWishlist,
                            onFacetChanged, onPriceChanged, onTrackView, itemContent, searchQuery, onBrandChanged,
                            onCategoryChanged, onSelectionChanged, onBannerClick, viewState, onFooterClick,
                            onCheckoutClick, onWishlistClick, isSortOpen, isFilterOpen, isSheetOpen, selectedFilter,
                            selectedSort, onPageLoaded, isGridLayout, onToggleView, onRefreshDone, onDismiss, subtitle,
                            onNavigate, footerTitle, onCountChanged, widgets, showBanner, collectionViewModel,
                            collectionState, onColorSelected, onSizeSelected, gridState, isPremium, onLoadMore,
                            onSortClick, onItemClick, composer, intValue);
                }
            // Any variant other than 0 or 1, negatives included, reaches the permanent layout.
            default:
                {
                    int intValue = (Integer) changedArg;
                    return ProductListingKt.showPermanentNavigationContent(pageState, drawerState, navigationActions,
                            contentType, sections, uiState, navController, title, onBackClick, onRetry, onRefresh,
                            onFilterClick, onAddToCart, onSearchChanged, onLayoutChanged, onOpenCart, onOpenWishlist,
                            onFacetChanged, onPriceChanged, onTrackView, itemContent, searchQuery, onBrandChanged,
                            onCategoryChanged, onSelectionChanged, onBannerClick, viewState, onFooterClick,
                            onCheckoutClick, onWishlistClick, isSortOpen, isFilterOpen, isSheetOpen, selectedFilter,
                            selectedSort, onPageLoaded, isGridLayout, onToggleView, onRefreshDone, onDismiss, subtitle,
                            onNavigate, footerTitle, onCountChanged, widgets, showBanner, collectionViewModel,
                            collectionState, onColorSelected, onSizeSelected, gridState, isPremium, onLoadMore,
                            onSortClick, onItemClick, composer, intValue);
                }
        }
    }

    /**
     * Fixes variant at 0, so instances built here always render through
     * showNavigationWrapperContent. Its parameters follow the same order as the arguments in
     * invoke, starting with pageState and drawerState.
     */
    public ProductListingContentLambda(MutableState pageState, DrawerState drawerState,
            ProductListingNavigationActions navigationActions, ProductListingContentType contentType, List sections,
            PlpUIState uiState, NavHostController navController, String title, Function0 onBackClick,
            Function0 onRetry, Function0 onRefresh, Function0 onFilterClick, Function1 onAddToCart,
            Function1 onSearchChanged, Function1 onLayoutChanged, Function0 onOpenCart, Function0 onOpenWishlist,
            Function2 onFacetChanged, Function2 onPriceChanged, Function1 onTrackView, Function3 itemContent,
            MutableState searchQuery, Function2 onBrandChanged, Function2 onCategoryChanged,
            Function2 onSelectionChanged, Function1 onBannerClick, MutableState viewState, Function1 onFooterClick,
            Function0 onCheckoutClick, Function0 onWishlistClick, MutableState isSortOpen, MutableState isFilterOpen,
            MutableState isSheetOpen, MutableState selectedFilter, MutableState selectedSort, Function0 onPageLoaded,
            boolean isGridLayout, Function1 onToggleView, Function0 onRefreshDone, Function0 onDismiss,
            String subtitle, Function1 onNavigate, String footerTitle, Function1 onCountChanged, List widgets,
            boolean showBanner, CollectionViewModel collectionViewModel, MutableState collectionState,
            Function2 onColorSelected, Function2 onSizeSelected, LazyGridState gridState, Boolean isPremium,
            Function0 onLoadMore, Function0 onSortClick, Function1 onItemClick) {
        // Set first, yet order does not matter here; nothing in the constructor reads the fields
        // back.
        this.variant = 0;
        this.pageState = pageState;
        this.drawerState = drawerState;
        this.navigationActions = navigationActions;
        this.contentType = contentType;
        this.sections = sections;
        this.uiState = uiState;
        this.navController = navController;
        this.title = title;
        this.onBackClick = onBackClick;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onFilterClick = onFilterClick;
        this.onAddToCart = onAddToCart;
        this.onSearchChanged = onSearchChanged;
        this.onLayoutChanged = onLayoutChanged;
        this.onOpenCart = onOpenCart;
        this.onOpenWishlist = onOpenWishlist;
        this.onFacetChanged = onFacetChanged;
        this.onPriceChanged = onPriceChanged;
        this.onTrackView = onTrackView;
        this.itemContent = itemContent;
        this.searchQuery = searchQuery;
        this.onBrandChanged = onBrandChanged;
        this.onCategoryChanged = onCategoryChanged;
        this.onSelectionChanged = onSelectionChanged;
        this.onBannerClick = onBannerClick;
        this.viewState = viewState;
        this.onFooterClick = onFooterClick;
        this.onCheckoutClick = onCheckoutClick;
        this.onWishlistClick = onWishlistClick;
        this.isSortOpen = isSortOpen;
        this.isFilterOpen = isFilterOpen;
        this.isSheetOpen = isSheetOpen;
        this.selectedFilter = selectedFilter;
        this.selectedSort = selectedSort;
        this.onPageLoaded = onPageLoaded;
        this.isGridLayout = isGridLayout;
        this.onToggleView = onToggleView;
        this.onRefreshDone = onRefreshDone;
        this.onDismiss = onDismiss;
        this.subtitle = subtitle;
        this.onNavigate = onNavigate;
        this.footerTitle = footerTitle;
        this.onCountChanged = onCountChanged;
        this.widgets = widgets;
        this.showBanner = showBanner;
        this.collectionViewModel = collectionViewModel;
        this.collectionState = collectionState;
        this.onColorSelected = onColorSelected;
        this.onSizeSelected = onSizeSelected;
        this.gridState = gridState;
        this.isPremium = isPremium;
        this.onLoadMore = onLoadMore;
        this.onSortClick = onSortClick;
        this.onItemClick = onItemClick;
    }
}
