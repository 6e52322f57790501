/*
 * Renders a fixed-width side drawer that lists the installment plans of an InstallmentData, one
 * row per bank, and lets the user close it. InstallmentDrawerScreen builds the top bar and a lazy
 * list, and hands the list body to installmentListContent, which filters the plans and keys each
 * row before drawing it with InstallmentItem. The coroutine scope remembered by the screen is
 * passed down to the close handlers, because DrawerState.close is a suspend call and cannot run
 * directly inside a click callback. Each row shows the bank logo and names, then the monthly
 * amount times the count, beside the total price taken from the data.
 */
package com.selroren.feature.cart.ui.installment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selroren.core.data.response.payment.InstallmentData
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.dividerColor
import com.selroren.core.ui.theme.quickFilterSelectedContainer
import com.selroren.core.ui.utils.bounceClick
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.toCurrencyPrice

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry composable; a null data still shows the top bar and divider, with an empty list below
 * them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InstallmentDrawerScreen(
    state: DrawerState,
    data: InstallmentData?,
) {
    // This scope is tied to the composition, so a close animation launched in it is cancelled if
    // the drawer leaves the composition.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .width(250.dp)
            .fillMaxHeight()
            .background(Color.White),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight with fill set to false lets this column take up to the remaining height without
        // being stretched to it, so the list can scroll inside the 250dp-wide panel.
        Column(
            modifier = Modifier.weight(1f, fill = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CenterAlignedTopAppBar(
                title = { InstallmentTitleLabel() },
                modifier = Modifier.background(Color.White),
                actions = {
                    IconButton(
                        onClick = {
                            closeDrawerFromNavigation(
                                state = state,
                                scope = scope
                            )
                        },
                    ) {
                        // The icon has its own click handler as well as the surrounding
                        // IconButton, so a tap reaching either one closes the drawer.
                        DrawerCloseIcon(
                            scope = scope,
                            state = state,
                        )
                    }
                }
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = quickFilterSelectedContainer
            )
            // The rows come from the LazyListScope extension below rather than from items written
            // inline here.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                content = {
                    installmentListContent(
                        data = data
                    )
                }
            )

        }
    }
}


/**
 * Launches the suspending DrawerState.close in the given scope and returns at once; the drawer
 * then animates shut on its own.
 */
private fun closeDrawerFromNavigation(
    state: DrawerState,
    scope: CoroutineScope
) {
    scope.launch {
        state.close()
    }
}

/**
 * Title of the drawer's top bar.
 */
@Composable
private fun InstallmentTitleLabel() {
    Text(
        text = stringResource(R.string.interest_free_installment_options),
        style = CustomTextStyle.regularNavyBlueMedium
    )
}

/**
 * Because size comes before padding in the modifier chain, the 16dp top padding is taken from
 * inside the 35dp box, leaving 19dp of height for the icon itself.
 */
@Composable
private fun DrawerCloseIcon(
    scope: CoroutineScope,
    state: DrawerState,
) {
    Image(
        painter = painterResource(R.drawable.icons_close_remove_1),
        contentDescription = "close drawer",
        modifier = Modifier
            .bounceClick()
            .size(35.dp)
            .padding(top = 16.dp)
            .noRippleClick {
                closeDrawerFromIcon(
                    state = state,
                    scope = scope
                )
            },
        alignment = Alignment.Center
    )
}

/**
 * Same launch-and-return behaviour as closeDrawerFromNavigation, used by the icon's own click
 * handler.
 */
private fun closeDrawerFromIcon(
    state: DrawerState,
    scope: CoroutineScope
) {
    scope.launch {
        state.close()
    }
}

/**
 * Emits one lazy item per plan that has a bank name, drawing each with InstallmentItem.
 */
private fun LazyListScope.installmentListContent(
    data: InstallmentData?
) {
    // Plans with a null or empty bank name are dropped, and a null data or a null installment list
    // gives an empty list, so no rows are emitted. For example, three plans where one has bankName
    // "" produce two rows.
    var installments = data?.installments?.filter {
        !it.bankName.isNullOrEmpty()
    } ?: emptyList()
    // Each key comes from the bank-name hash; since the filter above keeps only plans with a bank
    // name, the random fallback in installmentKey is not reached from here. Every row receives the
    // same data totalPrice.
    items(
        count = installments.size,
        key = { index -> installmentKey(installments[index]) },
        itemContent = {
            InstallmentItem(
                installments[it],
                data?.totalPrice
            )
        }
    )
}

/**
 * Returns the hash code of the bank name, or a random number from 0 to 4 when the name is null.
 */
private fun installmentKey(
    installment: InstallmentData.Installment,
) =
    installment.bankName?.hashCode() ?: Random.nextInt(5)

/**
 * Draws one plan as a logo-and-name row, a price line and a padded divider, separated by fixed
 * spacers.
 */
@Composable
fun InstallmentItem(
    installment: InstallmentData.Installment,
    totalPrice: Double? = 0.0
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(
                space = 5.dp
            ),
            verticalAlignment = Alignment.CenterVertically,

            ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(50.dp)
                    .border(
                        border = BorderStroke(
                            width = 1.dp, color = Color.White,
                        ),
                        shape = RoundedCornerShape(size = 8.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // A null logo url is replaced by an empty string before the call, and a null
                // result from editedTheUrl is also replaced by an empty string, so the image view
                // always receives a non-null string.
                SelrorenImageView(
                    imageUrl = ImageDownloaderUtil.editedTheUrl(installment.bankLogo?.url ?: "", 200, 100) ?: "",
                    modifier = Modifier.fillMaxSize(),
                    scale = ContentScale.FillHeight
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null bank name or card brand is shown as empty text rather than skipped, so
                // the column keeps its two lines.
                Text(
                    text = installment.bankName ?: "",
                    style = CustomTextStyle.regularLightGreyMedium
                )
                Text(
                    text = installment.cardBrand ?: "",
                    style = CustomTextStyle.regularLightGreyMedium
                )
                Spacer(modifier = Modifier.height(2.dp))
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = installment.mountlyAmount.toCurrencyPrice(),
                style = CustomTextStyle.regularNavyBlueMedium
            )
            Text(
                text = " x ${installment.count} = ",
                style = CustomTextStyle.regularLightGreyMedium
            )
            // The right-hand figure is the totalPrice argument as given, not computed from the
            // monthly amount and count; with an amount of 100 and a count of 3, it still shows
            // whatever total was passed in.
            Text(
                text = totalPrice.toCurrencyPrice(),
                style = CustomTextStyle.regularNavyBlueMedium
            )

        }
        Spacer(modifier = Modifier.height(15.dp))
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 10.dp
                ),
            thickness = 1.dp,
            color = dividerColor
        )
        Spacer(modifier = Modifier.height(5.dp))
    }
}
