/*
 * Shows the membership-deactivation screen. It styles the toolbar white-on-primary, connects the
 * deactivate, back and close buttons to listener objects, and observes the view model's loading
 * flag through a FunctionObserver that wraps LoadingStateCallback. The view model comes from
 * ViewModelLazy with store, factory and extras producers bound to this activity. The first
 * getViewModel call creates or fetches it, and later calls reuse it. logoutAndRestart clears the
 * session and then starts the splash screen in a new task.
 */
package com.selroren.app.ui.profile.deactive_membership;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import com.selroren.app.R;
import com.selroren.app.ui.splash.SplashScreenActivity;

import compat.ResourceCompat;

import databinding.ActivityDeactiveMembershipBinding;

import jvminternal.ClassReflection;

import kotlincore.LazyValue;

import listeners.ClickHandler;
import listeners.NavigationClickListener;
import listeners.SearchBoxClickListener;

import membershipbase.BaseDeactiveMembershipActivity;

import session.LetMeKnowStore;

/**
 * DeactiveMembershipActivity
 * - Screen for disabling the user's membership.
 */
public final class DeactiveMembershipActivity extends BaseDeactiveMembershipActivity {

    // =====================
    // DEFAULT VALUES
    // =====================
    public static final int DEFAULT_INDEX = 0;

    // Binding gives access to XML views
    public ActivityDeactiveMembershipBinding binding;

    public boolean deactivationDone;

    public boolean pendingDeactivation;

    // ViewModel (by delegate - property gibi)
    public final LazyValue<DeactiveMembershipViewModel> viewModelDelegate =
            new ViewModelLazy<>(
                    ClassReflection.getKotlinClass(DeactiveMembershipViewModel.class),
                    new ViewModelStoreProducer(this),          // ViewModelStore
                    new ViewModelFactoryProducer(this),        // Factory              -> VM nasıl oluşturuluyor?
                    new ViewModelExtrasProducer(null, this)    // Extras               -> Ekstra veriler
            );

    // =====================
    // LIFECYCLE
    // =====================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deactive_membership);
        binding = (ActivityDeactiveMembershipBinding) DataBindingUtil.setContentView(this, R.layout.activity_deactive_membership);

        // Toolbar (top bar) setup
        binding.toolbar.toolbarLayout.setBackgroundColor(ResourceCompat.getColor(this, R.color.colorPrimary));
        // The white back arrow and white title are set to show against the primary-colored toolbar
        // background above.
        binding.toolbar.backButton.setImageDrawable(ResourceCompat.getDrawable(this, R.drawable.navigation_back_arrow_white));
        binding.toolbar.titleText.setText(getString(R.string.disable_membership));
        binding.toolbar.titleText.setTextColor(ResourceCompat.getColor(this, R.color.white));

        // Disable membership button
        binding.disableMembershipButton.setOnClickListener(new SearchBoxClickListener(this, 20));

        // Back icon
        binding.toolbar.backButton.setOnClickListener(new NavigationClickListener(this, 12));

        // Close button
        binding.closeButton.setOnClickListener(new ClickHandler(this, 14));

        // =====================
        // OBSERVERS
        // =====================
        getViewModel().loading.observe(this, new FunctionObserver(new LoadingStateCallback(this)));
    }

    public final ActivityDeactiveMembershipBinding getBinding() {
        return binding;
    }

    /**
     * Logout flow:
     * - Clear user data
     * - Navigate to splash
     * - Finish current activity
     */
    public final void logoutAndRestart() {
        // The session is cleared before the splash screen is started, so the splash begins with no
        // logged-in user data.
        LetMeKnowStore.getInstance().logout();
        Intent intent = new Intent(this, SplashScreenActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing activities in the task, so
        // pressing back from the splash cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        c().d();
    }

    public final DeactiveMembershipViewModel getViewModel() {
        // The first call builds or retrieves the view model through the three producers; after
        // that the lazy value returns the cached instance.
        return viewModelDelegate.getValue();
    }
}
