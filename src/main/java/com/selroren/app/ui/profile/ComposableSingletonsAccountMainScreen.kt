/*
 * Holds composable lambdas that fill Row and Column slots. One is an uppercased join-for-free
 * label. The other reads the current user from the UserAccountManager singleton each time it is
 * composed, builds a vector QR drawable and turns it into a bitmap sized from screen density. It
 * then shows that bitmap centered in a padded box.
 */
package com.selroren.app.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor

/**
 * String.uppercase() converts with the invariant locale, so the label's casing does not follow the
 * device language.
 */
internal val joinForFreeLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.join_for_free).uppercase(),
        color = productPriceColor,
        fontSize = 12.sp,
        fontFamily = Type.workSansRegular
    )
}

// QR code of the user's phone number, falling back to the account manager's id
internal val userQrCode: @Composable ColumnScope.() -> Unit = {
    val user = UserAccountManager.getInstance().getUserAccount()
    val qr = QrCodeDrawable(QrData.Text(user?.userPhoneNumber ?: UserAccountManager.getId()))
    val sizePx = with(LocalDensity.current) { 190.dp.roundToPx() }
    qr.apply {
        // Gives the drawable the same pixel square as the bitmap below. For example, at density
        // 2.0 that is 380 by 380.
        setBounds(0, 0, sizePx, sizePx)
    }

    Box(modifier = Modifier
        .size(211.dp)
        .padding(10.dp), contentAlignment = Alignment.Center) {
        // The 190dp bitmap is shown scaled down to 170dp. It is centered in the 191dp space left
        // inside the 211dp box after 10dp padding on each side.
        Image(
            painter = BitmapPainter(qr.toBitmap(sizePx, sizePx).asImageBitmap()),
            modifier = Modifier.size(170.dp),
            contentDescription = null
        )
    }
}
