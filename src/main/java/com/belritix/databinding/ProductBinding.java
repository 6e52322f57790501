/*
 * Connects the product layout, an icon, a title, prices, a discount and a widget frame, to typed
 * fields under a ConstraintLayout root. inflate creates the layout and passes the root to bind.
 * bind finds six children by id, some from the app's resources and some from the platform's, and
 * builds the binding once all are found. The first lookup that returns null ends the search.
 */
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

public final class ProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView oldprice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView text1;

  /**
   * widgetFrame is found under the platform id android.R.id.widget_frame, not an app id.
   */
  @NonNull
  public final LinearLayout widgetFrame;

  private ProductBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discount,
      @NonNull ImageView icon, @NonNull TextView oldprice, @NonNull TextView price,
      @NonNull TextView text1, @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.discount = discount;
    this.icon = icon;
    this.oldprice = oldprice;
    this.price = price;
    this.text1 = text1;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      // The icon, text1 and widgetFrame lookups use android.R ids, so the layout must give those
      // children the platform ids. Mixing them with R ids does not change the order or the failure
      // handling.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.oldprice;
      TextView oldprice = ViewBindings.findChildViewById(rootView, id);
      if (oldprice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views. The cast assumes the root is a
      // ConstraintLayout.
      return new ProductBinding((ConstraintLayout) rootView, discount, icon, oldprice, price,
          text1, widgetFrame);
    }
    // For a platform id, getResourceName yields a name in the android package, so the message
    // shows which resource set was searched.
    String missingId = rootView.getResources().getResourceName(id);
    Log.e("belritix", "Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
