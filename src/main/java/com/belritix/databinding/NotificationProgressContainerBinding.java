/*
 * Connects the notification_progress_container layout, a title, a body and a progress bar, to
 * typed fields. inflate builds the layout and passes its root to bind. bind finds the three
 * children by id and fails on the first one it cannot find.
 */
package com.belritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.util.Log;
import com.belritix.R;

/**
 * Holds direct references, so callers can set the text and progress without repeated lookups.
 */
public final class NotificationProgressContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationBody;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ProgressBar progressBar;

  private NotificationProgressContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationBody, @NonNull TextView notificationTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.notificationBody = notificationBody;
    this.notificationTitle = notificationTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationProgressContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationProgressContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would reach addView on null; the one-argument
    // overload avoids this by passing false.
    View root = inflater.inflate(R.layout.notification_progress_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationProgressContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order body, title, progress bar, and id keeps the one that returned null.
    // Example: if the title is absent, id is R.id.notification_title when the block is left.
    missingId: {
      id = R.id.notification_body;
      TextView notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new NotificationProgressContainerBinding((LinearLayout) rootView, notificationBody,
          notificationTitle, progressBar);
    }
    // The resource name comes from the same Resources that inflated the view.
    String missingId = rootView.getResources().getResourceName(id);
    Log.e("belritix", "Missing required view with ID: ".concat(missingId));
    // Callers get an exception rather than null when a view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
