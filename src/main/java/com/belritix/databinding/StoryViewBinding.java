/*
 * Holds typed references to the views of the story_view layout: the root ConstraintLayout, an
 * inner elements layout, a mute toggle, a stories progress view and a ViewPager2. Instances come
 * only from inflate or bind, because the constructor is private. inflate inflates the layout
 * without attaching it, adds the root to the parent itself when asked, then passes the root to
 * bind. bind looks up each required child by ID in a fixed order and throws on the first one it
 * cannot find.
 */
package com.belritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import android.util.Log;
import com.belritix.R;
import com.belritix.stories.views.StoriesProgressView;

public final class StoryViewBinding implements ViewBinding {
    // Root view of the layout (ConstraintLayout)
    @NonNull
    private final ConstraintLayout rootView;

    // The elements_layout ConstraintLayout
    @NonNull
    public final ConstraintLayout elementsLayout;

    // The mute ToggleButton
    @NonNull
    public final ToggleButton mute;

    // The storiesProgressView StoriesProgressView
    @NonNull
    public final StoriesProgressView storiesProgressView;

    // The storiesViewPager ViewPager2
    @NonNull
    public final ViewPager2 storiesViewPager;

    // Private constructor to initialize views
    private StoryViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout elementsLayout,
                             @NonNull ToggleButton mute, @NonNull StoriesProgressView storiesProgressView,
                             @NonNull ViewPager2 storiesViewPager) {
        this.rootView = rootView;
        this.elementsLayout = elementsLayout;
        this.mute = mute;
        this.storiesProgressView = storiesProgressView;
        this.storiesViewPager = storiesViewPager;
    }

    // Returns the root view
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Inflates the layout and returns a binding instance
    @NonNull
    public static StoryViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    // Inflates the layout and returns a binding instance
    @NonNull
    public static StoryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The inflater never attaches here, so the optional addView below is the only attach and
        // the root is added at most once; attachToParent set to true requires a non-null parent,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.story_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Binds the layout and returns a binding instance
    @NonNull
    public static StoryViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one exit for every failed lookup: a null result breaks out with
        // id still holding the ID that failed, so if mute is absent, id equals R.id.mute on the
        // error path.
        missingId: {
            id = R.id.elements_layout;
            ConstraintLayout elementsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (elementsLayout == null) {
                break missingId;
            }

            id = R.id.mute;
            ToggleButton mute = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
            if (mute == null) {
                break missingId;
            }

            id = R.id.storiesProgressView;
            StoriesProgressView storiesProgressView = (StoriesProgressView) ViewBindings.findChildViewById(rootView, id);
            if (storiesProgressView == null) {
                break missingId;
            }

            id = R.id.storiesViewPager;
            ViewPager2 storiesViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (storiesViewPager == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new StoryViewBinding((ConstraintLayout) rootView, elementsLayout, mute,
                    storiesProgressView, storiesViewPager);
        }
        // getResourceName turns the numeric ID into its full resource name, so the log entry and
        // the exception name the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        Log.e("belritix", "Missing required view with ID: ".concat(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
