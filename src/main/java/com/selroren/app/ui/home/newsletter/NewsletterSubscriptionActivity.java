/*
 * Collects a newsletter subscription. The email from the starting intent is copied into the field,
 * the toolbar becomes the action bar, and a consent checkbox listener and a submit handler are
 * wired. The activity observes isSending and isSubscribed from the view model and messages from
 * its base class. Any toolbar menu item, the up arrow included, leads to back navigation.
 */
package com.selroren.app.ui.home.newsletter;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.ViewModelProvider;

import ar.ResultObserver;

import com.selroren.app.R;

import dr.CheckedChangeHandler;

import hs.ToolbarState;

import mo.NewsletterSubscriptionBinding;

import n6.ClickDispatcher;

import no.ViewModelObserver;

import pt.DeviceUtils;

import wr.SubscriptionBaseActivity;

import zq.ToggleObserver;

public class NewsletterSubscriptionActivity extends SubscriptionBaseActivity {

    public NewsletterSubscriptionBinding binding;
    /**
     * Starts as an empty string, but onCreate replaces it with the intent extra, which is null
     * when the caller sent no email.
     */
    public String email = "";
    public NewsletterPagerViewModel viewModel;
    public ToolbarState toolbarState;
    public t0_2 fragmentSupport;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!DeviceUtils.isTablet(this)) setRequestedOrientation(1);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newsletter_subscription);
        viewModel = new ViewModelProvider(this).get(NewsletterPagerViewModel.class);
        email = getIntent().getStringExtra("email");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().n(true);
        getSupportActionBar().m(true);
        getSupportActionBar().n(false);
        binding.emailField.setText(email);
        // <editor-fold defaultstate="collapsed" desc="Listeners">
        binding.consentCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(this, 2));
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="Observers">
        viewModel.isSending.observe(this, new ResultObserver(this, 9));
        viewModel.isSubscribed.observe(this, new ToggleObserver(this, 5));
        // messages is not declared in NewsletterPagerViewModel, so it comes from BaseViewModel.
        viewModel.messages.observe(this, new ViewModelObserver(this, 11));
        // </editor-fold>

        binding.submitButton.setOnClickListener(new ClickDispatcher(this, 12));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item, not only home, runs onBackPressed before the superclass sees it;
        // the superclass result is returned unchanged.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
