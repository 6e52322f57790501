/*
 * Connects the story_avatar layout to typed fields under a ConstraintLayout root. The fields are
 * two ShapeableImageView layers for the avatar and its border, a sizing FrameLayout and two text
 * lines. inflate builds the layout and passes its root to bind. bind finds each child by id in a
 * fixed order and builds the binding only once every lookup has succeeded.
 */
package com.belritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import android.util.Log;
import com.belritix.R;

public final class StoryAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * avatar and avatarBorder are both ShapeableImageView, so each can take its own shape from the
   * Material library independently of the other.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView avatarBorder;

  /**
   * A FrameLayout under the avatar_size id, held so callers can reach its size and layout params
   * directly.
   */
  @NonNull
  public final FrameLayout avatarSize;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private StoryAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull ShapeableImageView avatarBorder, @NonNull FrameLayout avatarSize,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.avatarSize = avatarSize;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root even when attachToParent is false.
    View root = inflater.inflate(R.layout.story_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException, after reporting the id, when any of the five views is missing.
   */
  @NonNull
  public static StoryAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, when one returns null, the break leaves it naming
      // that view. Example: if avatar_size is absent, id is R.id.avatar_size and text1 and text2
      // are never searched.
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_border;
      ShapeableImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.avatar_size;
      FrameLayout avatarSize = ViewBindings.findChildViewById(rootView, id);
      if (avatarSize == null) {
        break missingId;
      }

      // The text lines use the platform ids android.R.id.text1 and text2, while the avatar views
      // use app ids.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other class fails here.
      return new StoryAvatarBinding((ConstraintLayout) rootView, avatar, avatarBorder, avatarSize,
          text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Log.e("belritix", "Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
