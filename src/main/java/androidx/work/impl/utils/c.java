/*
 * A Runnable that packs a two-argument static call into an object that can be handed to a thread,
 * executor or handler. The constructor captures two operands and an integer selector; run()
 * switches on the selector, casts both operands to the types that case needs and passes them to
 * one static helper. The fields are final and nothing is shared between instances, so one instance
 * repeats the same call each time it runs. Selectors 0 to 28 each name a helper, and any other
 * value runs the CaptureManager default.
 */
package androidx.work.impl.utils;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.codeless.ViewIndexer$schedule$indexingTask$1;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.core.ActivityScope;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;
import com.microsoft.clarity.managers.CaptureManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ProducerScope;

public final class c implements Runnable {
    /**
     * Selector chosen by the creator; it decides both which helper runs and how b and c are cast,
     * so an instance built with a mismatched pair fails with ClassCastException when run, not when
     * constructed.
     */
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The constructor takes the operands first and the selector last, while the fields list the
     * selector first.
     */
    public c(Object obj, Object obj2, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns right after its call, so no branch falls through into the next.
        switch (this.a) {
            case 0:
                WorkForegroundRunnable.a((WorkForegroundRunnable) this.b, (SettableFuture) this.c);
                return;
            case 1:
                ConstraintTrackingWorker.c((ConstraintTrackingWorker) this.b, (ListenableFuture) this.c);
                return;
            // Here and in cases 11 and 24 the helper takes the captured operands in reverse order:
            // c becomes the first argument and b the second.
            case 2: {
                ActivityHandler handler = (ActivityHandler) this.b;
                ActivityHandler.U((AdjustThirdPartySharing) this.c, handler);
                return;
            }
            case 3:
                ActivityHandler.g((ActivityHandler) this.b, (AdjustConfig) this.c);
                return;
            case 4:
                AccessTokenManager.e((AccessTokenManager) this.b, (AccessToken.AccessTokenRefreshCallback) this.c);
                return;
            case 5:
                FacebookSdk.d((Context) this.b, (String) this.c);
                return;
            case 6:
                GraphRequest.Companion.a((ArrayList) this.b, (GraphRequestBatch) this.c);
                return;
            case 7:
                ProgressOutputStream.a((GraphRequestBatch.OnProgressCallback) this.b, (ProgressOutputStream) this.c);
                return;
            case 8:
                AppEventQueue.d((AccessTokenAppIdPair) this.b, (AppEvent) this.c);
                return;
            case 9:
                AppEventQueue.a((AccessTokenAppIdPair) this.b, (SessionEventsState) this.c);
                return;
            case 10:
                AppEventsLoggerImpl.Companion.b((Context) this.b, (AppEventsLoggerImpl) this.c);
                return;
            case 11: {
                String eventName = (String) this.b;
                CodelessLoggingEventListener.a((Bundle) this.c, eventName);
                return;
            }
            case 12:
                ViewIndexer.b((ViewIndexer) this.b, (ViewIndexer$schedule$indexingTask$1) this.c);
                return;
            case 13:
                // Cases 13 and 16 pass a String operand first and the owning object second, the
                // opposite of cases 12 and 15, which pass the owner first.
                ViewIndexer.a((String) this.b, (ViewIndexer) this.c);
                return;
            case 14:
                Task.Companion.b((ScheduledFuture) this.b, (TaskCompletionSource) this.c);
                return;
            case 15:
                LoginButton.b((LoginButton) this.b, (FetchedAppSettings) this.c);
                return;
            case 16:
                LoginButton.c((String) this.b, (LoginButton) this.c);
                return;
            case 17:
                JobInfoSchedulerService.a((JobInfoSchedulerService) this.b, (JobParameters) this.c);
                return;
            case 18:
                RemovalListeners.a((RemovalListener) this.b, (RemovalNotification) this.c);
                return;
            case 19:
                UserMetadata.b((UserMetadata) this.b, (List) this.c);
                return;
            // Cases 20 and 21 differ in the receiver type: 20 needs a FragmentActivity, 21 accepts
            // any Activity, and both expect a Runnable in c.
            case 20:
                ActivityScope.a((FragmentActivity) this.b, (Runnable) this.c);
                return;
            case 21:
                ActivityScope.b((Activity) this.b, (Runnable) this.c);
                return;
            // The completion source is written fully qualified because the TaskCompletionSource
            // imported above, used in case 14, has the same simple name but is a different type.
            case 22:
                FirestoreClient.o((FirestoreClient) this.b, (com.google.android.gms.tasks.TaskCompletionSource) this.c);
                return;
            case 23:
                FirestoreClient.v((FirestoreClient) this.b, (User) this.c);
                return;
            case 24: {
                FirestoreClient client = (FirestoreClient) this.b;
                FirestoreClient.s((List) this.c, client);
                return;
            }
            case 25:
                DeviceCacheManager.a((DeviceCacheManager) this.b, (Context) this.c);
                return;
            case 26:
                AppStartTrace.a((AppStartTrace) this.b, (TraceMetric.Builder) this.c);
                return;
            case 27:
                RemoteConfigKt$configUpdates$1$registration$1.a((ProducerScope) this.b, (ConfigUpdate) this.c);
                return;
            case 28:
                CaptureManager.a((CaptureManager) this.b, (Activity) this.c);
                return;
            // Reached for 29 and any unlisted selector; c must then be a Function1 or the cast
            // fails.
            default:
                CaptureManager.b((CaptureManager) this.b, (Function1) this.c);
                return;
        }
    }
}
