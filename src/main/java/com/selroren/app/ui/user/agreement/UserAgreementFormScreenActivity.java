/*
 * Shows the agreement and privacy consent screen shown during registration. onCreate inflates the
 * data-bound layout and gets an activity-scoped UserAgreementFormViewModel. It then wires the two
 * checkboxes, the confirm button and the clickable phrases of the agreement and newsletter texts
 * to listener objects. It also observes the view model's terms-accepted, user-action and error
 * LiveData for as long as the activity is started. showFragment and hideLoading switch the shared
 * fragment container on and off, and onBackPressed returns resultIntent to the caller once
 * resultOk has been set to true.
 */
package com.selroren.app.ui.user.agreement;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.selroren.app.R;

import actions.ScreenClickListener;
import actions.SpanClickAction;

import agreementui.AgreementBaseActivity;
import agreementui.LinkTextClickListener;
import agreementui.OnClickHandler;
import agreementui.TermsTextClickListener;
import agreementui.TextClickListener;

import analytics.Analytics;

import checks.CheckedChangeHandler;
import checks.CheckedChangeHandler2;

import databinding.ActivityNewRegistrationAgreementAndPrivacyBinding;

import dialogs.LoadingDialog;

import network.ViewModelObserver;

import observers.StateObserver;

import registerui.RegistrationClickListener;

import utils.ActivityResultCode;
import utils.DeviceUtils;
import utils.TextLinkUtils;

import watchers.LiveDataObserver;

/**
 * Screen activity whose public fields are read and written by the listener and observer objects
 * created in onCreate, each of which receives this activity.
 */
public class UserAgreementFormScreenActivity extends AgreementBaseActivity {

    public static final int NO_RESULT = 0;
    /**
     * Screen name sent to Analytics.trackScreen on every onCreate.
     */
    public String logTag = "UserAgreementFormScreenActivity.class";
    /**
     * Gate for onBackPressed: while false, Back does nothing.
     */
    public boolean resultOk = false;
    /**
     * Starts as an empty intent and is handed to setResult unchanged unless other code replaces
     * it.
     */
    public Intent resultIntent = new Intent();

    public ActivityNewRegistrationAgreementAndPrivacyBinding binding;
    public UserAgreementFormViewModel viewModel;
    /**
     * Overwritten by each showFragment call, so it only ever holds the most recent transaction.
     */
    public FragmentTransaction fragmentTransaction;
    public LoadingDialog progressDialog;
    public View rootView;


    /**
     * Puts the fragment into the container with the given id, adding it when the container is
     * empty and replacing the current fragment otherwise, and then makes the container visible.
     */
    public final void showFragment(int layout, Fragment fragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            // Without this check, replace on an empty container would still work, but add keeps
            // the first insertion explicit; a second call with a new fragment takes the replace
            // branch.
            if (fragmentManager.findFragmentById(layout) == null) {
                fragmentTransaction.add(layout, fragment, null);
            } else {
                fragmentTransaction.replace(layout, fragment);
            }
            // The transaction goes onto the back stack with no name, so each showFragment call
            // adds one entry.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // This runs even when the transaction failed, so the container can become visible while it
        // is still empty.
        binding.fragmentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.trackScreen(logTag);

        // Phones are locked to portrait, while tablets keep their normal rotation.
        if (!DeviceUtils.isTablet(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // binding must be assigned before any line below reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_registration_agreement_and_privacy);
        // Scoping to this activity lets the same view model instance survive configuration changes
        // such as rotation on tablets.
        viewModel = new ViewModelProvider(this).get(UserAgreementFormViewModel.class);

        binding.toolbar.title.setVisibility(View.GONE);
        binding.toolbar.logo.setVisibility(View.VISIBLE);

        binding.agreementCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(this, 3));
        binding.newsletterCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler2(this, 4));
        binding.confirmButton.setOnClickListener(new OnClickHandler(this, 0));

        // Each addLink call pairs one string resource with its own click listener on the same
        // TextView, and agreementText receives five such pairs.
        TextLinkUtils.addLink(binding.agreementText,
                new Pair<>(getString(R.string.register_kvkk_new_membership_clarification),
                        new TextClickListener(this, 0)));
        TextLinkUtils.addLink(binding.agreementText,
                new Pair<>(getString(R.string.register_terms_bold_text),
                        new TermsTextClickListener(this, 0)));
        TextLinkUtils.addLink(binding.agreementText,
                new Pair<>(getString(R.string.regster_kvkk_new_open_consent),
                        new RegistrationClickListener(this, 1)));
        TextLinkUtils.addLink(binding.agreementText,
                new Pair<>(getString(R.string.register_kvkk_new_small_text),
                        new SpanClickAction(this, 26)));
        TextLinkUtils.addLink(binding.agreementText,
                new Pair<>(getString(R.string.register_kvkk_new_end_text),
                        new LinkTextClickListener(this, 1)));

        // newsletterText gets three phrase and listener pairs, built in the same way as the
        // agreement text.
        TextLinkUtils.addLink(binding.newsletterText,
                new Pair<>(getString(R.string.newsletter_info_partial_text),
                        new ScreenClickListener(this, 27)));
        TextLinkUtils.addLink(binding.newsletterText,
                new Pair<>(getString(R.string.register_etk_info_first_text),
                        new OnClickHandler(this, 1)));
        TextLinkUtils.addLink(binding.newsletterText,
                new Pair<>(getString(R.string.register_etk_info_end_text),
                        new LinkTextClickListener(this, 0)));

        // Observers are tied to this activity's lifecycle, so they get updates only while it is
        // started and are removed on destroy.
        viewModel.termsAcceptedLiveData.observe(this, new StateObserver(this, 21));
        viewModel.userActionState.observe(this, new ViewModelObserver(this, 23));
        viewModel.errorLiveData.observe(this, new LiveDataObserver(this, 16));
    }

    /**
     * Hides the fragment container that showFragment made visible, after calling W on the support
     * fragment manager.
     */
    public final void hideLoading() {
        getSupportFragmentManager().W();
        binding.fragmentContainer.setVisibility(View.GONE);
    }

    /**
     * Shows the base activity's error dialog with a fixed registration-failed title and the given
     * message; both trailing arguments are null.
     */
    public final void showRegistrationError(String registerErrorMessage) {
        showErrorDialog(
                getString(R.string.user_registration_failed_title),
                registerErrorMessage,
                null,
                null
        );
    }

    // Back only leaves the screen once a result is ready
    @Override
    public void onBackPressed() {
        if(resultOk) {
            // RESPONSE_TO_REGISTER is one of the two result codes that UserLoginAtCheckoutActivity
            // accepts in its onActivityResult.
            setResult(ActivityResultCode.RESPONSE_TO_REGISTER.get(), resultIntent);
            finish();
        }
    }
}
