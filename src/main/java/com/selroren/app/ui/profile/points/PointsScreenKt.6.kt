package com.selroren.app.ui.profile.points

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.ui.profile.AccountMainScreenUIEvents
import com.selroren.app.ui.profile.AccountMainScreenViewModel
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.theme.AppTheme
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.overlayScrimColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.resources.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointsScreen(
    model: AccountMainScreenViewModel,
    navigation: (String) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background show up on return.
    val uiState = model.uiStateFriend.collectAsStateWithLifecycle()
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // This flag is shared with the content below, which sets it to open the QR sheet. It lives in
    // remember, so it resets to hidden when the activity is recreated.
    val showQr = remember {
        mutableStateOf(false)
    }
    // With partial expansion allowed, the sheet can rest half-open before it is fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val density = LocalDensity.current
    val width = LocalConfiguration.current.screenWidthDp

    // The constant key means the Login event is sent once when this screen enters composition, not
    // on every recomposition.
    LaunchedEffect(true) {
        model.updateUIEvent(AccountMainScreenUIEvents.Login)
    }

    // The sheet shows in its own window, so it overlays the themed content composed after it.
    if (showQr.value) {
        ModalBottomSheet(
            onDismissRequest = { showQr.value = false },
            sheetState = sheetState,
            containerColor = Color(0xFFF8F8F8),
            scrimColor = overlayScrimColor,
            content = {
                // QR sheet: drag bar, close icon, hint text and the QR card
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(top = 10.dp),
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Drag handle that is 30% of the column width.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.3f)
                            .background(color = Color(0xFFECECF4), shape = RoundedCornerShape(10.dp))
                            .height(5.dp)
                    )

                    Spacer(Modifier.height(7.5.dp))

                    // The close icon and the sheet's dismiss request both clear the flag, which
                    // removes the sheet from composition.
                    Icon(
                        painter = painterResource(id = R.drawable.icons_close_remove_1),
                        contentDescription = null,
                        modifier = Modifier
                            .size(size = 20.dp)
                            .align(Alignment.End)
                            .noRippleClick { showQr.value = false },
                        tint = textColorNavyBlue
                    )
                    Spacer(Modifier.height(7.5.dp))

                    Text(
                        text = stringResource(id = R.string.show_qr_to_cashier),
                        style = CustomTextStyle.regularNavyBlueLarge
                    )
                    Spacer(Modifier.height(35.dp))

                    Card(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(8.dp)
                            .shadow(
                                elevation = 20.dp,
                                shape = RoundedCornerShape(5.dp),
                                clip = false,
                                ambientColor = Color.Black.copy(alpha = 0.1f),
                                spotColor = Color.Black.copy(alpha = 0.1f)
                            ),
                        shape = RoundedCornerShape(5.dp),

                        colors = CardDefaults.cardColors(containerColor = Color.White)
                    ) {
                        qrCodeCard()
                    }
                    Spacer(Modifier.height(100.dp))
                }
            }
        )
    }

    AppTheme {
        // The flag is passed down so the content can open the QR sheet.
        PointsConfigContentLambda(navigation, uiState, configuration, context, model, showQr)
    }

    // The popup stays up until ResetErrorState clears isError. A given errorMessage gets its own
    // title; without one, the generic title and check-information text are shown.
    if (uiState.value.isError) {
        CustomPopUp(
            onDismissRequest = {
                model.updateUIEvent(AccountMainScreenUIEvents.ResetErrorState)
            },
            customPopUpComponentUIModel = CustomPopUpComponentUIModel(
                title = stringResource(
                    if (uiState.value.errorMessage != null)
                        R.string.favorite_choose_message_title
                    else
                        R.string.common_multiple_error_title
                ),
                message = uiState.value.errorMessage ?: stringResource(id = R.string.common_check_information_text),
                buttonName = stringResource(id = R.string.common_ok)
            )
        )
    }

    // Back presses go to the caller as "back_pressed" instead of the activity default. The
    // dispatcher runs the most recently added enabled callback.
    val localContext = LocalContext.current
    (localContext.findActivity() as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigation("back_pressed")
        }
    })
}
