/*
 * Shares one Function3 class among three item renderers by storing each constructor's arguments in
 * Object slots and casting them back in invoke according to variant. Variant 1 draws a widget item
 * in a ColumnScope through widgetItemContent. Variant 2 draws cart widgets in an
 * AnimatedVisibilityScope through cartWidgetsContent. Variant 0 draws a product grid cell in a
 * LazyGridItemScope through productGridItemContent. So a slot's type depends on variant;
 * onAddToCart, for example, holds a PlpUIState.Success in variant 0 and a Function1 in variant 2.
 * Only isSelected and onClick keep one type in every variant.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.selroren.core.data.ui.WidgetComponentProductUIModel;
import com.selroren.core.ui.base.PlpUIState;
import com.selroren.core.ui.custom.view.widget.WidgetItemKt;
import com.selroren.feature.cart.ui.content.widgets.CartWidgetsContentKt;
import com.selroren.feature.cart.ui.content.widgets.CartWidgetsContentViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WidgetItemLambda implements Function3 {
    /**
     * Fixed by the constructor used: the WidgetComponentProductUIModel one gives 1, the List-first
     * one gives 2, and the Function0-first one gives 0.
     */
    public final int variant;
    /**
     * Each Object slot holds whatever the constructor for the current variant put there, so read
     * the slots only through the casts in the matching invoke branch; a cast from another branch
     * throws ClassCastException.
     */
    public final Object widget;
    public final boolean isSelected;
    public final Object selectedState;
    public final Object onWishlist;
    public final Object onAddToCart;
    public final Function1 onClick;
    public final Object selectedSize;
    public final Object onWishlistClick;

    /**
     * The fields are assigned straight from the parameters, so every slot keeps the static type it
     * was passed with; invoke's variant-1 branch relies on exactly these types.
     */
    public WidgetItemLambda(WidgetComponentProductUIModel widget, boolean isSelected, MutableState selectedState,
            Function2 onWishlist, Function2 onAddToCart, Function1 onClick, MutableState selectedSize,
            Function1 onWishlistClick) {
        this.variant = 1;
        this.widget = widget;
        this.isSelected = isSelected;
        this.selectedState = selectedState;
        this.onWishlist = onWishlist;
        this.onAddToCart = onAddToCart;
        this.onClick = onClick;
        this.selectedSize = selectedSize;
        this.onWishlistClick = onWishlistClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The default branch covers variant 2 and any other value. Its casts assume the List-first
        // constructor, which is the only one that sets a variant other than 0 or 1.
        switch (variant) {
            case 0:
                {
                    // Variant 0 reads onAddToCart as a PlpUIState.Success and selectedSize and
                    // onWishlistClick as Strings, because that is what the Function0-first
                    // constructor stored. The locals shadow the fields with the cast values.
                    Function0 widget = (Function0) this.widget;
                    Function0 selectedState = (Function0) this.selectedState;
                    PlpUIState.Success onAddToCart = (PlpUIState.Success) this.onAddToCart;
                    String selectedSize = (String) this.selectedSize;
                    Function0 onWishlist = (Function0) this.onWishlist;
                    String onWishlistClick = (String) this.onWishlistClick;
                    LazyGridItemScope scope = (LazyGridItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Arguments follow the variant-0 constructor's order, except that isSelected
                    // moves after the last String and just before the scope, composer and int.
                    return ProductListingScreenKt.productGridItemContent(widget, selectedState, onAddToCart, onClick,
                            selectedSize, onWishlist, onWishlistClick, isSelected, scope, composer, intValue);
                }
            case 1:
                {
                    // Each cast here restores the type the variant-1 constructor was given for
                    // that slot.
                    WidgetComponentProductUIModel widget = (WidgetComponentProductUIModel) this.widget;
                    MutableState selectedState = (MutableState) this.selectedState;
                    Function2 onWishlist = (Function2) this.onWishlist;
                    Function2 onAddToCart = (Function2) this.onAddToCart;
                    MutableState selectedSize = (MutableState) this.selectedSize;
                    Function1 onWishlistClick = (Function1) this.onWishlistClick;
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Here isSelected goes second, right after the widget, as in the variant-1
                    // constructor; the scope, composer and int come last.
                    return WidgetItemKt.widgetItemContent(widget, isSelected, selectedState, onWishlist, onAddToCart,
                            onClick, selectedSize, onWishlistClick, scope, composer, intValue);
                }
            default:
                {
                    // Variant 2 recasts widget as Function0, selectedState as List, onWishlist as
                    // the cart view model, selectedSize as Function3 and onWishlistClick as
                    // MutableState.
                    List selectedState = (List) this.selectedState;
                    CartWidgetsContentViewModel onWishlist = (CartWidgetsContentViewModel) this.onWishlist;
                    Function1 onAddToCart = (Function1) this.onAddToCart;
                    Function0 widget = (Function0) this.widget;
                    Function3 selectedSize = (Function3) this.selectedSize;
                    MutableState onWishlistClick = (MutableState) this.onWishlistClick;
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // onClick goes second and isSelected fifth, following the List-first
                    // constructor's parameter order.
                    return CartWidgetsContentKt.cartWidgetsContent(selectedState, onClick, onWishlist, onAddToCart,
                            isSelected, widget, selectedSize, onWishlistClick, scope, composer, intValue);
                }
        }
    }

    /**
     * The only constructor taking a List first, which tells it apart from the other two overloads;
     * it sets variant 2.
     */
    public WidgetItemLambda(List selectedState, Function1 onClick, CartWidgetsContentViewModel onWishlist,
            Function1 onAddToCart, boolean isSelected, Function0 widget, Function3 selectedSize,
            MutableState onWishlistClick) {
        this.variant = 2;
        this.selectedState = selectedState;
        this.onClick = onClick;
        this.onWishlist = onWishlist;
        this.onAddToCart = onAddToCart;
        this.isSelected = isSelected;
        this.widget = widget;
        this.selectedSize = selectedSize;
        this.onWishlistClick = onWishlistClick;
    }

    /**
     * Its two String parameters land in the slots named selectedSize and onWishlistClick, and the
     * PlpUIState.Success lands in onAddToCart, which matches the casts in invoke's variant-0
     * branch.
     */
    public WidgetItemLambda(Function0 widget, Function0 selectedState, PlpUIState.Success onAddToCart,
            Function1 onClick, String selectedSize, Function0 onWishlist, String onWishlistClick,
            boolean isSelected) {
        this.variant = 0;
        this.widget = widget;
        this.selectedState = selectedState;
        this.onAddToCart = onAddToCart;
        this.onClick = onClick;
        this.selectedSize = selectedSize;
        this.onWishlist = onWishlist;
        this.onWishlistClick = onWishlistClick;
        this.isSelected = isSelected;
    }
}
