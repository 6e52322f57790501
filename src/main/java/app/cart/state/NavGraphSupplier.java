/*
 * A Function0 that fixes one Function1 callback and, on each invoke, hands it to one of thirty
 * graph helpers chosen by kind, returning that helper's result. Selectors 0 to 25 all go to
 * AccountNavGraphKt, while 26 to 28 and the default go to AccountOrdersNavGraphKt. The instance
 * keeps no other state, so invoking it again repeats the same call with the same callback.
 */
package app.cart.state;

import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountOrdersNavGraphKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavGraphSupplier implements Function0 {
    /**
     * Not validated: values above 28 and below 0 all reach the ordersListCallback default, so a
     * mistyped selector produces that behaviour instead of an error.
     */
    public final int kind;
    public final Function1 callback;

    public NavGraphSupplier(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // Every case passes the same single callback and only the helper differs. A new numbered
        // case would take that value away from the default branch, changing behaviour for any
        // creator that relied on it.
        switch (this.kind) {
            case 0:
                return AccountNavGraphKt.passiveAccountBack(this.callback);
            case 1:
                return AccountNavGraphKt.permissionsBack(this.callback);
            case 2:
                return AccountNavGraphKt.addressListBack(this.callback);
            case 3:
                return AccountNavGraphKt.personalizedDiscountBack(this.callback);
            case 4:
                return AccountNavGraphKt.changePasswordBack(this.callback);
            case 5:
                return AccountNavGraphKt.navigateToDiscountConsent(this.callback);
            case 6:
                return AccountNavGraphKt.navigateToProductSearch(this.callback);
            case 7:
                return AccountNavGraphKt.navigateToMySizes(this.callback);
            case 8:
                return AccountNavGraphKt.navigateToMySizesAgain(this.callback);
            case 9:
                return AccountNavGraphKt.navigateToOverEighteen(this.callback);
            case 10:
                return AccountNavGraphKt.invokeBackPressed(this.callback);
            case 11:
                return AccountNavGraphKt.changePhoneBack(this.callback);
            case 12:
                return AccountNavGraphKt.searchProductBack(this.callback);
            case 13:
                return AccountNavGraphKt.navigateToBarcodeScan(this.callback);
            case 14:
                return AccountNavGraphKt.navigateToStores(this.callback);
            case 15:
                return AccountNavGraphKt.accountSettingsBack(this.callback);
            case 16:
                return AccountNavGraphKt.notificationsBack(this.callback);
            case 17:
                return AccountNavGraphKt.termsOfUseBack(this.callback);
            case 18:
                return AccountNavGraphKt.profileInformationBack(this.callback);
            case 19:
                return AccountNavGraphKt.navigateToChangeEmail(this.callback);
            case 20:
                return AccountNavGraphKt.addressNewBack(this.callback);
            case 21:
                return AccountNavGraphKt.changeEmailBack(this.callback);
            case 22:
                return AccountNavGraphKt.changePhoneRouteCallback(this.callback);
            case 23:
                return AccountNavGraphKt.bugReportBack(this.callback);
            case 24:
                return AccountNavGraphKt.accountMainBack(this.callback);
            case 25:
                return AccountNavGraphKt.otpValidationBack(this.callback);
            // From 26 onward the helpers come from the orders graph file rather than the account
            // graph file.
            case 26:
                return AccountOrdersNavGraphKt.ordersRouteCallback(this.callback);
            case 27:
                return AccountOrdersNavGraphKt.ordersBackCallback(this.callback);
            case 28:
                return AccountOrdersNavGraphKt.ordersDetailCallback(this.callback);
            // Covers 29 and every value not listed, passing the result through a local before
            // returning it.
            default:
                result = AccountOrdersNavGraphKt.ordersListCallback(this.callback);
                return result;
        }
    }
}
