/*
 * Tracks which modal drawer (filter, size or product) is open on the bikini combine screen, and
 * works out that drawer's items, action button title and enabled state. The active drawer, the
 * enable flags and the size button title are Compose state, so composables that read them
 * recompose when they change. getDrawerItems builds the list from a BikiniCombineUiStateModel, and
 * for PRODUCT it also resets the product button flag. handleItemClick then updates the active
 * drawer's flag after each pick and records the item. Set sizeProductType before showing the SIZE
 * drawer, because it picks whose variants are listed.
 */
package com.selroren.app.ui.product.combine.bikini

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.selroren.core.data.mapper.mapCreateCombineCategoryToBikiniFilters
import com.selroren.core.data.mapper.mapListVariantToListSizeDrawerUIModel
import com.selroren.core.data.mapper.mapProductUIModelToBikiniCombineProductDrawerUIModel
import com.selroren.core.data.ui_model.combine.BikiniCombineUIModel
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.resources.R
import com.selroren.feature.init.data.ui.BikiniCombineProductDrawerUIModel
import com.selroren.feature.init.data.ui.BikiniCombineProductType
import com.selroren.feature.init.data.ui.BikiniFilterDrawerUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel

// --- Drawer Manager Class ---
class DrawerManager(
    initialActiveDrawer: DrawerType? = null,
    private val onActiveDrawerChanged: (DrawerType?) -> Unit = {}
) {
    // Backing state is seeded from the constructor without calling onActiveDrawerChanged, so the
    // callback fires only on later assignments through activeDrawer.
    private var _activeDrawer by mutableStateOf(initialActiveDrawer)

    var activeDrawer: DrawerType?
        get() = _activeDrawer
        set(value) {
            _activeDrawer = value
            // The callback runs after the state is written, even when the value is null (drawer
            // closed) or unchanged.
            onActiveDrawerChanged(value)
        }

    // There is one flag per drawer and each starts false. Switching drawers does not reset them,
    // so each keeps its last value until its own drawer updates it.
    private var filterButtonEnable by mutableStateOf(false)
    private var sizeButtonEnable by mutableStateOf(false)
    private var productButtonEnable by mutableStateOf(false)

    // Holds a string resource id that size clicks switch between approve and
    // notify-when-available.
    private var sizeButtonTitle by mutableStateOf(R.string.approve)

    // These are plain fields, not Compose state, so writing them does not trigger recomposition.
    var lastModalDrawerUIModel: ModalDrawerUIModel? = null
    var sizeProductType: BikiniCombineProductType? = null

    // Returns a string resource id; only SIZE varies, following the stock of the last size click.
    fun getButtonTitle(): Int = when (activeDrawer) {
        null -> R.string.approve
        DrawerType.FILTER -> R.string.products_mix_and_match_screen_apply_button
        DrawerType.SIZE -> sizeButtonTitle
        DrawerType.PRODUCT -> R.string.add_to_cart
    }

    fun getDrawerItems(uiState: BikiniCombineUiStateModel): List<ModalDrawerUIModel> {
        when (activeDrawer) {
            DrawerType.FILTER -> {
                return createFilterItems(
                    uiState.initialBikiniCombineUIModel?.bodyImages ?: emptyList(),
                    uiState.initialBikiniCombineUIModel?.createCombineCategory ?: emptyList(),
                )
            }

            DrawerType.SIZE -> {
                // TOP maps the top product's variants; BOTTOM or null falls through to the bottom
                // product, which may itself be null.
                return mapListVariantToListSizeDrawerUIModel(
                    if (sizeProductType == BikiniCombineProductType.TOP)
                        uiState.currentTopProduct
                    else uiState.currentBottomProduct
                )
            }

            DrawerType.PRODUCT -> {
                val currentTopProduct = uiState.currentTopProduct
                val currentBottomProduct = uiState.currentBottomProduct

                // This side effect recomputes the flag on every call: a completed top variant with
                // no bottom variant still gives true.
                productButtonEnable = currentTopProduct?.completedSelectedVariant != null ||
                        currentBottomProduct?.completedSelectedVariant != null

                // Both products are needed, so if either is missing the list is empty even when
                // the flag above is true.
                return if (currentTopProduct != null && currentBottomProduct != null) {
                    listOf(
                        mapProductUIModelToBikiniCombineProductDrawerUIModel(
                            currentTopProduct, BikiniCombineProductType.TOP
                        ),
                        mapProductUIModelToBikiniCombineProductDrawerUIModel(
                            currentBottomProduct, BikiniCombineProductType.BOTTOM
                        )
                    )
                } else emptyList()
            }

            else -> return emptyList()
        }
    }

    fun isButtonEnabled(): Boolean = when (activeDrawer) {
        null -> false
        DrawerType.FILTER -> filterButtonEnable
        DrawerType.SIZE -> sizeButtonEnable
        DrawerType.PRODUCT -> productButtonEnable
    }

    fun handleItemClick(item: ModalDrawerUIModel, currentProduct: ProductUIModel?) {
        when (activeDrawer) {
            DrawerType.FILTER -> {
                // A filter item enables the button when any subfilter across all its filters is
                // selected. A null filters list or a non-filter item disables it.
                filterButtonEnable =
                    when (item) {
                        is BikiniFilterDrawerUIModel -> {
                            item.filters?.flatMap { it.subFilters }?.any { it.isSelected } == true
                        }

                        else -> false
                    }
            }

            DrawerType.SIZE -> {
                when (item) {
                    is SizeDrawerUIModel -> {
                        // Stock comes from currentProduct's selectedVariant, not from the clicked
                        // SizeDrawerUIModel.
                        val selectedVariant = currentProduct?.selectedVariant
                        // Enabled only when stock is known and not out of stock; a null variant or
                        // stock gives false.
                        sizeButtonEnable =
                            selectedVariant?.stock?.outOfStock == false

                        // Out of stock switches to the notify-when-available title. Unknown stock
                        // keeps approve, with the button disabled.
                        sizeButtonTitle =
                            if (selectedVariant?.stock?.outOfStock == true)
                                R.string.product_details_screen_product_notify_when_available_button
                            else R.string.approve
                    }

                    else -> {}
                }
            }

            DrawerType.PRODUCT -> {
                when (item) {
                    is BikiniCombineProductDrawerUIModel -> {
                        // A product row enables the button once it has a size, overriding the
                        // value getDrawerItems set.
                        productButtonEnable = item.selectedSize != null
                    }

                    else -> {}
                }
            }

            else -> {}
        }
        // Recorded on every click, including clicks with no active drawer or on item types the
        // branches ignore.
        lastModalDrawerUIModel = item
    }

    // Wraps all combine categories into a single filter drawer item.
    private fun createFilterItems(
        bodyImages: List<BikiniCombineUIModel.BodyImage>,
        createCombineCategories: List<BikiniCombineUIModel.CreateCombineCategory>
    ): List<ModalDrawerUIModel> = listOf(
        BikiniFilterDrawerUIModel(
            mapCreateCombineCategoryToBikiniFilters(createCombineCategories),
            ""
        )
    )
}
