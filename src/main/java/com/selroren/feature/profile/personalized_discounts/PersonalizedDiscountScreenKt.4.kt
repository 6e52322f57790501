package com.selroren.feature.profile.personalized_discounts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selroren.core.data.response.crm.CouponsAndCampaignsData
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.utils.heightPercent

@Composable
private fun BoxScope.PersonalizedDiscountList(
    model: PersonalizedDiscountUIStateModel,
    listState: LazyListState,
    isExpiredDiscountsVisible: Boolean,
    onExpiredDiscountButtonClick: () -> Unit,
    onFilterItemClick: (CouponsAndCampaignsData.Item) -> Unit,
    onChannelClick: (CouponsAndCampaignsData.Channel) -> Unit,
    onLoadExpiredDiscounts: (CouponsAndCampaignsData.Channel) -> Unit,
    onShowExpiredDiscounts: () -> Unit
) {
    val data = model.data
    val originalItems = data?.items.orEmpty()
    // Items may be null; a null item, or one whose active flag is null, counts as neither active
    // nor expired.
    val hasActiveDiscounts = originalItems.any { it?.active == true }
    val hasExpiredDiscounts = originalItems.any { it?.active == false }

    // The "not found" placeholder is shown when loading finished with an error or without any active discount
    val isEmptyState = !model.isLoading && (
        model.error.isNullOrEmpty().not() ||
            (data?.success == true && originalItems.isNotEmpty() && hasActiveDiscounts).not()
        )
    // The expired toggle needs at least one item with active == false, so it can appear even while
    // the empty placeholder is shown.
    val isExpiredToggleVisible = !model.isLoading && hasExpiredDiscounts

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .align(Alignment.TopCenter),
        state = listState,
        contentPadding = PaddingValues(top = 90.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
        }
        item {
        }

        if (isEmptyState) {
            item {
                // An empty error string becomes null so the default "no opportunities" text is
                // shown instead of a blank line.
                PersonalizedDiscountNotFound(model.error?.takeIf { it.isNotEmpty() })
            }

            if (isExpiredToggleVisible) {
                item {
                    CenteredExpiredDiscountButton(
                        isExpiredDiscountsVisible,
                        onExpiredDiscountButtonClick,
                        true
                    )
                }
                item {
                }
            }

            if (isExpiredToggleVisible && isExpiredDiscountsVisible) {
                // The same list is passed with isActive = false, so only expired items are listed
                // here, and only after the user opens the toggle.
                discountItems(
                    items = originalItems,
                    selectedFilters = model.selectedFilters,
                    isActive = false,
                    onItemClicked = onFilterItemClick,
                    onLoadMoreReached = onShowExpiredDiscounts
                )
            }
        } else {
            // The filter row is skipped entirely when channels is null. The spacer sits in the
            // same item, so both scroll together.
            model.data?.channels?.let { channels ->
                item {
                    PersonalizedDiscountFilters(
                        channels,
                        model.selectedFilters,
                        onChannelClick,
                        onLoadExpiredDiscounts
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }

            // Active discounts come first, and expired ones are appended below the toggle, so the
            // two groups never mix.
            discountItems(
                items = originalItems,
                selectedFilters = model.selectedFilters,
                isActive = true,
                onItemClicked = onFilterItemClick,
                onLoadMoreReached = onShowExpiredDiscounts
            )

            if (isExpiredToggleVisible) {
                item {
                    CenteredExpiredDiscountButton(
                        isExpiredDiscountsVisible,
                        onExpiredDiscountButtonClick,
                        true
                    )
                }
            }
            item {
            }

            if (isExpiredToggleVisible && isExpiredDiscountsVisible) {
                discountItems(
                    items = originalItems,
                    selectedFilters = model.selectedFilters,
                    isActive = false,
                    onItemClicked = onFilterItemClick,
                    onLoadMoreReached = onShowExpiredDiscounts
                )
            }
        }
    }
}

@Suppress("ModifierDeclarationPos")
@Composable
fun PersonalizedDiscountNotFound(errorMessage: String? = null) {
    val configuration = LocalConfiguration.current
    // The height is 35% of the current screen configuration, not of the parent, so the placeholder
    // keeps its size inside the LazyColumn.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightPercent(0.35f, configuration),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This and the closing spacer share the free height equally, which centres the icon and
        // text vertically in that area.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_time_circle),
            contentDescription = null,
            modifier = Modifier.size(34.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = errorMessage
                ?: stringResource(R.string.there_are_no_opportunities_at_the_moment_but_special_surprises_will_be_here_for_you),
            modifier = Modifier.padding(horizontal = 50.dp),
            style = CustomTextStyle.regularNavyBlueLarge.copy(
                color = Color.White
            ),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}
