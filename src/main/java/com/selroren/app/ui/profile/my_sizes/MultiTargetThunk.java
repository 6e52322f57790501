/*
 * Implements one no-argument function object that passes a single captured object to a static
 * helper picked by an integer id. The helpers span app screens, networking, storage, analytics and
 * in-app dialog classes. The constructor stores the object and the id. invoke switches on the id
 * each time, casts the object to the type that branch needs, and returns the helper's result
 * unchanged. The cast happens only when invoke runs, so a mismatched object and id construct
 * without complaint and fail later with a ClassCastException. Instances hold no other state and
 * never change after construction.
 */
package com.selroren.app.ui.profile.my_sizes;

import androidx.compose.ui.text.platform.style.ShaderBrushSpan;

import com.google.accompanist.systemuicontroller.SystemUiController;
import com.selroren.core.analytics.firebase.FirebaseTrackingManager;
import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.network.auth.TokenStorage;
import com.selroren.core.network.cache.db.CacheDatabase_Impl;
import com.selroren.core.network.interceptor.RequestQueueInterceptor;
import com.selroren.core.network.legacy.LegacyBridge;
import com.selroren.core.network.session.SessionManager;
import com.selroren.core.network.ssl.SslPinningManager;
import com.selroren.feature.cart.ui.shared_carts.SharedCartsScreenKt;
import com.selroren.feature.cart.ui.shared_carts.SharedCartsViewModel;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessViewModel;
import com.selroren.feature.plp.repository.ProductSearchRepository;
import com.selroren.feature.stores.ui.screens.StoresScreenKt;
import com.selroren.feature.stores.ui.screens.StoresViewModel;
import com.belritix.features.inAppNotification.impl.InAppNotificationManagerImpl;
import com.belritix.inAppNotification.view.component.dialog.alert.AlertDialog;
import com.belritix.inAppNotification.view.component.dialog.bottom.BottomDialog;
import com.belritix.inAppNotification.view.component.dialog.fullScreen.FullScreenDialog;
import com.belritix.inAppNotification.view.component.dialog.top.TopDialog;
import com.belritix.stories.views.StoriesView;
import com.belritix.stories.views.storyItem.StoryItemView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer$initWebView$2;

import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;

import okhttp3.internal.connection.ConnectPlan;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;

import okio.internal.ResourceFileSystem;

/** Merged no-argument lambda over one captured object; {@code id} selects the target. */
public final class MultiTargetThunk implements Function0 {
    /**
     * Selects both the helper and the cast applied to target. Ids 0 to 28 have their own branches,
     * and every other value goes to the default branch.
     */
    public final int id;
    /**
     * Held as Object so one class can serve every branch. Its runtime type must match the cast in
     * the branch that id selects; for example, id 12 needs a StoresViewModel.
     */
    public final Object target;
    /**
     * Takes target first and id second, the reverse of the callback variant's constructor.
     */
    public MultiTargetThunk(Object target, int id) {
        this.id = id;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        // A null target passes every cast, so how null is treated depends on the helper in the
        // chosen branch.
        switch (id) {
            // Screen-file branches 0, 7, 8, 9, 10 and 12 pass a view model, a product or a UI
            // controller to a top-level helper. Most of the other branches pass an instance of the
            // helper's own class.
            case 0:
                return MySizesScreenKt.viewModelInvoker((MySizesViewModel) target);
            case 1:
                return TokenStorage.lazyInit((TokenStorage) target);
            case 2:
                return CacheDatabase_Impl.createDao((CacheDatabase_Impl) target);
            case 3:
                // Here the target is an interceptor chain, not the interceptor itself. Branches
                // 11, 16, 20 and 23 also cast to a type other than the class that owns the helper.
                return RequestQueueInterceptor.proceedChain((okhttp3.Interceptor.Chain) target);
            case 4:
                return LegacyBridge.lazyInit((com.selroren.core.network.legacy.LegacyBridge) target);
            case 5:
                return SessionManager.getEncryptedPrefs((com.selroren.core.network.session.SessionManager) target);
            case 6:
                return SslPinningManager.prefs((com.selroren.core.network.ssl.SslPinningManager) target);
            case 7:
                return SharedCartsScreenKt.viewModelInvoker((SharedCartsViewModel) target);
            case 8:
                return SharedCartsScreenKt.productInvoker((ProductDetailsResponse.Product) target);
            case 9:
                return CheckoutOrderSuccessScreenKt.loadData((CheckoutOrderSuccessViewModel) target);
            case 10:
                return CheckoutOrderSuccessScreenKt.systemUiInvoker((SystemUiController) target);
            case 11:
                return ProductSearchRepository.failureState((ProductSearchRepository.SearchRequestResponse) target);
            case 12:
                return StoresScreenKt.viewModelInvoker((StoresViewModel) target);
            case 13:
                return InAppNotificationManagerImpl.b((InAppNotificationManagerImpl) target);
            case 14:
                return StoriesView.a((StoriesView) target);
            case 15:
                return StoryItemView.d((StoryItemView) target);
            case 16:
                return WebViewYouTubePlayer$initWebView$2.a((android.webkit.WebChromeClient.CustomViewCallback) target);
            case 17:
                return ShaderBrushSpan.a((ShaderBrushSpan) target);
            case 18:
                return AbstractLongTimeSource.a((AbstractLongTimeSource) target);
            case 19:
                return SerialDescriptorImpl.a((SerialDescriptorImpl) target);
            case 20:
                return ConnectPlan.b((okhttp3.Handshake) target);
            case 21:
                return Http2Connection.g((okhttp3.internal.http2.Http2Connection) target);
            case 22:
                // Ids 22 and 23 both reach RealWebSocket helpers but need different targets, a
                // socket and a writer, so the id must match the object passed.
                return RealWebSocket.b((okhttp3.internal.ws.RealWebSocket) target);
            case 23:
                return RealWebSocket.a((okhttp3.internal.ws.WebSocketWriter) target);
            case 24:
                return ResourceFileSystem.b((okio.internal.ResourceFileSystem) target);
            case 25:
                return AlertDialog.e((AlertDialog) target);
            case 26:
                return BottomDialog.e((BottomDialog) target);
            case 27:
                return FirebaseTrackingManager.firebaseAnalytics((FirebaseTrackingManager) target);
            case 28:
                return FullScreenDialog.e((FullScreenDialog) target);
            // Reached by 29 and by any out-of-range id. Such an id casts the target to TopDialog
            // and throws ClassCastException unless the target really is one.
            default:
                return TopDialog.e((com.belritix.inAppNotification.view.component.dialog.top.TopDialog) target);
        }
    }
}
