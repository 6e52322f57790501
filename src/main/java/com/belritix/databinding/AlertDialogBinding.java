/*
 * Binds the alert_dialog layout, whose root is a CardView, to typed fields: a background image, a
 * close button, an image container, and two nested bindings for the text and button containers.
 * inflate creates the layout and passes it to bind. bind finds each child by ID in a fixed order.
 * For the two container views it delegates to AlertButtonContainerBinding.bind and
 * AlertTextContainerBinding.bind, so their own children are checked too. A missing view at either
 * level ends in a logged error and a NullPointerException naming the missing ID.
 */
package com.belritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.util.Log;
import com.belritix.R;
import com.belritix.inAppNotification.view.component.button.ImageButton;
import com.belritix.inAppNotification.view.component.image.ImageView;

@SuppressWarnings("NullableProblems")
public final class AlertDialogBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot; the nested bindings keep their own roots, which are
   * children of this one.
   */
  @NonNull
  private final CardView rootView;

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
   * Private; bind is the only caller and passes the nested bindings already built, not their raw
   * views.
   */
  private AlertDialogBinding(@NonNull CardView rootView, @NonNull ImageView backgroundImageView,
      @NonNull AlertButtonContainerBinding buttonContainer, @NonNull ImageButton closeButton,
      @NonNull FrameLayout imageContainer, @NonNull AlertTextContainerBinding textContainer) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.imageContainer = imageContainer;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the CardView goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      // Read as a plain View because the field stores a nested binding, not the view; the nested
      // bind below wraps it.
      View buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }
      // A missing confirm or decline button, or either card, makes this call throw its own
      // NullPointerException naming the inner ID, so it skips the error path of this method.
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
      // As with the button container, a missing title or message throws from the nested bind
      // before the root is cast.
      AlertTextContainerBinding binding_textContainer = AlertTextContainerBinding.bind(textContainer);

      // The cast expects a CardView root; bind must get the alert_dialog root or a view of that
      // type.
      return new AlertDialogBinding((CardView) rootView, backgroundImageView,
          binding_buttonContainer, closeButton, imageContainer, binding_textContainer);
    }
    // Resolves the last ID tried into its resource name for both the log entry and the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    Log.e("belritix", "Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
