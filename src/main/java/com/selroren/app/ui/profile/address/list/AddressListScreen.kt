/*
 * Builds the saved-address list screen from the address list in the view model's UI state. When
 * that list is empty, the screen shows an empty-state panel with an add button; otherwise it shows
 * a lazy column of tappable address cards, and the top bar gets a plus action. Both add paths and
 * every card tap go through openUpdateOrNewAddress: adding passes the literal "newAddress" and a
 * card passes its address id. A single LazyListState is shared by the list, the scroll check and
 * the overlaid scroll-to-top button. renderLazyItem only forwards a fixed space value to
 * addSpacer.
 */
package com.selroren.app.ui.profile.address.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.model.AddressData
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.buttons.ListResetButton
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.widthPercent
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyItemScope
import com.selroren.app.ui.home.addSpacer

@Composable
fun AddressListScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    openUpdateOrNewAddress: (String) -> Unit,
    model: AddressListViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle gathers state only while the lifecycle is at least STARTED, so
    // the screen recomposes from the latest list each time it comes back into view.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // animateScrollToItem is a suspend function, so the reset button needs a coroutine scope tied
    // to this composition to launch it from a click.
    val scope = rememberCoroutineScope()
    // The state is held here rather than inside the list, so the button outside the LazyColumn can
    // read the scroll position and drive it.
    val lazyListState = rememberLazyListState()
    // Shows the scroll-to-top button once the list is scrolled past the second item
    val isScrolled = remember { derivedStateOf { lazyListState.firstVisibleItemIndex >= 2 } }

    // The Box lets the reset button sit over the column; it is declared after the Column, so it
    // draws on top.
    Box(
        modifier = Modifier.fillMaxSize().background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier is applied to this inner Column, not to the outer white Box.
        Column(modifier = modifier.fillMaxSize().padding(top = 16.dp)) {
            TopBarView(
                model = TopBarComponentUIModel(
                    title = stringResource(R.string.user_profile_addresses_screen_title),
                    shouldShowBackIcon = true,
                    endIcon =  if (uiState.value.addresses.isNotEmpty()) {
                        // The plus icon appears only when addresses exist. With an empty list the
                        // endIcon is null, so the empty panel's button is the only way to add.
                        ImageVector.vectorResource(id = R.drawable.ic_plus)
                    } else {
                        null
                    }
                ),
                onBack = onBackClick,
                onAction = { openUpdateOrNewAddress("newAddress")
                }
            )
            Separator()
            // The two AnimatedVisibility blocks use opposite conditions, so once an animation
            // finishes, exactly one of them is shown.
            AnimatedVisibility(
                visible = uiState.value.addresses.isEmpty(),
            ) {
                AddressEmptyUI{
                    openUpdateOrNewAddress("newAddress")
                }
            }
            AnimatedVisibility(
                visible = uiState.value.addresses.isNotEmpty(),
            ) {
                // LazyColumn keys must be unique, and key uses id!!. Every address therefore needs
                // a non-null, distinct id, or this throws.
                LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState) {
                    val addresses = uiState.value.addresses
                    items(
                        items = addresses,
                        key = { it.id!! },
                    ) { addressData ->
                        AddressItem(data = addressData) {
                            // The same callback parameter carries either an existing id for
                            // editing or "newAddress" for creating.
                            openUpdateOrNewAddress(addressData.id!!)
                        }
                    }

                    // This trailing spacer counts as an item, so it also takes part in the
                    // firstVisibleItemIndex check.
                    item{
                        Spacer(modifier = Modifier.padding(top = 128.dp))
                    }
                }
            }
        }
        // For example, with the third card (index 2) at the top the button shows, while at index 1
        // it hides. A tap animates back to index 0, which then hides the button again.
        if (isScrolled.value) {
            ListResetButton(
                onClick = {
                    scope.launch {
                        lazyListState.animateScrollToItem(index = 0)
                    }
                }
            )
        }
    }
}

/**
 * isSelected switches both the border and the background colour, so a selected card differs from
 * the rest in two ways.
 */
@Composable
fun AddressItem(modifier: Modifier = Modifier, data: AddressData, onClick: () -> Unit) {
    val configuration = LocalConfiguration.current
    val borderColor = if (data.isSelected) productPriceColor else searchbar_bg
    val cardBgColor = if (data.isSelected) productPriceBgColor else Color.White
    // clickable comes before padding, so the 16dp margin around the card surface also responds to
    // taps.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(16.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = cardBgColor),
        border = BorderStroke(1.dp, color = borderColor)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text column gets 0.6f through widthPercent, and SpaceBetween pushes the arrow
            // icon to the row's end.
            Column(
                modifier = Modifier.padding(16.dp)
                    .widthPercent(percent = 0.6f, configuration = configuration),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.icons_pin_1),
                        contentDescription = "",
                        tint = textColorNavyBlue
                    )
                    // A null line2 renders as empty text, which keeps the pin row in place.
                    Text(text = data.line2 ?: "", style = CustomTextStyle.regularNavyBlueMedium)
                }
                // listOfNotNull drops missing parts before joining. For example, firstName "A"
                // with a null lastName gives "A" with no trailing space, and both null give an
                // empty line.
                Text(
                    text = listOfNotNull(data.firstName, data.lastName).joinToString(" "),
                    style = CustomTextStyle.regularLightGreyMedium
                )
                // Long addresses are cut off after two lines.
                Text(
                    text = data.formattedAddress ?: "",
                    maxLines = 2,
                    style = CustomTextStyle.regularLightGreyMedium
                )
                // Missing parts are skipped rather than leaving empty slots. For example, a null
                // region with town "T" and district "D" gives "T / D".
                Text(text = listOfNotNull(data.region?.name, data.town, data.district).joinToString(" / "),
                    style = CustomTextStyle.regularLightGreyMedium)
            }
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.icons_keyboard_arrow),
                contentDescription = "",
                modifier = Modifier.padding(end = 24.dp),
                tint = productPriceColor
            )
        }
    }
}

/**
 * The screen passes a lambda here that opens the new-address flow. The panel fills the space the
 * hidden list would take.
 */
@Composable
fun AddressEmptyUI(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(
        modifier = modifier.fillMaxSize().padding(top = 40.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.icons_pin_2),
            contentDescription = ""
        )
        Text(
            text = stringResource(id = R.string.empty_adres_title),
            modifier = Modifier.padding(top = 20.dp),
            style = CustomTextStyle.regularNavyBlueLarge
        )
        Text(
            text = stringResource(id = R.string.empty_adress_description),
            style = CustomTextStyle.regularLightGreySmall
        )
        // This button is the only add action while the list is empty, because the top bar then has
        // no plus icon.
        CustomSelrorenButton(
            outlined = false,
            text = stringResource(id = R.string.add_new_address_title),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            onClick = onClick
        )
    }
}

/**
 * Calls addSpacer with 100 and a bare Modifier; the LazyItemScope it receives is not used to build
 * anything.
 */
@Composable
fun renderLazyItem(scope: LazyItemScope) {
    addSpacer(space = 100, modifier = Modifier)
}
