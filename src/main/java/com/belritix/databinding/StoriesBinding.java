/*
 * Wraps the stories layout, whose root is itself the RecyclerView. inflate builds the layout and
 * passes its root to bind. bind looks up no children and uses the root view for both fields.
 */
package com.belritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import android.util.Log;
import com.belritix.R;

public final class StoriesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as the root. It is exposed under this name so callers need not call getRoot.
   */
  @NonNull
  public final RecyclerView stories;

  private StoriesBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView stories) {
    this.rootView = rootView;
    this.stories = stories;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Log.e("belritix", "rootView");
      return null;
    }

    // No id lookup is made, so a root that is not a RecyclerView fails at this cast with a
    // ClassCastException.
    RecyclerView rootView_ = (RecyclerView) rootView;

    return new StoriesBinding((RecyclerView) rootView, rootView_);
  }
}
