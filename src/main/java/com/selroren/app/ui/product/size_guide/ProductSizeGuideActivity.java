/*
 * Shows a size guide: it inflates the layout binding, reads a list of size strings and a flag from
 * the launching intent, and hands the list to a SizeGuideAdapter on the guide list view. An
 * empty-state view appears when the list has no entries, and the extra guide button is made
 * visible only when the flag is set. Phones are locked to portrait before any layout work.
 */
package com.selroren.app.ui.product.size_guide;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selroren.app.R;

import databinding.ActivityProductSizeGuideBinding;

import device.DeviceUtils;

import java.util.ArrayList;

import listeners.ActionClickListener;
import listeners.ClickHandler;
import listeners.ClickHandler2;

import sizeguide.SizeGuideAdapter;

import sizeguidebase.BaseSizeGuideActivity;

public class ProductSizeGuideActivity extends BaseSizeGuideActivity {
  public static final int DEFAULT_INDEX = 0;
  public ActivityProductSizeGuideBinding binding;
  public ArrayList<String> sizeList = new ArrayList<>();
  /**
   * Stays false unless the intent carries the list extra, because the flag is read only inside
   * that branch.
   */
  public boolean showSutyen = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (!DeviceUtils.isTablet(this)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    binding = (ActivityProductSizeGuideBinding) ViewDataBinding.inflateInternal(
        getLayoutInflater(), R.layout.activity_product_size_guide, null, false, null);

    // If the intent has the flag but no list, both the empty default list and the false flag are
    // kept.
    if (getIntent().getStringArrayListExtra("list") != null) {
      sizeList = getIntent().getStringArrayListExtra("list");
      showSutyen = getIntent().getBooleanExtra("isSutyen",false);
    }

    setContentView(binding.e);

    // DEFAULT_INDEX is 0, so this tests for an empty list; the adapter is still created and given
    // that empty list below.
    if(sizeList.size()==DEFAULT_INDEX) {
      binding.emptyView.setVisibility(View.VISIBLE);
    }
    SizeGuideAdapter adapter = new SizeGuideAdapter(this, sizeList);
    binding.sizeGuideList.setAdapter(adapter);

    binding.backButton.setOnClickListener(new ClickHandler(this, 13));

    if (showSutyen==true){
      binding.sutyenGuideButton.setVisibility(View.VISIBLE);
    }

    binding.measuringGuideButton.setOnClickListener(new ClickHandler2(this, 19));


    binding.sutyenGuideButton.setOnClickListener(new ActionClickListener(this, 18));

  }
}
