/*
 * Hosts the help screen, which shows either Compose content or a web page for a help url. onCreate
 * reads the url and title from the intent, launches the url through UrlLauncher, wires four
 * view-model LiveData fields to handlers, and lets HelpViewModel.selectSection fill them for that
 * url. It then either shows the Compose content straight away or runs a redirect lookup whose
 * result may open LandingPageActivity; onActivityResult handles what that activity returns. The
 * view model comes from ViewModelLazy fed by the three provider functions, and the binding exists
 * only once onCreate has set the content view. loadPage builds the full web address and loads it
 * in the WebView.
 */
package com.selroren.app.ui.home.help_screen;

import adapters.HelpSectionAdapter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.activity.x_2;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import base.UiState;

import clicks.ClickHandler;

import com.selroren.app.R;
import com.selroren.app.data.ui.main.LandingPageUIData;
import com.selroren.app.di.template.model.InitResponse;
import com.selroren.app.ui.home.landing_page.LandingPageActivity;

import databinding.ActivityHelpScreenBinding;

import dialogs.DialogClickListener;

import helpers.ValueUtils;

import helpscreen.BaseHelpActivity;
import helpscreen.EntriesHandler;
import helpscreen.FetchRedirectCoroutine;
import helpscreen.HelpScreenComposables;
import helpscreen.HelpSpinnerListener;
import helpscreen.HelpWebChromeClient;
import helpscreen.HelpWebViewClient;
import helpscreen.LinkNamesHandler;
import helpscreen.TitleHandler;
import helpscreen.UrlHandler;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import managers.Analytics;

import utils.ActivityResultCode;
import utils.DeviceUtils;
import utils.ErrorReporter;
import utils.LocaleUtils;
import utils.UrlLauncher;

public final class HelpScreenActivity extends BaseHelpActivity {

    public ActivityHelpScreenBinding binding;
    /**
     * Creates the HelpViewModel on its first getValue call from the activity's store, default
     * factory and default creation extras, and returns that same instance afterwards.
     */
    public final Lazy viewModelDelegate;
    public HelpSectionAdapter spinnerAdapter;
    public final String tag = "HelpScreenActivity.class";
    /**
     * While false, onStart makes the web view visible every time the activity starts.
     */
    public boolean pageLoaded;
    public String url;
    public String title;
    public ArrayList<InitResponse.Entries> entries;
    public Integer selectedIndex;
    public static final int NO_INDEX;

    public HelpScreenActivity() {
        super();
        final DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HelpViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(null, this));
    }

    /**
     * The first call creates the view model through the activity's ViewModelStore, so call it no
     * earlier than onCreate.
     */
    public final HelpViewModel getViewModel() {
        return (HelpViewModel)this.viewModelDelegate.getValue();
    }

    /**
     * Throws until onCreate has assigned the binding from setContentView, so no view may be
     * touched before that.
     */
    public final ActivityHelpScreenBinding getBinding() {
        ActivityHelpScreenBinding currentBinding = this.binding;
        if(currentBinding != null) {
            return currentBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets R.anim.nothing as both the enter and exit animation for this screen's opening;
        // finish does the same for closing.
        this.overridePendingTransition(R.anim.nothing, R.anim.nothing);
        super.onCreate(savedInstanceState);
        Analytics.logScreen(Analytics.EventType.HubPages, this.tag);
        // On API 30 and above the window draws behind the navigation bar. The decor view therefore
        // gets a background colour and bottom padding equal to the system navigation bar height,
        // which keeps content above the bar; resetWindowInsets undoes the flag and the padding.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            View decorView = getWindow().getDecorView();
            int backgroundColor = ContextCompat.getColor(this, R.color.light_gray);
            decorView.setBackgroundColor(backgroundColor);

            // Make the app draw behind the navigation bar
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            final Resources resources = getResources();
            final int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the system has no such dimension, and the padding is
            // then skipped.
            if (resourceId > 0) {
                final int height = resources.getDimensionPixelSize(resourceId);
                getWindow().getDecorView().setPadding(0, 0, 0, height);
            }
        }


        // Tablets keep their normal rotation.
        if (!DeviceUtils.isTablet(this)) {
            // Prevent the screen from changing to landscape orientation
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        ViewDataBinding localBinding = DataBindingUtil.setContentView(this, R.layout.activity_help_screen);
        Intrinsics.checkNotNullExpressionValue(localBinding, "setContentView(...)");
        this.binding = (ActivityHelpScreenBinding)localBinding;
        // Kept invisible until one of the branches below decides to show the Compose content.
        this.getBinding().composeContainer.setVisibility(View.INVISIBLE);
        this.getBinding().toolbar.backButton.setOnClickListener(new ClickHandler(this, 7));
        this.getBinding().sectionSpinner.setOnItemSelectedListener(new HelpSpinnerListener(this));
        // Each observer is bound to this activity's lifecycle, so handlers run only while it is
        // started and are removed when it is destroyed.
        LiveData entriesData = this.getViewModel().entries;
        Function1 handler = new EntriesHandler(this);
        entriesData.observe(this, new HelpScreenActivityObserver(handler));
        LiveData titleData = this.getViewModel().title;
        handler = new TitleHandler(this);
        titleData.observe(this, new HelpScreenActivityObserver(handler));
        LiveData urlData = this.getViewModel().url;
        handler = new UrlHandler(this);
        urlData.observe(this, new HelpScreenActivityObserver(handler));
        LiveData linkNamesData = this.getViewModel().linkNames;
        handler = new LinkNamesHandler(this);
        linkNamesData.observe(this, new HelpScreenActivityObserver(handler));
        // When extras exist but lack a key, the field becomes null. String.valueOf below then
        // turns a null url into the text "null" before it reaches selectSection and
        // fixUrlForHelpScreen.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null) {
            this.url = bundle.getString("BUNDLE_URL");
            this.title = bundle.getString("BUNDLE_TITLE_KEY");
        } else {
            // Without extras the title stays null and the default help page path is used.
            this.url = "/help-faq?isWebview=true";
        }

        UrlLauncher launcher = new UrlLauncher(this, url, title, true, true);
        launcher.launch();
        new DialogClickListener(this, 24).attach(launcher.handler);

        // The spinner starts with an empty list.
        this.spinnerAdapter = new HelpSectionAdapter(this, new ArrayList<>());
        this.spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.getBinding().sectionSpinner.setAdapter(this.spinnerAdapter);

        this.getViewModel().selectSection(String.valueOf(this.url));
        // Runs after selectSection, so the intent's title replaces any title the section lookup
        // published, even when the intent's title is null.
        this.getViewModel().title.setValue(this.title);
        this.getBinding().titleText.setText(this.title);

        String fixed = DeviceUtils.fixUrlForHelpScreen(String.valueOf(url));
        // Throws if fixUrlForHelpScreen returns null.
        Intrinsics.checkNotNull(fixed);
        // A url with a slash, question mark or ampersand shows the Compose content at once; a bare
        // key without any of them goes through the redirect lookup instead.
        if(fixed.contains("/") || fixed.contains("?") || fixed.contains("&")) {
            this.resetWindowInsets();
            this.getBinding().composeContainer.setVisibility(View.VISIBLE);
            this.getBinding().progressLayout.setVisibility(View.GONE);
            this.showComposeContent();
        }
        else {
            HelpViewModel model = this.getViewModel();
            String fixedUrl = DeviceUtils.fixUrlForHelpScreen(String.valueOf(url));
            Intrinsics.checkNotNullExpressionValue(fixedUrl, "fixUrlForHelpScreen(...)");
            // Success with non-empty columns opens the landing page, while success with empty
            // columns and the loading state both show the Compose content. An error only swaps the
            // Compose view's content, and a success carrying null data changes nothing.
            Function1<Object, Unit> onRedirectState = state -> {
                if (state instanceof UiState.Success) {
                    LandingPageUIData landingPageUIData = (LandingPageUIData) ((UiState.Success) state).data;
                    if (landingPageUIData != null) {
                        if (!landingPageUIData.getColumns().isEmpty()) {
                            Intent intent = new Intent(this, LandingPageActivity.class);
                            intent.putExtra("BUNDLE_URL", this.url);
                            intent.putExtra("BUNDLE_TITLE", this.title);
                            intent.putExtra("data", landingPageUIData);
                            // onActivityResult does not check this request code; it reacts to the
                            // result code alone.
                            this.startActivityForResult(intent, ActivityResultCode.REDIRECT_TO_LANDING_PAGE.get());
                            this.overridePendingTransition(R.anim.nothing, R.anim.nothing);
                        } else {
                            this.resetWindowInsets();
                            this.getBinding().composeContainer.setVisibility(View.VISIBLE);
                            this.getBinding().progressLayout.setVisibility(View.GONE);
                            this.showComposeContent();
                        }
                    }
                } else if (state instanceof UiState.Loading) {
                    this.resetWindowInsets();
                    this.getBinding().composeContainer.setVisibility(View.VISIBLE);
                    this.getBinding().progressLayout.setVisibility(View.GONE);
                    this.showComposeContent();
                } else if (state instanceof UiState.Error) {
                    this.getBinding().composeView.setContent(HelpScreenComposables.errorContent);
                }

                return Unit.INSTANCE;
            };
            // Starts FetchRedirectCoroutine for the fixed url with onRedirectState as its
            // callback; onCreate returns without waiting for it.
            BuildersKt.launch$default(x_2.F(model), null, null, new FetchRedirectCoroutine(model, fixedUrl, onRedirectState, null), 3, null);
        }
    }

    /**
     * Reverses the API 30+ setup from onCreate by clearing the no-limits flag and removing the
     * bottom padding, so the Compose content is laid out inside the system bars; on older versions
     * it does nothing.
     */
    public final void resetWindowInsets() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
        }
    }

    public final void showComposeContent() {
        this.getBinding().composeView.setContent(HelpScreenComposables.defaultContent);
    }


    /**
     * Only RESPONSE_TO_LANDING_PAGE results are handled, and any other result code leaves the
     * screen as it is. A returned new link is relaunched with an empty title, and a non-empty
     * returned url shows the Compose content. Anything else, including missing data, closes the
     * screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == ActivityResultCode.RESPONSE_TO_LANDING_PAGE.get()) {
            if(data != null && data.getExtras() != null && data.getExtras().getBoolean("BUNDLE_NEW_LINK")) {
                String url = data.getExtras().getString("BUNDLE_URL");
                UrlLauncher launcher = new UrlLauncher(this, url, "", true, true);
                launcher.launch();
            } else {
                if(data != null && data.getExtras() != null && data.getExtras().getString("BUNDLE_URL") != null && ValueUtils.isNotEmpty(data.getExtras().getString("BUNDLE_URL"))) {
                    this.resetWindowInsets();
                    this.getBinding().composeContainer.setVisibility(View.VISIBLE);
                    this.getBinding().progressLayout.setVisibility(View.GONE);
                    this.showComposeContent();
                } else {
                    this.finish();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first.
        if (!this.pageLoaded) {
            this.getBinding().webView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Applies R.anim.nothing after super.finish so the closing transition matches the opening one
     * in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.nothing, R.anim.nothing);
    }

    /**
     * Turns activity.url into the address that is loaded in the web view. A url without a slash is
     * prefixed with the host and the lowercased locale, so help-faq with locale TR becomes the
     * host followed by /tr/help-faq?isWebview=true. /help-faq has path segments and becomes the
     * host followed by /help-faq?isWebview=true. A url already holding http or www only gets the
     * isWebview parameter.
     */
    public static final void loadPage(HelpScreenActivity activity) {
        String urlValue = activity.url;
        String isMobileDryRunConfig = "https://www.selroren.com";
        // activity.url must be non-null here, or this throws before anything loads.
        Intrinsics.checkNotNull(urlValue);
        boolean hasPathSegments;
        if(urlValue.contains("/")) {
            // split drops trailing empty parts, so a url made only of slashes has no segments
            hasPathSegments = urlValue.split("/").length != 0;
        } else {
            hasPathSegments = false;
        }

        if(!hasPathSegments) {
            String userCountryInitials = LocaleUtils.getLocale(activity);
            Intrinsics.checkNotNullExpressionValue(userCountryInitials, "getLocale(...)");
            userCountryInitials = userCountryInitials.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(userCountryInitials, "toLowerCase(...)");
            isMobileDryRunConfig = "https://www.selroren.com/" + userCountryInitials + "/";
        }

        try {
            if(urlValue.contains("?")) {
                // Only the text before the first question mark is compared. With locale TR, the
                // host followed by /tr/?q=1 closes the screen, while the host followed by
                // /tr/faq?q=1 goes on.
                String firstSegment = urlValue.split("\\?")[0];
                String cmsLocale = LocaleUtils.getLocale(activity);
                Intrinsics.checkNotNullExpressionValue(cmsLocale, "getLocale(...)");
                cmsLocale = cmsLocale.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(cmsLocale, "toLowerCase(...)");
                String groupValue = "https://www.selroren.com/" + cmsLocale + "/";
                // The screen is closed and nothing is loaded when the url is the locale home page.
                if(Intrinsics.areEqual(firstSegment, groupValue)) {
                    activity.finish();
                    return;
                }
            }

            // Relative urls get the base chosen above; anything mentioning http or www is treated
            // as already complete.
            if(!urlValue.contains("http") && !urlValue.contains("www")) {
                urlValue = isMobileDryRunConfig + urlValue;
            }

            // Appends the isWebview parameter with an ampersand when a query already exists, and
            // with a question mark otherwise.
            isMobileDryRunConfig = urlValue + (urlValue.contains("?") ? "&isWebview=true" : "?isWebview=true");
            if(isMobileDryRunConfig.contains("tr//tr")) {
                isMobileDryRunConfig = isMobileDryRunConfig.replace("tr//tr", "tr");
            }

            // Drops a slash that sits just before the query, so a full address ending in /tr/ ends
            // in /tr?isWebview=true rather than /tr/?isWebview=true.
            if(isMobileDryRunConfig.contains("/?")) {
                isMobileDryRunConfig = isMobileDryRunConfig.replace("/?", "?");
            }
        } catch (Exception exception) {
            // If any step above throws, the error is reported and the page still loads whatever
            // isMobileDryRunConfig last held, which may be the bare base address.
            ErrorReporter.getInstance().initialize();
            ErrorReporter.reporter.report(exception);
        }

        // JavaScript and DOM storage are turned on and both clients are set before loadUrl, so
        // they apply to this first load.
        activity.getBinding().webView.getSettings().setJavaScriptEnabled(true);
        activity.getBinding().webView.getSettings().setDomStorageEnabled(true);
        activity.getBinding().webView.setWebChromeClient(new HelpWebChromeClient(activity));
        activity.getBinding().webView.setWebViewClient(new HelpWebViewClient(activity));
        WebView webView = activity.getBinding().webView;
        Intrinsics.checkNotNull(isMobileDryRunConfig);
        webView.loadUrl(isMobileDryRunConfig);
    }

    static {
        NO_INDEX = 0;
    }
}
