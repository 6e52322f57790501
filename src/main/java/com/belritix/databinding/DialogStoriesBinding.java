/*
 * Binds the dialog_stories layout, whose root is a PullDismissLayout holding a ConstraintLayout, a
 * platform ImageButton and a ViewPager2. inflate builds the view and passes it to bind. bind looks
 * up the three children by ID and takes the root itself by cast rather than by lookup. A missing
 * child ends in a logged error and a NullPointerException naming its ID.
 */
package com.belritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import android.util.Log;
import com.belritix.R;
import com.belritix.stories.views.PullDismissLayout;

@SuppressWarnings("NullableProblems")
public final class DialogStoriesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public pullDismissLayout field.
   */
  @NonNull
  private final PullDismissLayout rootView;

  /**
   * The root view itself
   */
  @NonNull
  public final PullDismissLayout pullDismissLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order differs from field order (pullDismissLayout comes fourth); bind passes its
   * arguments in this parameter order.
   */
  private DialogStoriesBinding(@NonNull PullDismissLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton imageButton,
      @NonNull PullDismissLayout pullDismissLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageButton = imageButton;
    this.pullDismissLayout = pullDismissLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public PullDismissLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachment, if asked for, happens through addView on parent.
    View root = inflater.inflate(R.layout.dialog_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // Not looked up, because the root is the PullDismissLayout, so it cannot be missing. A root
      // of another type throws ClassCastException here.
      PullDismissLayout pullDismissLayout = (PullDismissLayout) rootView;

      // The layout uses the ID view_pager while the field is viewPager, so renaming the layout ID
      // means updating this reference.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as pullDismissLayout, so both fields
      // hold the same view.
      return new DialogStoriesBinding((PullDismissLayout) rootView, constraintLayout, imageButton,
          pullDismissLayout, viewPager);
    }
    // Reached only by a break; id holds whichever of the three child IDs was not found.
    String missingId = rootView.getResources().getResourceName(id);
    Log.e("belritix", "Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
