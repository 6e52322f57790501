package com.selroren.app.ui.profile.points

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.ui.profile.AccountMainScreenViewModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.noRippleClick

/**
 * Navigation goes through the same string callback as every other step, so whatever handles
 * onNextPressed must match "back_pressed" exactly.
 */
internal fun onBackPressed(onNextPressed: (String) -> Unit) {
    onNextPressed("back_pressed")
}

@Composable
fun PointsScreenSurface(onNextPressed: (String) -> Unit,
                                pointsState: State<FriendUIModel>,
                                configuration: Configuration,
                                context: Context,
                                accountViewModel: AccountMainScreenViewModel,
                                isScrolledYDirectionUp:  MutableState<Boolean>,){
    // Surface sets white content color, so any child Text or Icon without its own color would be
    // white on white. The back row sets its tint and color explicitly for that reason.
    Surface(
        modifier = Modifier.padding(top = 50.dp),
        color = Color.White,
        contentColor = Color.White,
    ) {
      PointsScreenBox(onNextPressed = onNextPressed,
          state = pointsState,
          configuration = configuration,
          context = context,
          viewModel = accountViewModel,
          isScrolledYDirectionUp = isScrolledYDirectionUp
      )
    }
}

@Composable
private fun PointsScreenBox(
    onNextPressed: (String) -> Unit,
    state: State<FriendUIModel>,
    configuration: Configuration,
    context: Context,
    viewModel: AccountMainScreenViewModel,
    isScrolledYDirectionUp: MutableState<Boolean>,

    ) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn {
            PointsScreenItems(onNextPressed, state, configuration, isScrolledYDirectionUp, context, viewModel)
        }
        // The dialog is drawn after the LazyColumn in the same Box, so it layers over the list.
        // Reading state.value here recomposes the Box whenever isLoading changes.
        if (state.value.isLoading) LoadingDialog()
    }
}

/**
 * Not composable itself; it only registers items, in order: back row, gap, filter, gap.
 * isScrolledYDirectionUp is passed through as the same MutableState so FilterScreen can write it.
 */
private fun LazyListScope.PointsScreenItems(

    onNextPressed: (String) -> Unit,
    state: State<FriendUIModel>,
    configuration: Configuration,
    isScrolledYDirectionUp: MutableState<Boolean>,
    context: Context,
    accountViewModel: AccountMainScreenViewModel,
    ) {
    item {
        PointsBackRow(onNextPressed)
    }
    item {
        // Padding of 20dp on every side of an empty Spacer yields a 40dp by 40dp gap.
        Spacer(modifier = Modifier.padding(20.dp))
    }
    item {
        FilterScreen(
            context = context,
            configuration = configuration,
            isScrolledYDirectionUp = isScrolledYDirectionUp,
            pointsState = state,
            viewModel = accountViewModel,
            onNextPressed = onNextPressed

        )
    }
    item {
        Spacer(modifier = Modifier.padding(20.dp))
    }
}

@Composable
private fun PointsBackRow(
    onNextPressed: (String) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            painter = painterResource(id = R.drawable.icons_back_arrow),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(18.dp)
                .noRippleClick {
                    onBackPressed(onNextPressed)
                },
            tint = textColorNavyBlue
        )
        // Aligned to the Box center independently of the icon, so the title stays centered across
        // the full width.
        Text(
            text = stringResource(id = R.string.my_points),
            modifier = Modifier.align(Alignment.Center),
            color = searchbar_text_color,
            fontSize = 14.sp,
            fontFamily = Type.workSansRegular
        )
    }
}
