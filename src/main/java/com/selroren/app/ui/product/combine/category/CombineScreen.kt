/*
 * Renders the combine suggestions screen: a row of category chips, then an error view, an
 * empty-category view or a list of combine cards. Each card shows its products and an add-to-cart
 * button. CombineScreen collects uiState and the drawer list from CombineViewModel and sends every
 * user action back as a CombineUIEvent. Adding a combine to the cart opens a modal drawer whose
 * content switches between a product list and a size list. DrawerManager holds the active drawer,
 * its button state and the last item, and the handlers here change activeDrawer in a set order
 * around closing and reopening the drawer. The top-level combineMedia variable carries the tapped
 * combine's media from the list to the drawer, and CombineContent draws the same layout without
 * the drawer for the preview.
 */
package com.selroren.app.ui.product.combine.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui_model.combine.CombineUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerButtonContent
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerContent
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithContent
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.AddToProductBottomDialog
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.textFieldErrorContainerColor
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.theme.tutorialTitleTextColor
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.feature.init.data.ui.CombineProductDrawerUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws the horizontal chip row under the top bar. A chip is selected when its categoryId equals
 * the model's subCategoryId; it is drawn pink with a border and has no click handler. Every other
 * chip sends ChangeSubCategory with its own id. An extra "All" chip may be put first, selected or
 * not, and tapping it sends ChangeSubCategory(null). The scope parameter is the caller's
 * ColumnScope.
 */
@Composable
fun CombineCategoriesContent(
    scope: ColumnScope,
    combineViewModel: CombineViewModel,
    uiState: CombineUIStateModel,
) {
    // The spacer is emitted before the early return below, so the 8dp gap stays even when no chips
    // are drawn.
    Spacer(modifier = Modifier.height(8.dp))

    // Returns with nothing more drawn when the model is null or its category list is empty, so the
    // non-null assertions further down only run once a model with categories exists.
    val categories = uiState.combineUIModel
        ?.categories
        ?.takeIf { it.isNotEmpty() }
        ?: return

    LazyRow {

        // A selected "All" chip is added for the main categories when the list has no "All" entry of its own
        val shouldAddAllItem = (uiState.combineUIModel!!.categoryId.equals(
            "kadin", ignoreCase = true
        ) ||
                uiState.combineUIModel!!.categoryId.equals(
                    "pentimen", ignoreCase = true
                ) ||
                uiState.combineUIModel!!.categoryId.equals(
                    "pentiyoung", ignoreCase = true
                )) &&
                uiState.combineUIModel!!.categories.none {
                    it.categoryName.equals(
                        "Tümü", ignoreCase = true
                    )
                } &&
                uiState.combineUIModel!!.categories.none {
                    it.categoryName.equals(
                        "All", ignoreCase = true
                    )
                } &&
                uiState.combineUIModel!!.categories.firstOrNull {
                    // If any listed chip carries the main categoryId itself, neither branch adds
                    // an All chip.
                    it.categoryId == uiState.combineUIModel!!.categoryId
                } == null &&
                uiState.combineUIModel!!.subCategoryId.isNullOrEmpty()

        // Example: categoryId "kadin", subCategoryId "" and the four preview categories (none
        // named "All" or "Tümü", none with id "kadin") give true, so a selected All chip leads the
        // row. With subCategoryId "ev-giyim" the last check fails and the else-if branch adds an
        // unselected All chip instead.
        if (shouldAddAllItem) {
            item {
                Text(
                    text = stringResource(R.string.all),
                    style = CustomTextStyle.regularNavyBlueSmall.copy(color = pinkfa5372),
                    modifier = Modifier
                        .padding(start = 7.dp)
                        .padding(3.dp)
                        .background(textFieldErrorContainerColor, RoundedCornerShape(5.dp))
                        .noRippleClick {
                            // Tapping the already selected All chip sends the same null sub
                            // category again; the view model decides what that does.
                            combineViewModel.onEvent(CombineUIEvent.ChangeSubCategory(null))
                        }
                        .border(
                            width = 1.dp,
                            color = pinkfa5372,
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                )
            }
        } else if (uiState.combineUIModel!!.categories.none {
                it.categoryName.equals("Tümü", ignoreCase = true)
            } &&
            uiState.combineUIModel!!.categories.none {
                it.categoryName.equals("All", ignoreCase = true)
            } &&
            uiState.combineUIModel!!.categories.firstOrNull {
                it.categoryId == uiState.combineUIModel!!.categoryId
            } == null &&
            !uiState.combineUIModel!!.subCategoryId.isNullOrEmpty()
        ) {
            // A sub category is selected, so "All" is shown unselected
            item {
                Text(
                    text = stringResource(R.string.all),
                    style = CustomTextStyle.regularNavyBlueSmall,
                    modifier = Modifier
                        .padding(start = 7.dp)
                        .padding(3.dp)
                        .background(transparentGrayBackgroundColor, RoundedCornerShape(5.dp))
                        .noRippleClick {
                            // Sends the same null sub category as the selected All chip, clearing
                            // the chosen sub category.
                            combineViewModel.onEvent(CombineUIEvent.ChangeSubCategory(null))
                        }
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                )
            }
        }

        // Chips follow the order of the categories list. They are addressed by index into
        // uiState.combineUIModel.categories, which is the same list whose size is counted here.
        items(count = categories.size) { index ->
            val category = uiState.combineUIModel!!.categories[index]
            // Selection compares ids, not names. With a null or empty subCategoryId no listed chip
            // is selected unless a chip has an empty id.
            val isSelected = category.categoryId == uiState.combineUIModel!!.subCategoryId
            if (isSelected) {
                // This branch has no noRippleClick, so tapping the chip that is already selected
                // sends nothing.
                Text(
                    text = category.categoryName,
                    style = CustomTextStyle.regularNavyBlueSmall.copy(color = pinkfa5372),
                    modifier = Modifier
                        .padding(3.dp)
                        .background(textFieldErrorContainerColor, RoundedCornerShape(5.dp))
                        .border(
                            width = 1.dp,
                            color = pinkfa5372,
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                )
            } else {
                Text(
                    text = category.categoryName,
                    style = CustomTextStyle.regularNavyBlueSmall,
                    modifier = Modifier
                        .padding(3.dp)
                        .background(transparentGrayBackgroundColor, RoundedCornerShape(5.dp))
                        .noRippleClick {
                            // The event carries the tapped chip's categoryId, which becomes the
                            // new subCategoryId once the view model updates the state.
                            combineViewModel.onEvent(
                                CombineUIEvent.ChangeSubCategory(category.categoryId)
                            )
                        }
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                )
            }
        }
    }
}


/**
 * Stateless form of the screen body used by the preview. It draws the top bar, chips and one of
 * three content states from the given uiState, with no drawer, cart dialog, loading dialog or
 * error popup. A non-null errorMessage picks the error view. An empty combines list picks
 * CombineItemsNotFound, and anything else, including a null model, goes to CombineItemsContent,
 * which draws nothing for a null model.
 */
@Composable
fun CombineContent(
    onBack: () -> Unit,
    onProductClick: (productId: String) -> Unit = {},
    onItem: (categoryId: String, subCategoryId: String?) -> Unit,
    uiState: CombineUIStateModel
) {
    Scaffold(
        containerColor = Color.White
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues)
        ) {
            TopBarView(
                TopBarComponentUIModel(stringResource(R.string.combine_suggestions), true),
                onBack
            )

            // The chip row gets its view model from hiltViewModel() here instead of a parameter,
            // so chip taps go to whichever CombineViewModel Hilt supplies at this point.
            CombineCategoriesContent(this, hiltViewModel(), uiState)
            if (uiState.errorMessage != null) {
                CombineErrorView(this)
            } else if (uiState.combineUIModel?.combines?.isEmpty() == true) {
                // The empty view is labelled with the listed category whose id equals the main
                // categoryId. If none matches, category is null and CombineItemsNotFound uses its
                // generic label and fallback id.
                val category = uiState.combineUIModel!!.categories.firstOrNull {
                    it.categoryId == uiState.combineUIModel!!.categoryId
                }
                CombineItemsNotFound(
                    scope = this,
                    model = category,
                    onCategory = { categoryId ->
                        onItem(categoryId, uiState.combineUIModel!!.subCategoryId)
                    }
                )
            } else {
                // No onItem or onImageClick is passed, so the defaults of CombineItemsContent
                // apply and tapping a card's cart button or image does nothing here.
                CombineItemsContent(
                    scope = this,
                    model = uiState,
                    onProductClick = onProductClick
                )
            }
        }
    }
}

/**
 * Wraps the screen content in a modal drawer fed by viewModel.drawerList. The type of the first
 * entry tells whether the drawer is showing products (CombineProductDrawerUIModel) or sizes
 * (SizeDrawerUIModel), and it picks the close icon. DrawerManager supplies the title, close icon
 * position, button title and enabled state. Item taps, the bottom button and the back icon each
 * change drawerManager.activeDrawer and send events, so the product and size lists take turns
 * inside one drawer.
 */
@Composable
private fun CombineDrawerWithContent(
    drawerState: DrawerState,
    scope: CoroutineScope,
    drawerManager: DrawerManager,
    uiState: CombineUIStateModel,
    interactionSource: MutableInteractionSource,
    viewModel: CombineViewModel,
    content: @Composable () -> Unit,
) {
    val modalDrawerUIModels
            by viewModel.drawerList.collectAsStateWithLifecycle()

    // Only the first entry is checked, so a list that starts with a product model is treated as
    // the product drawer.
    val selectedProduct = modalDrawerUIModels.firstOrNull()

    // While the product list is shown, the bottom button is enabled once any product has a
    // selectedSize. Example: three products with only the second sized gives true, and none sized
    // gives false. This runs during composition, each time a new drawer list is collected.
    if (selectedProduct is CombineProductDrawerUIModel) {
        val selectedSize =
            modalDrawerUIModels.find { it is CombineProductDrawerUIModel && it.selectedSize != null }
        drawerManager.setProductButtonEnable(
            selectedSize != null
        )
    }

    CustomModalDrawerWithContent(
        drawerState,
        scope,
        {
            // The row splits the screen: the left 40% is an empty tap target and the drawer
            // content fills the rest.
            Row(modifier = Modifier.fillMaxSize()) {
                // Tapping the uncovered area closes the drawer
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .fillMaxHeight()
                        .noRippleClick {
                            scope.launch {
                                drawerState.close()
                            }
                        }
                )

                // With no active drawer, no title text is shown and the close icon sits at TopEnd.
                val drawerTitle = drawerManager.activeDrawer?.title ?: ""
                val closeIcon = drawerManager.activeDrawer?.closeIconLocation
                    ?: Alignment.TopEnd
                // The size list gets a back arrow instead of a close icon, which matches
                // onBackClick returning from sizes to products.
                val closeIconDrawable =
                    if (modalDrawerUIModels.firstOrNull() is SizeDrawerUIModel) {
                        R.drawable.icons_back_arrow
                    } else {
                        R.drawable.icons_close_remove_1
                    }
                CustomModalDrawerContent(
                    drawerState,
                    scope,
                    drawerTitle,
                    closeIcon,
                    closeIconDrawable,
                    if (drawerManager.activeDrawer == DrawerType.PRODUCT) {
                        combineMedia
                    } else {
                        null
                    },
                    modalDrawerUIModels,
                    { item ->

                        handleDrawerItemClick(
                            modalDrawerUIModel = item,
                            drawerManager = drawerManager,
                        )
                        if (item is SizeDrawerUIModel) {
                            viewModel.onEvent(
                                CombineUIEvent.SelectSize(item)
                            )
                            // The size button is enabled only for a size that is not already
                            // selected and not out of stock. Tapping the selected size, or one out
                            // of stock, disables it.
                            drawerManager.setSizeButtonEnable(
                                !item.isSelected && !item.sizeOutOfStock,
                            )
                        }

                        if (item is CombineProductDrawerUIModel) {
                            // A product tap sends SelectProductSize with that product's
                            // productCode.
                            viewModel.onEvent(
                                CombineUIEvent.SelectProductSize(item.productCode)
                            )
                        }
                    },
                    false,
                    {
                        (it as? CombineProductDrawerUIModel)?.let { product ->
                            viewModel.onEvent(
                                CombineUIEvent.SelectProductSize(product.productCode)
                            )
                        }
                    },
                    buttonContent = {
                        CustomModalDrawerButtonContent(
                            drawerManager.buttonTitle,
                            drawerManager.isButtonEnabled,
                        ) {
                            // What the button does depends on activeDrawer; see
                            // handleDrawerButtonClick below.
                            handleDrawerButtonClick(
                                drawerManager = drawerManager,
                                viewModel = viewModel,
                                scope = scope,
                                drawerState = drawerState,
                            )
                        }
                    },
                    onBackClick = onBack@{
                        // Back acts only in the size drawer; in the product drawer, or with no
                        // active drawer, the tap is ignored.
                        if (drawerManager.activeDrawer != DrawerType.SIZE) {
                            return@onBack
                        }

                        // Switches back to the product list and asks the view model to rebuild it,
                        // then calls open() so the drawer ends up open on the product list.
                        drawerManager.activeDrawer = DrawerType.PRODUCT
                        viewModel.onEvent(CombineUIEvent.RefreshCombineProductsContent)
                        scope.launch {
                            drawerState.open()
                        }
                    },
                )
            }
        },
        content
    )
}

/**
 * Error state shown below the chips: a broken heart icon and two centered texts. The outer Column
 * needs the caller's ColumnScope, because align(Alignment.CenterHorizontally) on it only exists
 * inside a ColumnScope.
 */
@Composable
fun CombineErrorView(scope: ColumnScope) {
    // This spacer goes into the caller's column above the error column, adding 30dp to the 24dp
    // spacer inside it.
    Spacer(modifier = Modifier.height(30.dp))
    Column(
        modifier = with(scope) {
            Modifier
                .fillMaxSize()
                .padding(16.dp)
                .align(Alignment.CenterHorizontally)
        }
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Image(
            painter = painterResource(R.drawable.icons_heart_broken),
            contentDescription = null,
            modifier = Modifier
                .size(45.dp)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(id = R.string.sorry_no_combinations_found_at_the_moment),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = textColorNavyBlue,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular
            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(id = R.string.keep_following),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = tutorialTitleTextColor,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular
            )
        )
    }
}

/**
 * Lazy list of combine cards. Each entry is a Box holding a large combine image and a white card
 * drawn over the image's lower edge by an offset. The card shows the combination's products in
 * rows of up to three, then PriceAndCartSection. Image taps report combineMedia, product taps
 * report productId and the cart button reports the whole item; all three default to doing nothing.
 * It returns without drawing when the model is null.
 */
@Composable
fun CombineItemsContent(
    scope: ColumnScope,
    model: CombineUIStateModel,
    onItem: (CombineUIModel.CombineUIModelItem) -> Unit = {},
    onProductClick: (productId: String) -> Unit = {},
    onImageClick: (combineMedia: String) -> Unit = {},
) {
    // Screen height in dp sizes the image (75%), the card offset (68%) and the product thumbnails.
    // Example: at 800dp the image is 600dp tall and the card starts at 544dp, covering the image's
    // last 56dp.
    val configuration = LocalConfiguration.current
    val combineUIModel = model.combineUIModel ?: return
    LazyColumn {
        // zIndex is combines.size minus index: with 2 combines the first Box gets 2 and the second
        // gets 1.
        items(count = combineUIModel.combines.size) { index ->
            Spacer(modifier = Modifier.height(5.dp))
            // Offset does not change measured size, so this bottom padding is what makes room for
            // the card below the image. With more than 3 products it is 380dp; with 1 to 3 it is
            // 220dp.
            val item = combineUIModel.combines[index]
            // Rows of products below the image need more room when they wrap past one full row.
            // Where the card still reaches past the box, an earlier item stays above the next one,
            // so its card and cart button take the taps over the next image.
            Box(
                modifier = Modifier
                    .zIndex((combineUIModel.combines.size - index).toFloat())
                    .padding(16.dp)
                    .padding(
                        bottom = (if (item.products.size > 3) 380 else 220).dp
                    )
            ) {
                // A null combineMedia becomes an empty string before editedTheUrl asks for a 300
                // by 300 image. The image is cropped to the full width and 75% of the screen
                // height.
                SelrorenImageView(
                    ImageDownloaderUtil.editedTheUrl(
                        item.combineMedia ?: "",
                        300,
                        300,
                    ),
                    Modifier
                        .fillMaxWidth()
                        .height(configuration.screenHeightDp.dp * 0.75f)
                        .noRippleClick {
                            onImageClick(item.combineMedia ?: "")
                        }
                        .clip(RoundedCornerShape(5.dp)),
                    scale = ContentScale.Crop
                )
                // The card is placed from the Box top with TopCenter alignment, inset 25dp on each
                // side and shifted down by 68% of the screen height. Its shadow is not clipped, so
                // it spreads over the image around the card.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 25.dp, vertical = 0.dp)
                        .align(Alignment.TopCenter)
                        .offset(y = configuration.screenHeightDp.dp * 0.68f)
                        .fillMaxWidth()
                        .shadow(
                            elevation = 20.dp,
                            shape = RoundedCornerShape(5.dp),
                            clip = false,
                            ambientColor = Color.Black.copy(alpha = 0.3f),
                            spotColor = Color.Black.copy(alpha = 0.3f)
                        )
                        .background(Color.White, RoundedCornerShape(5.dp))
                        .padding(16.dp)
                ) {
                    Text(
                        text = stringResource(id = R.string.products_in_combination),
                        style = TextStyle(
                            color = textColorNavyBlue,
                            fontSize = 11.sp,
                            fontFamily = Type.workSansRegular
                        )
                    )
                    // With maxItemsInEachRow 3 and each product column at 29% width, three columns
                    // take 87% plus two 16dp gaps. A fourth product starts a second row, which is
                    // the case the 380dp bottom padding covers.
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 0.dp,
                                vertical = 16.dp,
                            ),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        maxItemsInEachRow = 3
                    ) {
                        // Products appear in list order. Each thumbnail is 13% of the screen
                        // height via heightPercent, and tapping it reports that product's
                        // productId.
                        item.products.forEach { product ->
                            Column(modifier = Modifier.fillMaxWidth(0.29f)) {
                                SelrorenImageView(
                                    ImageDownloaderUtil.editedTheUrl(
                                        product.productMedia ?: "", 300, 300
                                    ),
                                    Modifier
                                        .heightPercent(0.13f, configuration)
                                        .noRippleClick {
                                            onProductClick(product.productId)
                                        }
                                        .clip(RoundedCornerShape(5.dp)),
                                    scale = ContentScale.Crop
                                )
                                // Product names are cut to at most two lines.
                                Text(
                                    text = product.productName,
                                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                                    maxLines = 2,
                                    style = CustomTextStyle.regularNavyBlueExtraExtraSmall,
                                )

                                // The old price is drawn struck through, on a gray background,
                                // only when it is non-null and non-empty.
                                product.productOldPrice?.takeIf { it.isNotEmpty() }?.let { oldPrice ->
                                    Text(
                                        text = oldPrice,
                                        modifier = Modifier
                                            .padding(horizontal = 0.dp, vertical = 4.dp)
                                            .background(transparentGrayBackgroundColor, RoundedCornerShape(5.dp))
                                            .padding(2.dp),
                                        textDecoration = TextDecoration.LineThrough,
                                        maxLines = 1,
                                        style = CustomTextStyle.regularLightGreySmall,
                                    )
                                }

                                // A previous price shows only when it is non-empty and differs
                                // from productPrice. Example: previous "₺500" with price "₺500" is
                                // hidden, while "₺600" is shown struck through. The old price and
                                // the previous price can both appear on the same product.
                                product.productPreviousPrice?.takeIf { it.isNotEmpty() && it != product.productPrice }
                                    ?.let { previousPrice ->
                                        Text(
                                            text = previousPrice,
                                            modifier = Modifier
                                                .padding(horizontal = 0.dp, vertical = 4.dp)
                                                .background(transparentGrayBackgroundColor, RoundedCornerShape(5.dp))
                                                .padding(2.dp),
                                            textDecoration = TextDecoration.LineThrough,
                                            maxLines = 1,
                                            style = CustomTextStyle.regularLightGreySmall,
                                        )
                                    }

                                // A null current price draws an empty text line that still takes
                                // its 4dp vertical padding.
                                Text(
                                    text = product.productPrice ?: "",
                                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                                    maxLines = 1,
                                    style = CustomTextStyle.regularNavyBlueSmall,
                                )
                            }
                        }
                    }

                    // The card's price row uses combinePrice, or an empty string when it is null,
                    // and passes combinePreviousPrice on as given, null included.
                    PriceAndCartSection(
                        column = this,
                        price = item.combinePrice ?: "",
                        previousPrice = item.combinePreviousPrice,
                        onAddToCart = { onItem(item) }
                    )
                }
            }
        }
        // Adds 80dp of scroll room after the last card.
        item {
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}

/**
 * Empty state for a category with no combines. It shows the same icon and texts as
 * CombineErrorView, with its own message, plus a button that calls onCategory with the category
 * whose products should be shown.
 */
@Composable
fun CombineItemsNotFound(
    scope: ColumnScope,
    model: CombineUIModel.CombineCategoryUIModel?,
    onCategory: (categoryId: String) -> Unit,
) {
    // Like the error view, this spacer goes into the caller's column above the centered content.
    Spacer(modifier = Modifier.height(30.dp))
    Column(
        modifier = with(scope) {
            Modifier
                .fillMaxSize()
                .padding(16.dp)
                .align(Alignment.CenterHorizontally)
        }
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Image(
            painter = painterResource(R.drawable.icons_heart_broken),
            contentDescription = null,
            modifier = Modifier
                .size(45.dp)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(id = R.string.sorry_no_combinations_found_in_this_category),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = textColorNavyBlue,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular
            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(id = R.string.keep_following),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = tutorialTitleTextColor,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular
            )
        )
        Spacer(modifier = Modifier.height(30.dp))
        // The label argument gets a leading space before the name. Example: categoryName "Plaj"
        // gives " Plaj", and an empty name gives an empty argument. With a null model, category is
        // null and the button label below is formatted with a single space.
        val category = model?.let {
            stringResource(
                id = R.string.show_all_s_products,
                if (it.categoryName.isEmpty()) "" else " " + it.categoryName
            )
        }

        CustomSelrorenButton(
            true,
            category ?: stringResource(id = R.string.show_all_s_products, " "),
            modifier = Modifier,
            onClick = { onCategory(model?.categoryId ?: "kadin") })
    }
}

/**
 * Stateful entry point. It collects uiState from the view model and remembers the coroutine scope,
 * drawer state and one DrawerManager across recompositions, then lays the drawer over the top bar,
 * chips and content. Overlays drawn after the Scaffold, namely the added-to-cart dialog, the
 * loading dialog and the error popup, each follow a uiState field. A card's cart button resets
 * sizes, selects the combine, makes PRODUCT the active drawer and opens the drawer.
 */
@Composable
fun CombineScreen(
    combineViewModel: CombineViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onProductClick: (productId: String) -> Unit = {},
    onItem: (categoryId: String, subCategoryId: String?) -> Unit,
    onVisibility: (Boolean) -> Unit,
    onImageClick: (combineMedia: String) -> Unit = {}
) {
    val context = LocalContext.current
    val scope: CoroutineScope = rememberCoroutineScope()
    val drawerState: DrawerState =
        rememberDrawerState(DrawerValue.Closed)
    val interactionSource = remember { MutableInteractionSource() }
    val uiState by combineViewModel.uiState.collectAsStateWithLifecycle()
    // remember keeps one DrawerManager while this screen stays in composition. The active drawer
    // and button states survive recomposition but start over when the screen is composed again.
    val drawerManager = remember {
        DrawerManager()
    }

    // Called during every composition. Reading isOpen makes this recompose when the drawer opens
    // or closes, so the caller gets false while the drawer is open and true while it is closed.
    onVisibility.invoke(!drawerState.isOpen)
    Scaffold(
        containerColor = Color.White,
    ) { paddingValues ->

        Box(
            modifier = Modifier
                .padding(paddingValues)
                .padding(
                    top = 15.dp
                ),
        ) {

            // The whole column, top bar included, is the drawer's content, so the open drawer
            // covers all of it apart from the left tap area.
            CombineDrawerWithContent(
                drawerState,
                scope,
                drawerManager,
                uiState,
                interactionSource,
                combineViewModel
            ) {
                Column {
                    TopBarView(
                        TopBarComponentUIModel(stringResource(R.string.combine_suggestions), true),
                        onBack
                    )
                    CombineCategoriesContent(this, combineViewModel, uiState)
                    // Here the error view follows uiState.isError, while errorMessage drives the
                    // separate popup further down.
                    if (uiState.isError) {
                        CombineErrorView(this)
                    } else if (uiState.combineUIModel?.combines?.isEmpty() == true) {
                        // The same main category lookup as in CombineContent, written with safe
                        // calls instead of assertions.
                        val category = uiState.combineUIModel?.categories?.firstOrNull {
                            it.categoryId == uiState.combineUIModel?.categoryId
                        }
                        CombineItemsNotFound(
                            scope = this,
                            model = category,
                            onCategory = { categoryId ->
                                onItem(categoryId, uiState.combineUIModel?.subCategoryId)
                            }
                        )
                    } else {
                        // The cart handler's order matters. combineMedia is set before the drawer
                        // opens, so the product drawer reads the new image. Sizes are reset before
                        // the new combine is selected. activeDrawer becomes PRODUCT before open(),
                        // so the drawer opens on the product list even if it was last left on
                        // sizes.
                        CombineItemsContent(
                            scope = this,
                            model = uiState,
                            onItem = { item ->
                                combineMedia = item.combineMedia
                                combineViewModel.onEvent(CombineUIEvent.ResetCombineSelectedSizes)
                                combineViewModel.onEvent(CombineUIEvent.SelectCombine(item))
                                drawerManager.activeDrawer = DrawerType.PRODUCT
                                scope.launch {
                                    drawerState.open()
                                }
                            },
                            onProductClick = onProductClick,
                            onImageClick = onImageClick
                        )
                    }
                }
            }
        }
    }


    // Shown while showAddedCartPopup is non-null. The count message is only built for more than
    // one product: productSize 3 formats the string with 3, while 1 or null passes null.
    uiState.showAddedCartPopup?.let { value ->
        AddToProductBottomDialog(
            value.productSize?.takeIf { it > 1 }?.let { count ->
                stringResource(
                    R.string.s_products_of_the_combination_were_added_to_the_cart,
                    count
                )
            },
            value.combineMedia ?: "",
            {
                // The go-to-cart action first calls onBack. It then opens the cart only when the
                // hosting activity implements MainActivityActions; otherwise only the back
                // navigation happens.
                onBack()
                val activity = context.findActivity()
                if (activity is MainActivityActions) {
                    activity.openCart()
                }
            },
            { combineViewModel.onEvent(CombineUIEvent.DismissAddedCartPopup) },
        )
    }
    // The loading dialog is drawn after the Scaffold, so it sits above the screen while isLoading
    // is true.
    if (uiState.isLoading) {
        LoadingDialog()
    }
    // The popup shows for a non-null, non-empty errorMessage. Its button and its dismiss both send
    // DismissError.
    if (uiState.errorMessage.isNullOrEmpty().not()) {
        CustomPopUp(
            {
                combineViewModel.onEvent(
                    CombineUIEvent.DismissError
                )
            },
            CustomPopUpComponentUIModel(
                stringResource(R.string.error_something_wrong),
                uiState.errorMessage ?: "",
                stringResource(R.string.common_ok)
            ),
            {
                combineViewModel.onEvent(
                    CombineUIEvent.DismissError
                )
            }
        )
    }
}

/**
 * Preview through CombineContent with sample data. categoryId "kadin", an empty subCategoryId and
 * no chip with id "kadin" give a selected All chip first. The first combine has four products, so
 * it wraps to two rows and gets 380dp bottom padding; the second has two products and gets 220dp.
 */
@Composable
@Preview
fun CombineScreenPreview() {
    CombineContent(
        onBack = {},
        onProductClick = {},
        onItem = { _, _ -> },
        uiState = CombineUIStateModel(
            combineUIModel = CombineUIModel(
                categoryId = "kadin",
                subCategoryId = "",
                categories = listOf(
                    CombineUIModel.CombineCategoryUIModel(
                        categoryId = "Plaj",
                        categoryName = "Plaj"
                    ),
                    CombineUIModel.CombineCategoryUIModel(
                        categoryId = "ic-giyim",
                        categoryName = "İç Giyim"
                    ),
                    CombineUIModel.CombineCategoryUIModel(
                        categoryId = "ev-giyim",
                        categoryName = "Ev Giyim"
                    ),
                    CombineUIModel.CombineCategoryUIModel(
                        categoryId = "akrg",
                        categoryName = "Aktif Rahat Giyim"
                    )
                ),
                combines = listOf(
                    CombineUIModel.CombineUIModelItem(
                        combineId = "",
                        combineMedia = "https://images.example/product-1_front.jpg",
                        products = listOf(
                            CombineUIModel.CombineUIModelItem.CombineProductUIModel(
                                productId = "",
                                productName = "Splendid Strappy Siyah Sütyen",
                                productMedia = "https://images.example/product-1_front.jpg",
                                productPrice = "₺500",
                            ),
                            CombineUIModel.CombineUIModelItem.CombineProductUIModel(
                                productId = "",
                                productName = "Splendid Strappy Siyah Sütyen",
                                productMedia = "https://images.example/product-1_front.jpg",
                                productPrice = "₺500",
                            ),
                            CombineUIModel.CombineUIModelItem.CombineProductUIModel(
                                productId = "",
                                productName = "Splendid Strappy Siyah Sütyen",
                                productMedia = "https://images.example/product-1_front.jpg",
                                productPrice = "₺500",
                            ),
                            CombineUIModel.CombineUIModelItem.CombineProductUIModel(
                                productId = "",
                                productName = "Splendid Strappy Siyah Sütyen",
                                productMedia = "https://images.example/product-1_front.jpg",
                                productPrice = "₺500",
                            )
                        ),
                        combinePrice = "₺900,00",
                    ),
                    CombineUIModel.CombineUIModelItem(
                        combineId = "",
                        combineMedia = "https://images.example/product-1_front.jpg",
                        products = listOf(
                            CombineUIModel.CombineUIModelItem.CombineProductUIModel(
                                productId = "",
                                productName = "Splendid Strappy Siyah Sütyen",
                                productMedia = "https://images.example/product-1_front.jpg",
                                productPrice = "₺500",
                            ),
                            CombineUIModel.CombineUIModelItem.CombineProductUIModel(
                                productId = "",
                                productName = "Splendid Strappy Siyah Külot",
                                productMedia = "https://images.example/product-2_front.jpg",
                                productPrice = "₺400",
                            )
                        ),
                        combinePrice = "₺900,00",
                    )
                )
            )
        )
    )
}

/**
 * Bottom row of a combine card. The left half shows the combine price label, then an optional
 * struck-through previous price before the current price; the right half is the add-to-cart
 * button. Both halves use weight(1f), so they split the 50dp row evenly, apart from the button's
 * 10dp start padding.
 */
@Composable
fun PriceAndCartSection(
    column: ColumnScope,
    price: String,
    previousPrice: String?,
    onAddToCart: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(bottom = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The price block is fixed at 35dp tall inside its padding, so the label, the 5dp spacer
        // and the price line share that height.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(productPriceBgColor, RoundedCornerShape(5.dp))
                .padding(horizontal = 10.dp, vertical = 6.dp)
                .height(35.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(id = R.string.combine_price),
                style = CustomTextStyle.regularNavyBlueSmall.copy(
                    color = pinkfa5372
                )
            )

            Spacer(Modifier.height(5.dp))

            Row {
                // previousPrice is shown whenever it is non-null, even when empty, unlike the
                // per-product prices that also check for emptiness.
                previousPrice?.let {
                    Text(
                        text = it,
                        style = CustomTextStyle.regularNavyBlueSmall.copy(
                            color = pinkfa5372,
                            textDecoration = TextDecoration.LineThrough
                        )
                    )
                    Spacer(Modifier.width(5.dp))
                }

                Text(
                    text = price,
                    style = CustomTextStyle.regularNavyBlueSmall.copy(
                        color = pinkfa5372
                    )
                )
            }
        }

        // The click goes straight to onAddToCart; in CombineScreen that selects the combine and
        // opens the product drawer.
        Button(
            onClick = onAddToCart,
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp),
            shape = RoundedCornerShape(15),
            colors = ButtonDefaults.buttonColors(
                containerColor = pinkfa5372,
            ),
            content = ComposableSingletonsCombineScreenKt.addToCartButtonContent
        )
    }
}

/**
 * Runs the drawer's bottom button according to activeDrawer. In PRODUCT it sends ProductsAddToCart
 * and closes the drawer. In SIZE it confirms the last size, if there is one, and returns to the
 * product drawer. With no active drawer it does nothing.
 */
private fun handleDrawerButtonClick(
    drawerManager: DrawerManager,
    viewModel: CombineViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
) {

    when (drawerManager.activeDrawer) {
        DrawerType.PRODUCT -> {
            viewModel.onEvent(
                CombineUIEvent.ProductsAddToCart
            )
            scope.launch {
                drawerState.close()
            }
        }

        // The size comes from drawerManager.lastModalDrawerUIModel; if that is not a
        // SizeDrawerUIModel, the drawer just closes and activeDrawer stays SIZE.
        DrawerType.SIZE -> {
            val sizeModel =
                drawerManager.lastModalDrawerUIModel as? SizeDrawerUIModel
            if (sizeModel != null) {
                // These steps run in order in one coroutine. The event is sent first, then close()
                // suspends until the drawer is closed. After that activeDrawer becomes PRODUCT and
                // open() shows the product list, so the switch happens while the drawer is hidden.
                scope.launch {
                    viewModel.onEvent(
                        CombineUIEvent.SelectedSize(sizeModel)
                    )
                    drawerState.close()
                    drawerManager.activeDrawer = DrawerType.PRODUCT
                    drawerState.open()
                }
            } else {
                scope.launch {
                    drawerState.close()
                }
            }
        }

        else -> Unit
    }
}

/**
 * Passes the tap to DrawerManager first, then moves from the product drawer to the size drawer. In
 * the size drawer activeDrawer stays SIZE, so further taps there only change the chosen size.
 */
private fun handleDrawerItemClick(
    modalDrawerUIModel: ModalDrawerUIModel,
    drawerManager: DrawerManager,
) {
    drawerManager.handleItemClick(modalDrawerUIModel)
    if (drawerManager.activeDrawer == DrawerType.PRODUCT) {
        drawerManager.activeDrawer = DrawerType.SIZE
    }
}

// Media of the combine last opened in the product drawer
var combineMedia: String? = null
