/*
 * Shows the user's collections under a top bar with a back action and a separator. On first
 * composition it asks the view model to switch to the all-collections state, then follows the view
 * model's uiState. The list content is passed the view model and the navigation callbacks, and it
 * is only drawn once loading is over.
 */
package com.selroren.feature.profile.collections.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.feature.profile.collections.CollectionViewModel

@Composable
fun CollectionsScreen(model: CollectionViewModel,
                      onBack:() -> Unit,
                      onAdd:() -> Unit,
                      onSelect:(String) -> Unit,
                      onEdit:() -> Unit
                      ) {
    
    // The key is a constant, so this runs once when the screen enters composition and is not
    // repeated on recomposition. It runs again only if the screen leaves composition and comes
    // back.
    LaunchedEffect(key1 = true) {
        model.updateEvents(CollectionUIState.AllCollections)
    }
    
    // Collects only while the lifecycle is at least STARTED, and each new state recomposes this
    // screen.
    val state = model.uiState.collectAsStateWithLifecycle()
    
    Column(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.onPrimary), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        TopBarView(TopBarComponentUIModel(stringResource(R.string.my_collections), true), {
            onBack()
        })
        
        Separator()
    
        // If loading is false but collections is null, the content still receives that null and
        // the dialog below is shown as well.
        if (!state.value.loading) {
            CollectionsScreenContent(state.value.collections, { onBack() }, model, onSelect, onAdd, onEdit)
        }
    }
        
    // Declared after the Column, so the dialog is composed over the screen whenever loading is set
    // or no collection list has arrived yet.
    if (state.value.loading || state.value.collections == null) {
        LoadingDialog()
    }
}
