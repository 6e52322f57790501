/*
 * Lists two size result choices: plain size or cross size.
 */
package com.selroren.app.ui.product.guide.screens.sizes

internal enum class GuideSizeResultSelectType {
	SIZE,
	CROSS_SIZE,
}
