package com.selroren.app.ui.profile.points

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap

import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.profile.AccountMainScreenViewModel
import com.selroren.app.ui.profile.MutableStateActionLambda
import com.selroren.app.ui.profile.ViewModelActionLambda
import com.selroren.app.ui.profile.account_settings.passive_account.PassiveAccountContextAction
import com.selroren.app.ui.more.screens.order_track.ScreenCallRouter
import com.selroren.core.data.ui_model.FriendUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.widthPercent
import java.util.Objects

// List item with the points card (QR code, name, totals) for a Selroren employee or a regular member.
@Composable
private fun LazyItemScope.PointsScreenContent(
    pointsScreenState: State<FriendUIModel>,
    goPointMovements: (String) -> Unit,
    configuration: Configuration,
    showInfoPopup: MutableState<Boolean>,
    context: Context,
    viewModel: AccountMainScreenViewModel
) {

            // Both branches build the same pink points card. They differ in the codes passed to
            // the tap handlers, the button text and style, and what follows the card. A layout
            // change to the card has to be made in both branches to keep them alike.
            if (pointsScreenState.value.isSelrorenEmployee) {
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(16.dp)
                            .background(
                                color = pinkfa5372,
                                shape = RoundedCornerShape(10.dp)
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // QR code content: the user's phone number, or the account id when there is none
                        val data = QrData.Text(
                            Objects.requireNonNull(
                                UserAccountManager.getInstance().userAccount?.userPhoneNumber
                                    ?: UserAccountManager.getId()
                            )
                        )
                        // Tapping this white box runs MutableStateActionLambda with showInfoPopup
                        // and code 4, where the member branch passes 6. The remember has no keys,
                        // so the lambda keeps the first showInfoPopup it received even if a
                        // different state object is passed later. The data above goes through
                        // Objects.requireNonNull, which throws NullPointerException when both the
                        // phone number and getId() are null, and that exception propagates out of
                        // composition.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(20.dp)
                                .size(100.dp)
                                .background(Color.White, shape = RoundedCornerShape(5.dp))
                                .noRippleClick(remember { MutableStateActionLambda(showInfoPopup, 4) }),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The QR drawable and its bitmap are created each time this box
                            // recomposes. Nothing here remembers them, so a changed phone number
                            // or id appears on the next recomposition.
                            val drawable = QrCodeDrawable(data)
                            drawable.setBounds(0, 0, 100, 100)
                            // toBitmap(100, 100) renders at 100 x 100 pixels, not dp. The Image
                            // below draws it at 80.dp, so on a 2.75 density screen (80.dp = 220
                            // px) it is scaled up about 2.2 times.
                            val bitmap = drawable.toBitmap(100, 100).asImageBitmap()
                            val bitmapPainter = BitmapPainter(bitmap)
                            Image(
                                painter = bitmapPainter,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(80.dp)
                                    .align(Alignment.Center)

                            )
                        }
                        // CenterEnd puts the heart at the pink area's end edge. Nothing in this
                        // Box clips, so the 25.dp offset pushes it past that edge.
                        Image(
                            painter = painterResource(R.drawable.big_heart_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .align(
                                    Alignment.CenterEnd
                                )
                                .widthPercent(0.4f, configuration)
                                .heightPercent(0.23f, configuration)
                                .offset(25.dp)
                        )
                        // Kotlin's lowercase() is locale-invariant, so the result does not depend
                        // on the device language. A null name shows "pink". An empty name is kept
                        // and shows nothing.
                        Text(
                            text = pointsScreenState.value.friendName?.lowercase() ?: "pink",
                            modifier =
                            Modifier
                                .align(Alignment.TopEnd)
                                .padding(20.dp),
                            style = TextStyle(
                                fontSize = 20.sp,
                                fontFamily = Type.LibreCasionItalic,
                                color = Color.White,
                            )
                        )
                        // Box children are drawn in the order written, so this column draws over
                        // the heart and the QR box where they meet. It sits at CenterStart, while
                        // the QR box is at BottomEnd and the name at TopEnd.
                        Column(
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .padding(start = 20.dp, top = 20.dp, bottom = 20.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Icon tints its painter with the current content color; an Image
                            // would keep the logo's own colors. fillMaxWidth(.5f) takes half of
                            // the width this column is allowed, not half of the screen.
                            Icon(
                                painter = painterResource(R.drawable.logo_selroren_club),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(50.dp)
                                    .fillMaxWidth(.5f),
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start

                                ) {
                                    Text(
                                        text = stringResource(R.string.total_points),
                                        style = CustomTextStyle.RegularNavyBlueSmall.copy(
                                            color = Color.White,
                                            fontSize = 14.sp
                                        )
                                    )
                                    // Padding on an empty Spacer gives it 10.dp on every side. It
                                    // occupies 20.dp by 20.dp, which leaves a 20.dp gap between
                                    // the label and the number.
                                    Spacer(modifier = Modifier.padding(10.dp))
                                    // Shown in its plain toString() form, with no grouping or
                                    // locale formatting applied.
                                    Text(
                                        text = pointsScreenState.value.totalPoint.toString(),
                                        style = TextStyle(
                                            fontSize = 24.sp,
                                            fontFamily = Type.WorkSansMedium,
                                            color = Color.White
                                        )
                                    )
                                }
                                Spacer(modifier = Modifier.width(20.dp))
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start

                                ) {
                                    Text(
                                        text = stringResource(R.string.available_points),
                                        style = CustomTextStyle.RegularNavyBlueSmall.copy(
                                            color = Color.White,
                                            fontSize = 14.sp
                                        )
                                    )
                                    // Same 20.dp by 20.dp spacer as under the total label.
                                    Spacer(modifier = Modifier.padding(10.dp))
                                    Text(
                                        text = pointsScreenState.value.useablePoint.toString(),
                                        style = TextStyle(
                                            fontSize = 24.sp,
                                            fontFamily = Type.WorkSansMedium,
                                            color = Color.White
                                        )
                                    )
                                }
                            }

                            Spacer(modifier = Modifier.height(20.dp))
                            // Recreated only when context changes. The employee button passes code
                            // 3 and the member button passes 4.
                            OutlinedButton(
                                onClick = remember(context) { PassiveAccountContextAction(context, 3) },
                                modifier = Modifier.wrapContentWidth(),
                                shape = RoundedCornerShape(5.dp),
                                colors = ButtonDefaults.outlinedButtonColors(contentColor = pinkfa5372),
                                border = BorderStroke(
                                    1.dp,
                                    Color.White
                                ),
                                contentPadding = PaddingValues(10.dp, 5.dp)
                            ) {
                                // maxLines = 1 inside a wrap-content button means a long
                                // translation is cut at the available width rather than wrapping.
                                Text(
                                    text = stringResource(R.string.take_action_on_behalf_of_member),
                                    maxLines = 1,
                                    style = CustomTextStyle.RegularWhiteNormal.copy(color = Color.White),
                                )
                            }
                        }
                    }

                    // background comes before padding, so white fills the whole width, including
                    // the 16.dp side and 30.dp top and bottom margins around the bordered card.
                    // The content color is white like the container, so children that rely on the
                    // default content color draw white on white.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(16.dp, 30.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Color.White,
                            contentColor = Color.White
                        ),
                        border = BorderStroke(
                            1.dp,
                            searchbar_bg
                        ),
                    ) {
                        // this is the Card's ColumnScope, handed to PointsTotalColumn so it lays
                        // out inside the card's column.
                        PointsTotalColumn(pointsScreenState, this)

                    }

                    HorizontalDivider(
                        color = transparentGrayBackgroundColor,
                        thickness = 10.dp
                    )
                    // Receives goPointMovements directly, while the member branch wraps it in
                    // ScreenCallRouter.
                    PointMovementsButton(goPointMovements)

                }

            } else {
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(16.dp)
                            .background(
                                color = pinkfa5372,
                                shape = RoundedCornerShape(10.dp)
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // QR code content: the user's phone number, or the account id when there is none
                        val data = QrData.Text(
                            Objects.requireNonNull(
                                UserAccountManager.getInstance().userAccount?.userPhoneNumber
                                    ?: UserAccountManager.getId()
                            )
                        )
                        // Tapping runs MutableStateActionLambda with code 6. It uses the same
                        // keyless remember as the employee branch, and the same requireNonNull on
                        // the data above applies.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(20.dp)
                                .size(100.dp)
                                .background(Color.White, shape = RoundedCornerShape(5.dp))
                                .noRippleClick(remember { MutableStateActionLambda(showInfoPopup, 6) }),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Rendered the same way as the employee branch: a 100 x 100 pixel
                            // bitmap drawn at 80.dp and rebuilt on each recomposition of this box.
                            val drawable = QrCodeDrawable(data)
                            drawable.setBounds(0, 0, 100, 100)
                            val bitmap = drawable.toBitmap(100, 100).asImageBitmap()
                            val bitmapPainter = BitmapPainter(bitmap)
                            Image(
                                painter = bitmapPainter,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(80.dp)
                                    .align(Alignment.Center)

                            )
                        }
                        Image(
                            painter = painterResource(R.drawable.big_heart_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .align(
                                    Alignment.CenterEnd
                                )
                                .widthPercent(0.4f, configuration)
                                .heightPercent(0.23f, configuration)
                                .offset(25.dp)
                        )
                        // A null name falls back to "pink"; lowercase() is locale-invariant.
                        Text(
                            text = pointsScreenState.value.friendName?.lowercase() ?: "pink",
                            modifier =
                            Modifier
                                .align(Alignment.TopEnd)
                                .padding(20.dp),
                            style = TextStyle(
                                fontSize = 20.sp,
                                fontFamily = Type.LibreCasionItalic,
                                color = Color.White,
                            )
                        )
                        Column(
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .padding(start = 20.dp, top = 20.dp, bottom = 20.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.logo_selroren_club),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(50.dp)
                                    .fillMaxWidth(.5f),
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start

                                ) {
                                    Text(
                                        text = stringResource(R.string.total_points),
                                        style = CustomTextStyle.RegularNavyBlueSmall.copy(
                                            color = Color.White,
                                            fontSize = 14.sp
                                        )
                                    )
                                    // Same 20.dp by 20.dp spacer as in the employee branch.
                                    Spacer(modifier = Modifier.padding(10.dp))
                                    Text(
                                        text = pointsScreenState.value.totalPoint.toString(),
                                        style = TextStyle(
                                            fontSize = 24.sp,
                                            fontFamily = Type.WorkSansMedium,
                                            color = Color.White
                                        )
                                    )
                                }
                                Spacer(modifier = Modifier.width(20.dp))
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start

                                ) {
                                    Text(
                                        text = stringResource(R.string.available_points),
                                        style = CustomTextStyle.RegularNavyBlueSmall.copy(
                                            color = Color.White,
                                            fontSize = 14.sp
                                        )
                                    )
                                    Spacer(modifier = Modifier.padding(10.dp))
                                    Text(
                                        text = pointsScreenState.value.useablePoint.toString(),
                                        style = TextStyle(
                                            fontSize = 24.sp,
                                            fontFamily = Type.WorkSansMedium,
                                            color = Color.White
                                        )
                                    )
                                }
                            }

                            Spacer(modifier = Modifier.height(20.dp))
                            // Code 4 here versus 3 for the employee button. Recreated only when
                            // context changes.
                            OutlinedButton(
                                onClick = remember(context) { PassiveAccountContextAction(context, 4) },
                                modifier = Modifier.wrapContentWidth(),
                                shape = RoundedCornerShape(5.dp),
                                colors = ButtonDefaults.outlinedButtonColors(contentColor = pinkfa5372),
                                border = BorderStroke(
                                    1.dp,
                                    Color.White
                                ),
                                contentPadding = PaddingValues(10.dp, 5.dp)
                            ) {
                                Text(
                                    text = stringResource(R.string.generate_points_order),
                                    maxLines = 1,
                                    textAlign = TextAlign.Center,
                                    style = CustomTextStyle.BoldWhiteSmall.copy(color = Color.White),

                                    )
                            }
                        }
                    }

                    // padding(14.dp) on an empty Spacer yields a 28.dp gap between the card and
                    // the member content.
                    Spacer(modifier = Modifier.padding(14.dp))
                    // While isLoading is true, the member content below the card is skipped. The
                    // employee branch shows its totals card and movements button with no loading
                    // check.
                    if(!pointsScreenState.value.isLoading){
                    // Each callback is remembered against the value it wraps. ScreenCallRouter
                    // (code 12) is rebuilt only when goPointMovements changes, and
                    // ViewModelActionLambda (code 4) only when viewModel changes.
                    PointsContentScreen(
                        pointsScreenState.value,
                        viewModel,
                        remember(goPointMovements) { ScreenCallRouter(goPointMovements, 12) },
                        remember(viewModel) { ViewModelActionLambda(viewModel, 4) })
                    }

                }
            }
}
