/*
 * Implements a no-argument Kotlin function whose int id picks one of 29 static targets to call,
 * and invoke() returns that target's result. One class serves many unrelated callers, with targets
 * spread across the stories view, a video player view, coroutine debugging, JSON element
 * serialization, TLS utilities, zoom gestures and several UI screens and widgets.
 */
package com.belritix.stories.views;

import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.selroren.app.ui.product.guide.screens.DrasaNoScreenKt;
import com.selroren.app.ui.user.check_user.content.mail_or_phone.CheckUserMailOrPhoneContentKt;
import com.selroren.app.ui.user.register.screens.consent_detail.ConsentDetailScreenKt;
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButtonKt;
import com.selroren.core.ui.custom.view.popup.CustomPopUpKt;
import com.selroren.core.ui.custom.view.radio_button.DefaultRadioButtonKt;
import com.selroren.core.ui.custom.view.topBarView.TopBarViewKt;
import com.selroren.core.ui.custom.view.topBarView.TopBarViewWithSearchKt;
import com.selroren.feature.checkout.ui.components.PurchaseLoadingContentKt;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.serialization.json.JsonElementSerializer;

import net.engawapg.lib.zoomable.DetectZoomableGesturesKt;

import okhttp3.tls.internal.TlsUtil;

public final /* synthetic */ class StoryViewSupplier implements Function0 {
    // Selects which function invoke() forwards to.
    public final /* synthetic */ int id;

    public StoryViewSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // The id is fixed at construction, so each instance forwards to the same target on every
        // call; for example, new StoryViewSupplier(5) calls JsonElementSerializer.b() on each
        // invoke().
        return switch (this.id) {
            // Id 0 is the only target that lives in this package.
            case 0 -> StoriesView.b();
            case 1 -> LegacyYouTubePlayerView.a();
            case 2 -> CustomSelrorenButtonKt.invokePreviewClick();
            case 3 -> PurchaseLoadingContentKt.noOpAction();
            case 4 -> DebugProbesImpl.a();
            case 5 -> JsonElementSerializer.b();
            case 6 -> JsonElementSerializer.c();
            case 7 -> JsonElementSerializer.d();
            case 8 -> JsonElementSerializer.e();
            case 9 -> JsonElementSerializer.f();
            case 10 -> TlsUtil.a();
            case 11 -> DrasaNoScreenKt.emptyAction();
            case 12 -> DetectZoomableGesturesKt.a();
            case 13 -> DetectZoomableGesturesKt.b();
            case 14 -> CustomPopUpKt.doNothingPopUp();
            case 15 -> CustomPopUpKt.doNothingPopUpSecond();
            case 16 -> CustomPopUpKt.doNothingSameButton();
            case 17 -> CustomPopUpKt.doNothingSameButtonSecond();
            case 18 -> CheckUserMailOrPhoneContentKt.noOpAction();
            case 19 -> DefaultRadioButtonKt.ignorePreviewAction();
            case 20 -> DefaultRadioButtonKt.ignorePreviewClickAction();
            case 21 -> ConsentDetailScreenKt.noOpAction();
            case 22 -> LocalSavedStateRegistryOwnerKt.a();
            case 23 -> TopBarViewKt.emptyAction();
            case 24 -> TopBarViewKt.emptyActionAlt();
            case 25 -> TopBarViewKt.emptyActionSecond();
            case 26 -> TopBarViewWithSearchKt.noOpBackCallback();
            case 27 -> TopBarViewWithSearchKt.noOpSearchCallback();
            // Ids 28 and above, and any negative id, land here, so a mistyped id calls
            // noOpUploadCallback() instead of failing.
            default -> TopBarViewWithSearchKt.noOpUploadCallback();
        };
    }
}
