/*
 * Renders a help detail page from view-model state. HelpDetailScreen collects the view model's UI
 * state in a lifecycle-aware way and shows a loading dialog while loading. On success it hands the
 * view model's title and the loaded content to StatelessHelpDetailScreen. That composable stacks a
 * status-bar spacer, a top bar with back and call actions, a separator, and one HelpDetailContent
 * block per content item, which draws a colored title over an HTML-rendered description.
 */
package com.selroren.app.ui.more.screens.help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui_model.HelpScreenContentItemsUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.HtmlText
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.dialHelp
import com.selroren.core.ui.utils.statusBarHeight

@Composable
fun HelpDetailScreen(onBackPressed: (String) -> Unit,
                    model: HelpDetailScreenViewModel = hiltViewModel()){
    // Collecting with lifecycle awareness stops updates while the screen is not at least started,
    // so the flags below reflect the latest state once it is visible again.
    val state = model.uiState.collectAsStateWithLifecycle()

    Column(
            modifier = Modifier
                .fillMaxSize()
    ) {
        // The loading and success flags are checked independently: if both are true, the dialog
        // and the content draw together, and if neither is true the column stays empty.
        if (state.value.isLoading){
            LoadingDialog()
        }

        if(state.value.isSuccess){
            // The title is read straight from the view model rather than from the collected state,
            // so it is not tied to the success update.
            StatelessHelpDetailScreen(title= model.title,  onBackPressed = onBackPressed , model = state.value.content)
        }
    }

}

@Composable
fun StatelessHelpDetailScreen(title:String, onBackPressed: (String) -> Unit, model: HelpScreenContentItemsUIModel?) {
    val context = LocalContext.current;

    Column(modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onPrimary)) {
        // Pushes the content below the status bar, treating the value from statusBarHeight as dp.
        Spacer(modifier = Modifier.height(statusBarHeight(context.resources).dp))
        val topBar =
                TopBarComponentUIModel(title, true, ImageVector.vectorResource(id = R.drawable.ic_call_center));
        // The back action always reports the fixed string "back_pressed" to the caller, and the
        // trailing lambda is the top bar's extra action, which calls dialHelp.
        TopBarView(model = topBar, onBack = { onBackPressed("back_pressed") }
        )
        {
            dialHelp(context)
        }
        Separator()
        // A null model or null item list draws nothing below the separator. Since index 0 is
        // skipped, three items get dividers only above the second and third.
        model?.items?.forEachIndexed { index, item ->
            HelpDetailContent(title = item.title, description = item.description, showDivider = index != 0, isImportant = item.important)
        }
    }
}

@Composable
fun HelpDetailContent(title: String, description: String, showDivider: Boolean, isImportant: Boolean = false) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (showDivider) {
            HorizontalDivider(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
                    thickness = 10.dp,
                    color = transparentGrayBackgroundColor
            )
        }
        // Important items use productPriceColor for the title and all others use
        // textColorNavyBlue, both at 13sp.
        Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                style =
                        TextStyle(
                                color = if (isImportant) productPriceColor else textColorNavyBlue,
                                fontSize = 13.sp,
                        ),
                fontFamily = Type.workSansMedium
        )

        // Both escaped "\n" sequences and real line breaks become HTML paragraph breaks
        val htmlDescription =
                description
                        .replace("\\n", "<br/><br/>")
                        .replace("\n", "<br/><br/>")
        HtmlText(
                html = htmlDescription,
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth())
    }
}
