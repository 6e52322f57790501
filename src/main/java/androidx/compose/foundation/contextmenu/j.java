/*
 * Packages a call to one of thirty composable functions into a two-argument function object that
 * is invoked later with a Composer and an Integer. The ten constructors differ only in parameter
 * order and declared types. Every constructor writes the same seven final fields, and three of
 * them fix the selector themselves. When invoke runs, the selector picks a target, the four Object
 * fields are cast to that target's parameter types and passed in a per-case order, and the two
 * ints and both invoke arguments follow unchanged. The target's return value becomes invoke's
 * result.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.lifecycle.ViewModel;

import com.google.accompanist.adaptive.TwoPaneKt;
import com.google.accompanist.adaptive.TwoPaneStrategy;
import com.selroren.app.ui.home.category.screens.CategoryListScreenKt;
import com.selroren.app.ui.home.category.screens.CategoryListViewModel;
import com.selroren.app.ui.home.shop_to_look.SelrorenLookComponentsKt;
import com.selroren.app.ui.product.combine.category.CombineScreenKt;
import com.selroren.app.ui.product.combine.category.CombineUIStateModel;
import com.selroren.app.ui.product.detail.ProductDetailHostKt;
import com.selroren.app.ui.product.detail.ProductDetailViewModel;
import com.selroren.app.ui.profile.AccountMainScreenKt;
import com.selroren.app.ui.profile.AccountMainScreenViewModel;
import com.selroren.app.ui.profile.account_settings.AccountSettingsScreenKt;
import com.selroren.app.ui.profile.account_settings.AccountSettingsViewModel;
import com.selroren.app.ui.profile.account_settings.account_permissions.AccountPermissionsScreenKt;
import com.selroren.app.ui.profile.account_settings.account_permissions.AccountPermissionsViewModel;
import com.selroren.app.ui.profile.account_settings.change_email.ChangeEmailScreenKt;
import com.selroren.app.ui.profile.account_settings.change_email.ChangeEmailViewModel;
import com.selroren.app.ui.profile.account_settings.change_password.ChangePasswordScreenKt;
import com.selroren.app.ui.profile.account_settings.change_password.ChangePasswordViewModel;
import com.selroren.app.ui.profile.address.list.AddressListScreenKt;
import com.selroren.app.ui.profile.address.list.AddressListViewModel;
import com.selroren.app.ui.profile.address.new_address.NewAddressScreenKt;
import com.selroren.app.ui.profile.address.new_address.NewAddressViewModel;
import com.selroren.core.data.model.AddressData;
import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.data.response.crm.CouponsAndCampaignsData;
import com.selroren.core.data.ui_model.checkout.GetInstallmentUIModel;
import com.selroren.core.data.ui_model.orders.OrderDetailInformationUIModel;
import com.selroren.core.data.ui_model.orders.OrdersItemUIModel;
import com.selroren.feature.cart.ui.content.discounts.DiscountCodesScreenKt;
import com.selroren.feature.cart.ui.shared_carts.SharedCartsScreenKt;
import com.selroren.feature.cart.ui.shared_carts.SharedCartsViewModel;
import com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContentKt;
import com.selroren.feature.orders.ui.cancel.OrderCancelScreenKt;
import com.selroren.feature.orders.ui.cancel.OrderCancelViewModel;
import com.selroren.feature.orders.ui.detail.OrderDetailInfoContentKt;
import com.selroren.feature.orders.ui.list.OrdersScreenKt;
import com.selroren.feature.orders.ui.refund.OrderRefundProductContentKt;
import com.selroren.feature.orders.ui.refund.OrderRefundScreenKt;
import com.selroren.feature.orders.ui.refund.OrderRefundViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("unchecked")
public final class j implements Function2 {

	// selects which composable is restarted by invoke
	public final int a;
	/**
	 * Holds a Modifier in most cases, but invoke casts it to whatever the selected target expects:
	 * Shapes in case 4, a material3 Typography in case 6, a CombineUIStateModel in case 10, a
	 * Function2 in case 12, a Function1 in cases 8, 20 and 21, and a String in case 23.
	 */
	public final Object c;
	/**
	 * Main data argument of the selected target, cast per case: the view model in every screen
	 * case, a List in cases 9, 23 and 28, and a PopupPositionProvider in case 0.
	 */
	public final Object f;
	/**
	 * Mostly a Function0, Function1 or Function2 callback, but a LazyLayoutMeasurePolicy in case
	 * 2, a String in case 5 and a TwoPaneStrategy in case 7.
	 */
	public final Object g;
	/**
	 * Mostly a Function0, but a Typography or material3 Shapes in theme cases 4 and 6, a
	 * ColorProducer in case 5, a String in case 9 and a second Installment in case 24.
	 */
	public final Object b;
	/**
	 * Forwarded unchanged as the first int argument of each target; only case 21 places it second,
	 * right after f, instead of after the four objects.
	 */
	public final int d;
	/**
	 * Always forwarded as the argument just before the composer.
	 */
	public final int e;

	/**
	 * The ViewModel parameter lands in f, which is the field every screen case reads its view
	 * model from.
	 */
	public j(
		Modifier modifier,
		Function0 action,
		Function1 handler,
		ViewModel value,
		int changesBitMask,
		int componentsBitMask,
		final int selector
	) {
		this.a = selector;
		this.c = modifier;
		this.b = action;
		this.g = handler;
		this.f = value;
		this.d = changesBitMask;
		this.e = componentsBitMask;
	}

	/**
	 * Same field layout as the previous constructor, but with value untyped and action declared as
	 * Function, so b can receive a Function1 or Function2 as cases 3, 23, 27 and 28 cast it.
	 */
	public j(
		Modifier modifier,
		Object value,
		Function1 handler,
		Function action,
		int changesBitMask,
		int componentsBitMask,
		final int selector
	) {
		this.a = selector;
		this.c = modifier;
		this.f = value;
		this.g = handler;
		this.b = action;
		this.d = changesBitMask;
		this.e = componentsBitMask;
	}

	/**
	 * The third parameter goes to b and the Function-typed fourth to g; b stays untyped so it can
	 * take a non-callback such as the String of case 9 or the Installment of case 24.
	 */
	public j(
		Modifier modifier,
		Object value,
		Object action,
		Function handler,
		int changesBitMask,
		int componentsBitMask,
		final int selector
	) {
		this.a = selector;
		this.c = modifier;
		this.f = value;
		this.b = action;
		this.g = handler;
		this.d = changesBitMask;
		this.e = componentsBitMask;
	}

	/**
	 * Types match cases 1 and 2, and g is left as Object because case 1 casts it to Function2
	 * while case 2 casts it to LazyLayoutMeasurePolicy.
	 */
	public j(
		Function0 action,
		Modifier modifier,
		LazyLayoutPrefetchState lazyLayoutPrefetchState,
		Object lazyLayoutMeasurePolicy,
		int changesBitMask,
		int composable,
		final int selector
	) {
		this.a = selector;
		this.b = action;
		this.c = modifier;
		this.f = lazyLayoutPrefetchState;
		this.g = lazyLayoutMeasurePolicy;
		this.d = changesBitMask;
		this.e = composable;
	}

	/**
	 * Fully untyped variant whose parameter called modifier is stored in c, which cases 4 and 6
	 * cast to Shapes or Typography, so these parameter names say nothing reliable about the field
	 * contents.
	 */
	public j(
		Object value,
		Object action,
		Object handler,
		Object modifier,
		int changesBitMask,
		int composable,
		final int selector
	) {
		this.a = selector;
		this.f = value;
		this.b = action;
		this.g = handler;
		this.c = modifier;
		this.d = changesBitMask;
		this.e = composable;
	}

	/**
	 * Like the untyped variant, but the third parameter goes to c and the Function-typed fourth to
	 * g.
	 */
	public j(
		Object value,
		Object action,
		Object modifier,
		Function handler,
		int changesBitMask,
		int componentsBitMask,
		final int selector
	) {
		this.a = selector;
		this.f = value;
		this.b = action;
		this.c = modifier;
		this.g = handler;
		this.d = changesBitMask;
		this.e = componentsBitMask;
	}

	/**
	 * Parameter order f, g, b, c is exactly the argument order of cases 9, 12 and 23, each of
	 * which reads a Function1 from g.
	 */
	public j(
		Object value,
		Function1 handler,
		Object action,
		Object modifier,
		int changesBitMask,
		int componentsBitMask,
		final int selector
	) {
		this.a = selector;
		this.f = value;
		this.g = handler;
		this.b = action;
		this.c = modifier;
		this.d = changesBitMask;
		this.e = componentsBitMask;
	}

	/**
	 * Fixes the selector at 18; the parameters arrive in the order case 18 forwards them: c, b, f,
	 * g.
	 */
	public j(
		Modifier modifier,
		Function0 action,
		NewAddressViewModel value,
		Function0 handler,
		int changesBitMask,
		int componentsBitMask
	) {
		a = 18;
		this.c = modifier;
		this.b = action;
		this.f = value;
		this.g = handler;
		this.d = changesBitMask;
		this.e = componentsBitMask;
	}

	/**
	 * Fixes the selector at 10; the parameters arrive in the order case 10 passes them (b, g, f,
	 * c), with declared types matching its casts.
	 */
	public j(
		Function0 action,
		Function1 handler,
		Function2 value,
		CombineUIStateModel modifier,
		int changesBitMask,
		int componentsBitMask
	) {
		a = 10;
		this.b = action;
		this.g = handler;
		this.f = value;
		this.c = modifier;
		this.d = changesBitMask;
		this.e = componentsBitMask;
	}

	/**
	 * Fixes the selector at 21 and is the only constructor taking d second, mirroring that case's
	 * argument order f, d, b, g, c, e.
	 */
	public j(
		ProductDetailsResponse.Product value,
		int changesBitMask,
		Function0 action,
		Function1 handler,
		Function1 modifier,
		int componentsBitMask
	) {
		a = 21;
		this.f = value;
		this.d = changesBitMask;
		this.b = action;
		this.g = handler;
		this.c = modifier;
		this.e = componentsBitMask;
	}

	/**
	 * Both arguments are cast unconditionally, so a non-null argument of another type throws
	 * ClassCastException, as does a non-null field whose type does not fit the selected case.
	 * Example: the NewAddressViewModel constructor with d = 1 and e = 0, invoked with (composer,
	 * 7), calls recomposeNewAddressScreen(c, b, f, g, 1, 0, composer, 7).
	 */
	@Override
	public final Object invoke(Object composer, Object changed) {
		// Values 0 to 28 each have their own case; any other value, including a negative one,
		// reaches default.
		switch (this.a) {
			case 0: {
				return ContextMenuUiKt.b(
					(PopupPositionProvider) this.f,
					(Function0) this.b,
					(Modifier) this.c,
					(Function1) this.g,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			// Cases 1 and 2 read the same four fields in the same order and differ only in how g
			// is cast and which function receives the call.
			case 1: {
				return LazyLayoutKt.c(
					(Function0) this.b,
					(Modifier) this.c,
					(LazyLayoutPrefetchState) this.f,
					(Function2) this.g,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 2: {
				return LazyLayoutKt.d(
					(Function0) this.b,
					(Modifier) this.c,
					(LazyLayoutPrefetchState) this.f,
					(LazyLayoutMeasurePolicy) this.g,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 3: {
				return SelectionContainerKt.i(
					(Modifier) this.c,
					(Selection) this.f,
					(Function1) this.g,
					(Function2) this.b,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			// Cases 4 and 6 share one layout, with f, b and c cast to the material or material3
			// theme types respectively.
			case 4: {
				return MaterialThemeKt.a(
					(Colors) this.f,
					(Typography) this.b,
					(Shapes) this.c,
					(Function2) this.g,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 5: {
				return IconKt.f(
					(Painter) this.f,
					(ColorProducer) this.b,
					(String) this.g,
					(Modifier) this.c,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 6: {
				return androidx.compose.material3.MaterialThemeKt.d(
					(androidx.compose.material3.ColorScheme) this.f,
					(androidx.compose.material3.Shapes) this.b,
					(androidx.compose.material3.Typography) this.c,
					(Function2) this.g,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			// f and b are both Function2, so swapping them at construction passes the casts but
			// exchanges the two arguments.
			case 7: {
				return TwoPaneKt.f(
					(Function2) this.f,
					(Function2) this.b,
					(TwoPaneStrategy) this.g,
					(Modifier) this.c,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 8: {
				return CategoryListScreenKt.recomposeCategoryListScreen(
					(CategoryListViewModel) this.f,
					(Function2) this.b,
					(Function1) this.g,
					(Function1) this.c,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 9: {
				return SelrorenLookComponentsKt.updateSelrorenLookMediaRows(
					(List) this.f,
					(Function1) this.g,
					(String) this.b,
					(Modifier) this.c,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 10: {
				return CombineScreenKt.combineContentUpdate(
					(Function0) this.b,
					(Function1) this.g,
					(Function2) this.f,
					(CombineUIStateModel) this.c,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 11: {
				return ProductDetailHostKt.recomposeHost(
					(Modifier) this.c,
					(ProductDetailViewModel) this.f,
					(Function0) this.b,
					(Function1) this.g,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 12: {
				return AccountMainScreenKt.updateAccountMainScreen(
					(AccountMainScreenViewModel) this.f,
					(Function1) this.g,
					(Function0) this.b,
					(Function2) this.c,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 13: {
				return AccountSettingsScreenKt.accountSettingsScreenUpdate(
					(Modifier) this.c,
					(Function0) this.b,
					(Function1) this.g,
					(AccountSettingsViewModel) this.f,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 14: {
				return AccountPermissionsScreenKt.recomposeAccountPermissionsScreen(
					(Modifier) this.c,
					(AccountPermissionsViewModel) this.f,
					(Function0) this.b,
					(Function1) this.g,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 15: {
				return ChangeEmailScreenKt.invokeChangeEmailScreen(
					(Modifier) this.c,
					(ChangeEmailViewModel) this.f,
					(Function0) this.b,
					(Function1) this.g,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			// b and g are both Function0 here, as in cases 18, 22 and 25, so only the
			// constructor's field assignment decides which callback comes first.
			case 16: {
				return ChangePasswordScreenKt.recomposeChangePasswordScreen(
					(Modifier) this.c,
					(ChangePasswordViewModel) this.f,
					(Function0) this.b,
					(Function0) this.g,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 17: {
				return AddressListScreenKt.recomposeAddressListScreen(
					(Modifier) this.c,
					(Function0) this.b,
					(Function1) this.g,
					(AddressListViewModel) this.f,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 18: {
				return NewAddressScreenKt.recomposeNewAddressScreen(
					(Modifier) this.c,
					(Function0) this.b,
					(NewAddressViewModel) this.f,
					(Function0) this.g,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 19: {
				return DiscountCodesScreenKt.couponItemRestart(
					(Modifier) this.c,
					(CouponsAndCampaignsData.Item) this.f,
					(Function1) this.g,
					(Function0) this.b,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 20: {
				return SharedCartsScreenKt.sharedCartsScreenLayout(
					(SharedCartsViewModel) this.f,
					(Function0) this.b,
					(Function1) this.g,
					(Function1) this.c,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 21: {
				return SharedCartsScreenKt.productFocusPopup(
					(ProductDetailsResponse.Product) this.f,
					this.d,
					(Function0) this.b,
					(Function1) this.g,
					(Function1) this.c,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 22: {
				return CheckoutChoseAddressScreenKt.recomposeAddressItem(
					(Modifier) this.c,
					(AddressData) this.f,
					(Function0) this.b,
					(Function0) this.g,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 23: {
				return CheckoutOrderSuccessScreenKt.drawMyPurchasesProducts(
					(List) this.f,
					(Function1) this.g,
					(Function1) this.b,
					(String) this.c,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			// f and b share the Installment type, so a swap at construction is not caught by the
			// casts.
			case 24: {
				return PaymentContentKt.recomposeInstallmentRow(
					(Modifier) this.c,
					(GetInstallmentUIModel.Installment) this.f,
					(GetInstallmentUIModel.Installment) this.b,
					(Function1) this.g,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 25: {
				return OrderCancelScreenKt.recomposeOrderCancelScreen(
					(Modifier) this.c,
					(OrderCancelViewModel) this.f,
					(Function0) this.b,
					(Function0) this.g,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 26: {
				return OrderDetailInfoContentKt.orderDetailInfoUpdate(
					(Modifier) this.c,
					(OrderDetailInformationUIModel) this.f,
					(Function1) this.g,
					(Function0) this.b,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 27: {
				return OrdersScreenKt.updateOrderItem(
					(Modifier) this.c,
					(OrdersItemUIModel) this.f,
					(Function1) this.g,
					(Function1) this.b,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			case 28: {
				return OrderRefundProductContentKt.recomposeOrderRefundProductContent(
					(Modifier) this.c,
					(List) this.f,
					(Function1) this.g,
					(Function1) this.b,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
			// Because any selector outside 0 to 28 lands here, an unexpected selector is not
			// rejected. It fails only if a non-null field has a type these casts refuse.
			default: {
				return OrderRefundScreenKt.OrderRefundScreenWithFlags(
					(Modifier) this.c,
					(OrderRefundViewModel) this.f,
					(Function0) this.b,
					(Function0) this.g,
					this.d,
					this.e,
					(Composer) composer,
					(Integer) changed
				);
			}
		}
	}
}
