package com.selroren.app.navigation

import androidx.compose.runtime.Composable
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.ui.custom.view.popup.CustomPopUp

// Pop-up content taking (title, subtitle, first label, first callback, second label, second callback)
internal val invokeCustomPopUp: @Composable (String, String, String, () -> Unit, String?, (() -> Unit)?) -> Unit =
    { title, subtitle, firstLabel, firstCallback, secondLabel, secondCallback ->
        CustomPopUp(
            {},
            CustomPopUpComponentUIModel(title, subtitle, firstLabel, secondLabel),
            firstCallback,
            { secondCallback?.invoke() }
        )
    }
