/*
 * Wraps the dialog_pager_item layout, which has no ID-bound children, so the binding holds only
 * its ConstraintLayout root.
 */
package com.belritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import android.util.Log;
import com.belritix.R;

@SuppressWarnings("NullableProblems")
public final class DialogPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores only the root; there are no child fields to check.
   */
  private DialogPagerItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPagerItemBinding bind(@NonNull View rootView) {
    // No child lookups are done; a non-null view is cast to ConstraintLayout, and a different type
    // throws ClassCastException.
    if (rootView != null) {
      return new DialogPagerItemBinding((ConstraintLayout) rootView);
    }
    // On a null view it logs and returns null instead of throwing, so code that calls bind
    // directly gets null back.
    Log.e("belritix", "rootView");
    return null;
  }
}
