/*
 * Lets a signed-in user rate a product with a comment and photos. onCreate binds
 * FeedbackViewModel, copies the "productCode" extra into feedbackId, and closes the screen if that
 * extra is missing. initScreen either wires the listeners and view model observers, or sends a
 * signed-out user to CheckUserActivity. onActivityResult re-enters initScreen when that screen
 * closes. photoComments starts with one placeholder entry. Picked images are appended to it while
 * hasPhotoSlots allows, and setupPhotoList rebinds the list after each addition.
 */
package com.selroren.app.ui.order.feedback;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.c1_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import action.ActionClickListener;

import bind.ValueObserver;

import binding.ActivityProductFeedbackScreenBinding;

import click.ButtonClickListener;
import click.NavigationClickListener;

import com.selroren.app.R;
import com.selroren.app.data.AddToPhotoCommentData;
import com.selroren.app.new_ui.user.check_user.CheckUserActivity;
import com.selroren.app.ui.checkout.feedback.FeedbackViewModel;
import com.selroren.app.ui.product.fullscreen_gallery.ProductDetailFullScreenGallery;

import java.util.ArrayList;

import notify.ErrorObserver;

import observe.ListObserver;

import photos.PhotoCommentAdapter;
import photos.PhotoCommentListener;
import photos.PhotoCommentType;

import screen.FeedbackObserver;
import screen.FeedbackStateObserver;
import screen.RatingChangeListener;
import screen.SessionActivity;

import state.StateObserver;

import tracking.Analytics;

import update.UpdateObserver;

import util.ActivityResultCode;
import util.DeviceUtils;

public class FeedbackScreenActivity extends SessionActivity implements PhotoCommentListener {

    public static final int NONE = 0;
    public ActivityProductFeedbackScreenBinding binding;
    public FeedbackViewModel viewModel;
    public FragmentTransaction fragmentTransaction;

    /**
     * The first entry is the non-photo placeholder with path "", and it counts toward the
     * four-entry limit checked by hasPhotoSlots.
     */
    public ArrayList<AddToPhotoCommentData> photoComments = new ArrayList<>();

    public String logTag = "FeedbackScreenActivity.class";

    /**
     * Builds a new picker on each click and sets its fields, including the allowed MIME types png,
     * jpg and jpeg. When the picker's a equals ab.a_2.BOTH, it shows a dialog built from
     * dialog_choose_app. Otherwise it calls the picker's a with 2404.
     */
    @Override
    public void onAddPhotoClick() {
        za.b_2 imagePicker = new za.b_2(this);
        imagePicker.c = true;
        imagePicker.f = 1024 * 1024L;
        imagePicker.b = new String[]{"image/png", "image/jpg", "image/jpeg"};
        imagePicker.d = 1080;
        imagePicker.e = 1080;
        if (imagePicker.a == ab.a_2.BOTH) {
            // let the user choose between camera and gallery
            Activity activity = imagePicker.g;
            za.a_2 providerListener = new za.a_2(imagePicker, 2404);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_app, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            AlertController.AlertParams params = builder.a;
            params.d = params.a.getText(R.string.title_choose_image_provider);
            // The dialog gets a title, a cancel button and two more listeners, each built around
            // providerListener. c on the builder returns the dialog that the two option views
            // receive.
            AlertDialog dialog = builder.setView(view).a(new db.c_2(providerListener))
                    .setNegativeButton(R.string.action_cancel, new db.d_2(providerListener)).b(new db.e_2(null)).c();
            // Each option view's listener is given both providerListener and the dialog.
            view.findViewById(R.id.lytCameraPick).setOnClickListener(new db.a_2(providerListener, dialog));
            view.findViewById(R.id.lytGalleryPick).setOnClickListener(new db.b_2(providerListener, dialog));
        } else {
            imagePicker.a(2404);
        }
    }

    @Override
    public void onRemovePhoto(AddToPhotoCommentData element) {
        // Removal matches by equals. Additions through onActivityResult stop at four entries, so
        // removing one from a full list leaves three, and the warning is hidden.
        photoComments.remove(element);
        if (hasPhotoSlots()) {
            binding.photoWarning.setVisibility(View.GONE);
        } else {
            showMessage(getString(R.string.you_can_add_up_to_3_photo));
        }
    }

    public final void initScreen() {

        // Signed-out users go to the check-user screen first. Its result re-enters initScreen
        // through onActivityResult once the user is signed in.
        if (userSession.isLoggedIn()) {
            binding.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
            binding.addButton.setOnClickListener(
                    new ButtonClickListener(this, 14));
            binding.sendButton.setOnClickListener(new ActionClickListener(this, 16));

            // Each run resets the list to the single placeholder, so photos picked before sign-in
            // are discarded.
            photoComments = new ArrayList<>();
            photoComments.add(new AddToPhotoCommentData("", false));

            setupPhotoList();

            viewModel.ratingLiveData.observe(this, new FeedbackObserver(this, 0));

            viewModel.message.observe(this, new FeedbackStateObserver(this, 0));

            viewModel.isLoading.observe(this, new StateObserver(this, 8));

            viewModel.isSuccess.observe(this, new ErrorObserver(this, 13));

            viewModel.submitError.observe(this, new ValueObserver(this, 7));

            viewModel.isPhotoAttached.observe(this, new UpdateObserver(this, 10));

            viewModel.isCommentValid.observe(this, new ListObserver(this, 11));

            viewModel.isRatingValid.observe(this, new FeedbackObserver(this, 1));

            viewModel.isFormReady.observe(this, new FeedbackStateObserver(this, 1));

        } else {
            startActivityForResult(new Intent(this, CheckUserActivity.class),
                    ActivityResultCode.REDIRECT_TO_FEEDBACK.get());
        }
        // Runs on both branches, so the rating, comment, photo and send views start hidden.
        setContentVisible(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This matches on the request code whatever the result, so initScreen runs again after the
        // check-user screen closes. If the user is still signed out, this screen closes.
        if (requestCode == ActivityResultCode.REDIRECT_TO_FEEDBACK.get()) {
            if (userSession.isLoggedIn()) {
                initScreen();
            } else {
                finish();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (hasPhotoSlots()) {
                Uri imageURI = data.getData();
                AddToPhotoCommentData addPhoto = new AddToPhotoCommentData(imageURI.getPath(), true);
                photoComments.add(addPhoto);
                setupPhotoList();
            } else {
                showMessage(getString(R.string.you_can_add_up_to_3_photo));
            }
        } else if (resultCode == 64 && data != null) {
            data.getStringExtra("extra.error");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logScreen(logTag);
        if (!DeviceUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // binding is assigned before setViewModel and before initScreen uses its views.
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_product_feedback_screen);


        viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);

        binding.setViewModel(viewModel);

        // feedbackId is set before initScreen runs, so the observers registered there see a view
        // model that already knows the product.
        String productCode = getIntent().getStringExtra("productCode");
        viewModel.feedbackId = productCode;

        // toolbar
        binding.toolbarLayout.toolbar.setTitle(getString(R.string.evaluate_the_product));
        binding.toolbarLayout.toolbar.setOnClickListener(
                new NavigationClickListener(this, 10));

        // A missing productCode closes the screen without calling initScreen, so no listeners or
        // observers are attached.
        if (getIntent() == null || getIntent().getStringExtra("productCode") == null) {
            finish();
        } else {
            initScreen();

        }
    }

    /**
     * True while the list holds 3 entries or fewer, counting the initial non-photo entry. For
     * example, that entry plus 3 photos is 4 entries, which returns false.
     */
    public final boolean hasPhotoSlots() {
        return photoComments.size() < 4;
    }

    /**
     * Each call sets a new layout manager and a new adapter over the same photoComments list.
     * Because reverseLayout is true, the first entry, the placeholder, is laid out at the end of
     * the horizontal row.
     */
    public final void setupPhotoList() {
        binding.photoList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, true));
        PhotoCommentAdapter addPhotoCommentsAdapter =
                new PhotoCommentAdapter(photoComments, PhotoCommentType.ADD_PHOTO, this);
        binding.photoList.setAdapter(addPhotoCommentsAdapter);
    }

    @Override
    public void onPhotoClick(AddToPhotoCommentData element, int position) {
        // Only entries marked as photos are sent to the gallery. The page number is the clicked
        // photo's index in that list.
        ArrayList<String> urlList = new ArrayList<>();
        for (AddToPhotoCommentData addPhoto : photoComments) {
            if (addPhoto.isPhoto()) {
                urlList.add(addPhoto.getPath());
            }
        }
        Intent i = new Intent(this, ProductDetailFullScreenGallery.class);
        i.putExtra("BUNDLE_IMAGE_URL_LIST", urlList);
        // indexOf returns the first matching path, so if two photos share a path, both open at the
        // first one's page. Clicking the placeholder gives -1, since its path "" is not in
        // urlList.
        i.putExtra("BUNDLE_IMAGE_PAGE_NUMBER", urlList.indexOf(element.getPath()));
        startActivity(i);
    }

    /**
     * The eight views are toggled together. The rating bar, add button, toolbar and photoWarning
     * keep their own visibility.
     */
    public final void setContentVisible(boolean visible) {
        binding.ratingText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.titleText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.commentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.commentText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.photoList.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.photoTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.photoInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.sendButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void showMessage(String message) {
        // postDelayed runs a c1_2, built with this activity, the message and 19, on the UI thread
        // about 100 ms later.
        binding.container.postDelayed(
                new c1_2(this, message, 19), 100);
    }


}
