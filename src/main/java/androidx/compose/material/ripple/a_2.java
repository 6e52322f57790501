/*
 * Packs one deferred static call into a Runnable so it can be handed to anything that accepts one.
 * The constructor stores a target object and a branch number. run switches on branch, casts target
 * to the type that branch expects, and passes it as the sole argument to one static method.
 * Branches 0 through 28 each map to a specific call, and every other value falls through to
 * DeviceAuthDialog.f. Nothing is returned, and the instance holds no state beyond its two final
 * fields.
 */
package androidx.compose.material.ripple;

import android.os.Bundle;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.util.Consumer;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaPresentationSessionCallback;
import androidx.window.area.WindowAreaSessionCallback;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.bolts.CancellationTokenSource;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FacebookWebFallbackDialog;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.FileLruCache;
import com.facebook.login.DeviceAuthDialog;

import java.io.File;

import kotlinx.coroutines.Job;

public final class a_2 implements Runnable {
    // Selects which static call this instance runs.
    public final int branch;
    /**
     * This is the sole argument of the chosen call, kept as Object so one class serves every
     * branch. Its real type depends on branch: for example, a RippleHostView for 0 and a File
     * array for 27.
     */
    public final Object target;

    /**
     * Nothing here checks that target's type matches branch. A mismatch shows up only when run
     * executes, as a ClassCastException from the cast in that case.
     */
    public a_2(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    /**
     * run adds no locking or thread switching. Each call runs on whatever thread invokes run, and
     * an exception from the called method propagates to that caller.
     */
    @Override
    public final void run() {
        switch (this.branch) {
            case 0:
                // In most cases the target is an instance of the same class whose static method is
                // called.
                RippleHostView.a((RippleHostView) this.target);
                return;
            case 1:
                AndroidContentCaptureManager.a((AndroidContentCaptureManager) this.target);
                return;
            case 2:
                TextInputServiceAndroid.a((TextInputServiceAndroid) this.target);
                return;
            case 3:
                Carousel.a((Carousel) this.target);
                return;
            case 4:
                CredentialProviderBeginSignInController.g((CredentialProviderBeginSignInController) this.target);
                return;
            case 5:
                CredentialProviderCreatePasswordController.h((CredentialProviderCreatePasswordController) this.target);
                return;
            case 6:
                CredentialProviderGetSignInIntentController.r((CredentialProviderGetSignInIntentController) this.target);
                return;
            case 7:
                CreateDigitalCredentialController.c((CreateDigitalCredentialController) this.target);
                return;
            case 8:
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector) this.target);
                return;
            case 9:
                AdsMediaSource.d((AdsMediaSource) this.target);
                return;
            case 10:
                // The target here is the RoomTrackingLiveData, not an instance of the class that
                // owns the static method.
                RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) this.target);
                return;
            case 11:
                // Cases 11 and 12 pass a callback object rather than a controller, so these static
                // methods receive only that callback.
                WindowAreaControllerImpl.c((WindowAreaPresentationSessionCallback) this.target);
                return;
            case 12:
                WindowAreaControllerImpl.b((WindowAreaSessionCallback) this.target);
                return;
            case 13:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer) this.target);
                return;
            case 14:
                ExtensionWindowBackendApi0.a((Consumer) this.target);
                return;
            case 15:
                CoroutineWorker.a((CoroutineWorker) this.target);
                return;
            case 16:
                ConstraintTrackingWorker.b((ConstraintTrackingWorker) this.target);
                return;
            case 17:
                // This case has the same owning class as case 16 but passes a coroutine Job
                // instead of the worker.
                ConstraintTrackingWorker.a((Job) this.target);
                return;
            case 18:
                AppEventQueue.b((FlushReason) this.target);
                return;
            case 19:
                UserDataStore.a((Bundle) this.target);
                return;
            case 20:
                AppEventsConversionsAPITransformerWebRequests.a((GraphRequest) this.target);
                return;
            case 21:
                CodelessMatcher.a((CodelessMatcher) this.target);
                return;
            case 22:
                CancellationTokenSource.a((CancellationTokenSource) this.target);
                return;
            case 23:
                // The method lives on Task.Companion, and the target must be a
                // TaskCompletionSource, not a Task.
                Task.Companion.f((TaskCompletionSource) this.target);
                return;
            case 24:
                FacebookWebFallbackDialog.d((FacebookWebFallbackDialog) this.target);
                return;
            case 25:
                FetchedAppGateKeepersManager.b((FetchedAppGateKeepersManager.Callback) this.target);
                return;
            case 26:
                FetchedAppSettingsManager.b((FetchedAppSettingsManager.FetchedAppSettingsCallback) this.target);
                return;
            case 27:
                // The target must have been created as a File[]; any other container of files
                // fails the cast.
                FileLruCache.a((File[]) this.target);
                return;
            case 28:
                FileLruCache.b((FileLruCache) this.target);
                return;
            default:
                // This is reached for branch 29 and for any value outside 0 to 28, including
                // negatives, so an unexpected branch runs this call instead of failing.
                DeviceAuthDialog.f((DeviceAuthDialog) this.target);
                return;
        }
    }
}
