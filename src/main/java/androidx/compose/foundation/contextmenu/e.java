/*
 * Adapts thirty unrelated one-argument callbacks to a single Function1 type. Each instance
 * captures one object and a selector, and invoke forwards the captured object plus its argument to
 * the static helper the selector names, returning that helper's result unchanged. The instance
 * keeps no other state and can be invoked any number of times. Nothing here checks that the
 * captured object matches the selector, so the pairing made at construction decides whether invoke
 * succeeds.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.content.ReceiveContentNode;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;
import androidx.navigationevent.NavigationEventDispatcher;
import androidx.navigationevent.NavigationEventTransitionState;
import androidx.navigationevent.compose.NavigationEventHandlerKt;
import androidx.navigationevent.compose.NavigationEventState;
import androidx.navigationevent.compose.RememberNavigationEventDispatcherOwnerKt;
import androidx.room.CoroutinesRoom;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomConnectionManager;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import coil.disk.DiskLruCache;

import com.google.accompanist.permissions.MutableMultiplePermissionsStateKt;
import com.google.accompanist.permissions.MutablePermissionState;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.pipeline.Expression;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountOrdersNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.CollectionsNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;
import com.belritix.api.responses.notifications.GetAllNotificationsResponse;
import com.belritix.sdk.domain.usecases.notification.GetAllNotificationsUseCase;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.cart.state.NavigateFunction;

// Shared one-argument lambda; the selector picks which body runs on the captured value.
public final class e implements Function1 {
    /**
     * Selector fixed at construction and never changed. Values 0 through 28 each have their own
     * case, and every other int, negative or larger, reaches the default body, so a of 29 or -1
     * both call Expression.Constant.a.
     */
    public final int a;
    /**
     * Captured receiver, held as Object. Each case casts it to the type its helper takes, so a
     * receiver that does not suit the selector fails with ClassCastException only when invoke
     * runs, not when the instance is built.
     */
    public final Object b;

    /**
     * Arguments come as (captured object, selector), the reverse of the field order; both are
     * stored as given with no validation.
     */
    public e(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // For example, new e(state, 0).invoke(offset) becomes ContextMenuGesturesKt.a(state,
        // offset). The argument is cast to the type the chosen helper expects, so a wrong argument
        // type throws ClassCastException here, while null passes every cast and reaches the
        // helper.
        switch (this.a) {
            case 0:
                return ContextMenuGesturesKt.a((ContextMenuState) this.b, (Offset) obj);
            case 1:
                return LazyStaggeredGridIntervalContent.f((StaggeredGridItemSpan) this.b, (Integer) obj);
            case 2:
                return LazyStaggeredGridState.c((LazyStaggeredGridState) this.b, (Float) obj);
            case 3:
                return BasicTextContextMenuProviderKt.c((BasicTextContextMenuProvider) this.b, (DisposableEffectScope) obj);
            case 4:
                // The only case whose argument is forwarded without a cast, so any object,
                // including null, reaches the helper.
                return SnapshotStateObserver.c((SnapshotStateObserver) this.b, obj);
            case 5:
                return PlatformFontVariationSettings_androidKt.a((Density) this.b, (FontVariation.Setting) obj);
            case 6:
                // Cases 6 to 12 pair a credential controller with the exception it receives:
                // GetCredentialException for the two sign-in controllers (6 and 9),
                // CreateCredentialException for the five create controllers.
                return CredentialProviderBeginSignInController.i((CredentialProviderBeginSignInController) this.b, (GetCredentialException) obj);
            case 7:
                return CredentialProviderCreatePasswordController.j((CredentialProviderCreatePasswordController) this.b, (CreateCredentialException) obj);
            case 8:
                return CredentialProviderCreatePublicKeyCredentialController.n((CredentialProviderCreatePublicKeyCredentialController) this.b, (CreateCredentialException) obj);
            case 9:
                return CredentialProviderGetSignInIntentController.o((CredentialProviderGetSignInIntentController) this.b, (GetCredentialException) obj);
            case 10:
                return CreateDigitalCredentialController.o((CreateDigitalCredentialController) this.b, (CreateCredentialException) obj);
            case 11:
                return CreatePasswordCredentialController.k((CreatePasswordCredentialController) this.b, (CreateCredentialException) obj);
            case 12:
                return CreatePublicKeyCredentialController.l((CreatePublicKeyCredentialController) this.b, (CreateCredentialException) obj);
            case 13:
                return SavedStateHandleSaverKt.e((Saver) this.b, (MutableState) obj);
            case 14:
                return NavigationEventHandlerKt.j((NavigationEventState) this.b, (NavigationEventTransitionState) obj);
            case 15:
                return RememberNavigationEventDispatcherOwnerKt.a((NavigationEventDispatcher) this.b, (DisposableEffectScope) obj);
            case 16:
                return ((CoroutinesRoom.Companion) null).a((Callable) this.b, (SQLiteConnection) obj);
            case 17:
                return RoomConnectionManager.a((RoomConnectionManager) this.b, (SupportSQLiteDatabase) obj);
            case 18:
                return RoomDatabase.c((RoomDatabase) this.b, (DatabaseConfiguration) obj);
            case 19:
                return RoomSQLiteQuery.a((RoomSQLiteQuery) this.b, (SQLiteStatement) obj);
            case 20:
                // The captured value here is a Locale rather than an instance of the helper's
                // owner type, so this case must be built with a Locale as b.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d((Locale) this.b, (SupportSQLiteDatabase) obj);
            case 21:
                return ReceiveContentNode.a((ReceiveContentNode) this.b, (DragAndDropEvent) obj);
            case 22:
                // Cases 22 to 24 share the same receiver type, a NavigateFunction, and take the
                // route as a String; only the helper called differs.
                return AccountNavGraphKt.navigateRestoreState((NavigateFunction) this.b, (String) obj);
            case 23:
                return AccountOrdersNavGraphKt.navigateToRoute((NavigateFunction) this.b, (String) obj);
            case 24:
                return CollectionsNavGraphKt.navigateSingleTop((NavigateFunction) this.b, (String) obj);
            case 25:
                // Unlike cases 22 to 24, the captured receiver here is cast to selection.j, not
                // NavigateFunction, though the argument is still a String route.
                return CheckoutGraphKt.navigateToCheckoutRoute((androidx.compose.foundation.text.input.internal.selection.j) this.b, (String) obj);
            case 26:
                // The captured MutableStateFlow is the target, and the response passed to invoke
                // is the value handed to it.
                return GetAllNotificationsUseCase.emitResponse((MutableStateFlow) this.b, (GetAllNotificationsResponse) obj);
            case 27:
                return DiskLruCache.a((DiskLruCache) this.b, (IOException) obj);
            case 28:
                return MutableMultiplePermissionsStateKt.a((MutablePermissionState) this.b, (Boolean) obj);
            default:
                // Fallback for every selector not matched above, so an out-of-range selector lands
                // here and then fails on the casts unless b is an Expression.Constant.
                return Expression.Constant.a((Expression.Constant) this.b, (MutableDocument) obj);
        }
    }
}
