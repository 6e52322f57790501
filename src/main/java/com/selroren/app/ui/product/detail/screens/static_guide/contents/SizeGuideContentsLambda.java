/*
 * Packs four captured objects and a boolean into one three-argument function. Depending on the
 * variant, it forwards them with the call-time scope, Composer and integer to one of four
 * composable functions in the guide, discount, cart and checkout code. The fields are untyped, so
 * each case casts them to the types its target expects. A wrong type shows up as a
 * ClassCastException when invoke runs, not when the object is built. Two constructors fix the
 * types for variants 3 and 1; a general one accepts any variant.
 */
package com.selroren.app.ui.product.detail.screens.static_guide.contents;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;

import com.selroren.app.ui.product.guide.GuideViewModel;
import com.selroren.core.data.model.CartResponse;
import com.selroren.core.data.response.crm.CouponsAndCampaignsData;
import com.selroren.core.data.ui.guide.GuideUIData;
import com.selroren.feature.cart.ui.content.summary.CartSummaryContentKt;
import com.selroren.feature.checkout.ui.CheckoutUIStateModel;
import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.screens.payment.content.pay_at_door.PayAtDoorContentKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SizeGuideContentsLambda implements Function3 {

	// Captured values; their types depend on the variant
	public final Object state;
	/**
	 * Passed to every target, though in a different argument position for each.
	 */
	public final boolean flag;
	public final Object first;
	public final Object second;
	public final Object third;
	/**
	 * 0 calls buildSizeButtons, 1 renderDiscountQrBottomSheet and 2 renderSummaryColumn; 3 and any
	 * other value call phoneNumberColumn.
	 */
	public final int variant;

	/**
	 * Typed constructor for variant 3. It stores a Modifier in state, the checkout UI state in
	 * first, the view model in second and the focus manager in third, matching the casts in the
	 * default case.
	 */
	public SizeGuideContentsLambda(Modifier state, CheckoutUIStateModel uiStateModel, boolean flag, CheckoutViewModel viewModel, FocusManager focusManager) {
		this.variant = 3;
		this.state = state;
		this.first = uiStateModel;
		this.flag = flag;
		this.second = viewModel;
		this.third = focusManager;
	}

	@Override // kotlin.jvm.functions.Function3
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		switch (variant) {
			case 0: {
				FlowRowScope content = (FlowRowScope) obj;
				Composer composer = (Composer) obj2;
				int intValue = (Integer) obj3;
				// Variant 0 needs a MutableState in state, a GuideViewModel in first, GuideUIData
				// in second and a MutableFloatState in third. Only the general constructor can
				// build it.
				MutableState selectedTab = (MutableState) state;
				GuideViewModel guideViewModel = (GuideViewModel) first;
				GuideUIData uIData = (GuideUIData) second;
				MutableFloatState textWidth = (MutableFloatState) third;
				return BraAndBikiniTopSizeContentKt.buildSizeButtons(selectedTab, flag, guideViewModel, uIData, textWidth, content, composer, intValue);
			}
			case 1: {
				ColumnScope containerScope = (ColumnScope) obj;
				Composer composer2 = (Composer) obj2;
				int intValue2 = (Integer) obj3;
				Configuration configuration = (Configuration) first;
				Function0 onQRClicked = (Function0) second;
				// Here state holds the MutableState, while in variants 2 and 3 it holds a
				// Modifier.
				MutableState isQRLoading = (MutableState) state;
				CouponsAndCampaignsData.Item selectedCoupon = (CouponsAndCampaignsData.Item) third;
				return PersonalizedDiscountScreenKt.renderDiscountQrBottomSheet(configuration, onQRClicked, flag, isQRLoading, selectedCoupon, containerScope, composer2, intValue2);
			}
			case 2: {
				ColumnScope content2 = (ColumnScope) obj;
				Composer composer3 = (Composer) obj2;
				int intValue3 = (Integer) obj3;
				// Variant 2 can also be built only through the general constructor, which must
				// receive a Modifier, Function2, CartSummary and List in that order.
				Modifier modifier = (Modifier) state;
				Function2 mergeCart = (Function2) first;
				CartResponse.Cart.CartSummary initialCart = (CartResponse.Cart.CartSummary) second;
				List savedCoupon = (List) third;
				return CartSummaryContentKt.renderSummaryColumn(modifier, flag, mergeCart, initialCart, savedCoupon, content2, composer3, intValue3);
			}
			default: {
				ColumnScope scope = (ColumnScope) obj;
				Composer composer4 = (Composer) obj2;
				int intValue4 = (Integer) obj3;
				Modifier pdModifier = (Modifier) state;
				CheckoutUIStateModel uiStateModel2 = (CheckoutUIStateModel) first;
				CheckoutViewModel viewModel = (CheckoutViewModel) second;
				FocusManager focusManager = (FocusManager) third;
				return PayAtDoorContentKt.phoneNumberColumn(pdModifier, uiStateModel2, flag, viewModel, focusManager, scope, composer4, intValue4);
			}
		}
	}

	/**
	 * Typed constructor for variant 1. The configuration goes into first and isQRLoading into
	 * state, matching case 1.
	 */
	public SizeGuideContentsLambda(Configuration configuration, Function0 onQRClicked, boolean flag, MutableState isQRLoading, CouponsAndCampaignsData.Item selectedCoupon) {
		this.variant = 1;
		this.first = configuration;
		this.second = onQRClicked;
		this.flag = flag;
		this.state = isQRLoading;
		this.third = selectedCoupon;
	}

	/**
	 * General constructor. Nothing checks that the objects fit the chosen variant until invoke
	 * casts them.
	 */
	public SizeGuideContentsLambda(Object state, boolean flag, Object first, Object second, Object third, int variant) {
		this.variant = variant;
		this.state = state;
		this.flag = flag;
		this.first = first;
		this.second = second;
		this.third = third;
	}

}
