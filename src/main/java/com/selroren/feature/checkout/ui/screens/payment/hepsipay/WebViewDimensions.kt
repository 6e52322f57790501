/*
 * Groups two Compose mutable states holding initial heights for a web view and its iframe.
 */
package com.selroren.feature.checkout.ui.screens.payment.hepsipay

import androidx.compose.runtime.MutableState

data class WebViewDimensions(
	val initialWebViewHeight: MutableState<Int>,
	val initialIframeHeight: MutableState<Int>
)
