package com.belritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.util.Log;
import com.belritix.R;

/**
 * A view binding class for the 'story_product' XML layout file.
 *
 * This class provides references to the various UI components within the layout.
 */
public final class StoryProductBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The product_brand TextView.
     */
    @NonNull
    public final TextView productBrand;

    /**
     * The product_discount TextView.
     */
    @NonNull
    public final TextView productDiscount;

    /**
     * The LinearLayout product_discount_box.
     */
    @NonNull
    public final LinearLayout productDiscountBox;

    /**
     * The product_image ImageView.
     */
    @NonNull
    public final ImageView productImage;

    /**
     * The product_name TextView.
     */
    @NonNull
    public final TextView productName;

    /**
     * The product_oldprice TextView.
     */
    @NonNull
    public final TextView productOldprice;

    /**
     * The product_price TextView.
     */
    @NonNull
    public final TextView productPrice;

    /**
     * The LinearLayout product_price_box.
     */
    @NonNull
    public final LinearLayout productPriceBox;

    /**
     * The LinearLayout product_price_group.
     */
    @NonNull
    public final LinearLayout productPriceGroup;

    /**
     * The promocode_text TextView.
     */
    @NonNull
    public final TextView promocodeText;

    /**
     * Private constructor to initialize the view components.
     *
     * @param rootView The root ConstraintLayout of the layout.
     * @param productBrand The product_brand TextView.
     * @param productDiscount The product_discount TextView.
     * @param productDiscountBox The product_discount_box LinearLayout.
     * @param productImage The product_image ImageView.
     * @param productName The product_name TextView.
     * @param productOldprice The product_oldprice TextView.
     * @param productPrice The product_price TextView.
     * @param productPriceBox The product_price_box LinearLayout.
     * @param productPriceGroup The product_price_group LinearLayout.
     * @param promocodeText The promocode_text TextView.
     */
    private StoryProductBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView productBrand,
            @NonNull TextView productDiscount,
            @NonNull LinearLayout productDiscountBox,
            @NonNull ImageView productImage,
            @NonNull TextView productName,
            @NonNull TextView productOldprice,
            @NonNull TextView productPrice,
            @NonNull LinearLayout productPriceBox,
            @NonNull LinearLayout productPriceGroup,
            @NonNull TextView promocodeText) {
        // Each field is assigned once. bind() calls this only after every lookup succeeded, so all
        // public fields are set on any instance.
        this.rootView = rootView;
        this.productBrand = productBrand;
        this.productDiscount = productDiscount;
        this.productDiscountBox = productDiscountBox;
        this.productImage = productImage;
        this.productName = productName;
        this.productOldprice = productOldprice;
        this.productPrice = productPrice;
        this.productPriceBox = productPriceBox;
        this.productPriceGroup = productPriceGroup;
        this.promocodeText = promocodeText;
    }

    /**
     * Returns the root view.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of this binding's layout.
     *
     * @param inflater The LayoutInflater.
     * @return A new instance of StoryProductBinding.
     */
    @NonNull
    public static StoryProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of this binding's layout.
     *
     * @param inflater The LayoutInflater.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether to attach to the parent.
     * @return A new instance of StoryProductBinding.
     */
    @NonNull
    public static StoryProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only to build the root's
        // layout params. Attaching is done separately by addView below.
        View root = inflater.inflate(R.layout.story_product, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() searches only inside the inflated root, so attaching it to parent first does not
        // widen the lookups.
        return bind(root);
    }

    /**
     * Binds the views from the given root view.
     *
     * @param rootView The root view.
     * @return A new instance of StoryProductBinding.
     */
    @NonNull
    public static StoryProductBinding bind(@NonNull View rootView) {
        // Retrieve references to the UI components using their IDs
        int id;
        // Labeled block: every step stores id before its lookup, so a break leaves id holding the
        // resource id of the view that was not found. Lookups run in the order written, so when
        // several views are absent only the first one in this order is reported.
        missingId: {
            id = R.id.product_brand;
            // findChildViewById searches the descendants of rootView. The cast assumes the view
            // with this id has the declared type; a view of another type throws ClassCastException
            // instead of taking the missing-id path.
            TextView productBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productBrand == null) {
                break missingId;
            }

            id = R.id.product_discount;
            TextView productDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productDiscount == null) {
                break missingId;
            }

            id = R.id.product_discount_box;
            LinearLayout productDiscountBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (productDiscountBox == null) {
                break missingId;
            }

            id = R.id.product_image;
            ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.product_name;
            TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.product_oldprice;
            TextView productOldprice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productOldprice == null) {
                break missingId;
            }

            id = R.id.product_price;
            TextView productPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }

            id = R.id.product_price_box;
            LinearLayout productPriceBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (productPriceBox == null) {
                break missingId;
            }

            id = R.id.product_price_group;
            LinearLayout productPriceGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (productPriceGroup == null) {
                break missingId;
            }

            id = R.id.promocode_text;
            TextView promocodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promocodeText == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view. rootView itself must be a
            // ConstraintLayout for this cast to succeed.
            return new StoryProductBinding((ConstraintLayout) rootView, productBrand, productDiscount,
                    productDiscountBox, productImage, productName, productOldprice, productPrice,
                    productPriceBox, productPriceGroup, promocodeText);
        }
        // Report the missing required view
        String missingId = rootView.getResources().getResourceName(id);
        // id here is the first lookup that returned null, and getResourceName gives its full
        // package:type/name form for the message.
        Log.e("belritix", "Missing required view with ID: ".concat(missingId));
        // Only reached after a failed lookup, so a binding with some fields unset is never
        // constructed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
