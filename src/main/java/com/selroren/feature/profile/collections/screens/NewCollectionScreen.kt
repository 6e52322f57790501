/*
 * Renders a screen where the user types a name for a new collection and saves it. Three remembered
 * states drive it: the typed name, a flag that makes the text field take focus only once, and a
 * flag that shows an error pop-up. The save button checks the name: if it is shorter than three
 * characters it raises the pop-up flag, otherwise it passes the name to onCreate. Going back and
 * creating are left to the caller's callbacks.
 */
package com.selroren.feature.profile.collections.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.statusBarHeight

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NewCollectionScreen(onCreate: (String) -> Unit, onBack: () -> Unit) {
    // Destructuring createRefs yields a single requester. It must be attached to the text field
    // through the focusRequester modifier before requestFocus is called on it.
    val (itemFocusRequester) = FocusRequester.createRefs()
    var newCollectionName by remember { mutableStateOf("") }
    // Remembered so that recompositions, such as one caused by each keystroke, do not reset it and
    // focus is not pulled back to the field again.
    var initialFocusRequested by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    var showPopUpError by remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Pushes the content below the status bar; the height comes from the platform resources
        // and is treated as dp.
        Spacer(
            modifier = Modifier
                .height(statusBarHeight(context.resources).dp)
        )

        // Built anew on every recomposition; the title is resolved from resources here, inside
        // composition.
        val topBarModel = TopBarComponentUIModel(title = stringResource(R.string.add_new_collection), shouldShowBackIcon = true)
        TopBarView(model = topBarModel, onBack = {
            onBack.invoke()
        })
        Separator()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The typed value lives only in newCollectionName, which onValueChange replaces on
            // each edit. Pressing Done on the keyboard just clears focus and does not save.
            CustomBasicTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(itemFocusRequester)
                    .onGloballyPositioned {
                        // Runs on every layout pass, but focus is requested only on the first
                        // one. Requesting here, rather than during composition,
                        // waits until the requester is attached.
                        if (!initialFocusRequested) {
                            initialFocusRequested = true
                            itemFocusRequester.requestFocus()
                        }
                    },
                text = stringResource(R.string.collection_name),
                label = newCollectionName,
                onValueChange = {
                    newCollectionName = it
                },
                onDone = {
                    focusManager.clearFocus()
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                )
            )
            // The isEmpty check is already covered by count() < 3, since an empty string has a
            // count of 0. For example, "ab" (2) shows the pop-up, while "abc" (3) calls
            // onCreate("abc"). Spaces count as characters, so three spaces pass the check.
            CustomSelrorenButton(
                false,
                text = stringResource(R.string.saved),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                onClick = {
                    if (newCollectionName.isEmpty() || newCollectionName.count() < 3) {
                        showPopUpError = true
                    } else {
                        // The name is passed exactly as typed, without trimming; this screen does
                        // nothing further after the call.
                        onCreate.invoke(newCollectionName)
                    }
                }
            )
        }
    }
    // The pop-up is composed after the main Column and only while the flag is true. Dismissing it
    // sets the flag back to false, so every later failed save shows it again.
    if (showPopUpError) {
        CustomPopUp(
            onDismiss = { showPopUpError = false },
            model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.common_multiple_error_title),
                description = stringResource(R.string.common_check_information_text),
                firstButtonText = stringResource(R.string.common_ok),
            )
        )
    }
}
