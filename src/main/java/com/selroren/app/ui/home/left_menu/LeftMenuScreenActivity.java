/*
 * Builds the side menu screen. It logs the screen, locks phones to portrait, inflates the bound
 * layout and hands the DataHolder item list to the view model's menuItems through k. It then wires
 * the close button and six section buttons to click handlers, each given this activity. On first
 * creation it adds the newsletter and help fragments to their containers, and it posts a task to
 * the main thread 200 ms later. Menu selections come back through onItemSelected, which opens the
 * chosen page.
 */
package com.selroren.app.ui.home.left_menu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.selroren.app.R;
import com.selroren.app.data.ExpandableItem;

import dm.ItemSelectListener;

import gp.Analytics;
import gp.DataHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ld.ClickHandler;

import mo.LeftMenuScreenBinding;

import n6.ClickAdapter;
import n6.ClickDispatcher;
import n6.ClickForwarder;
import n6.ClickRelay;
import n6.ClickRouter;
import n6.SearchBoxClickListener;

import pt.DeviceUtils;

import rr.BaseActivity;
import rr.Observers;

import sr.HowCanMeHelpFragment;

import wr.NewsletterFragment;

public class LeftMenuScreenActivity extends BaseActivity implements ItemSelectListener.OnItemSelected {

    /**
     * Screen name passed to Analytics.logScreen when the activity is created.
     */
    public String tag = "LeftMenuScreenActivity.class";
    public LeftMenuScreenFragmentViewModel viewModel;
    public LeftMenuScreenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logScreen(tag);
        // Orientation 1 is portrait on Android; tablets skip this call and keep the orientation
        // the system chooses.
        if (!DeviceUtils.isTablet(this)) setRequestedOrientation(1);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_left_menu_screen);
        viewModel = new ViewModelProvider(this).get(LeftMenuScreenFragmentViewModel.class);
        binding.versionText.setText(getString(R.string.app_name) + " v2.4.8");
        LeftMenuScreenFragmentViewModel model = viewModel;
        // Throws NullPointerException before any menu data is touched if the view model has no
        // repository; its constructor always assigns one.
        Objects.requireNonNull(model.repository);
        // The menu content comes from the DataHolder singleton, not from the view model's
        // repository.
        ArrayList<ExpandableItem> items = DataHolder.getInstance().items;
        model.menuItems.k(items);
        // <editor-fold defaultstate="collapsed" desc="Observers">
        viewModel.menuItems.observe(this, Observers.INSTANCE);
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="Listeners">
        ((AppCompatImageButton) findViewById(R.id.close_screen)).setOnClickListener(new ClickRelay(this, 8));
        // </editor-fold>
        if (savedInstanceState == null) {
            // Fragments are added only when there is no saved state, because after recreation the
            // fragment manager restores them itself and adding them again would stack duplicates
            // in the containers.
            getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).add(R.id.newsletter_container, new NewsletterFragment(this)).commit();
            getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).add(R.id.how_can_me_help_container, new HowCanMeHelpFragment()).commit();
            // The divider is hidden only on this first-creation path; a recreated activity shows
            // it as the layout declares.
            binding.divider.setVisibility(View.GONE);
        }
        binding.newsletterButton.setOnClickListener(new ClickDispatcher(this, 10));
        binding.helpButton.setOnClickListener(new ClickRouter(this, 10));
        binding.lookbookButton.setOnClickListener(new ClickHandler(this, 13));
        binding.newsroomButton.setOnClickListener(new ClickForwarder(this, 16));
        binding.contactButton.setOnClickListener(new SearchBoxClickListener(this, 14));
        binding.shopButton.setOnClickListener(new ClickAdapter(this, 6));
        // The task runs on the main thread 200 milliseconds after onCreate and holds a reference
        // to this activity until it runs.
        new android.os.Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.i_2(this, 14), 200);
    }

    @Override
    public void onItemSelected(List<ExpandableItem> items, Integer selectedPosition) {
        // selectedPosition is unboxed, so a null position throws NullPointerException, and an
        // index outside items throws IndexOutOfBoundsException.
        ExpandableItem selectedItem = items.get(selectedPosition);
        // The item's id is turned into a string and passed with its title to openPage, inherited
        // from BaseActivity.
        openPage(selectedItem.getId().toString(), selectedItem.getTitle());
    }

}
