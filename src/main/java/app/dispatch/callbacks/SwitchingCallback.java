/*
 * Lets a single object stand in for any of fifteen listener and factory interfaces from media
 * extraction and track selection, credentials, image loading, login, SQLite setup and event
 * transport code. Each instance holds one target and one integer tag, both fixed at construction.
 * Every method except getValue casts the target to the type its handler needs, then passes it with
 * the call's own arguments to a static handler. Only accept, execute and onSuccess read the tag,
 * because each of them serves several uses. A target of the wrong type for the method called makes
 * the cast throw ClassCastException at call time.
 */
package app.dispatch.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.foundation.lazy.layout.j;
import androidx.compose.runtime.State;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.b;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;
import androidx.credentials.playservices.d;
import androidx.credentials.playservices.i;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import coil.EventListener;
import coil.ImageLoader;

import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.collect.ImmutableList;
import com.selroren.core.network.converter.NullOnEmptyConverterFactory;

import java.io.IOException;
import java.util.List;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import unnamed.ControllerCallback;

/**
 * One callback object for many listener interfaces. Each interface method forwards to its
 * handler; where one method serves several uses, the tag selects the handler.
 */
public final class SwitchingCallback implements Converter, ActivityResultCallback, InputConnectionCompat.OnCommitContentListener, OnSuccessListener, ReadOnlyProperty, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, ReorderingBufferQueue.OutputConsumer, Consumer, SupportSQLiteOpenHelper.Factory, EventListener.Factory, LoginClient.OnCompletedListener, ImageRequest.Callback, SynchronizationGuard.CriticalSection {
    /** The tag indicating which callback implementation to execute */
    public final int tag;
    /** The target object to which the callback is delegated */
    public final Object target;

    /**
     * Constructs a new SwitchingCallback.
     * 
     * @param obj The target object to which the callback is delegated
     * @param i   The tag indicating which callback implementation to execute
     */
    public SwitchingCallback(Object obj, int i) {
        // The tag matters only to accept, execute and onSuccess. For example, an
        // ImmutableList.Builder target paired with tag 20 would reach the SubtitleExtractor cast
        // in accept and throw.
        this.tag = i;
        this.target = obj;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Tag 20 hands the cue to the SubtitleExtractor target. Every other tag appends the cue to
        // an ImmutableList.Builder target, so a target that does not match its tag throws on the
        // first cue.
        switch (this.tag) {
            case 20:
                SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) obj);
                return;
            default:
                ((ImmutableList.Builder) this.target).add((CuesWithTiming) obj);
                return;
        }
    }

    @Override // androidx.media3.extractor.ReorderingBufferQueue.OutputConsumer
    public final void consume(long j2, ParsableByteArray parsableByteArray) {
        // Ignores the tag: the long value and the byte buffer go straight to
        // FragmentedMp4Extractor.c with the extractor target.
        FragmentedMp4Extractor.c((FragmentedMp4Extractor) this.target, j2, parsableByteArray);
    }

    @Override // retrofit2.Converter
    public final Object convert(Object obj) throws IOException {
        // Hands the wrapped Converter target and the body to
        // NullOnEmptyConverterFactory.convertOrNull and returns its result. The cast means the
        // input must be an okhttp ResponseBody.
        return NullOnEmptyConverterFactory.convertOrNull((Converter) this.target, (ResponseBody) obj);
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return ((WorkDatabase.Companion) null).a((Context) this.target, configuration);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Ignores the tag and returns whatever RandomTrackSelection.Factory.a produces from the
        // factory target and the definition.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Tags 26 and 27 run store operations directly in the critical section: cleanUp on an
        // EventStore and loadClientMetrics on a ClientHealthMetricsStore. Any other tag passes an
        // Uploader target to Uploader.c. For example, tag 25 falls to the default branch and
        // therefore needs an Uploader target.
        switch (this.tag) {
            case 26:
                return ((EventStore) this.target).cleanUp();
            case 27:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            default:
                return Uploader.c((Uploader) this.target);
        }
    }

    @Override // kotlin.properties.ReadOnlyProperty
    public final Object getValue(Object obj, KProperty kProperty) {
        // The only method that passes the target uncast, so no type is required of it here. The
        // receiver and property are forwarded as given.
        return SavedStateHandleSaverKt.d(this.target, obj, kProperty);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The activity result is forwarded untouched, with the target cast to a Compose State.
        ActivityResultRegistryKt.a((State) this.target, obj);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Returns the handler's boolean unchanged. The View target, the content info, the flags
        // and the extras are passed in the order received.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override // com.facebook.login.LoginClient.OnCompletedListener
    public final void onCompleted(LoginClient.Result result) {
        // Java selects between the two onCompleted overloads by argument type. A
        // LoginClient.Result comes here and needs a LoginFragment target.
        LoginFragment.c((LoginFragment) this.target, result);
    }

    @Override // com.facebook.internal.ImageRequest.Callback
    public final void onCompleted(ImageResponse imageResponse) {
        // An ImageResponse selects this overload, which needs a ProfilePictureView target.
        ProfilePictureView.a((ProfilePictureView) this.target, imageResponse);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Tags 3 to 5 go to CredentialProviderPlayServicesImpl with targets of types b, d and i.
        // Tags 6 to 11 use a ControllerCallback target, and tags 12 and 13 use a j target. Any tag
        // outside 3 to 13 also needs a ControllerCallback, because it reaches
        // CredentialProviderGetDigitalCredentialController.g; for example, both tag 2 and tag 14
        // end there. The success result is forwarded uncast in every branch.
        switch (this.tag) {
            case 3:
                CredentialProviderPlayServicesImpl.$r8$lambda$J32sPMz85cxGkBJwfxnJCAq067Q((b) this.target, obj);
                break;
            case 4:
                CredentialProviderPlayServicesImpl.$r8$lambda$ghKlOJ2C3_eb2a7qz75wiFvx2qs((d) this.target, obj);
                break;
            case 5:
                CredentialProviderPlayServicesImpl.$r8$lambda$7ZFGKvilATWIY5wUZ9wYqBrHTpU((i) this.target, obj);
                break;
            case 6:
                CredentialProviderBeginSignInController.l((ControllerCallback) this.target, obj);
                break;
            case 7:
                CredentialProviderCreatePasswordController.d((ControllerCallback) this.target, obj);
                break;
            case 8:
                CredentialProviderCreatePublicKeyCredentialController.s((ControllerCallback) this.target, obj);
                break;
            case 9:
                CredentialProviderGetSignInIntentController.c((ControllerCallback) this.target, obj);
                break;
            case 10:
                CreateDigitalCredentialController.k((ControllerCallback) this.target, obj);
                break;
            case 11:
                CreatePasswordCredentialController.g((ControllerCallback) this.target, obj);
                break;
            case 12:
                CreatePublicKeyCredentialController.p((j) this.target, obj);
                break;
            case 13:
                GetCredentialController.f((j) this.target, obj);
                break;
            default:
                CredentialProviderGetDigitalCredentialController.g((ControllerCallback) this.target, obj);
                break;
        }
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long j2) {
        // Maps a microsecond timestamp through the FLAC stream metadata's getSampleNumber, so the
        // value the seeker targets is a sample number rather than a time.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j2);
    }

    @Override // coil.EventListener.Factory
    public final EventListener create(coil.request.ImageRequest imageRequest) {
        // Java picks this create overload when the argument is a coil ImageRequest. The
        // EventListener target and the request go to ImageLoader.Builder.d.
        return ImageLoader.Builder.d((EventListener) this.target, imageRequest);
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        // This create overload is chosen by its int, TrackGroup and int[] parameters. All three
        // go, with the Parameters target, to DefaultTrackSelector.b, and the list it builds is
        // returned as is.
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }
}
