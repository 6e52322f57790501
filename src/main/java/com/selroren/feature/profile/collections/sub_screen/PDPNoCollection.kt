/*
 * Renders an empty-collection prompt: a gray collection icon, two centered messages and a
 * full-width button. Pressing the button sets a local flag and sends
 * CollectionUIState.ScreenToAddNewCollection to CollectionViewModel through updateEvents, so what
 * happens next is up to the view model. It is declared as an extension on ColumnScope so that it
 * can align itself within a parent Column, and it can only be called inside one.
 */
package com.selroren.feature.profile.collections.sub_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.feature.profile.collections.CollectionViewModel

@Composable
fun ColumnScope.PDPNoCollection(vm: CollectionViewModel) {
    // remember keeps this flag across recompositions of the composable; it starts false and only
    // the button's click sets it to true.
    val addClick = remember { mutableStateOf(false) }

    // fillMaxSize is applied before padding, so the 16 dp inset lies inside the full-size area
    // rather than adding to it.
    Column(
        Modifier
            .fillMaxSize()
            .padding(16.dp)
            .align(Alignment.CenterHorizontally)
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative and
        // announce only the texts below it.
        Image(
            painter = painterResource(id = R.drawable.ic_collection_middle_gray),
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The heading uses 12 sp navy text, while the hint below uses 11 sp in the search-bar
        // color, with the same regular font for both.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.no_collection),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = textColorNavyBlue,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular
            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.add_your_first_collection_by_clicking_add_collection),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = searchbar_text_color,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Inside the click lambda the flag is set before the event is sent, so it already reads
        // true when updateEvents runs.
        CustomSelrorenButton(
            text = stringResource(R.string.add_new_collection),
            modifier = Modifier.fillMaxWidth(),
            outlined = false,
            onClick = {
                addClick.value = true
                vm.updateEvents(CollectionUIState.ScreenToAddNewCollection)
            }
        )
    }

}
