/*
 * Converts a network CartResponse into the cart screen's CartUIModel, and converts each product
 * row into a CartProductItemModel. The cart mapping reads only the first non-null cart and fills
 * defaults where optional fields are absent. The product mapping asks the global user, favorites
 * and collections managers for state, so its result depends on who is signed in. For employee
 * users it hides old prices, discount percentages, earnings and promotion texts.
 */
package com.selroren.feature.cart.mapper.cart

import com.selroren.app.data.payment.CheckoutCampaignData
import com.selroren.app.data.product.ProductListItemData
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.model.CartResponse
import com.selroren.core.data.ui_model.cart.CartPriceModel
import com.selroren.core.data.ui_model.cart.CartUIModel
import com.selroren.core.data.ui_model.cart.GiftCartModel
import com.selroren.core.ui.utils.resolvePdpProductId
import com.selroren.feature.cart.ui.content.product.CartProductItemModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel

/**
 * Returns the empty default CartUIModel when carts is null or holds only nulls. The let block ends
 * in an assignment, so it yields Unit, which is non-null, and firstNotNullOfOrNull stops after the
 * first non-null cart.
 */
fun returnCartUIModel(model: CartResponse): CartUIModel {
    val productListItemDataList = ArrayList<ProductListItemData>()
    var cartUIModel = CartUIModel()
    model.carts?.let { carts ->
        // Only the first non-null cart is mapped
        carts.firstNotNullOfOrNull { nullableCart ->
            nullableCart?.let { cart ->
                cart.entries?.forEach {
                    // Each entry is tagged with its cart's code.
                    productListItemDataList.add(ProductListItemData(it, cart.code))
                }
                val potentialOrderPromotions = arrayListOf<CheckoutCampaignData>()
                if (cart.potentialOrderPromotions.size > 0) {
                    cart.potentialOrderPromotions?.forEach {
                        potentialOrderPromotions.add(CheckoutCampaignData(it))
                    }
                }
                // True only when both the banned-product button and the disaster message are
                // present.
                var cartHasErrorViewObject = false
                if (cart.bannedProductRemoveButton != null && cart.disasterProductErrorMessage != null) {
                    cartHasErrorViewObject = true
                }

                val cartMessage = cart.cartMessage
                val cartPriceModel = CartPriceModel(
                    cart.totalPrice.formattedValue,
                    "",
                    cart.totalPrice.value.toDouble()
                )

                val appliedVouchers = cart.appliedVouchers
                var voucherCode = ""
                // Only the first applied voucher's code is kept; an empty code makes the
                // voucher-applied flag passed below false.
                if (appliedVouchers != null && appliedVouchers.isNotEmpty()) {
                    voucherCode =
                        cart.appliedVouchers[0].code!!
                }
                // The default model is used when there is no gift package; inside this branch the
                // last argument is always true.
                var giftCartModel = GiftCartModel()
                if (cart.giftPackageProduct != null) {
                    giftCartModel = GiftCartModel(
                        cart.giftPackageProduct?.quantity ?: 0,
                        cart.giftPackageProduct?.totalPrice?.formattedValue ?: "",
                        cart.giftPackageProduct?.basePrice?.formattedValue ?: "",
                        cart.giftPackageProduct?.imageUrl ?: "",
                        cart.giftPackageProduct != null
                    )
                }
                // Reverses entry order, so entries A, B, C are shown as C, B, A.
                productListItemDataList.reverse()
                // Missing loyalty fields fall back to a 0.5 ratio, multiples of 20 and 0 usable
                // points. The last flag is true when remainingFreeShipping is null or at most 0,
                // so 12.5 gives false.
                cartUIModel = CartUIModel(
                    cart,
                    productListItemDataList,
                    potentialOrderPromotions,
                    cart.bannedProductRemoveButton,
                    cart.disasterProductErrorMessage,
                    cartHasErrorViewObject,
                    cartMessage,
                    cartPriceModel,
                    voucherCode.isNotEmpty(),
                    voucherCode,
                    giftCartModel,
                    cart.crmTotalPointAmount?.toInt() ?: 0,
                    cart.maxRatioforCartTotal ?: 0.5f,
                    cart.earnedPointsRatio,
                    cart.multiplesOfPoint ?: 20,
                    cart.useableCrmPoint ?: 0.0f,
                    cart.crmTotalPointValidEndDate ?: "",
                    cart.usedTotalCrmPoint,
                    cart.isEmployeeDiscountApplied,
                    cart.crmTotalEmployeePointAmount,
                    if (cart.employeeDiscountErrorMessage?.trim().isNullOrEmpty()) {
                        // A blank or whitespace-only message is passed as null, so "  " trims to
                        // "" and yields null.
                        null
                    } else {
                        cart.employeeDiscountErrorMessage
                    },
                    cart.totalEarnings,
                    cart.cartSummary?.cartSummaryDataList
                        ?.firstOrNull {
                            // The shipping row is the first summary entry whose key is "kargo" or
                            // "cargo", ignoring case; with no match the shipping text is "".
                            val key = it.key.lowercase()
                            key.equals("kargo", true) || key.equals("cargo", true)
                        }
                        ?.formattedValue
                        ?: "",
                    cart.remainingFreeShipping?.let { it <= 0.0 } ?: true
                )
            }
        }
    }
    // Holds either the default model or the model built from the first non-null cart.
    return cartUIModel
}

/**
 * The id chosen by resolvePdpProductId is used for the favorites lookup, while baseProductCode is
 * used for the collection check.
 */
fun ProductListItemData.toUIModelWithoutFavorite(): CartProductItemModel {
    val productCode = resolvePdpProductId(
        primaryId = this.baseProductCode,
        secondaryId = this.productCode,
        preferPrimaryWhenBothHyphenated = true,
        preferPrimaryWhenNeitherHyphenated = true,
    )
    // Each size is marked selected when it equals this item's sizeText ignoring case, so "m"
    // matches "M"; its stock flag is passed negated.
    return CartProductItemModel(
        this.nameText,
        productCode,
        this.baseProductCode,
        this.imageUrl,
        this.priceText,
        if (UserAccountManager.getInstance().employee) {
            // Employees get no old price; the discount percent, earnings and promotion text below
            // also become "" for them.
            null
        } else {
            this.oldPriceText
        },
        this.productDetails.price?.percentWithString?.takeIf {
            !UserAccountManager.getInstance().employee
        } ?: "",
        this.productPiece,
        this.favoriteProduct || FavoritesManager.getInstance()
            .searchFavoriteList(productCode),
        CollectionsManager().isSavedCollectionForProduct(this.baseProductCode),
        if (UserAccountManager.getInstance().employee) {
            ""
        } else {
            this.earningsText
        },
        this.returnable!!,
        this.sizeText,
        this.entryId,
        this.stockStatusString,
        if (!UserAccountManager.getInstance().employee) {
            this.promotionText
        } else {
            ""
        },
        this.stockLevel,
        this.categoryHierarchy,
        this.priceValue.toDouble(),
        this.currencyCode,
        sizes = this.sizeList.map { sizeDrawerUIModel ->
            SizeDrawerUIModel(
                sizeDrawerUIModel.size,
                sizeDrawerUIModel.productId,
                !sizeDrawerUIModel.stock,
                sizeDrawerUIModel.isLowStock,
                this@toUIModelWithoutFavorite.sizeText.equals(
                    sizeDrawerUIModel.size,
                    true,
                ),
            )
        },
    )
}
