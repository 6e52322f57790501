/*
 * Hosts the product image pager and the badge list for the product details page, filling both from
 * the public imageUrls and productBadges fields when its view is created. The caller must assign
 * those fields before onCreateView runs, because they are read only there. An empty list leaves
 * its view without an adapter. Page scrolls are reported through currentPosition as 1-based
 * numbers.
 */
package com.selroren.app.ui.product.detail;

import util.ValueUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selroren.app.R;
import com.selroren.app.di.template.model.ProductDetailsResponse;

import gallery.ProductImagePagerAdapter;

import badge.ProductBadgeAdapter;

import java.util.ArrayList;

public class ProductDetailsImageViewPagerFragment extends Fragment {
	public ViewPager2 viewPager;
	public RecyclerView badgesRecyclerView;
	/**
	 * Read once in onCreateView; assigning a new list after the view exists does not reach the
	 * pager.
	 */
	public ArrayList<String> imageUrls;
	public ArrayList<ProductDetailsResponse.ProductBadge> productBadges;
	public MutableLiveData<Integer> currentPosition = new MutableLiveData<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_product_details_image_view_pager, container, false);

		viewPager = rootView.findViewById(R.id.product_details_image_view_pager);
		badgesRecyclerView = rootView.findViewById(R.id.rcSelrorenBadges);

		// The page callback and the adapter are attached only when there are images, so an empty
		// gallery reports no position at all.
		if (ValueUtils.isNotEmpty(this.imageUrls)) {
			this.viewPager.c.a.add(new ViewPager2.OnPageChangeCallback() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					// Passes position + 1 to currentPosition, so the first image (position 0)
					// gives 1 and the third gives 3. onPageScrolled fires many times during a
					// drag, so the same number can be passed repeatedly.
					currentPosition.i(position + 1);
				}
			});

			viewPager.setAdapter(new ProductImagePagerAdapter(A(), imageUrls, false, null));
		}

		if (ValueUtils.isNotEmpty(this.productBadges)) {
			badgesRecyclerView.setAdapter(new ProductBadgeAdapter(productBadges));
		}

		return rootView;
	}
}
