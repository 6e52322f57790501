/*
 * Connects the story_item layout to typed fields under a ConstraintLayout root. The fields cover
 * the background, a header with title and subtitle, two buttons, a list, a product block, the
 * reload controls, reverse and skip views, and a media player view. inflate creates the layout and
 * hands its root to bind. bind searches for each child by id in a fixed order and builds the
 * binding once every lookup has succeeded. The first lookup that returns null stops the search.
 * One field, relativeLayout, is not searched for and is the root itself.
 */
package com.belritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.util.Log;
import com.belritix.R;

public final class StoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final ConstraintLayout elementsLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout product;

  /**
   * The same object as rootView, assigned in bind from a cast rather than found by id.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final ImageButton reload;

  @NonNull
  public final LinearLayout reloadLayout;

  @NonNull
  public final TextView reloadText;

  /**
   * reverse and skip are plain Views, so callers get only View methods on them unless they cast.
   */
  @NonNull
  public final View reverse;

  @NonNull
  public final View skip;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final FrameLayout textBlocksLayout;

  @NonNull
  public final CardView titleCardView;

  @NonNull
  public final ImageView titleImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * A media3 PlayerView found under the platform id android.R.id.widget_frame.
   */
  @NonNull
  public final PlayerView widgetFrame;

  private StoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull Button button1, @NonNull Button button2, @NonNull ConstraintLayout elementsLayout,
      @NonNull ConstraintLayout header, @NonNull RecyclerView list,
      @NonNull ConstraintLayout product, @NonNull ConstraintLayout relativeLayout,
      @NonNull ImageButton reload, @NonNull LinearLayout reloadLayout,
      @NonNull TextView reloadText, @NonNull View reverse, @NonNull View skip,
      @NonNull TextView subtitleTextView, @NonNull FrameLayout textBlocksLayout,
      @NonNull CardView titleCardView, @NonNull ImageView titleImageView,
      @NonNull TextView titleTextView, @NonNull PlayerView widgetFrame) {
    this.rootView = rootView;
    this.background = background;
    this.button1 = button1;
    this.button2 = button2;
    this.elementsLayout = elementsLayout;
    this.header = header;
    this.list = list;
    this.product = product;
    this.relativeLayout = relativeLayout;
    this.reload = reload;
    this.reloadLayout = reloadLayout;
    this.reloadText = reloadText;
    this.reverse = reverse;
    this.skip = skip;
    this.subtitleTextView = subtitleTextView;
    this.textBlocksLayout = textBlocksLayout;
    this.titleCardView = titleCardView;
    this.titleImageView = titleImageView;
    this.titleTextView = titleTextView;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is attached afterwards if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Platform ids (background, button1, button2, list, widget_frame) and app ids are mixed. The
      // layout must use exactly these ids, or the first mismatch ends the search.
      id = android.R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = android.R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = android.R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.elements_layout;
      ConstraintLayout elementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (elementsLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.product;
      ConstraintLayout product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      // Taken from the root by cast, with no lookup, so this field cannot cause the missing-view
      // path. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining lookups.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      // Lookups continue in field order. Example: if reload_layout is absent, the search stops
      // with id set to R.id.reload_layout, after reload was found, and reload_text through
      // widget_frame are never searched.
      id = R.id.reload;
      ImageButton reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.reload_layout;
      LinearLayout reloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (reloadLayout == null) {
        break missingId;
      }

      id = R.id.reload_text;
      TextView reloadText = ViewBindings.findChildViewById(rootView, id);
      if (reloadText == null) {
        break missingId;
      }

      id = R.id.reverse;
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.subtitle_textView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.text_blocks_layout;
      FrameLayout textBlocksLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBlocksLayout == null) {
        break missingId;
      }

      id = R.id.titleCardView;
      CardView titleCardView = ViewBindings.findChildViewById(rootView, id);
      if (titleCardView == null) {
        break missingId;
      }

      id = R.id.title_imageView;
      ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The last lookup; a layout missing only the player view still fails here, after nineteen
      // fields have been resolved.
      id = android.R.id.widget_frame;
      PlayerView widgetFrame = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      // Reached only when every searched lookup returned a view. The argument order must match the
      // constructor's parameter order, because many parameters share types such as
      // ConstraintLayout, TextView and View.
      return new StoryItemBinding((ConstraintLayout) rootView, background, button1, button2,
          elementsLayout, header, list, product, relativeLayout, reload, reloadLayout, reloadText,
          reverse, skip, subtitleTextView, textBlocksLayout, titleCardView, titleImageView,
          titleTextView, widgetFrame);
    }
    // id still holds the first id whose view was absent. getResourceName throws if that id is
    // unknown, and otherwise a NullPointerException is thrown after the report.
    String missingId = rootView.getResources().getResourceName(id);
    Log.e("belritix", "Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
