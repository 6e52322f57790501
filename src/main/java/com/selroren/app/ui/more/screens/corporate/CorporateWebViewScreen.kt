/*
 * Shows a corporate page in an in-app web view under a top bar that has a back icon. The route
 * chooses the page: "1" loads the sustainability page and any other value loads the investor
 * relations page. The same test chooses the title. Back sends "back_pressed" through the navigate
 * callback.
 */
package com.selroren.app.ui.more.screens.corporate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.custom.view.web_view.LoadWebView

@Composable
fun CorporateWebViewScreen(navigate: (String) -> Unit, route: String) {

    // Both addresses carry the isWebView=true query flag. The addresses that CorporateScreen
    // passes to the activity do not have it.
    val link = if (route == "1") {
        "https://www.shop.example/tr/surdurulebilirlik?isWebView=true"
    } else {
        "https://www.shop.example/tr/yatirimci-iliskileri?isWebView=true"
    }
    val context = LocalContext.current

    // Unlike CorporateScreen, there is no status-bar spacer or background color here, so the top
    // bar starts at the column's top edge.
    Column(modifier = Modifier.fillMaxSize()
        , verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        TopBarView(TopBarComponentUIModel(title = stringResource(id = if (route == "1") R.string.help_screen_sustainability_text else R.string.more_investors_text), shouldShowBackIcon = true), onBack = { navigate.invoke("back_pressed")
        } )

        LoadWebView(content = link, context = context)
    }

}
