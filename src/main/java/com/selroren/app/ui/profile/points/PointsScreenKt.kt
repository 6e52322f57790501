package com.selroren.app.ui.profile.points

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.e1
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalDensity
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
import com.selroren.app.ui.home.addSpacer
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceBgColor

@Composable
private fun LazyItemScope.separatorItem() {
    Spacer(modifier = Modifier.height(12.dp))
    HorizontalDivider(
        color = productPriceBgColor,
    )
}

@Composable
private fun ColumnScope.qrCodeCard() {
    val userAccount = UserAccountManager.getInstance().userAccount
    // The phone number is encoded when an account with one is loaded; otherwise the code falls
    // back to the ID from UserAccountManager, so a QR is drawn even with no account.
    val qrText = userAccount?.userPhoneNumber ?: UserAccountManager.getId()

    val drawable = QrCodeDrawable(data = QrData.Text(qrText))
    // Bounds are set in pixels converted from 190dp, so the vector drawable rasterises at screen
    // density; at 3x density that is 570 px square.
    val qrBitMapSize = with(LocalDensity.current) { 190.dp.roundToPx() }
    drawable.setBounds(0, 0, qrBitMapSize, qrBitMapSize)

    Box(
        modifier = Modifier
            .size(211.dp)
            .padding(10.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The 190dp bitmap is drawn at 170dp, so it is scaled down rather than up. The box is
        // 211dp minus 10dp padding on each side, leaving 191dp, which holds the 170dp image.
        Image(
            painter = BitmapPainter(drawable.toBitmap(qrBitMapSize, qrBitMapSize).asImageBitmap()),
            contentDescription = null,
            modifier = Modifier.size(170.dp)
        )
    }

}

@Composable
private fun LazyItemScope.bottomSpacer() {
    addSpacer(100, Modifier)
}

@Composable
private fun RowScope.advantagesRow() {

    // Text and arrow are centred vertically, so the 20dp icon lines up with the 11sp label.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.advantages),
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.White,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
            ),
        )

        e1.w(10, Modifier)

        Icon(
            modifier = Modifier.size(20.dp),
            painter = painterResource(R.drawable.ic_keyboard_arrow),
            contentDescription = null,
            tint = Color.White
        )
    }

}

@Composable
private fun RowScope.movementsLabel() {
    Text(
        text = stringResource(R.string.points_movements),
        color = pinkfa5372,
        fontSize = 12.sp,
        fontFamily = Type.workSansRegular,
        lineHeight = 16.sp,
    )
}

@Composable
private fun RowScope.advantagesLink() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.advantages),
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.White,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
            ),
        )
        e1.w(10, Modifier)
        Icon(
            modifier = Modifier.size(20.dp),
            painter = painterResource(R.drawable.ic_keyboard_arrow),
            contentDescription = null,
            tint = Color.White,
        )
    }
}
