/*
 * Exposes the custom_notification layout as typed fields over plain platform widgets. Its
 * LinearLayout root holds twelve bound children: a title and body, two action text views inside an
 * action container, a content container, an expand arrow, large and small images, a notification
 * icon, a loading progress bar and a retry button. inflate builds the view tree and passes it to
 * bind. bind checks each child by ID in a fixed order and constructs the binding only if all
 * twelve are present. Otherwise it logs and throws a NullPointerException naming the first missing
 * ID.
 */
package com.belritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.util.Log;
import com.belritix.R;

@SuppressWarnings("NullableProblems")
public final class CustomNotificationBinding implements ViewBinding {
  /**
   * The LinearLayout root; all twelve children below are found somewhere under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action1;

  @NonNull
  public final TextView action2;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final ImageView largeImage;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final ImageView smallImage;

  @NonNull
  public final TextView title;

  /**
   * Takes the root plus twelve views in this exact order; bind passes them in the same order, so a
   * change to one list must be matched in the other.
   */
  private CustomNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView action1,
      @NonNull TextView action2, @NonNull LinearLayout actionContainer, @NonNull TextView body,
      @NonNull LinearLayout contentContainer, @NonNull ImageView expandArrow,
      @NonNull ImageView largeImage, @NonNull ProgressBar loadingProgressBar,
      @NonNull ImageView notificationIcon, @NonNull TextView retryButton,
      @NonNull ImageView smallImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.actionContainer = actionContainer;
    this.body = body;
    this.contentContainer = contentContainer;
    this.expandArrow = expandArrow;
    this.largeImage = largeImage;
    this.loadingProgressBar = loadingProgressBar;
    this.notificationIcon = notificationIcon;
    this.retryButton = retryButton;
    this.smallImage = smallImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that, on failure, the message below names that view.
    int id;
    // All twelve lookups share this block; the first null breaks out, and later views are not
    // looked up at all.
    missingId: {
      id = R.id.action1;
      TextView action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action2;
      TextView action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.actionContainer;
      // Looked up as its own field even though, by its name, it may hold the action views; each of
      // action1, action2 and this container must exist independently.
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.expandArrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.largeImage;
      ImageView largeImage = ViewBindings.findChildViewById(rootView, id);
      if (largeImage == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The resource ID is underscore-named while the field is camel-case, so renaming the layout
      // ID must update this reference rather than the field.
      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.retryButton;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.smallImage;
      ImageView smallImage = ViewBindings.findChildViewById(rootView, id);
      if (smallImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new CustomNotificationBinding((LinearLayout) rootView, action1, action2,
          actionContainer, body, contentContainer, expandArrow, largeImage, loadingProgressBar,
          notificationIcon, retryButton, smallImage, title);
    }
    // Converts the failing numeric ID to its resource name, so the log entry and the exception
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    Log.e("belritix", "Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
