/*
 * Hosts the app's main screen: a bottom navigation bar, a search box card, an app bar and one
 * fragment container, with HomeFragment shown first. onCreate wires MainViewModel observers, opens
 * a deep link from the intent or from a cached preference, dispatches a notification payload,
 * loads the category list, installs back handling and may prompt for gender. onActivityResult and
 * handleDeepLinkPath turn results and URL paths into tab selections, guide launches or search
 * fragments. currentFragment is shared state: showSearchFragment and the back callback keep it in
 * step with the container, and updateAppBarVisibility and the back callback read it to decide what
 * to do.
 */
package com.selroren.app.ui.home;

import ah.ValueUtils;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.m_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import ar.ViewModelObserver;

import bf.DeepLinkHandler;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selroren.app.R;
import com.selroren.app.data.interfaces.SelectedFragmentListener;
import com.selroren.app.data.persona.NotificationResponse;
import com.selroren.app.new_ui.product.guide.GuideActivity;
import com.selroren.app.new_ui.user.check_user.CheckUserActivity;
import com.selroren.app.ui.product.detail.ProductDetailsScreenActivity;
import com.selroren.app.ui.user.register_for_sm.RegisterForSocialMediaActivity;

import f8.IntentDataHandler;

import gp.Analytics;
import gp.LetMeKnowStore;

import jr.BaseActivity;
import jr.GenderSaveListener;
import jr.MainObserver;
import jr.MainObserver2;

import ld.ClickHandler;

import n1.DialogClickListener;

import n6.SearchBoxClickListener;

import no.WebUrls;

import os.SearchResultsFragment;

import pt.AppPreferences;
import pt.DeviceUtils;
import pt.ErrorReporter;
import pt.NotificationType;

import static pt.ActivityResultCode.REDIRECT_TO_BASKET;
import static pt.ActivityResultCode.REDIRECT_TO_GUIDE;
import static pt.ActivityResultCode.REDIRECT_TO_HOME;
import static pt.ActivityResultCode.REDIRECT_TO_HOME_CATEGORY;
import static pt.ActivityResultCode.REDIRECT_TO_HOME_FAVORITE;
import static pt.ActivityResultCode.REDIRECT_TO_HOME_PROFILE;
import static pt.ActivityResultCode.REDIRECT_TO_LOGIN;
import static pt.ActivityResultCode.RESPONSE_TO_GUIDE;
import static pt.ActivityResultCode.RESPONSE_TO_HOME_PRODUCT_LISTING;
import static pt.ActivityResultCode.RESPONSE_TO_LOGIN;
import static pt.ActivityResultCode.RESPONSE_TO_OVER_EIGHTEEN_AGE;
import static pt.ActivityResultCode.RESPONSE_TO_REGISTER;

import qt.CategoryListController;
import qt.CategoryListLoader;

import ur.HomeFragment;
import ur.ProductListingListener;
import ur.SearchResultsListener;

import mr.CategoriesFragment;

import oi.AddFavorite;
import oi.RemoveFavorite;

import as.BasketFragment;
import ws.UserProfileFragment;
import xs.AccountFragment;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, SelectedFragmentListener, SearchResultsListener, ProductListingListener {
    /**
     * Zero is used as the starting orientation value (matching
     * Configuration.ORIENTATION_UNDEFINED) and as the argument to CategoryListController.create
     * and CategoryListLoader.
     */
    public static final int INITIAL_ZERO = 0;
    /**
     * Passed to Analytics.trackScreen as the screen name when the activity is created.
     */
    public String logTag = "MainActivity.class";
    public MainViewModel viewModel;
    public CardView searchBoxCard;
    public BottomNavigationView bottomNavigation;
    public View mainView;
    public HomeFragment homeFragment;
    public SearchResultsFragment searchFragment;
    public CategoriesFragment categoriesFragment;
    public AccountFragment accountFragment;
    public BasketFragment basketFragment;
    /**
     * The fragment this activity treats as shown. It is set to homeFragment in onCreate, to a new
     * search fragment in showSearchFragment, and to the container's top fragment after a back pop.
     */
    public Fragment currentFragment;
    /**
     * Created from the basket tab in onCreate; updateBasketBadge shows or hides it from the basket
     * count.
     */
    public BadgeDrawable basketBadge;
    public AppPreferences preferences;
    /**
     * Starts at 0. onCreate overwrites it with the current orientation and onConfigurationChanged
     * overwrites it on each change, so observers always see the latest orientation.
     */
    public MutableLiveData<Integer> orientationLiveData = new MutableLiveData<>(INITIAL_ZERO);
    public View mainAppBar;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESPONSE_TO_HOME_PRODUCT_LISTING.get() && data != null) {
            // Search results returned by another screen go through the same path parsing as deep
            // links.
            handleDeepLinkPath(data.getStringExtra("BUNDLE_SEARCH_KEY"), data.getStringExtra("BUNDLE_TITLE_KEY"));
        }
        if (resultCode == REDIRECT_TO_LOGIN.get()) {
            // The login check is started with REDIRECT_TO_HOME_PROFILE as its request code. When
            // it returns with a logged-in user, the profile branch below selects the user tab.
            startActivityForResult(new Intent(this, CheckUserActivity.class), REDIRECT_TO_HOME_PROFILE.get());
        }
        if (resultCode == RESPONSE_TO_GUIDE.get() && data != null) {
            openGuide(data.getStringExtra("bundle_guide_code"));
        }
        if (resultCode == RESPONSE_TO_OVER_EIGHTEEN_AGE.get()) {
            // The top back stack entry is popped only when the over-eighteen confirmation is still
            // missing, so the fragment that asked for it is removed.
            if (!LetMeKnowStore.getInstance().isOverEighteenConfirmed(this)) {
                getSupportFragmentManager().popBackStackImmediate();
            }
        }
        // Everything above has already run by this point, so guide and deep-link results are
        // handled even for a guest.
        if (!userSession.isLoggedIn())
            return;

        if (requestCode == REDIRECT_TO_HOME.get()) {
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
        } else if (requestCode == REDIRECT_TO_BASKET.get()) {
            bottomNavigation.setSelectedItemId(R.id.navigation_basket);
        } else if (requestCode == REDIRECT_TO_HOME_FAVORITE.get()){
            bottomNavigation.setSelectedItemId(R.id.navigation_more);
        } else if (requestCode == REDIRECT_TO_HOME_PROFILE.get()) {
            // Menu item 3 is the user tab. Here it gets the full user name, whereas onCreate uses
            // only the first split part.
            bottomNavigation.getMenu().getItem(3).setTitle(LetMeKnowStore.getInstance().getUser().getUserName());
            bottomNavigation.setSelectedItemId(R.id.navigation_user);
        } else if (requestCode == REDIRECT_TO_HOME_CATEGORY.get()) {
            bottomNavigation.setSelectedItemId(R.id.navigation_categories);
        }

        // After login or register the view model data is reloaded, then a favorite toggle
        // requested before login is replayed for the returned product code.
        if (resultCode == RESPONSE_TO_LOGIN.get() || resultCode == RESPONSE_TO_REGISTER.get()) {
            viewModel.refreshData();

            if (data != null) {
                String pageType = data.getStringExtra("pageType");

                if (pageType != null && pageType.equalsIgnoreCase("redirect_favorite")) {
                    String sku = data.getStringExtra("productCode");
                    // A missing "isFavorite" extra defaults to true, so the product is added
                    // rather than removed.
                    Boolean isFavorite = data.getBooleanExtra("isFavorite", true);

                    if (sku != null) {
                        if (isFavorite != null && isFavorite) {
                            viewModel.favoriteRepository.addFavorite(sku, AddFavorite.CALLBACK);
                        } else {
                            viewModel.favoriteRepository.removeFavorite(sku, RemoveFavorite.CALLBACK);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackScreen(logTag);
        setContentView(R.layout.activity_main);
        this.getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.light_gray));

        // The launch URI is handed to IntentDataHandler before any view or view model setup.
        IntentDataHandler.handle( getIntent().getData(), getApplicationContext() ) ;

        preferences = new AppPreferences(this);
        // The real orientation is recorded before phones are locked to portrait. Tablets are left
        // free to rotate.
        orientationLiveData.setValue(getResources().getConfiguration().orientation);
        if (!DeviceUtils.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The provider is scoped to this activity, so the same MainViewModel instance survives
        // configuration changes. homeFragment is given this instance directly below.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // These observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.redirectToOtherViewClicked.observe(this, new ViewModelObserver(this, 6));
        viewModel.basketCount.observe(this, new MainObserver(this, 1));
        viewModel.favoriteDataResult.observe(this, new MainObserver2(this, 1));
        searchBoxCard = findViewById(R.id.cvSearchBox);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        mainAppBar = findViewById(R.id.main_screen_app_bar);

        bottomNavigation.setOnNavigationItemSelectedListener(this);
        // The home fragment gets the shared view model and becomes currentFragment before
        // switchFragment is called, so later back handling starts from home.
        Bundle homeArguments = new Bundle();
        homeFragment = new HomeFragment();
        homeFragment.viewModel = viewModel;
        homeFragment.setArguments(homeArguments);
        currentFragment = homeFragment;
        switchFragment(homeFragment, this);

        // The cached deep link is read first, but it is used only when the intent carries none.
        // For example, extras with available=true and a non-empty deepLinkData open that link and
        // leave the cache untouched. Otherwise a cached link is opened once and then removed.
        final String deeplinkData = preferences.getString( "PREF_LAST_DEEPLINK_CACHE" ) ; // Deep Link temp caches
        if(null != getIntent().getExtras() && getIntent().getExtras().getBoolean("available", false) && ValueUtils.isNotEmpty(getIntent().getExtras().getString("deepLinkData"))){
            DeepLinkHandler.openDeepLink( this, getIntent().getExtras().getString("deepLinkData") ) ;
        }else{
            if(null != deeplinkData && !deeplinkData.isEmpty()){
                DeepLinkHandler.openDeepLink( this, deeplinkData ) ;
                preferences.editor.remove("PREF_LAST_DEEPLINK_CACHE");
                preferences.editor.apply();
            }
        }

        // A payload URI on the event takes precedence over the event type. Without one, the push
        // is tracked and then routed by type: category, product, or web/custom page.
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("BUNDLE_NOTIFICATION_RESPONSE") != null) {
            NotificationResponse notificationResponse = (NotificationResponse) getIntent().getExtras().getSerializable("BUNDLE_NOTIFICATION_RESPONSE");
            if (notificationResponse != null) {
                try {
                    if (notificationResponse.getEvent() != null && ValueUtils.isNotEmpty(notificationResponse.getEvent().getType())) {

                        String pushType = notificationResponse.getEvent().getType();
                        String pushData = notificationResponse.getEvent().getUri();

                        NotificationResponse.EventDeep eventDeep = notificationResponse.getEvent().getPayload();
                        if (eventDeep != null && ValueUtils.isNotEmpty(eventDeep.getUri())) {
                            openWebPage(eventDeep.getUri(), "");
                        } else {
                            if (ValueUtils.isNotEmpty(pushData)) {
                                DeepLinkHandler.trackDeepLink(this, true, pushData);
                            } else {
                                DeepLinkHandler.trackDeepLink(this, true, null);
                            }

                            if (pushType.equals(NotificationType.CATEGORY.get())) {
                                // A category push of "shoes" becomes "/c/shoes", which
                                // handleDeepLinkPath strips back to "shoes". An empty uri passes
                                // null, so handleDeepLinkPath returns without doing anything.
                                handleDeepLinkPath(ValueUtils.isNotEmpty(pushData) ? "/c/" + pushData : null, notificationResponse.getTitle());
                            } else if (pushType.equals(NotificationType.PRODUCT.get())) {
                                Intent intent = new Intent(this, ProductDetailsScreenActivity.class);
                                intent.putExtra("ProductCodeKey", pushData);
                                startActivity(intent);
                            } else if (pushType.equals(NotificationType.WEB.get()) || pushType.equals(NotificationType.CUSTOM.get())) {
                                openWebPage(pushData, "");
                            }
                        }
                    }
                } catch (Exception e) {
                    ErrorReporter.getInstance().initialize();
                    ErrorReporter.reporter.recordException(e);
                }
            }
        }

        searchBoxCard.setOnClickListener(new SearchBoxClickListener(this, 12));
        // The badge is created here even when nothing is in the basket. updateBasketBadge only
        // toggles its visibility and color.
        basketBadge = bottomNavigation.getOrCreateBadge(R.id.navigation_basket);
        if (bottomNavigation != null) {
            // Any exception while reading the user falls back to the generic profile title for
            // menu item 3.
            try {
                if (LetMeKnowStore.getInstance().isLoggedIn()) {
                    bottomNavigation.getMenu().getItem(3).setTitle(LetMeKnowStore.getInstance().getUser().getUserNameFirstSplit());
                } else {
                    bottomNavigation.getMenu().getItem(3).setTitle(getString(R.string.home_screen_bottom_bar_profile));
                }
            } catch (Exception e) {
                bottomNavigation.getMenu().getItem(3).setTitle(getString(R.string.home_screen_bottom_bar_profile));
            }
        }

        // The controller is created before the loader reads its service. The loaded categories are
        // delivered to a MainObserver bound to this activity.
        CategoryListController.create(INITIAL_ZERO);
        new CategoryListLoader(CategoryListController.instance.service, WebUrls.categoryUrl, INITIAL_ZERO).execute(this, new MainObserver(this, 0));

        viewModel.productEvent.observe(this, new MainObserver2(this, 0));

        // onResume calls refreshData again, so a fresh launch refreshes twice.
        viewModel.refreshData();

        // The callback is registered as enabled and tied to this activity's lifecycle, so it takes
        // over the system back action while the activity is alive.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                int backStackEntryCount = (getSupportFragmentManager().d != null ? getSupportFragmentManager().d.size() : 0);

                // Padding is reapplied before the pop. popBackStackImmediate finishes
                // synchronously, so findFragmentById already returns the newly exposed fragment.
                // currentFragment is replaced only when that lookup finds one.
                if (backStackEntryCount > 0) {  // If the back stack has entries, pop one
                    applyStatusBarPadding();
                    getSupportFragmentManager().popBackStackImmediate();
                    Fragment shownFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (shownFragment != null) {
                        currentFragment = shownFragment;
                    }
                    updateAppBarVisibility();
                } else { // Otherwise return to the home tab or leave the app
                    // With an empty back stack, the profile fragment is handed to
                    // switchFragment(null, ...) rather than changing tabs.
                    if (currentFragment != null && currentFragment instanceof UserProfileFragment) {  // On the user profile fragment simply go back
                        switchFragment(null, MainActivity.this);
                    } else if (bottomNavigation.getSelectedItemId() != R.id.navigation_home && backStackEntryCount == 0) { // Switch to the first tab
                        // The app bar is forced fully opaque and visible because a fade from
                        // another tab may have left it at alpha 0.
                        bottomNavigation.setSelectedItemId(R.id.navigation_home);
                        mainAppBar.setAlpha(1.0f);
                        mainAppBar.setVisibility(View.VISIBLE);
                    } else {
                        // Moving the task to the back keeps this activity alive instead of
                        // finishing it.
                        moveTaskToBack(true);
                    }
                }
            }
        });

        // A mandatory profile redirect launches social-media registration with REDIRECT_TO_LOGIN
        // and skips the gender prompt entirely.
        if (LetMeKnowStore.getInstance().getUser() != null && LetMeKnowStore.getInstance().getUser().getRedirectMandatoryProfilePage() != null && LetMeKnowStore.getInstance().getUser().getRedirectMandatoryProfilePage()) {
            startActivityForResult(new Intent(MainActivity.this, RegisterForSocialMediaActivity.class), REDIRECT_TO_LOGIN.get());
        } else {
            Boolean doYouHaveGender = preferences.getBoolean("doYouHaveGenderSave");
            // The gender prompt appears only for a logged-in user whose gender display name is
            // empty and whose "doYouHaveGenderSave" preference is explicitly false. A null
            // preference skips it.
            if (LetMeKnowStore.getInstance().isLoggedIn() && LetMeKnowStore.getInstance().getUser() != null && ValueUtils.isEmpty(LetMeKnowStore.getInstance().getUser().getGenderDisplayName()) && doYouHaveGender != null && !doYouHaveGender) {
                DialogClickListener saveGenderListener = new DialogClickListener(this, 23);
                Dialog dialog2 = new Dialog(this, R.style.myDialog);
                LayoutInflater inflater2 = this.getLayoutInflater();
                View dialogLayout = inflater2.inflate(R.layout.dialog_question_to_choose_gender, null);
                // The window size, background and gravity are set before the content view is
                // attached.
                dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//Controlling width and height.
                dialog2.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
                dialog2.getWindow().setGravity(Gravity.CENTER);
                dialog2.setContentView(dialogLayout);

                RadioButton radioButtonFemale = dialog2.findViewById(R.id.radioFemale);
                RadioButton radioButtonMale = dialog2.findViewById(R.id.radioMale);
                RadioButton radioButtonUnknow = dialog2.findViewById(R.id.radioUnknown);
                ImageView imgCloseQuestionGender = dialog2.findViewById(R.id.imgCloseQuestionGender);
                AppCompatButton myButtonSaveGender = dialog2.findViewById(R.id.saveGender);

                // The dialog is shown before its listeners are attached. Its views were already
                // looked up after setContentView, so they are not null because of ordering.
                dialog2.show();

                imgCloseQuestionGender.setOnClickListener(new ClickHandler(dialog2, 11));

                // The listener receives all three radio buttons, the dialog to dismiss, and
                // saveGenderListener to pass the chosen value on to.
                GenderSaveListener genderSaveListener = new GenderSaveListener(radioButtonFemale, radioButtonMale, radioButtonUnknow, saveGenderListener, dialog2);
                myButtonSaveGender.setOnClickListener(genderSaveListener);
            }
        }
    }

    /**
     * Static so it can be called with an explicit activity. A count above zero colors and shows
     * the badge; zero or a negative count hides it when the badge exists.
     */
    public static void updateBasketBadge(MainActivity activity, Integer count) {
        if (count > 0) {
            int color = activity.getResources().getColor(R.color.pink_highlight_color);
            activity.basketBadge.setBackgroundColor(color);
            activity.basketBadge.setVisible(true);
        } else if (activity.basketBadge != null) {
            activity.basketBadge.setVisible(false);
        }
    }

    /**
     * On search results already, a fresh fragment is pushed with addFragment, and currentFragment
     * and searchFragment are left as they are. Otherwise the new fragment is stored in
     * searchFragment and becomes currentFragment.
     */
    public void showSearchFragment(String searchKey, String title) {
        if (currentFragment instanceof SearchResultsFragment) {
            SearchResultsFragment fragmentToNavigate = new SearchResultsFragment();
            fragmentToNavigate.searchKey = searchKey;
            fragmentToNavigate.searchResultsListener = this;
            fragmentToNavigate.productListingListener = this;
            addFragment(null, fragmentToNavigate);
        } else {
            searchFragment = new SearchResultsFragment();
            searchFragment.searchKey = searchKey;
            searchFragment.searchResultsListener = this;
            searchFragment.productListingListener = this;
            // An empty container gets add and a filled one gets replace. Both are pushed to the
            // back stack under the class name, so back returns to the previous view.
            if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .addToBackStack(SearchResultsFragment.class.getName())
                        .add(R.id.fragment_container, searchFragment)
                        .commit();
            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .addToBackStack(SearchResultsFragment.class.getName())
                        .replace(R.id.fragment_container, searchFragment)
                        .commit();
            }
            currentFragment = searchFragment;
        }
        updateAppBarVisibility();
    }

    public void updateAppBarVisibility() {
        // Search, categories, basket and account fragments fade the app bar to alpha 0 over 300 ms
        // and then run the m_2 end action. Any other fragment restores the bar at once.
        if (currentFragment instanceof SearchResultsFragment ||
                currentFragment instanceof CategoriesFragment ||
                currentFragment instanceof BasketFragment ||
                currentFragment instanceof AccountFragment
        ) {
            mainAppBar.animate()
                    .alpha(0.0f)
                    .setDuration(300)
                    .withEndAction(new m_2(this, 13))
                    .start();
        } else {
            mainAppBar.setAlpha(1.0f);
            mainAppBar.setVisibility(View.VISIBLE);
        }
    }

    public final void openGuide(String code) {
        Intent guideIntent = new Intent(MainActivity.this, GuideActivity.class);
        guideIntent.putExtra("bundle_guide_code", code);
        // The guide is started for a result with REDIRECT_TO_GUIDE so the returned code reaches
        // onActivityResult.
        startActivityForResult(guideIntent, REDIRECT_TO_GUIDE.get());
    }

    /**
     * Trace: "/c/shoes?sort=new" splits on "/c/" into "" and "shoes?sort=new", the query is cut,
     * and showSearchFragment gets "shoes". "/categories/bags" becomes "bags", and a query there is
     * kept. Empty or null input returns at once.
     */
    public void handleDeepLinkPath(String urlPath, String title) {
        if (ValueUtils.isEmpty(urlPath))
            return;
        if (urlPath.contains("/c/")) {
            String[] parts = urlPath.split("/c/");
            if (parts.length > 1) {
                urlPath = parts[1];
                if (urlPath.contains("?")) {
                    String[] parts2 = urlPath.split("\\?");
                    urlPath = parts2[0];
                }
            }
        } else if (urlPath.contains("/categories/")) {
            String[] parts = urlPath.split("/categories/");
            if (parts.length > 1) {
                urlPath = parts[1];
            }
        }
        // The guide check runs on the path left after category stripping. "x/guide/tips" opens
        // guide "tips". The -1 limit keeps a trailing empty part, so a path ending in "/guide/"
        // opens an empty code.
        if (urlPath.contains("/guide/")) {
            String[] parts = urlPath.split("/guide/", -1);
            openGuide(parts[1]);
        }else if (urlPath.contains("/rehber/")) {
            String[] parts = urlPath.split("/rehber/", -1);
            openGuide(parts[1]);
        } else {
            showSearchFragment(urlPath, title);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int currentOrientation = newConfig.orientation;
        // Only the orientation is republished. The platform delivers this callback just for
        // changes the activity is declared to handle itself.
        orientationLiveData.setValue(currentOrientation);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset the redirect flag
        viewModel.redirectToOtherViewClicked.setValue(false);
        viewModel.refreshData();
    }

    /**
     * Removes the no-limits window flag and all decor padding, undoing what applyStatusBarPadding
     * sets.
     */
    public void clearStatusBarPadding() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    public final void applyStatusBarPadding() {
        // Only applies with a transparent status bar. The decor view is padded at the top by the
        // system "status_bar_height" dimension so content stays below the bar.
        if (getWindow().getStatusBarColor() == Color.TRANSPARENT) {
            int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
            getWindow().getDecorView().setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    public void selectedFragment(Fragment selectedFrag) {
        // Each branch sets icons for menu items 0, 1, 3 and 4; item 2 is never changed here. Any
        // fragment not matched below gets the same icons as home.
        if (selectedFrag instanceof HomeFragment) {
            bottomNavigation.getMenu().getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_tab_home_icon));
            bottomNavigation.getMenu().getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_tab_categories_icon));
            bottomNavigation.getMenu().getItem(3).setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_tab_profile_icon));
            bottomNavigation.getMenu().getItem(4).setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_tab_more_icon));
        } else if (selectedFrag instanceof CategoriesFragment) {
            bottomNavigation.getMenu().getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_icon_home_no_filled));
            bottomNavigation.getMenu().getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_tab_categories_icon_filled));
            bottomNavigation.getMenu().getItem(3).setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_tab_profile_icon));
            bottomNavigation.getMenu().getItem(4).setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_tab_more_icon));
        } else if (selectedFrag instanceof UserProfileFragment) {
            bottomNavigation.getMenu().getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_icon_home_no_filled));
            bottomNavigation.getMenu().getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_tab_categories_icon));
            bottomNavigation.getMenu().getItem(3).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_bottom_tab_profile_filled));
            bottomNavigation.getMenu().getItem(4).setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_tab_more_icon));
        } else if (selectedFrag instanceof BasketFragment) {
            bottomNavigation.getMenu().getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_icon_home_no_filled));
            bottomNavigation.getMenu().getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_tab_categories_icon));
            bottomNavigation.getMenu().getItem(3).setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_tab_profile_icon));
            // The basket fragment marks item 4 with the selected "more" icon.
            bottomNavigation.getMenu().getItem(4).setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_tab_more_icon_selected));
        } else {
            bottomNavigation.getMenu().getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_tab_home_icon));
            bottomNavigation.getMenu().getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_tab_categories_icon));
            bottomNavigation.getMenu().getItem(3).setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_tab_profile_icon));
            bottomNavigation.getMenu().getItem(4).setIcon(ContextCompat.getDrawable(this, R.drawable.bottom_tab_more_icon));
        }
    }
}
