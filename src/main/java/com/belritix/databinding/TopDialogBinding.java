package com.belritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.util.Log;
import com.belritix.R;
import com.belritix.inAppNotification.view.component.button.ImageButton;
import com.belritix.inAppNotification.view.component.image.ImageView;

/**
 * A view binding class for the 'top_dialog' XML layout file.
 *
 * This class provides references to the various UI components within the layout.
 */
public final class TopDialogBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The backgroundImageView ImageView.
     */
    @NonNull
    public final ImageView backgroundImageView;

    /**
     * The buttonContainer AlertButtonContainerBinding.
     */
    @NonNull
    public final AlertButtonContainerBinding buttonContainer;

    /**
     * The closeButton ImageButton.
     */
    @NonNull
    public final ImageButton closeButton;

    /**
     * The imageContainer FrameLayout.
     */
    @NonNull
    public final FrameLayout imageContainer;

    /**
     * The textContainer AlertTextContainerBinding.
     */
    @NonNull
    public final AlertTextContainerBinding textContainer;

    /**
     * Private constructor to initialize view components.
     *
     * @param rootView The root FrameLayout of the layout.
     * @param backgroundImageView The backgroundImageView ImageView.
     * @param buttonContainer The buttonContainer AlertButtonContainerBinding.
     * @param closeButton The closeButton ImageButton.
     * @param imageContainer The imageContainer FrameLayout.
     * @param textContainer The textContainer AlertTextContainerBinding.
     */
    private TopDialogBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView backgroundImageView,
            @NonNull AlertButtonContainerBinding buttonContainer,
            @NonNull ImageButton closeButton,
            @NonNull FrameLayout imageContainer,
            @NonNull AlertTextContainerBinding textContainer) {
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
        this.buttonContainer = buttonContainer;
        this.closeButton = closeButton;
        this.imageContainer = imageContainer;
        this.textContainer = textContainer;
    }

    /**
     * Returns the root view.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of this binding's layout.
     *
     * @param inflater The LayoutInflater.
     * @return A new instance of TopDialogBinding.
     */
    @NonNull
    public static TopDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of this binding's layout.
     *
     * @param inflater The LayoutInflater.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether to attach to the parent.
     * @return A new instance of TopDialogBinding.
     */
    @NonNull
    public static TopDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater uses parent only for the root's layout
        // params. Attaching, when requested, happens through addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.top_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views from the given root view.
     *
     * @param rootView The root view.
     * @return A new instance of TopDialogBinding.
     */
    @NonNull
    public static TopDialogBinding bind(@NonNull View rootView) {
        // Retrieve references to the UI components using their IDs
        int id;
        // Labeled block: id is set before every lookup, so after a break it holds the id of the
        // first view, in this order, that was not found.
        missingId: {
            id = R.id.backgroundImageView;
            ImageView backgroundImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }

            id = R.id.buttonContainer;
            // This id marks an included layout. The found view is that layout's root, and it is
            // handed to the nested binding rather than stored directly.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // Called only after the null check, so the nested binding always receives a real view.
            // That binding looks up its own children.
            AlertButtonContainerBinding buttonContainer = AlertButtonContainerBinding.bind(view);

            id = R.id.closeButton;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.imageContainer;
            FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.textContainer;
            // view is reused for the second include. buttonContainer already holds its own
            // binding, so overwriting view here does not affect it.
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // The text container's children are resolved by its own binding, not by the lookups in
            // this method.
            AlertTextContainerBinding textContainer = AlertTextContainerBinding.bind(view);

            // Reached only when every lookup succeeded. The cast requires the inflated root to be
            // a FrameLayout.
            return new TopDialogBinding((FrameLayout) rootView, backgroundImageView, buttonContainer,
                    closeButton, imageContainer, textContainer);
        }
        // Report the missing required view
        String missingId = rootView.getResources().getResourceName(id);
        // id is the first lookup that failed, and getResourceName gives its full package:type/name
        // form for the message.
        Log.e("belritix", "Missing required view with ID: ".concat(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
