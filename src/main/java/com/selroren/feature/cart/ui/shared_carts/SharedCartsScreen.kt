/*
 * Renders the shared-cart screen from the uiState of SharedCartsViewModel. It shows a top bar
 * whose title counts the shared products, an optional message and share text, and a scrolling list
 * of the products. Each row opens its product through onProductClick, and its add-to-cart text
 * sends a SelectedSizeAddToCart event to the view model. Back, from the system or the top bar,
 * goes to onBackToHome, and a loading dialog is shown while isLoading is true.
 */
package com.selroren.feature.cart.ui.shared_carts

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.topBarView.TopBarView

/**
 * The shared cart opened from a link: its share text and its products, each opening the product
 * page. onBack tells the host whether its bottom bar shows.
 */
@Composable
fun SharedCartsScreen(
    onBackToHome: () -> Unit,
    onProductClick: (ProductDetailsResponse.Product) -> Unit,
    onBack: (Boolean) -> Unit,
    viewModel: SharedCartsViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Each new
    // state recomposes the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so onBack(true) runs once when the screen enters composition and not on
    // recompositions.
    LaunchedEffect(Unit) { onBack(true) }
    // Takes over system back while this screen is composed and sends it home, like the top bar's
    // back icon.
    BackHandler { onBackToHome() }

    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // The count is the size of productList, and 0 while detailData or its list is null. For
        // example, three shared products give the title formatted with 3.
        TopBarView(
            model = TopBarComponentUIModel(
                title = stringResource(R.string.cart_screen_top_bar_title, uiState.detailData?.productList?.size ?: 0),
                shouldShowBackIcon = true
            ),
            onBack = onBackToHome,
        )
        // The message and the share text are each drawn only when non-null.
        uiState.message?.let { Text(text = it, modifier = Modifier.padding(16.dp)) }
        uiState.detailData?.shareText?.let { Text(text = it, modifier = Modifier.padding(16.dp)) }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // A null list shows no rows rather than failing.
            items(uiState.detailData?.productList.orEmpty()) { product ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onProductClick(product) }
                        .padding(16.dp)
                ) {
                    Text(text = product.name.orEmpty())
                    // A missing name or price shows as empty text.
                    Text(text = product.price?.formattedValue.orEmpty())
                    // A shared entry is one size of the product, so its code is the size added.
                    Text(
                        text = stringResource(R.string.add_to_cart),
                        modifier = Modifier
                            .clickable {
                                // Only sizeCode is set, from the product's code. The view model
                                // performs the add.
                                viewModel.updateEvents(SharedCartsUIEvents.SelectedSizeAddToCart(ProductSizeData(sizeCode = product.code)))
                            }
                            .padding(top = 8.dp)
                    )
                }
            }
        }
    }
    // Composed after the Column, so the dialog comes above the content while loading.
    if (uiState.isLoading) {
        LoadingDialog()
    }
}
