/*
 * Renders the points section of an account profile inside an existing Column, choosing the layout
 * from the friend's membership type and point total. Members are handed off entirely to
 * PointsMemberView. Everyone else can get an upgrade banner when a lover tier is within reach by
 * spending. Users with points then get a tier card and one detail row per points entry. Users
 * without points, or without a points list, get HaveNoPointsScreen. Both non-member paths end with
 * a divider and the point-movements button. A private Modifier.title() helper tags the tier label
 * as an accessibility heading.
 */
package com.selroren.app.ui.profile.points

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.profile.AccountMainScreenViewModel
import com.selroren.core.data.ui_model.FriendUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorLightGrey
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.textColorSelrorenFriendBg
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.utils.Logger
import java.util.Locale

/**
 * The ColumnScope receiver is what allows the banner Box below to call
 * align(Alignment.CenterHorizontally). The caller must therefore invoke this from inside a Column.
 */
@Composable
fun ColumnScope.PointsContentScreen(
    friend: FriendUIModel,
    viewModel: AccountMainScreenViewModel,
    onPointMovementsButtonClick: (String) -> Unit,
    onRefresh: () -> Unit,
) {
    // Members take a wholly separate layout. onRefresh becomes its onClick and the movements
    // callback becomes onConsentClick. This path never reaches the divider, log or
    // PointMovementsButton at the end of the else branch.
    if (friend.friendType == FriendUIModel.FRIEND_TYPE.MEMBER) {
        PointsMemberView(
            friend = friend,
            viewModel = viewModel,
            onClick = onRefresh,
            onConsentClick = onPointMovementsButtonClick,
        )
    } else {
        // A null totalPoint counts as 0L, so it falls through to the no-points branch exactly like
        // a zero or negative total.
        if ((friend.totalPoint ?: 0L) > 0L) {
            // This stays null unless the non-null points block below runs to its end. It is the
            // only signal the check at the end of this branch uses to decide whether to show
            // HaveNoPointsScreen.
            var listFriendPoints: List<FriendUIModel.Friend.FriendPoints>? = null
            val points = friend.friend?.points
            if (points != null) {
                // The banner appears only when the user is not already a lover, the next tier is
                // lover, and a spend amount is known. If the amount is null, the tier card below
                // shows the upgrade_to_selroren_lover label instead.
                if (friend.friendType != FriendUIModel.FRIEND_TYPE.LOVER && friend.nextFriendType == FriendUIModel.FRIEND_TYPE.LOVER && friend.amountNeededForNextSelrorenTier != null) {
                    // The currency symbol is read from the shared account singleton on every
                    // composition, not passed in with the friend model.
                    val currency = UserAccountManager.getInstance().userAccount.currencySymbol
                    // Locale.US guarantees a dot as the decimal separator, and %.2f adds no
                    // grouping, so the replace below only swaps that dot. Example: symbol "$" and
                    // amount 176.0 give "$176.00", which becomes "$176,00".
                    val amountStr = "$currency${String.format(Locale.US, "%.2f", friend.amountNeededForNextSelrorenTier)}"
                    val amountText = amountStr.replace(".", ",")

                    // Within this block nextFriendType is always LOVER, so this resolves to the
                    // lover string.
                    val becomeSelrorenPart = if (friend.nextFriendType == FriendUIModel.FRIEND_TYPE.FRIEND) stringResource(id = R.string.friend) else stringResource(id = R.string.lover)

                    // The template takes two %s arguments: the formatted amount first, then the
                    // tier word. Both are substituted verbatim, so both can be located again in
                    // baseText below.
                    val baseText = String.format(stringResource(R.string.shop_for_s_become_a_selroren_lover), amountText, becomeSelrorenPart)

                    // Styling is applied by searching baseText for the inserted substrings rather
                    // than tracking argument offsets. Only the first occurrence of each substring
                    // is styled.
                    val annotatedBecomeSelroren = AnnotatedString.Builder().apply {
                        append(baseText)

                        // 1. Highlight amount (e.g., $176,00)
                        val amountStartIndex = baseText.indexOf(amountText)
                        // The result is -1 only if the localized template drops the amount
                        // placeholder. In that case the text renders without the highlight instead
                        // of failing.
                        if (amountStartIndex != -1) {
                            addStyle(
                                SpanStyle(
                                    color = textColorNavyBlue,
                                ),
                                amountStartIndex,
                                amountStartIndex + amountText.length
                            )
                        }

                        // 2. Make the tier name bold
                        val boldTextStartIndex = baseText.indexOf(becomeSelrorenPart)
                        // indexOf finds the first match. If the template text already contains the
                        // tier word before the placeholder, that earlier occurrence is the one
                        // made bold.
                        if (boldTextStartIndex != -1) {
                            addStyle(
                                SpanStyle(
                                    fontWeight = FontWeight.Bold,
                                    color = textColorNavyBlue,
                                ),
                                boldTextStartIndex,
                                boldTextStartIndex + becomeSelrorenPart.length
                            )
                        }
                    }.toAnnotatedString()

                    // Padding is applied before the background, so the grey rounded fill is inset
                    // by 12dp. The border takes no shape, so it draws as a rectangle around the
                    // rounded fill.
                    Box(
                        modifier = Modifier
                            .padding(12.dp)
                            .fillMaxWidth()
                            .background(
                                transparentGrayBackgroundColor,
                                RoundedCornerShape(5.dp)
                            ).border(
                                width = 1.dp,
                                color = searchbar_bg,
                            )
                            .align(Alignment.CenterHorizontally) // Center the banner in the column
                    ) {
                        // searchbar_text_color applies to the unstyled parts of the sentence. The
                        // navy spans added above take precedence for the amount and the tier word.
                        Text(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(top = 10.dp, bottom = 10.dp),
                            text = annotatedBecomeSelroren,
                            color = searchbar_text_color,
                            fontSize = 12.sp,
                            fontFamily = Type.workSansRegular
                        )
                    }
                }
                // The white background sits before the padding, so it fills the 16dp gap around
                // the card as well. Text inside sets its own colors, so contentColor equal to the
                // container color does not hide them.
                Card(
                    colors = CardDefaults.cardColors(
                        containerColor = transparentGrayBackgroundColor,
                        contentColor = transparentGrayBackgroundColor
                    ),
                    border = BorderStroke(1.dp, searchbar_bg),
                    shape = RoundedCornerShape(5.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                ) {
                    Column {
                        Spacer(modifier = Modifier.height(10.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp, bottom = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // When a next tier exists, the row shows the current tier on the left.
                            // A weighted spacer pushes the next-tier label and the progress bar to
                            // the right edge. With no next tier, the row instead splits into two
                            // equal halves: the tier name and the club name.
                            if (friend.nextFriendType != null) {
                                Text(
                                    text = stringResource(id = friend.currentFriendType.typeNameStringId),
                                    color = textColorNavyBlue,
                                    fontSize = 14.sp,
                                    fontFamily = Type.workSansMedium,
                                    modifier = Modifier
                                        .padding(start = 15.dp)
                                        .align(Alignment.CenterVertically),
                                )
                                Spacer(
                                    modifier = Modifier
                                        .weight(1f)
                                        .align(Alignment.CenterVertically)
                                )
                                // When the next tier is lover but no spend amount is known, a
                                // generic upgrade prompt replaces the tier name. This string comes
                                // from the app module's R, not the core resources R imported
                                // above. The label is held to one line and truncated with an
                                // ellipsis so it cannot push the progress bar out of the row.
                                Text(
                                    text = stringResource(
                                        if (friend.nextFriendType == FriendUIModel.FRIEND_TYPE.LOVER && friend.amountNeededForNextSelrorenTier == null)
                                            com.selroren.app.R.string.upgrade_to_selroren_lover
                                        else
                                            friend.nextFriendType.typeNameStringId
                                    ),
                                    color = textColorLightGrey,
                                    fontSize = 12.sp,
                                    fontFamily = Type.workSansMedium,
                                    modifier = Modifier
                                        .padding(end = 8.dp)
                                        .align(Alignment.CenterVertically),
                                    maxLines = 1, // Limit to a single line
                                    overflow = TextOverflow.Ellipsis, // Show "..." for overflow
                                    softWrap = false // Prevents wrapping to a new line

                                )
                                Spacer(
                                    modifier = Modifier
                                        .width(8.dp)
                                        .align(Alignment.CenterVertically)
                                )
                                // Progress is a 0–1 fraction read lazily through the lambda. A
                                // null value shows an empty 61dp bar.
                                LinearProgressIndicator(
                                    progress = { friend.upgradeToSelrorenProgress ?: 0f },
                                    modifier = Modifier
                                        .padding(end = 8.dp)
                                        .align(Alignment.CenterVertically)
                                        .width(61.dp)
                                        .height(6.dp),
                                    color = textColorNavyBlue,
                                    trackColor = textColorSelrorenFriendBg,
                                )
                            } else {
                                Row(
                                    modifier = Modifier
                                        .padding(start = 10.dp, end = 10.dp)
                                        .fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically
                                ){
                                    // Each half takes weight 1f, so the two labels share the row
                                    // width evenly. If either string id is null, an empty string
                                    // keeps its half of the space reserved.
                                    Text(
                                        text = friend.currentFriendType?.typeNameStringId?.let {
                                            stringResource(id = it)
                                        } ?: "",
                                        color = textColorNavyBlue,
                                        fontSize = 12.sp,
                                        fontFamily = Type.workSansBold,
                                        modifier = Modifier
                                            .weight(1f)
                                            .title(),
                                    )
                                    // The club name is taken from friendType, while the tier name
                                    // beside it comes from currentFriendType.
                                    Text(
                                        text = friend.friendType?.selrorenClubNameStringId?.let {
                                            stringResource(
                                                id = it
                                            )
                                        } ?: "",
                                        color = textColorNavyBlue,
                                        fontSize = 12.sp,
                                        fontFamily = Type.workSansBold,
                                        textAlign = TextAlign.Center,
                                        modifier = Modifier
                                            .weight(1f)
                                    )
                                }
                            }
                        }
                    }
                }
                // Display each points entry below the card
                points.forEach { friendPoints ->
                    PointsContentDetailScreen(friendPoints)
                }

                // The 30dp spacer gives the last entry room before the divider and movements
                // button that follow.
                Spacer(modifier = Modifier.height(30.dp))
                // Recording the list here marks that points were shown. An empty list still
                // counts, so the card renders with no entries and without the no-points screen.
                listFriendPoints = points
            }
            // This can only be true when friend.friend?.points was null even though totalPoint was
            // positive.
            if (listFriendPoints == null) {
                HaveNoPointsScreen()
            }
        } else {
            // This is the same banner as in the points branch, so users with no points still see
            // how much spending would reach the lover tier. HaveNoPointsScreen follows it
            // unconditionally.
            if (friend.friendType != FriendUIModel.FRIEND_TYPE.LOVER && friend.nextFriendType == FriendUIModel.FRIEND_TYPE.LOVER && friend.amountNeededForNextSelrorenTier != null) {
                val currency = UserAccountManager.getInstance().userAccount.currencySymbol
                val amountStr = "$currency${String.format(Locale.US, "%.2f", friend.amountNeededForNextSelrorenTier)}"
                val amountText = amountStr.replace(".", ",")

                val becomeSelrorenPart = if (friend.nextFriendType == FriendUIModel.FRIEND_TYPE.FRIEND) stringResource(id = R.string.friend) else stringResource(id = R.string.lover)

                val baseText = String.format(stringResource(R.string.shop_for_s_become_a_selroren_lover), amountText, becomeSelrorenPart)

                val annotatedBecomeSelroren = AnnotatedString.Builder().apply {
                    append(baseText)

                    // 1. Highlight amount (e.g., $176,00)
                    val amountStartIndex = baseText.indexOf(amountText)
                    if (amountStartIndex != -1) {
                        addStyle(
                            SpanStyle(
                                color = textColorNavyBlue,
                            ),
                            amountStartIndex,
                            amountStartIndex + amountText.length
                        )
                    }

                    // 2. Make the tier name bold
                    val boldTextStartIndex = baseText.indexOf(becomeSelrorenPart)
                    if (boldTextStartIndex != -1) {
                        addStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold,
                                color = textColorNavyBlue,
                            ),
                            boldTextStartIndex,
                            boldTextStartIndex + becomeSelrorenPart.length
                        )
                    }
                }.toAnnotatedString()

                Box(
                    modifier = Modifier
                        .padding(12.dp)
                        .fillMaxWidth()
                        .background(
                            transparentGrayBackgroundColor,
                            RoundedCornerShape(5.dp)
                        ).border(
                            width = 1.dp,
                            color = searchbar_bg,
                        )
                        .align(Alignment.CenterHorizontally) // Center the banner in the column
                ) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(top = 10.dp, bottom = 10.dp),
                        text = annotatedBecomeSelroren,
                        color = searchbar_text_color,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular
                    )
                }
            }
            HaveNoPointsScreen()
        }
        // This runs on each composition of the non-member path and writes the raw points list at
        // error level.
        Logger.e("friendPoints: ${friend.friend?.points}")
        // The divider and button are shared by both non-member branches, so they appear whether or
        // not any points exist.
        HorizontalDivider(thickness = 10.dp, color = transparentGrayBackgroundColor)
        // PointMovementsButton supplies the String argument that is passed to
        // onPointMovementsButtonClick.
        PointMovementsButton(onPointMovementsButtonClick)
    }
}

/** Marks the tier name as a heading for accessibility services. */
private fun Modifier.title(): Modifier = semantics { heading() }
