/*
 * Gives typed access to the alert_text_container layout: a LinearLayout root holding a title and a
 * message Text view. inflate builds the layout and calls bind. The dialog bindings call bind
 * directly on the nested container they find. bind looks up message first, then title, and the
 * first one missing ends in a logged error and a NullPointerException naming it.
 */
package com.belritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.util.Log;
import com.belritix.R;
import com.belritix.inAppNotification.view.component.text.Text;

@SuppressWarnings("NullableProblems")
public final class AlertTextContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Text message;

  @NonNull
  public final Text title;

  /**
   * Private; instances come only from bind, after both text views have been found.
   */
  private AlertTextContainerBinding(@NonNull LinearLayout rootView, @NonNull Text message,
      @NonNull Text title) {
    this.rootView = rootView;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertTextContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTextContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so with attachToParent true the parent argument must be
    // non-null.
    View root = inflater.inflate(R.layout.alert_text_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTextContainerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here to the error path; id then still holds the ID that failed, e.g.
    // R.id.title if only the title is absent.
    missingId: {
      id = R.id.message;
      Text message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      Text title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException.
      return new AlertTextContainerBinding((LinearLayout) rootView, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Log.e("belritix", "Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
