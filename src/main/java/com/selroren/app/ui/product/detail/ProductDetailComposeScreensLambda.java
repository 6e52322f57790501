/*
 * Packs the captures for five different screen-rendering composable calls into one Function2:
 * product detail, size-guide result, reset-password inputs, cart and order detail. Each
 * constructor sets its own variant number and stores its arguments in the shared Object and
 * Function1 slots, in an order that differs per variant. invoke() casts the slots back in that
 * same order and calls the matching screen function. It then appends both stored int flags, the
 * Composer and the unboxed Integer it receives. To add or change a variant, edit the constructor
 * and its switch case together, or a cast will fail at runtime.
 */
package com.selroren.app.ui.product.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.app.ui.product.guide.GuideViewModel;
import com.selroren.app.ui.product.guide.screens.sizes.GuideSizeResultScreenKt;
import com.selroren.app.ui.user.reset_password.ResetPasswordInputsContentKt;
import com.selroren.feature.cart.ui.CartScreenKt;
import com.selroren.feature.cart.ui.CartScreenViewModel;
import com.selroren.feature.orders.ui.detail.OrderDetailScreenKt;
import com.selroren.feature.orders.ui.detail.OrderDetailViewModel;
import com.selroren.feature.profile.collections.CollectionViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductDetailComposeScreensLambda implements Function2 {
    // Selects which lambda body invoke() runs; the Object slots hold different captures per variant.
    public final int variant;
    /**
     * Holds a Modifier in variant 3, a Function1 in variant 0, and a String or a Function0 in the
     * others.
     */
    public final Object fifthCapture;
    public final Object sixthCapture;
    public final Object secondCapture;
    /**
     * The two Function1 slots are the only typed handler fields and need no cast. Every variant
     * fills both of them.
     */
    public final Function1 firstHandler;
    public final Object thirdCapture;
    public final Function1 secondHandler;
    public final Object firstCapture;
    public final Object seventhCapture;
    public final Object fourthCapture;
    /**
     * Forwarded unchanged as the first of the two trailing ints to every target function. No
     * branch here reads or changes it.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged right after changedFlags in every branch.
     */
    public final int defaultFlags;

    /**
     * Builds variant 3 for the cart screen. The Modifier is stored in fifthCapture and the cart
     * view model in sixthCapture, matching the casts in case 3.
     */
    public ProductDetailComposeScreensLambda(Modifier modifier, CartScreenViewModel cartScreenViewModel, CollectionViewModel collectionViewModel, Function1 function1, final Function0 function0, Function1 function12, Function1 function13, Function0 function02, Function1 function14, int i, int i2) {
        this.variant = 3;
        this.fifthCapture = modifier;
        this.sixthCapture = cartScreenViewModel;
        this.secondCapture = collectionViewModel;
        this.firstHandler = function1;
        this.thirdCapture = function0;
        this.secondHandler = function12;
        this.firstCapture = function13;
        this.seventhCapture = function02;
        this.fourthCapture = function14;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The default branch covers variant 4, which only the order-detail constructor sets. Any
        // variant the constructors do not set would also land there and fail on its casts.
        switch (this.variant) {
            case 0:
                return ProductDetailScreenKt.renderProductDetailScreen((CollectionViewModel) this.secondCapture, (Function0) this.thirdCapture, this.firstHandler, this.secondHandler, (Function1) this.firstCapture, (ProductDetailViewModel) this.seventhCapture, (Function1) this.fourthCapture, (Function1) this.fifthCapture, (Function1) this.sixthCapture, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return GuideSizeResultScreenKt.GuideSizeResultScreenContent((String) this.secondCapture, (String) this.thirdCapture, (String) this.fourthCapture, (String) this.fifthCapture, (String) this.sixthCapture, this.firstHandler, this.secondHandler, (Function1) this.firstCapture, (GuideViewModel) this.seventhCapture, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // In this case firstCapture and secondCapture both hold Strings. secondCapture is
                // passed first and firstCapture second, which mirrors how the variant 2
                // constructor stored them.
                return ResetPasswordInputsContentKt.updateResetPasswordInputsContent((String) this.secondCapture, (String) this.firstCapture, this.firstHandler, (String) this.fourthCapture, (String) this.fifthCapture, this.secondHandler, (Function0) this.thirdCapture, (List) this.sixthCapture, (List) this.seventhCapture, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return CartScreenKt.renderCartScreen((Modifier) this.fifthCapture, (CartScreenViewModel) this.sixthCapture, (CollectionViewModel) this.secondCapture, this.firstHandler, (Function0) this.thirdCapture, this.secondHandler, (Function1) this.firstCapture, (Function0) this.seventhCapture, (Function1) this.fourthCapture, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return OrderDetailScreenKt.renderOrderDetailScreen((Modifier) this.secondCapture, (Function0) this.thirdCapture, (OrderDetailViewModel) this.firstCapture, (Function0) this.fourthCapture, (Function0) this.fifthCapture, (Function0) this.sixthCapture, (Function0) this.seventhCapture, this.firstHandler, this.secondHandler, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Builds variant 4 for the order-detail screen. The Modifier goes in secondCapture and the
     * view model in firstCapture, and the four extra Function0 values fill slots four to seven.
     */
    public ProductDetailComposeScreensLambda(Modifier modifier, Function0 function0, OrderDetailViewModel orderDetailViewModel, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function1 function1, Function1 function12, int i, int i2) {
        this.variant = 4;
        this.secondCapture = modifier;
        this.thirdCapture = function0;
        this.firstCapture = orderDetailViewModel;
        this.fourthCapture = function02;
        this.fifthCapture = function03;
        this.sixthCapture = function04;
        this.seventhCapture = function05;
        this.firstHandler = function1;
        this.secondHandler = function12;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Builds variant 2 for the reset-password inputs. The two Lists go in sixthCapture and
     * seventhCapture, and the single Function0 goes in thirdCapture.
     */
    public ProductDetailComposeScreensLambda(String str, String str2, Function1 function1, String str3, String str4, Function1 function12, Function0 function0, List list, List list2, int i, int i2) {
        this.variant = 2;
        this.secondCapture = str;
        this.firstCapture = str2;
        this.firstHandler = function1;
        this.fourthCapture = str3;
        this.fifthCapture = str4;
        this.secondHandler = function12;
        this.thirdCapture = function0;
        this.sixthCapture = list;
        this.seventhCapture = list2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Builds variant 0 for the product-detail screen. The ProductDetailViewModel is placed in
     * seventhCapture, and three of the Function1 values go in slots four to six.
     */
    public ProductDetailComposeScreensLambda(CollectionViewModel collectionViewModel, Function0 function0, Function1 function1, Function1 function12, Function1 function13, ProductDetailViewModel productDetailViewModel, Function1 function14, Function1 function15, Function1 function16, int i, int i2) {
        this.variant = 0;
        this.secondCapture = collectionViewModel;
        this.thirdCapture = function0;
        this.firstHandler = function1;
        this.secondHandler = function12;
        this.firstCapture = function13;
        this.seventhCapture = productDetailViewModel;
        this.fourthCapture = function14;
        this.fifthCapture = function15;
        this.sixthCapture = function16;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Builds variant 1 for the size-guide result. The five Strings fill slots two to six in order,
     * and the GuideViewModel goes in seventhCapture.
     */
    public ProductDetailComposeScreensLambda(String str, String str2, String str3, String str4, String str5, Function1 function1, Function1 function12, Function1 function13, GuideViewModel guideViewModel, int i, int i2) {
        this.variant = 1;
        this.secondCapture = str;
        this.thirdCapture = str2;
        this.fourthCapture = str3;
        this.fifthCapture = str4;
        this.sixthCapture = str5;
        this.firstHandler = function1;
        this.secondHandler = function12;
        this.firstCapture = function13;
        this.seventhCapture = guideViewModel;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
