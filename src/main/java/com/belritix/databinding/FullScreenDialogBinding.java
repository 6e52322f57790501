/*
 * Connects the full_screen_dialog layout to typed fields. Either inflate overload builds the
 * layout and hands its root to bind. bind looks up each required child by id in a fixed order and
 * creates the binding only after every lookup has succeeded. The button and text containers are
 * passed on to their own binding classes, so their inner views are reached through those nested
 * objects.
 */
package com.belritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.util.Log;
import com.belritix.R;
import com.belritix.inAppNotification.view.component.button.ImageButton;
import com.belritix.inAppNotification.view.component.image.ImageView;

public final class FullScreenDialogBinding implements ViewBinding {
  /**
   * The layout root. bind casts the given view to LinearLayout only after all lookups succeed, so
   * a root of another class fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * The view found under buttonContainer's id, wrapped by AlertButtonContainerBinding.bind rather
   * than stored raw; textContainer is handled the same way.
   */
  @NonNull
  public final AlertButtonContainerBinding buttonContainer;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final AlertTextContainerBinding textContainer;

  private FullScreenDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull AlertButtonContainerBinding buttonContainer,
      @NonNull ImageButton closeButton, @NonNull FrameLayout imageContainer,
      @NonNull AlertTextContainerBinding textContainer) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.imageContainer = imageContainer;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false, so the inflater can build layout params from
    // it without adding the view. The view is added by hand when attachToParent is true, and bind
    // still receives the layout's own root.
    View root = inflater.inflate(R.layout.full_screen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a null result breaks out of the block, id names that
    // absent view. Example: if backgroundImageView and buttonContainer are found but closeButton
    // is not, id is R.id.closeButton and the last two lookups never run.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      View buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }
      AlertButtonContainerBinding binding_buttonContainer = AlertButtonContainerBinding.bind(buttonContainer);

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.textContainer;
      View textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }
      AlertTextContainerBinding binding_textContainer = AlertTextContainerBinding.bind(textContainer);

      return new FullScreenDialogBinding((LinearLayout) rootView, backgroundImageView,
          binding_buttonContainer, closeButton, imageContainer, binding_textContainer);
    }
    // getResourceName turns the numeric id into its full resource name for both the log line and
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    Log.e("belritix", "Missing required view with ID: ".concat(missingId));
    // When any view is missing, the method throws instead of returning a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
