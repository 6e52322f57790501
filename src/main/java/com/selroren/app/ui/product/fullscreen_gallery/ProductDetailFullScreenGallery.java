package com.selroren.app.ui.product.fullscreen_gallery;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import callbacks.ItemCallback;

import collections.CollectionUtils;

import com.selroren.app.R;

import databinding.ActivityProductDetailFullscreenGalleryBinding;

import gallery.ImageSliderAdapter;

import gallerybase.BaseGalleryActivity;

import helpers.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import listeners.ActionClickListener;
import listeners.ClickHandler;
import listeners.ClickHandler2;

/**
 * Full-screen pager for the product images, opened with a URL list and a starting page in the
 * intent extras.
 */
public final class ProductDetailFullScreenGallery extends BaseGalleryActivity {
	public static final int DEFAULT_INDEX = 0;
	public List<String> imageUrls;
	public int currentPage;
	public ActivityProductDetailFullscreenGalleryBinding binding;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Bind activity layout with Ui elements
		setContentView(R.layout.activity_product_detail_fullscreen_gallery);
		binding = (ActivityProductDetailFullscreenGalleryBinding) DataBindingUtil.setContentView(this, R.layout.activity_product_detail_fullscreen_gallery);

		// Handle data from intent
		if (getIntent().getExtras() != null) {
			// With no extras or no list, imageUrls stays null and nothing below is wired up, so
			// the screen shows no images.
			ArrayList<String> tempArrayList = getIntent().getExtras().getStringArrayList("BUNDLE_IMAGE_URL_LIST");
			if (tempArrayList != null) imageUrls = CollectionUtils.toList(tempArrayList);
		}

		final int DEFAULT_PAGE = 0;
		// Read separately from the list and falls back to 0 when the extra is missing.
		currentPage = getIntent().getIntExtra("BUNDLE_IMAGE_PAGE_NUMBER", DEFAULT_PAGE);

		// Buttons, adapter and callbacks are set up only for a non-empty list.
		if (ValueUtils.isNotEmpty(imageUrls)) {

			// Firstly, set up what will happen when current page changes
			binding.viewPager.c.a.add(new ViewPager2.OnPageChangeCallback() {
				@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					// Stores position plus one, so scrolling on the page at index 2 sets
					// currentPage to 3.
					currentPage = position + 1;
				}
			});

			// Secondly, set up image list when the page is created
			if (imageUrls != null) {
				// The adapter gets its own copy of the list. Swiping is turned off below, so the
				// previous and next buttons are the only way to move between pages.
				binding.viewPager.setAdapter(new ImageSliderAdapter(this, new ArrayList<>(imageUrls), true, new ItemCallback(this, 28)));
				// Disable view pager user interaction
				binding.viewPager.setUserInputEnabled(false);
				// Set to current page selected from the product image list
				binding.viewPager.setCurrentItem(currentPage);
			}

			// Gallery button click handlers
			binding.previousButton.setOnClickListener(new ClickHandler(this, 12));
			binding.nextButton.setOnClickListener(new ClickHandler2(this, 18));
			binding.closeButton.setOnClickListener(new ActionClickListener(this, 17));

			// Hide the navigation buttons if there is only one image in the gallery
			if (imageUrls != null && imageUrls.size() == 1) {
				// A single image needs no arrows or indicator. An empty list never reaches this
				// point.
				binding.previousButton.setVisibility(View.GONE);
				binding.nextButton.setVisibility(View.GONE);
				binding.pageIndicator.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Null until onCreate has run.
	 */
	public final ActivityProductDetailFullscreenGalleryBinding getBinding() {
		return binding;
	}
}
