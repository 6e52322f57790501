/*
 * Draws a fixed-height SMS PIN icon. Because the composable is an extension on
 * AnimatedVisibilityScope, it can only be called inside an AnimatedVisibility content block.
 */
package com.selroren.feature.checkout.ui.screens.payment.otp

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R

internal object PaymentOtpScreenIcons {
	/**
	 * SMS PIN entry icon shown inside an animated visibility block.
	 */
	@Composable
	fun AnimatedVisibilityScope.invokePinEnterSmsIcon() {
		// The null content description makes accessibility services treat the icon as decorative.
		Image(
			painter = painterResource(id = R.drawable.pin_enter_sms_mpass),
			contentDescription = null,
			modifier = Modifier
				.height(18.dp)
		)
	}
}
