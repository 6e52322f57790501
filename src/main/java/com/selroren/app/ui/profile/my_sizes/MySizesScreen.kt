/*
 * Shows the user's sizes as a searchable list of check boxes with a save button. Every interaction
 * goes to MySizesViewModel as a MySizesUIEvents value instead of changing anything locally. Data
 * flows one way: the view model's uiState is collected as Compose state, and each change to it
 * redraws the search text, error, loading indicator and list. Typing, toggling a size and saving
 * go back out through updateUIEvents. The file also holds a private switch row drawn disabled.
 */
package com.selroren.app.ui.profile.my_sizes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.ui.profile.my_sizes.MySizesUIEvents.SaveSelectedSizes
import com.selroren.app.ui.profile.my_sizes.MySizesUIEvents.ToggleSizeSelection
import com.selroren.app.ui.profile.my_sizes.MySizesUIEvents.UpdateSearchText
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton

/**
 * Has the same layout as composeSwitchRow but with enabled = false, so the switch ignores taps.
 * Only the enabled colours are overridden, so it is drawn with SwitchDefaults' disabled colours.
 */
@Composable
private fun ColumnScope.composeDisabledSwitchRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Switch(
            checked = false, onCheckedChange = {},
            modifier = Modifier.scale(0.75f),
            enabled = false,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = productPriceColor,
                checkedBorderColor = productPriceColor,
                uncheckedThumbColor = productPreviousPriceColor,
                uncheckedTrackColor = Color.White,
                uncheckedBorderColor = productPreviousPriceColor
            )
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.my_body), modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(top = 4.dp),
            style = CustomTextStyle.regularNavyBlueSmall, textAlign = TextAlign.Start
        )
    }
}

/**
 * The user's sizes: a search field over the size list, a check box per size and a save button.
 */
@Composable
fun MySizesScreen(
    onBackClick: () -> Unit,
    viewModel: MySizesViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. State
    // changes made while the screen is in the background show up when it comes back.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) {
                Icon(painterResource(R.drawable.ic_circle_back_arrow), stringResource(R.string.back_icon))
            }
            Text(text = stringResource(R.string.my_sizes), style = CustomTextStyle.regularNavyBlueSmall)
        }
        // The field shows uiState.searchSizeText rather than local state. Each keystroke appears
        // only after the view model handles UpdateSearchText and puts the new text into uiState;
        // if it doesn't, typing has no visible effect.
        OutlinedTextField(
            value = uiState.searchSizeText,
            onValueChange = { viewModel.updateUIEvents(UpdateSearchText(it)) },
            label = { Text(stringResource(R.string.search)) },
            modifier = Modifier.fillMaxWidth()
        )
        // Shown only while errorMessage is non-null, in productPriceColor, between the search
        // field and the list.
        uiState.errorMessage?.let { Text(text = it, color = productPriceColor) }
        // The spinner appears above the list rather than replacing it, so sizes already in uiState
        // stay visible and clickable while loading.
        if (uiState.isLoading) CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        // weight(1f) gives the list all the height left after the other children. This keeps the
        // save button at the bottom and lets a long list scroll.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // A null displaySizes renders as an empty list.
            items(uiState.displaySizes.orEmpty()) { size ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { viewModel.updateUIEvents(ToggleSizeSelection(size)) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The row click and the check box send the same ToggleSizeSelection event, so
                    // a tap anywhere on the row toggles the size. The box is ticked only when
                    // selected is exactly true, so a null selected shows as unticked.
                    Checkbox(checked = size.selected == true, onCheckedChange = { viewModel.updateUIEvents(ToggleSizeSelection(size)) })
                    // Falls back from the size's name to its code, then to an empty label when
                    // both are null or size itself is null.
                    Text(text = size.size?.name ?: size.size?.code.orEmpty())
                }
            }
        }
        // SaveSelectedSizes carries no data, so the screen passes nothing about the selection; the
        // view model works from the state it holds.
        CustomSelrorenButton(
            outlined = false,
            text = stringResource(R.string.save_my_body_information),
            modifier = Modifier.fillMaxWidth(),
            onClick = { viewModel.updateUIEvents(SaveSelectedSizes) }
        )
    }
}
