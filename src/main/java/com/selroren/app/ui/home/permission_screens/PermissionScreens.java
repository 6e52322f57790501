/*
 * Sets up an activity that draws its whole screen with Compose inside the app theme, and builds a
 * permission launcher in the constructor so it exists before onCreate runs. On API 30 and later,
 * onCreate first paints the window background light gray and pads the bottom by the system
 * navigation bar height. It then hands setContent a holder wrapping ScreenContent, which on each
 * composition either skips or renders PermissionScreensContent for this activity.
 */
package com.selroren.app.ui.home.permission_screens;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import base.BaseComposeActivity;

import callbacks.CallbackLambda;

import com.selroren.app.R;

import compat.ResourceCompat;

import composables.ComposableLambdaHolder;
import composables.ComposableLambdas;

import composeactivity.ComposeContent;

import contracts.RequestPermissionsContract;

import ktcore.UnitValue;

import ktfunctions.Func2;

import ktinternal.LambdaBase;

import runtime.ComposerGlobals;
import runtime.UiComposer;

import theme.AppThemeKt;

public final class PermissionScreens extends BaseComposeActivity {
    public static final int DEFAULT_INT = 0;
    public int pendingCount;
    public boolean permissionsRequested;
    /**
     * Created once per instance in the constructor; its input type is String[], so each launch
     * takes an array of permission names.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;

    public PermissionScreens() {
        RequestPermissionsContract contract = new RequestPermissionsContract();
        CallbackLambda callback = new CallbackLambda(this, 23);
        // Registers the permission request under a fresh local request key
        permissionLauncher = l.c(android.support.v4.media.a_2.d("activity_rq#").append(k.getAndIncrement()).toString(), this, contract, callback);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= 30) {
            getWindow().getDecorView().setBackgroundColor(ResourceCompat.getColor(this, R.color.light_gray));
            Resources resources = getResources();
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the resource does not exist, so devices without
            // navigation_bar_height get no bottom padding at all.
            if (identifier > 0) {
                getWindow().getDecorView().setPadding(0, 0, 0, resources.getDimensionPixelSize(identifier));
            }
        }
        final class ScreenContent extends LambdaBase implements Func2 {
            @Override
            public Object invoke(Object composerArg, Object changed) {
                UiComposer composer = (UiComposer) composerArg;
                // Skip the group when nothing changed since the last composition
                if ((((Number) changed).intValue() & 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Object marker = ComposerGlobals.marker;
                    AppThemeKt.AppTheme(false,
                            (Func2) ComposableLambdas.composableLambda(composer, -1077882862, true,
                            new PermissionScreensContent(PermissionScreens.this)), composer, 48, 1);
                }
                return UnitValue.INSTANCE;
            }

            public ScreenContent() {
                super(2);
            }
        }
        // ScreenContent captures this activity instance, so a recreated activity composes against
        // its own new instance.
        ScreenContent content = new ScreenContent();
        ComposeContent.setContent(this, null, new ComposableLambdaHolder(1423103260, true, content), 1);
    }
}
