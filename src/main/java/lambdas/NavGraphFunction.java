/*
 * Implements a one-argument Kotlin function that pairs its argument with a stored Function1 and
 * hands both to one of 24 static targets picked by id. Most targets take a String together with
 * the stored function, and the others take an image loading state, a Boolean selection or toggle,
 * or a Throwable. The stored function is passed through unchanged, so each target decides whether
 * and how to call it.
 */
package lambdas;

import coil.compose.AsyncImagePainter;

import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreCorporateNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreHelpNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreOrdersNavGraphKt;
import com.selroren.app.ui.user.check_user.content.guest.CheckUserGuestContentKt;
import com.selroren.app.ui.user.check_user.content.mail_or_phone.CheckUserMailOrPhoneContentKt;
import com.selroren.app.ui.user.check_user.content.password.CheckUserPasswordContentKt;
import com.selroren.core.ui.custom.view.imageView.SelrorenImageViewKt;
import com.selroren.core.ui.custom.view.switch_button.CustomSwitchKt;
import com.selroren.feature.checkout.ui.screens.delivery.content.address.AdressContentKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final /* synthetic */ class NavGraphFunction implements Function1 {
    // Selects which function invoke() forwards to.
    public final /* synthetic */ int id;
    public final /* synthetic */ Function1 function;

    public /* synthetic */ NavGraphFunction(Function1 function, int id) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final Object invoke(Object object) {
        // Argument order differs between targets: the String cases put the argument first, while
        // the image state, Boolean and Throwable cases put the stored function first.
        return switch (this.id) {
            case 0 -> MoreCorporateNavGraphKt.dispatchRoute((String)object, this.function);
            case 1 -> MoreCorporateNavGraphKt.dispatchId((String)object, this.function);
            case 2 -> MoreHelpNavGraphKt.dispatchTitle((String)object, this.function);
            case 3 -> MoreHelpNavGraphKt.dispatchHelpRoute((String)object, this.function);
            case 4 -> MoreHelpNavGraphKt.dispatchHelpDetailRoute((String)object, this.function);
            case 5 -> MoreNavGraphKt.invokeCollectionRoute((String)object, this.function);
            case 6 -> MoreNavGraphKt.invokeMoreRoute((String)object, this.function);
            case 7 -> MoreNavGraphKt.invokeStoresRoute((String)object, this.function);
            case 8 -> MoreNavGraphKt.invokeOrderTrackRoute((String)object, this.function);
            case 9 -> MoreNavGraphKt.invokeRoute((String)object, this.function);
            case 10 -> MoreNavGraphKt.invokeNewsRoute((String)object, this.function);
            case 11 -> MoreOrdersNavGraphKt.navigateToOrderDetail((String)object, this.function);
            case 12 -> MoreOrdersNavGraphKt.navigateToProductDetail((String)object, this.function);
            // Ids 13 to 15 each need a different AsyncImagePainter.State subtype, so a Success
            // state passed to id 13 fails the cast.
            case 13 -> SelrorenImageViewKt.notifyLoading(this.function, (AsyncImagePainter.State.Loading)object);
            case 14 -> SelrorenImageViewKt.notifySuccess(this.function, (AsyncImagePainter.State.Success)object);
            case 15 -> SelrorenImageViewKt.notifyError(this.function, (AsyncImagePainter.State.Error)object);
            // The Boolean cases unbox the argument, so a null argument throws NullPointerException
            // here instead of reaching the target.
            case 16 -> AdressContentKt.onDefaultDeliverySelected(this.function, ((Boolean)object).booleanValue());
            case 17 -> AdressContentKt.onPickUpByStoreSelected(this.function, ((Boolean)object).booleanValue());
            // Id 18 is the only case that takes a Throwable.
            case 18 -> ExceptionsConstructorKt.b(this.function, (Throwable)object);
            case 19 -> CheckUserGuestContentKt.notifyTextChanged((String)object, this.function);
            case 20 -> CheckUserMailOrPhoneContentKt.invokeTextChanged((String)object, this.function);
            case 21 -> CheckUserPasswordContentKt.invokePasswordChanged((String)object, this.function);
            case 22 -> CustomSwitchKt.invokeToggle(this.function, ((Boolean)object).booleanValue());
            // Ids 23 and above, and negative ids, all reach invokeGreyToggle.
            default -> CustomSwitchKt.invokeGreyToggle(this.function, ((Boolean)object).booleanValue());
        };
    }
}
