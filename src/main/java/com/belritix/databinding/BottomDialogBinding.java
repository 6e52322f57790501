/*
 * Binds the bottom_dialog layout to the same set of children as the alert dialog: background
 * image, close button, image container, and nested text and button container bindings. Here the
 * root is a FrameLayout instead of a CardView. inflate produces the view and passes it to bind.
 * bind resolves the children in order and delegates the two containers to their own bind methods.
 * The first missing view, here or inside a container, throws a NullPointerException that names its
 * ID.
 */
package com.belritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.util.Log;
import com.belritix.R;
import com.belritix.inAppNotification.view.component.button.ImageButton;
import com.belritix.inAppNotification.view.component.image.ImageView;

@SuppressWarnings("NullableProblems")
public final class BottomDialogBinding implements ViewBinding {
  /**
   * The FrameLayout root; getRoot returns it with that narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * In-app notification button container with two button views
   */
  @NonNull
  public final AlertButtonContainerBinding buttonContainer;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout imageContainer;

  /**
   * In-app notification text container with two text views
   */
  @NonNull
  public final AlertTextContainerBinding textContainer;

  /**
   * Private; bind supplies checked views and the two nested bindings it built from their container
   * views.
   */
  private BottomDialogBinding(@NonNull FrameLayout rootView,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      // Kept as a plain View because only the nested binding is stored, not the container itself.
      View buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }
      // Validates the button container's four inner views; a missing one throws from inside this
      // call rather than through the labelled block here.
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
      // Found the same way as the button container, then wrapped by the text container's bind.
      View textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }
      AlertTextContainerBinding binding_textContainer = AlertTextContainerBinding.bind(textContainer);

      // The root must be a FrameLayout; a view of another type throws ClassCastException here.
      return new BottomDialogBinding((FrameLayout) rootView, backgroundImageView,
          binding_buttonContainer, closeButton, imageContainer, binding_textContainer);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    Log.e("belritix", "Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
