/*
 * Captures every argument of a product item row so that it can be run as a two-argument function
 * of a Composer and an Integer. The kind value picks one of four row functions, two from
 * shop-to-look and two from bikini combine. All four take the same argument list: column scope,
 * product, three click callbacks, modifier, selection flag and two captured int values, followed
 * by the call-time composer and unboxed int.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.core.data.ui_model.combine.ProductUIModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared lambda holder; kind selects which product item row is recomposed.
public final class ProductItemRowUpdate implements Function2 {
    /**
     * A kind of 0 gives the shop-to-look row and 1 its alternate row. A value of 2 gives bikini
     * combine productItemRow, and any other value gives bikini combine renderProductItemRow.
     */
    public final int kind;
    /**
     * This value is passed before defaultBits in every branch, so swapping the two constructor
     * arguments would hand each row the other value.
     */
    public final int changedFlags;
    /**
     * This value is stored separately from changedFlags and forwarded unchanged, directly after
     * it.
     */
    public final int defaultBits;
    public final ColumnScope scope;
    public final ProductUIModel product;
    /**
     * The three callbacks are forwarded in item, image, favorite order, which is also their
     * constructor order.
     */
    public final Function1 onItemClick;
    public final Function1 onImageClick;
    public final Function1 onFavoriteClick;
    public final Modifier modifier;
    public final boolean isSelected;

    public ProductItemRowUpdate(ColumnScope scope, ProductUIModel product, Function1 onItemClick, Function1 onImageClick, Function1 onFavoriteClick, Modifier modifier, boolean isSelected, int changedFlags, int defaultBits, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.product = product;
        this.onItemClick = onItemClick;
        this.onImageClick = onImageClick;
        this.onFavoriteClick = onFavoriteClick;
        this.modifier = modifier;
        this.isSelected = isSelected;
        this.changedFlags = changedFlags;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ShopToLookSharedComponentsKt.renderProductItemRow(this.scope, this.product, this.onItemClick, this.onImageClick, this.onFavoriteClick, this.modifier, this.isSelected, this.changedFlags, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ShopToLookSharedComponentsKt.renderProductItemRowAlt(this.scope, this.product, this.onItemClick, this.onImageClick, this.onFavoriteClick, this.modifier, this.isSelected, this.changedFlags, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return BikiniCombineScreenKt.productItemRow(this.scope, this.product, this.onItemClick, this.onImageClick, this.onFavoriteClick, this.modifier, this.isSelected, this.changedFlags, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BikiniCombineScreenKt.renderProductItemRow(this.scope, this.product, this.onItemClick, this.onImageClick, this.onFavoriteClick, this.modifier, this.isSelected, this.changedFlags, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
