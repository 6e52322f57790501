package app.dispatch.functions;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

import com.google.android.gms.location.LocationSettingsResponse;
import com.selroren.app.ui.home.main.HomeScreenKt;
import com.selroren.app.ui.home.main.WhatsappConsentPopupKt;
import com.selroren.app.ui.more.screens.e_news.NewsSubscriptionScreenFormContentKt;
import com.selroren.app.ui.permission.PermissionScreenKt;
import com.selroren.app.ui.product.detail.components.ProductDetailTrustAreaComponentKt;
import com.selroren.core.ui.custom.view.text.CustomTextInputFieldKt;
import com.selroren.feature.cart.ui.content.cargo_info.CartCargoInfoContentKt;
import com.selroren.feature.profile.collections.screens.CollectionsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A function class that dispatches to one of several one-argument functions from
 * various packages, chosen by the tag value.
 * 
 * <p>The function accepts a single parameter of type Object and returns an Object.
 * 
 * @see IndexedSupplier A similar approach for supplier functions with no parameters
 */
public final class SwitchingFunction implements Function1 {
    /**
     * The tag identifying which implementation to use; values 0-18 select a specific
     * function, any other value selects the last one
     */
    public final int tag;
    
    /**
     * The function reference passed on to the selected implementation
     */
    public final Function0 function;

    /**
     * Constructs a new SwitchingFunction with the specified tag and function.
     * 
     * @param i The tag indicating which implementation to use
     * @param function0 A function reference passed on to the selected implementation
     */
    public SwitchingFunction(int i, Function0 function0) {
        this.tag = i;
        // The stored function is passed on unchanged to whichever handler the tag selects; it is
        // not called here.
        this.function = function0;
    }

    /**
     * Invokes the appropriate function implementation based on the tag value.
     * 
     * @param obj The input object to the function
     * @return The result of the invoked function
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast per tag: a String for 0, 3, 4, 6 and the default, a
        // SQLiteConnection for 1, a Boolean for 2 and a KeyboardActionScope for 7 to 18. A wrong
        // type throws ClassCastException when invoked, not when constructed.
        switch (this.tag) {
            case 0:
                // Handlers taking a String receive the text first and the function second; all
                // other handlers take the function first.
                return CartCargoInfoContentKt.onCargoInfoTextAction((String) obj, this.function);
            case 1:
                return RoomDatabase.a(this.function, (SQLiteConnection) obj);
            case 2:
                // Unboxing means a null argument throws NullPointerException here instead of
                // reaching the handler.
                return HomeScreenKt.onHomeScreenToggle(this.function, ((Boolean) obj).booleanValue());
            case 3:
                return WhatsappConsentPopupKt.onConsentTextAction((String) obj, this.function);
            case 4:
                return NewsSubscriptionScreenFormContentKt.onSubscriptionFormTextAction((String) obj, this.function);
            case 5:
                return PermissionScreenKt.onLocationSettingsResponse(this.function, (LocationSettingsResponse) obj);
            case 6:
                return ProductDetailTrustAreaComponentKt.onTrustAreaTextAction((String) obj, this.function);
            case 7:
                return CustomTextInputFieldKt.onKeyboardAction(this.function, (KeyboardActionScope) obj);
            case 8:
                return CustomTextInputFieldKt.onKeyboardDone(this.function, (KeyboardActionScope) obj);
            case 9:
                return CustomTextInputFieldKt.onKeyboardNext(this.function, (KeyboardActionScope) obj);
            case 10:
                return CustomTextInputFieldKt.onKeyboardSearch(this.function, (KeyboardActionScope) obj);
            case 11:
                return CustomTextInputFieldKt.onKeyboardSend(this.function, (KeyboardActionScope) obj);
            case 12:
                return CustomTextInputFieldKt.onKeyboardGo(this.function, (KeyboardActionScope) obj);
            case 13:
                return CustomTextInputFieldKt.onKeyboardPrevious(this.function, (KeyboardActionScope) obj);
            case 14:
                return CustomTextInputFieldKt.onPasswordKeyboardAction(this.function, (KeyboardActionScope) obj);
            case 15:
                return CustomTextInputFieldKt.onPhoneKeyboardAction(this.function, (KeyboardActionScope) obj);
            case 16:
                return CustomTextInputFieldKt.onEmailKeyboardAction(this.function, (KeyboardActionScope) obj);
            case 17:
                return CustomTextInputFieldKt.onNumberKeyboardAction(this.function, (KeyboardActionScope) obj);
            case 18:
                return CustomTextInputFieldKt.onSearchFieldKeyboardAction(this.function, (KeyboardActionScope) obj);
            default:
                // Tags outside 0 to 18, negatives included, land here and cast the argument to
                // String.
                return CollectionsScreenKt.onCollectionsTextAction((String) obj, this.function);
        }
    }
}
