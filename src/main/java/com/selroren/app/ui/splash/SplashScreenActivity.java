/*
 * Runs the launch screen. onCreate prepares the window, the config store, the checkout session and
 * the in-app update manager, then observes launchLiveData. handleUpdateInfo routes an update-info
 * object to an immediate or flexible update flow, to a snackbar, or to checkConnectionAndProceed.
 * That method records push-notification extras, wires observers on the SplashScreenViewModel and
 * calls its initialize. onActivityResult turns update and login results into a retry, a snackbar,
 * a restart or openMainScreen, which forwards to MainComposeActivity. The viewModel field must be
 * set before checkConnectionAndProceed runs, since that method dereferences it.
 */
package com.selroren.app.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ar.ViewModelObserver;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selroren.app.SelrorenApplication;
import com.selroren.app.R;
import com.selroren.app.data.persona.NotificationResponse;
import com.selroren.app.new_ui.home.MainComposeActivity;

import et.RetryListener;
import et.SplashBaseActivity;
import et.UpdateSnackbarListener;

import gp.Analytics;
import gp.LetMeKnowStore;

import java.util.ArrayList;
import java.util.Objects;

import m1.t_2;

import org.json.JSONObject;

import pt.ActivityResultCode;
import pt.AppPreferences;
import pt.DeviceUtils;
import pt.ErrorLogger;

import q2.CheckoutSession;

import rg.b_2;
import rg.s;

import tq.PaymentRepository;
import tq.TrackEvent;

import tt.PreferencesApi;

import zm.ErrorDialog;

public class SplashScreenActivity extends SplashBaseActivity {

    /**
     * Starting value of pendingFlag.
     */
    public static final int INITIAL_MODE = 0;
    /**
     * Kept from the last handleUpdateInfo call so that onActivityResult can pick, after the update
     * screen returns, between appUpdateManager.b() (values 0 or 11) and the success snackbar.
     */
    public int updateAvailability;
    public SplashScreenViewModel viewModel;
    public b_2 appUpdateManager;
    public Task<rg.a_2> appUpdateInfoTask;
    /**
     * Written only by openMainScreenWithNotification; openMainScreen builds its own local intent
     * of the same name instead.
     */
    public Intent launchIntent;
    /**
     * Filled from the launch intent's extras in checkConnectionAndProceed and forwarded to
     * MainComposeActivity by both open methods.
     */
    public NotificationResponse notification;
    public int pendingFlag = INITIAL_MODE;
    public LetMeKnowStore configManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second launcher MAIN intent arriving while the task already has activities closes this
        // copy; finish() does not return, so the rest of onCreate still runs.
        if(!isTaskRoot()){
            Intent notIntent = getIntent();
            String action = notIntent.getAction();
            if(notIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)){
                finish();
            }
        }

        if(!DeviceUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_splash_screen);
        SelrorenApplication.currentActivity = this;
        Analytics.currentActivity = this;

        // On API 30 and above the window is drawn without layout limits, with a 60 px bottom
        // padding and a light gray background. Passing 0 for APPEARANCE_LIGHT_STATUS_BARS clears
        // that flag.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getDecorView().setPadding(0, 0, 0, 60);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.light_gray));
            // requireNonNull throws if the decor view has no insets controller, instead of failing
            // later on the call.
            Objects.requireNonNull(getWindow().getDecorView().getWindowInsetsController()).setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }

        configManager = LetMeKnowStore.getInstance();
        // The store's callback is cleared before the optional initialize, so a callback left from
        // an earlier screen is not kept for this launch.
        configManager.setCallback(null);
        if(!configManager.isInitialized()) configManager.initialize();
        new AppPreferences(this);

        // Each launch starts the checkout session with a new empty pending list.
        CheckoutSession.getInstance().pendingItems = new ArrayList<>();

        s appUpdateComponent;
        // The shared component is created once per process under the class lock. It uses the
        // application context, or this activity if that is null, and later launches reuse it.
        synchronized (rg.d_2.class) {
            if (rg.d_2.a == null) {
                Context applicationContext = getApplicationContext();
                rg.d_2.a = new s(new t_2(applicationContext == null ? this : applicationContext, 2));
            }
            appUpdateComponent = rg.d_2.a;
        }
        appUpdateManager = (b_2) appUpdateComponent.a.zza();
        // The task is stored, but onResume asks the manager again rather than reading it.
        appUpdateInfoTask = appUpdateManager.d();
        SelrorenApplication.appState.launchLiveData.e(this,new ViewModelObserver(this,21));
    }

    public final void checkConnectionAndProceed() {
        boolean connected = false;
        // Any exception from the connectivity lookup leaves connected false, which leads to the
        // retry dialog.
        try {
            ConnectivityManager mConnectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = mConnectivity.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) connected = true;
        } catch (Exception ignored) {}

        if(connected){
            Bundle extras = getIntent().getExtras();
            // Only launches with extras, such as ones opened from a push notification, build a
            // NotificationResponse; otherwise notification keeps its previous value.
            if(extras != null){
                notification = new NotificationResponse();
                notification.setTitle(extras.getString("title"));
                notification.setBody(extras.getString("body"));
                notification.setIcon(extras.getString("icon"));
                notification.setType(extras.getString("type"));
                notification.setId(extras.getString("id"));
                notification.setUrl(extras.getString("url"));
                notification.setActions(extras.getString("actions"));
                notification.setActions_urls(extras.getString("action_urls"));
                notification.setImage(extras.getString("image"));
                notification.setEvent(extras.getString("event"));

                String sourceType = extras.getString("type");
                String sourceId = extras.getString("id");
                // Records the push source and the current time in the "personaclick.sdk"
                // preferences, overwriting any earlier source.
                getSharedPreferences("personaclick.sdk", MODE_PRIVATE)
                    .edit()
                    .putString("source_type", sourceType)
                    .putString("source_id", sourceId)
                    .putLong("source_time", System.currentTimeMillis())
                    .apply();

                PaymentRepository repository = viewModel.dataSource;
                // JSONObject.put with a null value removes the key. With type "promo" and no id,
                // the payload becomes {"from":"promo"}.
                JSONObject payload = new JSONObject();
                try {
                    payload.put("from", sourceType);
                    payload.put("code", sourceId);
                } catch (Exception ignored) {}
                String payloadJson = payload.toString();
                // Uses the view model's dataSource as read here, before initialize below replaces
                // it.
                PreferencesApi.enqueue(new TrackEvent(repository, sourceType, sourceId, payloadJson));
            }

            CheckoutSession.getInstance().setSession(null);

            // The observers are attached before initialize so that they are in place when the view
            // model starts its work.
            viewModel.screenState.e(this, new zq.NavigationObserver(this,18));
            viewModel.errorLiveData.e(this, new no.ErrorObserver(this,21));
            viewModel.dataState.e(this, new br.LiveDataObserver(this,13));

            viewModel.initialize(configManager);

            FirebaseMessaging.c().f().addOnSuccessListener(new et.FcmTokenListener(this,0));

        } else {
            // With no usable connection, nothing else starts. The dialog's RetryListener gets this
            // activity so the retry can come back here.
            showErrorDialog(getString(R.string.common_try_again_later),new RetryListener(this,0));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is checked before requestCode, so a login result opens the main screen
        // whatever request produced it.
        if(resultCode == ActivityResultCode.RESPONSE_TO_LOGIN.get()){
            openMainScreen();
        } else if(requestCode == ActivityResultCode.REDIRECT_TO_IN_APP_UPDATE.get()) {
            if(resultCode == RESULT_OK){
                // After a successful update screen, stored values 0 or 11 call
                // appUpdateManager.b(); any other value shows the success snackbar without
                // restart.
                if(updateAvailability == 0 || updateAvailability == 11)
                    appUpdateManager.b();
                else
                    showUpdateSnackbar(true,false);
            } else if(resultCode == RESULT_CANCELED || resultCode == 1) {
                // Cancelling continues into the app only when the priority is below 4. For
                // example, a cancel at priority 5, or result code 1 at any priority, shows the
                // error snackbar instead.
                if(resultCode == RESULT_CANCELED && SelrorenApplication.appState.updatePriority < 4)
                    checkConnectionAndProceed();
                else
                    showUpdateSnackbar(false, false);

            } else {
                // Any other result restarts the splash in a fresh task, clearing the current one.
                startActivity(new Intent(getApplicationContext(),SplashScreenActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks for update info again on every resume, so returning from the update screen or the
        // background re-checks the state.
        appUpdateManager.d().addOnSuccessListener(new et.ResumeUpdateListener(this));
    }

    public final void handleUpdateInfo(rg.a_2 updateInfo,boolean isMainUrlChanged) {
        // Stored in the field for onActivityResult to read later.
        updateAvailability = updateInfo.b;
        Integer availableVersionCode = updateInfo.c;
        int installStatus = updateInfo.a;

        // Returns after starting the flow, so no later branch acts on the same info.
        if (installStatus == 3) { startUpdateFlow(updateInfo); return; }

        // When the flag is set, nothing else is done with this info.
        if(isMainUrlChanged) return;

        // update types: 0 = flexible, 1 = immediate
        if (updateAvailability == 11) {
            showUpdateSnackbar(true,true);
        } else if (updateAvailability == 4) {
            checkConnectionAndProceed();
        } else if(SelrorenApplication.appState.updatePriority >= 4 && (updateAvailability == 5 || updateAvailability == 6) && updateInfo.a(1) && installStatus == 2) {
            //priorite app yüksek ise mevcut update ya da indirilmemiş update immediate ile başlat
            startUpdateFlow(updateInfo);
        } else if((SelrorenApplication.appState.updatePriority < 4 && SelrorenApplication.appState.updatePriority >= 4 - 2) && (updateAvailability == 5 || updateAvailability == 6) && updateInfo.a(0) && installStatus == 2) {
            // Example: priority 3, availability 5, flexible allowed and status 2 skips the
            // immediate branch above and continues without updating.
            checkConnectionAndProceed();
        } else if((SelrorenApplication.appState.updatePriority < 4 -2 && SelrorenApplication.appState.updatePriority >= 0) && (updateAvailability == 5 || updateAvailability == 6) && installStatus == 2) {
            checkConnectionAndProceed();
        } else if((SelrorenApplication.appState.updatePriority >= 4 && installStatus == 2 && updateInfo.a(1)) ||
                (installStatus == 2 && availableVersionCode != null && availableVersionCode >= SelrorenApplication.appState.minVersion && updateInfo.a(0))){
            // Example: priority 1, availability 1, status 2, version code 120, minVersion 100 and
            // flexible allowed fails the branches above, and the second alternative here starts
            // startUpdateFlow.
            startUpdateFlow(updateInfo);
        } else if (installStatus == 2 && SelrorenApplication.appState.updatePriority < 4 && updateInfo.a(0)) {
            // Reached with status 2, priority below 4 and flexible allowed. Options of type 0 are
            // built and the update screen is requested with REDIRECT_TO_IN_APP_UPDATE, whose
            // result comes back to onActivityResult.
            try{
                rg.c_2.a_2 optionsBuilder = rg.c_2.c(0);
                optionsBuilder.b(true);
                appUpdateManager.a(updateInfo,SplashScreenActivity.this,optionsBuilder.a(), ActivityResultCode.REDIRECT_TO_IN_APP_UPDATE.get()); // <-- request flexible update
            }catch(Exception e){
                // The logger is initialized before use. After logging, the launch continues so a
                // failed request does not leave the splash stuck.
                ErrorLogger.getInstance().init();
                ErrorLogger.instance.logException(e);

                checkConnectionAndProceed();
            }
        } else {
            checkConnectionAndProceed();
        }
    }

    /**
     * Requests the type-1 update screen with the same request code as the flexible path. Any
     * failure is logged and the launch continues.
     */
    public final void startUpdateFlow(rg.a_2 updateInfo){
        try{
            rg.c_2.a_2 optionsBuilder = rg.c_2.c(1);
            optionsBuilder.b(true);
            appUpdateManager.a(updateInfo,SplashScreenActivity.this,optionsBuilder.a(), ActivityResultCode.REDIRECT_TO_IN_APP_UPDATE.get()); // <-- request immediate update
        }catch(Exception e){
            ErrorLogger.getInstance().init();
            ErrorLogger.instance.logException(e);

            checkConnectionAndProceed();
        }
    }

    public final void showUpdateSnackbar(boolean isSuccess,boolean isRestart){
        // The search starts from rlMainLayout. A CoordinatorLayout or the content FrameLayout ends
        // it at once; any other FrameLayout is kept as a fallback while the walk climbs until
        // there is no parent View.
        View view = findViewById(R.id.rlMainLayout);
        String message = getString(isSuccess ? R.string.in_app_update_download_successfull : R.string.in_app_update_download_error);
        ViewGroup parentGroup = null;
        // Walk up to a CoordinatorLayout or the content FrameLayout to host the snackbar
        while (true) {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
            if (view == null) {
                break;
            }
        }
        // Thrown when neither kind of parent exists on the path to the root.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray styleAttrs = context.obtainStyledAttributes(Snackbar.C);
        int buttonStyle = styleAttrs.getResourceId(0, -1);
        int textStyle = styleAttrs.getResourceId(1, -1);
        styleAttrs.recycle();
        // The material layout is used only when both style attributes resolve; -1 from either
        // falls back to the design layout.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(buttonStyle != -1 && textStyle != -1
                ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parentGroup, false);
        Snackbar bar = new Snackbar(context, parentGroup, contentLayout, contentLayout);
        ((SnackbarContentLayout) bar.i.getChildAt(0)).getMessageView().setText(message);
        bar.k = -2;
        // The button reads continue after success and repeat after failure. The isRestart and
        // isSuccess flags go to UpdateSnackbarListener unchanged.
        String actionText = getString(isSuccess ? R.string.common_continue : R.string.init_error_repeat_button);
        UpdateSnackbarListener actionListener = new UpdateSnackbarListener(this,isRestart,isSuccess);
        TextView actionView = ((SnackbarContentLayout) bar.i.getChildAt(0)).getActionView();
        // The action is shown and clickable only for non-empty text; otherwise it is hidden and
        // its listener cleared.
        if (!TextUtils.isEmpty(actionText)) {
            bar.B = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(actionText);
            actionView.setOnClickListener(new jg.g_2(bar, actionListener, 0));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            bar.B = false;
        }
        int buttonColor = getResources().getColor(R.color.white);
        ((SnackbarContentLayout) bar.i.getChildAt(0)).getActionView().setTextColor(buttonColor);
        // Show the snackbar through the snackbar manager
        SnackbarManager manager = SnackbarManager.b();
        int duration = bar.i();
        SnackbarManager.Callback callback = bar.t;
        synchronized (manager.a) {
            if (manager.c(callback)) {
                SnackbarManager.SnackbarRecord current = manager.c;
                current.b = duration;
                manager.b.removeCallbacksAndMessages(current);
                manager.g(manager.c);
            } else {
                if (manager.d(callback)) {
                    manager.d.b = duration;
                } else {
                    manager.d = new SnackbarManager.SnackbarRecord(duration, callback);
                }
                SnackbarManager.SnackbarRecord current = manager.c;
                if (current == null || !manager.a(current, 4)) {
                    manager.c = null;
                    manager.h();
                }
            }
        }
    }

    /**
     * The dialog always uses the login error title and repeat button text; only the message
     * varies, and the listener is passed to the dialog.
     */
    public final void showErrorDialog(String message,ErrorDialog.Listener listener) {
        ErrorDialog dialog = new ErrorDialog(this,listener);
        dialog.title = getString(R.string.login_error_title);
        dialog.buttonTitle = getString(R.string.init_error_repeat_button);
        dialog.message = message;
        dialog.show();
    }

    public final void openMainScreen(){
        // A plain launch, with no extras and no data, goes through openMainScreenWithNotification.
        // Anything else marks the main screen with available=true.
        if (getIntent().getExtras() == null && getIntent().getData() == null)
            openMainScreenWithNotification();
        else
        {
            Intent launchIntent = new Intent(this, MainComposeActivity.class);
            launchIntent.putExtra("available", true);
            // Deep-link data wins over the notification. The notification is sent under the _NEW
            // key only when there is no data.
            if(getIntent().getData() != null){
                launchIntent.putExtra("deepLinkData", getIntent().getData().toString());
            } else {
                launchIntent.putExtra("BUNDLE_NOTIFICATION_RESPONSE_NEW", notification);
            }
            startActivity(launchIntent);
            finish();
        }
    }

    /**
     * Sends notification under BUNDLE_NOTIFICATION_RESPONSE; on the plain-launch path
     * checkConnectionAndProceed has not filled it. Finishes the splash so back does not return to
     * it.
     */
    public final void openMainScreenWithNotification(){
        launchIntent = new Intent(this, MainComposeActivity.class);
        launchIntent.putExtra("BUNDLE_NOTIFICATION_RESPONSE",notification);
        startActivity(launchIntent);
        finish();
    }
}
