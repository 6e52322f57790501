/*
 * Holds typed references to the views of the alert_button_container layout: a LinearLayout root
 * with a confirm and a decline Button, each inside its own CardView container. The inflate
 * overloads create the layout and hand it to bind, which looks up each child by ID and builds the
 * instance. The dialog bindings in this package also call bind directly, to wrap a container they
 * found inside their own layout. Lookups run in a fixed order, and the first missing view ends the
 * lookup with a logged error and a NullPointerException naming that ID.
 */
package com.belritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.util.Log;
import com.belritix.R;
import com.belritix.inAppNotification.view.component.button.Button;

@SuppressWarnings("NullableProblems")
public final class AlertButtonContainerBinding implements ViewBinding {
  /**
   * The inflated layout's root, reachable only through getRoot; the child views are public final
   * fields set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final CardView buttonConfirmContainer;

  @NonNull
  public final Button buttonDecline;

  @NonNull
  public final CardView buttonDeclineContainer;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private AlertButtonContainerBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConfirm, @NonNull CardView buttonConfirmContainer,
      @NonNull Button buttonDecline, @NonNull CardView buttonDeclineContainer) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonConfirmContainer = buttonConfirmContainer;
    this.buttonDecline = buttonDecline;
    this.buttonDeclineContainer = buttonDeclineContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertButtonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertButtonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view; it is added by hand below. If attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.alert_button_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertButtonContainerBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break out of the labelled block it still
    // names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the error path below; reaching the return
    // means all four views were found.
    missingId: {
      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttonConfirmContainer;
      CardView buttonConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmContainer == null) {
        break missingId;
      }

      id = R.id.buttonDecline;
      Button buttonDecline = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.buttonDeclineContainer;
      CardView buttonDeclineContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeclineContainer == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AlertButtonContainerBinding((LinearLayout) rootView, buttonConfirm,
          buttonConfirmContainer, buttonDecline, buttonDeclineContainer);
    }
    // Turns the numeric ID into its resource name, so the log line and exception name the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    Log.e("belritix", "Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
